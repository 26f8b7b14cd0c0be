/*
 * Long value kept under one SharedPreferences key, read from the store at most once and cached
 * afterwards. Writes go to the store and to the cache together.
 */
package app.analytics;

import android.content.SharedPreferences;

public final class PersistedLong {
    public final String key;
    public boolean loaded;
    public final long defaultValue;
    public long value;
    public final PreferenceStore store;

    public PersistedLong(PreferenceStore store, String key, long defaultValue) {
        this.store = store;
        z7.l_2.e(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.store.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void setValue(long newValue) {
        SharedPreferences.Editor edit = this.store.getPreferences().edit();
        edit.putLong(this.key, newValue);
        // apply writes to disk asynchronously, and the cache is updated right after, so the next
        // getValue returns newValue.
        edit.apply();
        this.value = newValue;
    }
}
