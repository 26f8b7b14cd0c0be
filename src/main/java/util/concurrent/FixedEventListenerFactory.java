package util.concurrent;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Event listener factory that ignores the call and always returns the listener given at
 * construction.
 */
public final class FixedEventListenerFactory implements EventListener.Factory {
    public final EventListener listener;

    public FixedEventListenerFactory(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public final EventListener create(Call call) {
        // A null call throws NullPointerException.
        Intrinsics.checkNotNullParameter(call, "call");
        // Every call shares one listener, so it must handle calls that run at once.
        return listener;
    }
}
