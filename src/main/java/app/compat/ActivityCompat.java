/*
 * Filters and checks a permission request before passing it to the activity, and provides static
 * wrappers that forward Activity calls unchanged. requestPermissions rejects null or empty entries
 * and drops POST_NOTIFICATIONS when SdkLevel reports no support for it. It then notifies an
 * activity that implements PermissionResultCallback and issues the request through Api23Impl.
 */
package app.compat;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;

import buildinfo.SdkLevel;
import content.ContextHelper;
import util.TextConcat;

import java.util.Arrays;
import java.util.HashSet;

public final class ActivityCompat extends ContextHelper {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Each method casts or forwards its arguments to the platform call. callSharedElementsReady
     * throws ClassCastException unless obj is a
     * SharedElementCallback.OnSharedElementsReadyListener.
     */
    public static final class Api23Impl {
        public static void callSharedElementsReady(Object obj) {
            ((SharedElementCallback.OnSharedElementsReadyListener) obj).onSharedElementsReady();
        }

        public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }

        public static void requestPermissionsForActivity(Activity activity, String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    public static final class Api16Impl {
        public static void finishAffinity(Activity activity) {
            activity.finishAffinity();
        }

        public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
            activity.startActivityForResult(intent, requestCode, options);
        }

        public static void startIntentSenderForResult(Activity activity, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        }
    }

    /**
     * requestPermissions invokes this on an implementing activity just before it issues the
     * request, not when results arrive.
     */
    public interface PermissionResultCallback {
        void onPermissionsResult();
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Holds the indexes of entries to drop, so the copy loop below can check each index in
        // constant time.
        HashSet skippedIndices = new HashSet();
        for (int i = 0; i < permissions.length; i++) {
            if (TextUtils.isEmpty(permissions[i])) {
                // A null or empty entry anywhere aborts the whole request with
                // IllegalArgumentException, even if earlier entries were already marked.
                throw new IllegalArgumentException(TextConcat.concat(new StringBuilder("Permission request for permissions "),
                        Arrays.toString(permissions), " must not contain null or empty values"));
            } else if (!SdkLevel.supportsNotificationPermission() && TextUtils.equals(permissions[i], "android.permission.POST_NOTIFICATIONS")) {
                skippedIndices.add(Integer.valueOf(i));
            }
        }
        int size = skippedIndices.size();
        // The caller's array is reused when nothing is dropped. Otherwise a shorter array is
        // allocated, so 3 entries with one notification permission dropped give an array of 2.
        String[] requested = size > 0 ? new String[permissions.length - size] : permissions;
        if (size > 0) {
            if (size == permissions.length) {
                // Every entry was dropped, so no request is made and the callback is not invoked.
                return;
            }
            int next = 0;
            // Copies the kept entries in their original order, and next tracks the write position
            // in the shorter array.
            for (int index = 0; index < permissions.length; index++) {
                if (!skippedIndices.contains(Integer.valueOf(index))) {
                    requested[next] = permissions[index];
                    next++;
                }
            }
        }
        if (activity instanceof PermissionResultCallback) {
            ((PermissionResultCallback) activity).onPermissionsResult();
        }
        Api23Impl.requestPermissionsForActivity(activity, requested, requestCode);
    }
}
