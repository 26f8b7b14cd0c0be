/*
 * Acts as a property delegate that reads and writes one value in a Fragment's arguments Bundle.
 * setValue chooses the typed put call from the runtime type of the value, and a null value removes
 * the key instead. getValue reads the raw entry back and falls back to defaultValue when the
 * bundle or the entry is missing. Both methods derive the key the same way, so a value written
 * through a property is read back by that same property. thisRef is cast to Fragment in both
 * methods, so any other owner fails with ClassCastException.
 */
package app.prefs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import delegates.ValueDelegate;

import java.io.Serializable;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import values.UnitValue;

/**
 * Stores a value in the fragment's argument bundle under key, or under the
 * property name when key is null.
 */
public final class BundleProperty<T extends Object> implements ValueDelegate {

    public final String key;

    /**
     * getValue returns this whenever the stored entry is absent or null; it is never written into
     * the bundle.
     */
    public final T defaultValue;

    public BundleProperty (String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void setValue(Object thisRef, Object value, KProperty property) {
        Fragment fragment = (Fragment) thisRef;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // The bundle is created and attached through setArguments before writing, so the first write on a
        // fragment without arguments still works.
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        // Without an explicit key the property name is used.
        String propertyKey = this.key;
        if (propertyKey == null) {
            propertyKey = property.getName();
        }
        // result stays null only when value is null, and that null triggers the removal below.
        // Assigning null therefore clears the entry rather than storing a null.
        UnitValue result;
        if (value != null) {
            Intrinsics.checkNotNullParameter(propertyKey, "key");
            // Check order matters: String is tested before the broader CharSequence, and Bundle
            // before Parcelable. So a String goes to putString, not putCharSequence, and a Bundle
            // goes to putBundle, not putParcelable.
            if (value instanceof Boolean) {
                bundle.putBoolean(propertyKey, (Boolean) value);
            } else if (value instanceof String) {
                bundle.putString(propertyKey, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(propertyKey, ((Number) value).intValue());
            } else if (value instanceof Short) {
                bundle.putShort(propertyKey, ((Number) value).shortValue());
            } else if (value instanceof Long) {
                bundle.putLong(propertyKey, ((Number) value).longValue());
            } else if (value instanceof Byte) {
                bundle.putByte(propertyKey, ((Number) value).byteValue());
            } else if (value instanceof byte[]) {
                bundle.putByteArray(propertyKey, (byte[]) value);
            } else if (value instanceof Character) {
                bundle.putChar(propertyKey, (Character) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(propertyKey, (char[]) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(propertyKey, (CharSequence) value);
            } else if (value instanceof Float) {
                bundle.putFloat(propertyKey, ((Number) value).floatValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(propertyKey, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(propertyKey, (Parcelable) value);
            } else {
                // Anything not matched above must be Serializable, for example an enum constant.
                // Any other type fails with IllegalStateException naming the key.
                if (!(value instanceof Serializable)) {
                    throw new IllegalStateException("Type of property " + propertyKey + " is not supported");
                }
                bundle.putSerializable(propertyKey, (Serializable) value);
            }
            result = UnitValue.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            bundle.remove(propertyKey);
        }
    }

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        Fragment fragment = (Fragment) thisRef;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String propertyKey = this.key;
        if (propertyKey == null) {
            propertyKey = property.getName();
        }
        Bundle bundle = fragment.getArguments();
        // bundle.get returns the stored object untyped; nothing here checks it against T.
        Object value = bundle != null ? bundle.get(propertyKey) : null;
        // A stored null and a missing key are treated alike. For example, a property with default
        // 5 reads 5 after it has been set to null.
        if (value == null) {
            value = this.defaultValue;
        }
        return value;
    }
}
