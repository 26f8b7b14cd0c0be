/*
 * Provides two static helpers: a lazily created, process-wide preferences store and a suspending
 * image load. The static initializer builds the single delegate that getDataStore relies on.
 * getDataStore builds the store from the application context once, under the delegate's lock, and
 * returns that same instance on every later call. loadImage links a callback-based image request
 * to the caller's continuation.
 */
package app.prefs;

import android.content.Context;
import kotlinx.coroutines.SupervisorKt;
import android.content.ContextWrapper;
import android.net.Uri;

import kotlin.collections.CollectionsKt;

import contexts.ExecutionContext;

import continuations.ContinuationUtils;

import coroutine.Resumable;

import corruption.NoOpCorruptionHandler;

import kotlin.jvm.functions.Function1;

import image.LoadRequest;

import imageloading.ImageLoaders;

import java.util.List;

import kotlinx.coroutines.c2_2;
import kotlinx.coroutines.f0_2;
import kotlinx.coroutines.h_2;
import kotlinx.coroutines.m_2;
import kotlinx.coroutines.Dispatchers;

import preferences.PreferenceFileProducer;
import preferences.PreferenceStore;
import preferences.PreferenceValues;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import storage.Migration;
import storage.MigrationStep;
import storage.SingleProcessStore;
import storage.Store;

import storedelegate.NoMigrations;
import storedelegate.StoreDelegate;
import storedelegate.StoreFileProducer;

public final class PreferencesDataStore {

    /**
     * Holds the single property reference handed to the delegate; getDataStore always reads index
     * 0.
     */
    public static final KProperty<Object>[] properties;
    public static final StoreDelegate dataStoreDelegate;

    static {
        KProperty[] propertyArray = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(PreferencesDataStore.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        propertyArray[0] = reference;
        properties = propertyArray;
        kotlinx.coroutines.scheduling.b_2 dispatcher = Dispatchers.getIO();
        c2_2 job = SupervisorKt.SupervisorJob(null);
        dispatcher.getClass();
        // The IO dispatcher combined with a SupervisorJob means store work runs off the main
        // thread, and a failed child job does not cancel the scope or its other children.
        kotlinx.coroutines.internal.e_2 scope = h_2.a(ExecutionContext.Defaults.plus(dispatcher, job));
        NoMigrations noMigrations = NoMigrations.INSTANCE;
        Intrinsics.checkNotNullParameter(noMigrations, "produceMigrations");
        dataStoreDelegate = new StoreDelegate(noMigrations, scope);
    }

    // Creates the preferences store on first use, guarded by the delegate's lock.
    public static final Store getDataStore(ContextWrapper wrapper) {
        Intrinsics.checkNotNullParameter(wrapper, "<this>");
        StoreDelegate delegate = dataStoreDelegate;
        KProperty<Object> property = properties[0];
        delegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        PreferenceStore instance = delegate.instance;
        // The unlocked check keeps later calls cheap. The second check inside the lock ensures
        // that two threads racing on first use build only one store.
        if (instance == null) {
            synchronized (delegate.lock) {
                if (delegate.instance == null) {
                    // Only the application context is passed on to the migrations and the file
                    // producer, so the store is built the same way whichever Activity or Service
                    // makes the first call.
                    Context applicationContext = wrapper.getApplicationContext();
                    Function1<Context, List<Migration<PreferenceValues>>> produceMigrations = delegate.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    List<Migration<PreferenceValues>> migrations = produceMigrations.invoke(applicationContext);
                    f0_2 scope = delegate.scope;
                    StoreFileProducer fileProducer = new StoreFileProducer(applicationContext, delegate);
                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    Intrinsics.checkNotNullParameter(scope, "scope");
                    PreferenceFileProducer preferenceFileProducer = new PreferenceFileProducer(fileProducer);
                    NoOpCorruptionHandler corruptionHandler = new NoOpCorruptionHandler<>();
                    // The produced migrations become the store's single initializer step.
                    List initializers = CollectionsKt.listOf(new MigrationStep(migrations, null));
                    SingleProcessStore store = new SingleProcessStore<>(preferenceFileProducer, initializers, corruptionHandler, scope);
                    delegate.instance = new PreferenceStore(store);
                }
                instance = delegate.instance;
                Intrinsics.checkNotNull(instance);
            }
        }
        return instance;
    }

    /**
     * Builds a load request for uri in this context and gives it an ImageLoadTarget holding the
     * wrapper around the caller's continuation. It then enqueues the request on the context's
     * image loader and returns the wrapper's result, so completion reaches the caller through that
     * target.
     */
    public static final Object loadImage(Context context, Uri uri, Resumable continuation) {
        m_2 cancellable = new m_2<>(1, ContinuationUtils.intercepted(continuation));
        cancellable.w();
        LoadRequest.Builder builder = new LoadRequest.Builder(context);
        builder.data = uri;
        builder.target(new ImageLoadTarget(cancellable, cancellable));
        LoadRequest request = builder.build();
        ImageLoaders.get(context).enqueue(request);
        return cancellable.v();
    }
}
