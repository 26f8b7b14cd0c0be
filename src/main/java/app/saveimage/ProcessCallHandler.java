/*
 * A view model that passes its context, call request, bitmap handler and subscription repository
 * to BaseViewModel and then runs initialize as the last step of construction.
 */
package app.saveimage;

import android.content.Context;

import app.base.BaseViewModel;
import app.valvotec.repository.BitmapHandler;
import app.network.utils.CallRequest;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessCallHandler extends BaseViewModel {
    public ProcessCallHandler(Context context, CallRequest callRequest, BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, callRequest, bitmapHandler, subscriptionRepository);
        // These checks run after the super constructor, since Java requires super first, so
        // BaseViewModel already receives the values before any null is rejected.
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callRequest, "call");
        initialize();
    }
}
