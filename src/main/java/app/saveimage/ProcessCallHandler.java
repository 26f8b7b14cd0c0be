package app.saveimage;

import android.content.Context;

import app.flow2.BaseCall;
import app.valvotec.repository.BitmapHandler;
import app.network.utils.CallRequest;
import ixvelio.app.valvotec.repository.SubscriptionRepository;

/**
 * The call is set up in the constructor, right after the base class receives its dependencies.
 */
public final class ProcessCallHandler extends BaseCall {
    public ProcessCallHandler(Context context, CallRequest callRequest, BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, callRequest, bitmapHandler, subscriptionRepository);
        hg.j_2.f(bitmapHandler, "bitmapHandler");
        hg.j_2.f(subscriptionRepository, "subscriptionRepository");
        hg.j_2.f(context, "context");
        hg.j_2.f(callRequest, "call");
        // Runs after the null checks, so initialization never sees null dependencies.
        initialize();
    }
}
