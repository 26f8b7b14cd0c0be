/*
 * A read-write delegate that reads and writes one entry of the fragment's arguments Bundle under
 * key. A read returns defaultValue when there is no Bundle or no entry for key. A write creates
 * the Bundle the first time it is needed.
 */
package delegates

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in its arguments under key, so it survives the fragment being
 * re-created; defaultValue until one is stored.
 */
class FragmentArgument<T>(private val key: String, private val defaultValue: T) : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val arguments = thisRef.arguments ?: return defaultValue
        if (!arguments.containsKey(key)) return defaultValue
        // The cast to T is unchecked here, so an entry of another type fails only where the caller
        // uses the value.
        return arguments.get(key) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // The new Bundle is set on the fragment before the put, so the value ends up in the
        // fragment's arguments.
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        when (value) {
            is String -> arguments.putString(key, value)
            is Boolean -> arguments.putBoolean(key, value)
            is Int -> arguments.putInt(key, value)
            is Float -> arguments.putFloat(key, value)
            is Parcelable -> arguments.putParcelable(key, value)
            // Writing null removes the key, so the next read gives defaultValue again; a Long or
            // Double value throws below.
            null -> arguments.remove(key)
            else -> throw IllegalArgumentException("Unsupported argument type for $key")
        }
    }
}
