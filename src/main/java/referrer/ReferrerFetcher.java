/*
 * Reads the app's install referrer once and saves it as the REFERRER string in the private
 * snap_edit preferences. The coroutine body only starts a connection on the application's referrer
 * client; the work happens in the listener, when setup finishes or the service disconnects. Both
 * listener callbacks close the connection after writing, so the client is not left bound.
 */
package referrer;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.IxveLioApplication;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "ixvelio.app.valvotec.IxveLioApplication$getAndSaveReferrer$1", f = "IxveLioApplication.kt", l = {}, m = "invokeSuspend")
public final class ReferrerFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IxveLioApplication application;

    public ReferrerFetcher(IxveLioApplication application, Continuation<? super ReferrerFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.application = application;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReferrerFetcher) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReferrerFetcher(this.application, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The application must have created the client before this coroutine runs.
        InstallReferrerClient client = this.application.referrerClient;
        // A null client is reported through Intrinsics.throwUninitializedPropertyAccessException and then throws; nothing is stored and no
        // connection starts.
        if (client != null) {
            // startConnection returns before setup completes, so the body returns Unit right away
            // and the referrer is stored later, from the listener.
            client.startConnection(new InstallReferrerStateListener() {

                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    IxveLioApplication application = ReferrerFetcher.this.application;
                    // OK reads the referrer; SERVICE_UNAVAILABLE and FEATURE_NOT_SUPPORTED store an empty
                    // string, and any other code stores nothing.
                    if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                        if (responseCode != InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
                            if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                                IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();
                            }
                        } else {
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so the listener does not block on storage.
                            IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();
                        }
                    } else {
                        try {
                            // The field is read again at callback time instead of using the
                            // captured client, so a client missing at that point is reported as
                            // uninitialized.
                            InstallReferrerClient referrerClient = application.referrerClient;
                            if (referrerClient == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                                throw null;
                            }
                            // A null referrer is stored as an empty string, and a RemoteException
                            // also stores an empty string, so the OK path writes REFERRER in both
                            // of those cases.
                            String referrer = referrerClient.getInstallReferrer().getInstallReferrer();
                            IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", referrer == null ? "" : referrer).apply();
                        } catch (RemoteException e) {
                            IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();
                        }
                    }
                    // The connection is closed for every response code, after any write, including
                    // codes that stored nothing.
                    InstallReferrerClient referrerClient = application.referrerClient;
                    if (referrerClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                        throw null;
                    }
                    referrerClient.endConnection();
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // A disconnect stores an empty referrer, overwriting any value already saved
                    // under REFERRER.
                    IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();
                    InstallReferrerClient referrerClient = application.referrerClient;
                    if (referrerClient != null) {
                        // Ending the connection after a disconnect keeps the client from trying to
                        // stay bound to the service.
                        referrerClient.endConnection();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                        throw null;
                    }
                }
            });
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
        throw null;
    }
}
