package utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import ixvelio.app.valvotec.IxveLioApplication
import kotlinx.coroutines.flow.first

/** The app's preferences DataStore; it holds the pro-user flag. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "snap_edit")

/**
 * preferencesDataStore keeps one DataStore per process for this name. Its file is separate from
 * the "snap_edit" SharedPreferences.
 */
private val PRO_USER = booleanPreferencesKey("PRO_USER")

/** Whether the user has premium, as last stored; false until a purchase is recorded. */
suspend fun isProUser(): Boolean =
    IxveLioApplication.instance.applicationContext.dataStore.data.first()[PRO_USER] ?: false

suspend fun setProUser(isPro: Boolean) {
    // Suspends until the new value is written.
    IxveLioApplication.instance.applicationContext.dataStore.edit { it[PRO_USER] = isPro }
}
