/*
 * A suspending block that sets the boolean preference "PRO_USER" to the flag it captured. create
 * makes a fresh copy holding the same flag and stores the MutablePreferences receiver in
 * preferences. invoke chains create and invokeSuspend, so each run writes to the preferences it
 * was given. The write happens in one step and the block returns Unit.
 */
package app.valvotec.util;


import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import prefs.MutablePreferences;
import suspending.DebugMetadata;
import suspending.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.valvotec.util.SharedPrefUtils$setProUser$2", f = "SharedPrefUtils.kt", l = {}, m = "invokeSuspend")
public final class SetProUserCoroutine extends SuspendLambda implements Function2 {
    public Object preferences;
    public final boolean $isPro;

    public SetProUserCoroutine(boolean z, Continuation<? super SetProUserCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$isPro = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetProUserCoroutine setProUserCoroutine = new SetProUserCoroutine(this.$isPro, (Continuation) continuation);
        // invokeSuspend casts this field to MutablePreferences, so the receiver passed in must be
        // of that type.
        setProUserCoroutine.preferences = obj;
        return (Continuation<Unit>) (Continuation) setProUserCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        androidx.navigation.fragment.a_2.q($result);
        ((MutablePreferences) this.preferences).set(PreferencesKeys.booleanKey("PRO_USER"), this.$isPro);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetProUserCoroutine) (Object) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
