/*
 * Reads settings from Firebase Remote Config and turns their JSON strings into typed objects with
 * Gson. When a value does not parse, it falls back to defaults, empty collections or null. Some
 * values are parsed lazily once, so they keep what was active at first access; others are re-read
 * on each call. fetchRemoteConfig sets the fetch interval from the current CONFIG, then fetches
 * and activates values, and then pushes user properties to Analytics.
 */
package app.valvotec.repository

import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixvelio.app.valvotec.util.AppUtils
import app.valvotec.util.IsProUserSuspend
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.runBlocking
import ixvelio.app.valvotec.data.FetchConfig
import ixvelio.app.valvotec.ads.AdConfig
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.PremiumPlan
import ixvelio.app.valvotec.data.RemoveBackgroundConfig
import ixvelio.app.valvotec.data.SubscriptionConfig
import ixvelio.app.valvotec.data.UserPropertyConfig
import ixvelio.app.valvotec.data.VersionConfig
import java.util.concurrent.TimeUnit
import timber.log.Timber

object RemoteConfigRepository {

    val gson = Gson()
    /**
     * Snapshot of every value held when the object is first initialised; later fetches do not
     * refresh it.
     */
    val defaultValues = Firebase.remoteConfig.getAll()

    // LAZY JSON: These are parsed only when first accessed.

    private val premiumPlanList: List<PremiumPlan>? by lazy {
        try {
            // A parse error yields an empty list, but Gson can also return null, so callers must
            // handle both.
            gson.fromJson<List<PremiumPlan>?>(Firebase.remoteConfig.getString("PREMIUM_PLANS"), object : TypeToken<List<PremiumPlan>>() {}.type)
        } catch (_: Exception) {
            emptyList<PremiumPlan>()
        }
    }

    fun getPremiumPlans(): List<PremiumPlan>? = premiumPlanList

    val subscriptionConfig: SubscriptionConfig? by lazy {
        parseRemoteValue(SubscriptionConfig::class.java, Firebase.remoteConfig.getString("SUBSCRIPTION_CONFIG"))
    }

    /**
     * Exposed as the Lazy itself, so callers read value; a null parse result falls back to a
     * default-constructed config.
     */
    val removeBackgroundConfig: Lazy<RemoveBackgroundConfig> = lazy {
        parseRemoteValue(RemoveBackgroundConfig::class.java, Firebase.remoteConfig.getString("REMOVE_BACKGROUND_CONFIG"))
            ?: RemoveBackgroundConfig()
    }

    val adsGracePeriod: Lazy<Map<String, AdConfig>> = lazy {
        try {
            // A null result fails the non-null cast and, like a parse error, ends in an empty map.
            gson.fromJson<Any?>(Firebase.remoteConfig.getString("ADS_GRACE_PERIOD"), object : TypeToken<Map<String, AdConfig>>() {}.type) as Map<String, AdConfig>
        } catch (_: Exception) {
            emptyMap()
        }
    }

    /**
     * Re-read on each call, unlike the lazy values, so it sees newly activated settings.
     */
    fun loadFetchConfig(): FetchConfig =
        parseRemoteValue(FetchConfig::class.java, Firebase.remoteConfig.getString("CONFIG")) ?: FetchConfig.defaultConfig

    @JvmStatic
    fun loadHomeTemplates(): List<HomeTemplateCategory> {
        // An empty list, a null result that fails the cast, or a parse error all give the default
        // categories.
        return try {
            (gson.fromJson<Any?>(Firebase.remoteConfig.getString("ANDROID_HOME_TEMPLATE"), object : TypeToken<List<HomeTemplateCategory>>() {}.type) as List<HomeTemplateCategory>)
                .takeIf { it.isNotEmpty() }
                ?: HomeTemplateCategory.defaultCategories()
        } catch (_: Exception) {
            HomeTemplateCategory.defaultCategories()
        }
    }

    fun loadVersionConfig(): VersionConfig? =
        parseRemoteValue<VersionConfig>(VersionConfig::class.java, Firebase.remoteConfig.getString("VERSION_CONFIG"))
    // ── Ads ───────────────────────────────────────────────────────────────────

    val isAdMobEnabled: Boolean
        /**
         * The getter gets its own JVM name because it would otherwise clash with the
         * isAdMobEnabled() function.
         */
        @JvmName("isAdMobEnabledValue") get() = isAdMobEnabled()

    @JvmStatic
    fun isAdMobEnabled(): Boolean {
        val appVersion = "1.3.2"
        val enableVer = Firebase.remoteConfig.getString("VERSION_ENABLE_ADMOB")
        // Ads need this app version at or below the remote threshold and a false IsProUserSuspend
        // result, which runBlocking waits for on the calling thread.
        return AppUtils.versionNumber(appVersion) <= AppUtils.versionNumber(enableVer) && !runBlocking(block = IsProUserSuspend())
    }

    fun <T : Any> parseRemoteValue(type: Class<T>, value: String): T? {
        var parsed: T? = null
        try {
            // Every parse exception is swallowed, so bad JSON and a null Gson result both reach
            // callers as null.
            parsed = gson.fromJson(value, type)
        } catch (_: Exception) { }
        return parsed
    }

    fun syncUserProperties() {
        // 1. Sync the primary AdMob state
        val analytics = Firebase.analytics
        val isEnabled = isAdMobEnabled()
        analytics.setUserProperty("ads_enabled", isEnabled.toString())

        // 2. Read the list from Firebase
        val propertyConfig = parseRemoteValue(UserPropertyConfig::class.java, Firebase.remoteConfig.getString("DYNAMIC_USER_PROPERTY_KEYS_CONFIG"))

        // 3. Loop through the keys from Firebase and set them dynamically!
        propertyConfig?.keys?.forEach { key ->

            // Fetch the remote value for this specific key
            val remoteValue = Firebase.remoteConfig.getString(key)

            // Only set the property if we actually found a value in Firebase
            if (remoteValue.isNotEmpty()) {
                // Each configured key serves both as the Remote Config key and as the Analytics
                // property name.
                Firebase.analytics.setUserProperty(key, remoteValue)
            }
        }
    }

    suspend fun fetchRemoteConfig(){
        try {
            val firebaseRemoteConfig = Firebase.remoteConfig
            // A missing interval becomes 0 hours; 12 hours, for example, becomes 43200 seconds.
            val interval = TimeUnit.HOURS.toSeconds(
                loadFetchConfig().fetchIntervalInHours ?: 0L
            )
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            settingsBuilder.setMinimumFetchIntervalInSeconds(interval)
            val configSettings = settingsBuilder.build()
            // Applies the settings, then fetches and activates the remote values
            val settingsTask = firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            // Settings are awaited before fetching so the new interval governs this fetch;
            // Tasks.await blocks the thread and throws on the main thread.
            Tasks.await(settingsTask)
            Tasks.await(firebaseRemoteConfig.fetchAndActivate())
            syncUserProperties()
        } catch (e: Exception) {
            // Any failure in settings, fetch or property sync is logged and swallowed.
            Timber.e(e)
            Timber.tag("LogService")
            Timber.e(
                null as Throwable?,
                "Something went wrong when setting up firebase, reason " + e.message
            )
        }
    }
}
