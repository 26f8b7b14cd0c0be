package picker;

import android.content.Context;

import app.flow2.BaseCall;

import app.valvotec.repository.BitmapHandler;
import app.valvotec.repository.ImageRepository;

import app.network.utils.CallRequest;

import hg.j_2;

import java.io.File;

import ixvelio.app.valvotec.repository.SubscriptionRepository;

/**
 * Picker state that holds the repositories, the call and a temporary file.
 */
public final class PickerSession extends BaseCall {
    public final BitmapHandler bitmapHandler;
    public final ImageRepository imageRepository;
    public final CallRequest requestCall;
    public File tempFile;

    public final SubscriptionRepository subscriptionRepository;

    @Override
    public final SubscriptionRepository getSubscriptionRepository() {
        return subscriptionRepository;
    }

    /**
     * All arguments are checked for null before the superclass constructor runs.
     */
    public PickerSession(ImageRepository imageRepository, SubscriptionRepository subscriptionRepository, BitmapHandler bitmapHandler2, Context context, CallRequest call) {
        j_2.f(imageRepository, "imageRepository");
        j_2.f(subscriptionRepository, "subscriptionRepository");
        j_2.f(bitmapHandler2, "bitmapHandler");
        j_2.f(context, "context");
        j_2.f(call, "call");
        // The same call, bitmap handler and subscription repository also go to the base class; the
        // fields keep these references here.
        super(context, call, bitmapHandler2, subscriptionRepository);
        this.imageRepository = imageRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.bitmapHandler = bitmapHandler2;
        this.requestCall = call;
    }

}
