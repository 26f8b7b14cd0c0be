/*
 * Static helpers cover three areas: view work driven by the lifecycle, a set of generic Set
 * utilities, and an SQLite store for offline signals and request statistics. A class instance also
 * serves as a trivial implementation of several single-method interfaces. The view helpers find a
 * LifecycleOwner tagged on a view or one of its ancestors and lazily build one coroutine scope per
 * Lifecycle, which later calls reuse. The statistic readers all go through queryStatistic on the
 * offline_signal_statistics table. The counters are changed only by UPDATE statements, so
 * insertStatistic must create a row before incrementRequestStatistics or resetStatistic can change
 * it.
 */
package androidx.navigation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleCoroutineScopeRegister;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.navigation.fragment.JobFactory;

import callback.Callback;

import app.compat.MiscUtils;

import kotlin.coroutines.CoroutineContext;

import engine.Resource;

import factory.InstanceFactory;

import app.analytics.FlagSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;

import load.Options;

import qualifier.Qualifier;

import transcode.Transcoder;

import app.prefs.ClickHandler;
import viewext.DelayedAction;

import app.viewmodel.FragmentViewModelStoreLazy;

import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.AndPredicate;
import com.google.android.gms.internal.ads.ComponentScopes;
import com.google.android.gms.internal.ads.FilteredSet;
import com.google.android.gms.internal.ads.FilteredSortedSet;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.Multiset;
import com.google.android.gms.internal.ads.OfflineSignal;
import com.google.android.gms.internal.ads.Predicate;
import com.google.android.gms.internal.ads.ProtoParseException;
import com.google.android.gms.internal.measurement.MeasurementFlags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineBuilders;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * No fields are kept, so every instance behaves the same: create returns a fresh set, zza() reads
 * a flag, zza(Throwable) ignores the failure, zzb destroys the given view, onCallback does
 * nothing, and transcode hands back its input.
 */
public final class NavigationHelpers implements InstanceFactory, FlagSupplier, Transcoder, Callback, FutureCallback {

    /**
     * Styleable attributes for a destination's name, action, data, data pattern and target package.
     */
    public static final int[] actionAttributes = {
            android.R.attr.name,
            ixvelio.app.valvotec.R.attr.action,
            ixvelio.app.valvotec.R.attr.data,
            ixvelio.app.valvotec.R.attr.dataPattern,
            ixvelio.app.valvotec.R.attr.targetPackage
    };

    /**
     * Styleable attribute holding a navigation graph reference.
     */
    public static final int[] navGraphAttributes = {ixvelio.app.valvotec.R.attr.navGraph};

    /**
     * Styleable attribute holding the graph to set.
     */
    public static final int[] graphAttributes = {ixvelio.app.valvotec.R.attr.graph};

    /**
     * DEFAULT and SHARED are distinct objects; since the class holds no state, it makes no
     * difference which one a caller uses.
     */
    public static final NavigationHelpers DEFAULT = new NavigationHelpers();
    public static final NavigationHelpers SHARED = new NavigationHelpers();

    public NavigationHelpers() {
    }

    /**
     * The variant argument is not stored, so this constructor yields the same object as the
     * no-argument one.
     */
    public NavigationHelpers(int variant) {
    }

    /**
     * If neither the view nor any View ancestor carries a LifecycleOwner tag, nothing is launched
     * and the block never runs; otherwise the block, wrapped with 300L, is launched in that
     * lifecycle's shared scope on the main dispatcher.
     */
    public static void launchOnViewLifecycle(ConstraintLayout constraintLayout, Function0 block) {
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        Intrinsics.checkNotNullParameter(mainDispatcher, "dispatcher");
        LifecycleOwner lifecycleOwner = (LifecycleOwner) constraintLayout.getTag(ixvelio.app.valvotec.R.id.view_tree_lifecycle_owner);
        if (lifecycleOwner == null) {
            ViewParent parent = constraintLayout.getParent();
            // The walk stops at the first parent that is not a View, such as the root of the
            // window, or at the first tagged ancestor, so the nearest owner wins.
            while (lifecycleOwner == null && (parent instanceof View)) {
                lifecycleOwner = (LifecycleOwner) ((View) parent).getTag(ixvelio.app.valvotec.R.id.view_tree_lifecycle_owner);
                parent = ((View) parent).getParent();
            }
        }

        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycleOwner.lifecycle");
            CoroutineBuilders.launch(lifecycleScopeOf(lifecycle), mainDispatcher, 0, new DelayedAction(300L, block, null), 2);
        }
    }

    /**
     * getX and getY include translation and are measured in the parent's coordinates; for example,
     * x=10, width=100, y=0 and height=50 give the point (60, 25).
     */
    public static final PointF getCenterPoint(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return new PointF(view.getX() + (view.getWidth() / 2.0f), view.getY() + (view.getHeight() / 2.0f));
    }

    /**
     * The scope is created lazily and without locks: the first caller to store a scope in the
     * lifecycle's reference owns it, and every later call returns that same scope.
     */
    public static final LifecycleCoroutineScopeImpl lifecycleScopeOf(Lifecycle lifecycle) {
        while (true) {
            AtomicReference<Object> atomicReference = lifecycle.mInternalScopeRef;
            LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) atomicReference.get();
            if (lifecycleCoroutineScopeImpl != null) {
                return lifecycleCoroutineScopeImpl;
            }
            // A supervisor job means one failed child coroutine does not cancel its siblings; the
            // immediate main dispatcher runs the work at once when the caller is already on the
            // main thread.
            CompletableJob job = JobFactory.newSupervisorJob();
            CoroutineContext context = job.plus(MainDispatcherLoader.dispatcher.getImmediate());
            LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl2 = new LifecycleCoroutineScopeImpl(lifecycle, context);
            while (true) {
                // Only the scope that wins the compare-and-set gets registered; a scope that loses
                // the race is dropped without ever being registered.
                if (atomicReference.compareAndSet(null, lifecycleCoroutineScopeImpl2)) {
                    // Runs the new scope's registration on the immediate main dispatcher
                    CoroutineBuilders.launch(lifecycleCoroutineScopeImpl2, MainDispatcherLoader.dispatcher.getImmediate(), 0,
                            new LifecycleCoroutineScopeRegister(lifecycleCoroutineScopeImpl2, null), 2);
                    return lifecycleCoroutineScopeImpl2;
                }
                // Another thread stored a scope first, so the outer loop reads it and returns it;
                // if the reference still reads null, the compare-and-set is tried again.
                if (atomicReference.get() != null) {
                    break;
                }
            }
        }
    }

    /**
     * The view model is resolved in the fragment's component scope, with a lazily obtained view
     * model store of that fragment, the given qualifier, and the given parameters factory.
     */
    public static final ViewModel fragmentViewModel(Fragment fragment,
            Qualifier qualifier,
            KClass viewModelClass,
            Function0 parameters) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return MiscUtils.createScopedViewModel(ComponentScopes.scopeOf(fragment), qualifier, new FragmentViewModelStoreLazy(fragment), viewModelClass, parameters);
    }

    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * setOnClickListener replaces any earlier listener, so only the most recent handler set here
     * stays active.
     */
    public static final void setOnClick(View view, Function1 onClick) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setOnClickListener(new ClickHandler(onClick, 0));
    }

    @Override
    public Object create() {
        // Each call returns a new empty set that keeps insertion order; no instance is shared
        // between callers.
        return new LinkedHashSet();
    }

    @Override
    public Object zza() {
        // The value from zzB is narrowed to int and boxed as an Integer.
        return (int) MeasurementFlags.INSTANCE.zza().zzB();
    }

    @Override
    public void zza(Throwable th) {
    }

    /**
     * The argument must be an AdWebView; any other type throws ClassCastException.
     */
    @Override
    public void zzb(Object obj) {
        ((AdWebView) obj).destroy();
    }

    /**
     * Index 2 never reaches the query and gives 0, because that statistic is read as a long by
     * getLastSuccessfulRequestTime. When no row matches, the result is 0; when several rows match,
     * the first is used.
     */
    public static int getStatisticInt(int n, SQLiteDatabase db) {
        int i = 0;
        if (n == 2) {
            return 0;
        }
        Cursor queryStatistic = queryStatistic(n, db);
        if (queryStatistic.getCount() > 0) {
            // A fresh cursor sits before the first row, so one moveToNext lands on it.
            queryStatistic.moveToNext();
            i = queryStatistic.getInt(queryStatistic.getColumnIndexOrThrow("value"));
        }
        queryStatistic.close();
        return i;
    }

    /**
     * The result is the sum of the element hash codes with null counted as 0, which matches the
     * Set.hashCode contract; the sum wraps on int overflow. For example, {1, 2, null} gives 1+2+0
     * = 3.
     */
    public static int computeSetHash(Set set) {
        int hashCode;
        int n = 0;
        Iterator<Object> it = set.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next != null) {
                hashCode = next.hashCode();
            } else {
                hashCode = 0;
            }
            n += hashCode;
        }
        return n;
    }

    /**
     * Returns 0 when the last_successful_request_time row does not exist.
     */
    public static long getLastSuccessfulRequestTime(SQLiteDatabase db) {
        long n = 0;
        Cursor queryStatistic = queryStatistic(2, db);
        if (queryStatistic.getCount() > 0) {
            queryStatistic.moveToNext();
            n = queryStatistic.getLong(queryStatistic.getColumnIndexOrThrow("value"));
        }
        queryStatistic.close();
        return n;
    }

    /**
     * Filtering a set that is already filtered joins the old and new predicates, old first, into
     * one AndPredicate over the underlying set, so wrappers never nest. The SortedSet check comes
     * first so that sorted input keeps its ordering through FilteredSortedSet. A null set throws
     * NullPointerException.
     */
    public static FilteredSet filterSet(Set set, Predicate predicate) {
        if (set instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) set;
            return sortedSet instanceof FilteredSet
                ? new FilteredSortedSet((SortedSet) ((FilteredSet) sortedSet).unfiltered, new AndPredicate(Arrays.asList(((FilteredSet) sortedSet).predicate, predicate)))
                : new FilteredSortedSet(Objects.requireNonNull(sortedSet), predicate);
        }
        if (set instanceof FilteredSet) {
            return new FilteredSet((Set) ((FilteredSet) set).unfiltered, new AndPredicate(Arrays.asList(((FilteredSet) set).predicate, predicate)));
        }
        return new FilteredSet(Objects.requireNonNull(set), predicate);
    }

    /**
     * Rows whose bytes fail to parse are logged and skipped, so the list can be shorter than the
     * row count; no ordering is requested.
     */
    public static ArrayList readOfflineSignals(SQLiteDatabase db) {
        ArrayList arrayList = new ArrayList();
        Cursor query = db.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        while (query.moveToNext()) {
            byte[] blob = query.getBlob(query.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                arrayList.add(OfflineSignal.parseFrom(blob));
            } catch (ProtoParseException e) {
                AdsLogger.zzg("Unable to deserialize proto from offline signals database:");
                AdsLogger.zzg(e.getMessage());
            }
        }
        query.close();
        return arrayList;
    }

    /**
     * Sets are equal when they have the same size and one contains all of the other, so {a, b}
     * equals {b, a}. Exceptions from containsAll, thrown by sets that reject null or foreign
     * element types, count as not equal.
     */
    public static boolean setsEqual(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set2 = (Set) obj;
            try {
                if (set.size() == set2.size() && set.containsAll(set2)) {
                    return true;
                }
            } catch (NullPointerException unused) {
            } catch (ClassCastException unused2) {
            }
        }
        return false;
    }

    /**
     * This is an upsert keyed by timestamp: rows with the same timestamp are overwritten, and a
     * new row is inserted only when the update changed none.
     */
    public static void saveOfflineSignal(SQLiteDatabase db, long timestamp, byte[] data) {
        ContentValues values = new ContentValues();
        values.put("timestamp", timestamp);
        values.put("serialized_proto_data", data);
        if (db.update("offline_signal_contents", values, "timestamp = ?", new String[]{String.valueOf(timestamp)}) == 0) {
            db.insert("offline_signal_contents", null, values);
        }
    }

    /**
     * A Multiset is replaced by its zza() view first. The loop then runs over whichever side is
     * smaller: with a 3-element set and a 1000-element Set, the 3 elements are checked with
     * contains. A non-Set collection is always iterated, because contains on it may be slow. The
     * method returns true if anything was removed.
     */
    public static boolean removeAllFrom(Set set, Collection collection) {
        Objects.requireNonNull(collection);
        if (collection instanceof Multiset) {
            collection = ((Multiset) collection).zza();
        }
        if (!(collection instanceof Set) || collection.size() <= set.size()) {
            boolean removeAll = false;
            for (Object obj : collection) {
                removeAll |= set.remove(obj);
            }
            return removeAll;
        }
        boolean removeAll = false;
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            if (collection.contains(iterator.next())) {
                iterator.remove();
                removeAll = true;
            }
        }
        return removeAll;
    }

    /**
     * An incomplete request bumps only total_requests and ignores succeeded. A completed request
     * bumps completed_requests, plus failed_requests when it did not succeed; for example, (false,
     * true) bumps completed and failed. Counters without a row are left unchanged.
     */
    public static void incrementRequestStatistics(SQLiteDatabase db, boolean succeeded, boolean completed) {
        if (!completed) {
            db.execSQL(
                    String.format(
                            "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'",
                            "total_requests"));
        } else {
            db.execSQL(
                    String.format(
                            "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name ="
                                    + " '%s'",
                            "completed_requests"));
            if (!succeeded) {
                db.execSQL(
                        String.format(
                                "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name ="
                                        + " '%s'",
                                "failed_requests"));
            }
        }
    }

    // Index 0 = failed, 1 = total, 2 = last successful request time, anything else = completed
    public static Cursor queryStatistic(int n, SQLiteDatabase db) {
        // Any index outside 0 to 2, such as 3 or -1, selects completed_requests.
        String str = n != 0 ? (n == 1) ? "total_requests" : (n == 2) ? "last_successful_request_time" : "completed_requests" : "failed_requests";
        // The caller owns the returned cursor and must close it.
        return db.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?", new String[]{str}, null, null, null);
    }

    /**
     * The row starts at 0 and is what the UPDATE statements in incrementRequestStatistics and
     * resetStatistic later act on.
     */
    public static void insertStatistic(SQLiteDatabase db, String statisticName) {
        ContentValues values = new ContentValues();
        values.put("statistic_name", statisticName);
        values.put("value", 0);
        db.insert("offline_signal_statistics", null, values);
    }

    /**
     * Sets every row with this name to 0; when no row exists, nothing changes.
     */
    public static void resetStatistic(SQLiteDatabase db, String statisticName) {
        ContentValues values = new ContentValues();
        values.put("value", 0);
        db.update("offline_signal_statistics", values, "statistic_name = ?", new String[]{statisticName});
    }

    @Override
    public void onCallback() {
    }

    /**
     * Returns the same resource without conversion; the options are not read.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        return resource;
    }
}
