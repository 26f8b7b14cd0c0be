/*
 * A Runnable that carries one payload object and an int that selects what run does with it, so
 * several kinds of deferred work can be posted through one class. Type 0 recreates an Activity,
 * using reflective relaunch helpers from RecreateHelper below SDK 28. Type 1 calls b() on its
 * payload. Type 2 builds an app-start timing metric with three sub-metrics from an AppStartTrace
 * and hands it on. Any other type re-attaches a test-suite web view to its container. The payload
 * must be of the class that the chosen type casts to, or run throws ClassCastException.
 */
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import perfdata.ProcessState;
import perfdata.SessionInfo;
import perfdata.TimingMetric;
import timing.TimePoint;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. 0, 1 and 2 have their own cases, and every other value reaches
     * default.
     */
    public final int type;
    public final Object data;

    public DispatchRunnable(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object data = this.data;
        switch (type) {
            case 0: {
                Activity activity = (Activity) data;
                // Nothing is done for an activity that is already finishing.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // Cleared only when the reflective path is unusable or fails. A plain recreate
                    // then runs after the labeled block.
                    boolean recreated = true;
                    recreate: {
                        // From SDK 28 the platform recreate is used directly. Reading the static
                        // field only forces RecreateHelper's class initialization.
                        if (sdk >= 28) {
                            Class<?> threadClass = RecreateHelper.activityThreadClass;
                            activity.recreate();
                        } else {
                            Class<?> threadClass = RecreateHelper.activityThreadClass;
                            // On SDK 26 and 27 the relaunch is requested by invoking
                            // requestRelaunchMethod on the main-thread object. Lower levels call
                            // activity.recreate inside the same callback setup.
                            boolean relaunchNeeded = sdk == 26 || sdk == 27;
                            Method relaunchMethod = RecreateHelper.requestRelaunchMethod;
                            // The reflective path needs the relaunch method whenever a relaunch is
                            // required, plus at least one of the two stop methods. Otherwise it
                            // falls through to recreated = false.
                            if ((!relaunchNeeded || relaunchMethod != null)
                                    && (RecreateHelper.performStopMethod != null
                                    || RecreateHelper.performStopLegacyMethod != null)) {
                                try {
                                    Object token = RecreateHelper.tokenField.get(activity);
                                    if (token != null) {
                                        Object mainThread = RecreateHelper.mainThreadField.get(activity);
                                        if (mainThread != null) {
                                            Application application = activity.getApplication();
                                            RecreateHelper.LifecycleCallbacks callbacks =
                                                    new RecreateHelper.LifecycleCallbacks(activity);
                                            // The callbacks are registered, and TokenMarkRunnable
                                            // is posted with the token, before the recreate is
                                            // triggered, so both are in place while it runs.
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            Handler handler = RecreateHelper.mainHandler;
                                            handler.post(new TokenMarkRunnable(callbacks, token));
                                            try {
                                                if (relaunchNeeded) {
                                                    // The argument count and order must match the
                                                    // reflected method's signature: the token comes
                                                    // first, and the rest are null, 0 or false.
                                                    relaunchMethod.invoke(mainThread, new Object[]{token, null, null, 0,
                                                            Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                // Posting in finally unregisters the callbacks even
                                                // if invoke or recreate throws. Because the handler
                                                // runs posts in order, the unregistering comes after
                                                // the TokenMarkRunnable posted above.
                                                handler.post(new UnregisterCallbacksRunnable(application, callbacks));
                                            }
                                            // Success skips the fallback, and recreated stays
                                            // true.
                                            break recreate;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                    // falls back to a plain recreate below
                                }
                            }
                            // Reached when a required method is missing, the token or main thread
                            // is null, or any reflective step threw.
                            recreated = false;
                        }
                    }
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            }
            // The payload must be the class cast to on the next line; run only calls its b().
            case 1:
                ((com.applovin.exoplayer2.ui.f_2) data).b();
                return;
            case 2: {
                AppStartTrace appStartTrace = (AppStartTrace) data;
                // Each metric starts at a wall-clock micros value. Its duration is the end's
                // monotonic micros minus the start's, so a start of 1,000 and an end of 251,000
                // give 250,000.
                TimePoint referenceTime = AppStartTrace.y;
                TimingMetric.Builder builder = TimingMetric.newBuilder();
                // The outer metric spans g() to n. The sub-metrics cover g() to l, l to m and m to
                // n, so their three durations add up to the outer duration.
                builder.setName("_as");
                builder.setStartMicros(appStartTrace.g().wallMicros);
                TimePoint start = appStartTrace.g();
                TimePoint end = appStartTrace.n;
                builder.setDurationMicros(end.monotonicMicros - start.monotonicMicros);
                ArrayList subMetrics = new ArrayList(3);
                TimingMetric.Builder builder2 = TimingMetric.newBuilder();
                builder2.setName("_astui");
                builder2.setStartMicros(appStartTrace.g().wallMicros);
                TimePoint start2 = appStartTrace.g();
                TimePoint end2 = appStartTrace.l;
                builder2.setDurationMicros(end2.monotonicMicros - start2.monotonicMicros);
                subMetrics.add((TimingMetric) builder2.build());
                TimingMetric.Builder builder3 = TimingMetric.newBuilder();
                builder3.setName("_astfd");
                builder3.setStartMicros(appStartTrace.l.wallMicros);
                TimePoint start3 = appStartTrace.l;
                TimePoint end3 = appStartTrace.m;
                builder3.setDurationMicros(end3.monotonicMicros - start3.monotonicMicros);
                subMetrics.add((TimingMetric) builder3.build());
                TimingMetric.Builder builder4 = TimingMetric.newBuilder();
                builder4.setName("_asti");
                builder4.setStartMicros(appStartTrace.m.wallMicros);
                TimePoint start4 = appStartTrace.m;
                TimePoint end4 = appStartTrace.n;
                builder4.setDurationMicros(end4.monotonicMicros - start4.monotonicMicros);
                subMetrics.add((TimingMetric) builder4.build());
                // ensureMutable precedes each direct write to builder.instance, because
                // addSubMetrics and addSession change that instance rather than going through a
                // setter.
                builder.ensureMutable();
                TimingMetric.addSubMetrics(builder.instance, subMetrics);
                SessionInfo session = appStartTrace.t.c();
                builder.ensureMutable();
                TimingMetric.addSession(builder.instance, session);
                appStartTrace.d.c((TimingMetric) builder.build(), ProcessState.FOREGROUND_BACKGROUND);
                return;
            }
            default:
                TestSuiteActivity testSuiteActivity = (TestSuiteActivity) data;
                int i2 = TestSuiteActivity.f;
                // The wrapper and container are re-read before each use, and a null one throws
                // UninitializedPropertyAccessException under its property name.
                Intrinsics.checkNotNullParameter(testSuiteActivity, "this$0");
                com.ironsource.mediationsdk.testSuite.e.b_2 wrapper = testSuiteActivity.d;
                if (wrapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                    throw null;
                } else if (wrapper.c.getParent() == null) {
                    ViewGroup viewGroup = testSuiteActivity.c;
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                        throw null;
                    }
                    com.ironsource.mediationsdk.testSuite.e.b_2 wrapper2 = testSuiteActivity.d;
                    if (wrapper2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                        throw null;
                    }
                    // Removes wrapper.b from the container before c takes its place.
                    viewGroup.removeView(wrapper2.b);
                    ViewGroup viewGroup2 = testSuiteActivity.c;
                    if (viewGroup2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                        throw null;
                    }
                    com.ironsource.mediationsdk.testSuite.e.b_2 wrapper3 = testSuiteActivity.d;
                    if (wrapper3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                        throw null;
                    }
                    // MATCH_PARENT on both axes makes c fill the container, and a() is called only
                    // after c is attached.
                    viewGroup2.addView(wrapper3.c, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    com.ironsource.mediationsdk.testSuite.e.b_2 wrapper4 = testSuiteActivity.d;
                    if (wrapper4 != null) {
                        wrapper4.a();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                        throw null;
                    }
                }
        }
    }
}
