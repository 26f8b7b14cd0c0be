/*
 * Holds the crop screen's two required string arguments, bitmapPath and maskPath, in a map keyed
 * by argument name. fromBundle builds and checks an instance, and equals, hashCode and toString
 * all work on the two stored values.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("ALL")
public final class CropImageFragmentArgs implements NavArgs {
    /**
     * Holds only the two keys put by fromBundle. The getters return null for a key that was never
     * put.
     */
    public final HashMap values = new HashMap();

    public static CropImageFragmentArgs fromBundle(Bundle bundle) {
        CropImageFragmentArgs cropImageFragmentArgs = new CropImageFragmentArgs();
        // The class loader is set before any read so the bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(CropImageFragmentArgs.class.getClassLoader());
        // bitmapPath is checked first, so a bundle missing both keys reports bitmapPath. A key
        // that is present but holds null fails in the same way as a missing one.
        if (bundle.containsKey("bitmapPath")) {
            String bitmapPath = bundle.getString("bitmapPath");
            if (bitmapPath == null) {
                throw new IllegalArgumentException("Argument \"bitmapPath\" is marked as non-null but was passed a null value.");
            } else {
                cropImageFragmentArgs.values.put("bitmapPath", bitmapPath);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"bitmapPath\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("maskPath")) {
            String maskPath = bundle.getString("maskPath");
            if (maskPath == null) {
                throw new IllegalArgumentException("Argument \"maskPath\" is marked as non-null but was passed a null value.");
            } else {
                cropImageFragmentArgs.values.put("maskPath", maskPath);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"maskPath\" is missing and does not have an android:defaultValue");
        }
        return cropImageFragmentArgs;
    }

    public final String getBitmapPath() {
        return (String)this.values.get("bitmapPath");
    }

    public final String getMaskPath() {
        return (String)this.values.get("maskPath");
    }

    @Override
    public boolean equals(Object object) {
        // Compares whether each key is present, then its value. Two instances built from the same
        // two paths are equal.
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (this.getClass() != object.getClass()) {
            return false;
        } else {
            CropImageFragmentArgs that = (CropImageFragmentArgs)object;
            if (this.values.containsKey("bitmapPath") != that.values.containsKey("bitmapPath")) {
                return false;
            } else if (this.getBitmapPath() != null) {
                if (!this.getBitmapPath().equals(that.getBitmapPath())) {
                    return false;
                }
            } else if (that.getBitmapPath() != null) {
                return false;
            }

            if (this.values.containsKey("maskPath") != that.values.containsKey("maskPath")) {
                return false;
            } else if (this.getMaskPath() != null) {
                if (!this.getMaskPath().equals(that.getMaskPath())) {
                    return false;
                }
            } else if (that.getMaskPath() != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the paths with a multiplier of 31. With both values null, the result is
        // 31*(31*1+0)+0 = 961.
        int result = 1;

        result = 31 * result + (this.getBitmapPath() != null ? this.getBitmapPath().hashCode() : 0);
        result = 31 * result + (this.getMaskPath() != null ? this.getMaskPath().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CropImageFragmentArgs{bitmapPath=" + this.getBitmapPath() + ", maskPath=" + this.getMaskPath() + '}';
    }
}
