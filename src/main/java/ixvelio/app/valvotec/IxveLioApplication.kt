/*
 * Sets up process-wide services when the app starts: logging, the Stetho debug bridge, an
 * analytics user property, remote config defaults and the Koin dependency graph, then runs the app
 * initializer and creates two notification channels. It then compares install and update times
 * with stored flags to pick at most one install-referrer path: a fetch for updated or
 * already-registered installs, or a registrar for fresh ones. `registerToken` stores the referrer
 * and, unless a token is already registered, sends the registration in the background. The
 * companion `instance` is set first so that later code and `registerToken` can reach the
 * application.
 */
package ixvelio.app.valvotec

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageInfo
import app.network.utils.CallRequest
import app.network.utils.safeApiCall
import com.facebook.stetho.Stetho
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dependencies.ApiModule
import dependencies.DataModule
import dependencies.NetworkModule
import dependencies.RepositoryModule
import dependencies.UseCaseModule
import dependencies.ViewModelModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notification.NotificationHelper
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import referrer.ReferrerFetcher
import referrer.ReferrerRegistrar
import com.android.installreferrer.api.InstallReferrerClient
import ixvelio.app.valvotec.network.model.CustomResult
import startup.AppInitializer
import timber.log.Timber
import util.AppContext
import util.AppContextInitializer
import java.util.Locale

class IxveLioApplication : Application() {
    /**
     * Koin's `inject` resolves lazily on first access, so these fields must not be touched before
     * `startKoin` below has run.
     */
    private val notificationHelper by inject<NotificationHelper>()
    private val appInitializer by inject<AppInitializer>()
    val apiService by inject<CallRequest>()

    /**
     * Exposed as a plain field rather than a property; it is assigned only by the two referrer
     * branches in `onCreate` and stays null otherwise.
     */
    @JvmField
    var referrerClient: InstallReferrerClient? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so that `appContext` and `registerToken`, which read
        // `instance`, work during the rest of startup.
        instance = this

        Timber.plant(Timber.DebugTree())

        Stetho.initializeWithDefaults(this)

        AppContextInitializer.init(this)

        Firebase.analytics.setUserProperty("ENV", "PRODUCTION")

        // Defaults from the XML resource supply values until fetched remote values replace them.
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        startKoin {
            androidContext(this@IxveLioApplication)
            modules(
                listOf(
                    DataModule,
                    RepositoryModule,
                    NetworkModule,
                    ViewModelModule,
                    ApiModule,
                    UseCaseModule
                )
            )
        }

        // This is the first access to `appInitializer`, so it resolves from Koin here and must
        // stay after `startKoin`.
        appInitializer.initialize()

        val context = notificationHelper.context
        notificationHelper.createChannel(
            NotificationManager.IMPORTANCE_DEFAULT,
            "general_channel_id",
            context.getString(R.string.notification_general_channel_name),
            null
        )
        notificationHelper.createChannel(
            NotificationManager.IMPORTANCE_HIGH,
            "news_channel_id",
            context.getString(R.string.notification_news_channel_name),
            context.getString(R.string.notification_news_channel_des)
        )

        // The first-install time equals the last-update time only while the app has never been
        // updated, which separates fresh installs from updates below.
        val packageInfo: PackageInfo = packageManager.getPackageInfo(
            "ixvelio.app.valvotec", 0
        )

        // Track existing app update
        if ((AppContext.getBoolean(
                "REGISTERED_DEVICE_TOKEN",
                false,
                AppContext.preferences()
            ) || packageInfo.firstInstallTime != packageInfo.lastUpdateTime)
            && AppContext.getString(
                AppContext.preferences(),
                "REFERRER",
            ) == null
        ) {

            // Runs when a token is registered or the app was updated, and no referrer is stored
            // yet. Both branches cannot match on the same launch, because the second needs an
            // unregistered, never-updated install.
            referrerClient = InstallReferrerClient.newBuilder(this@IxveLioApplication).build()
            // A new scope with no parent, so the job runs on the IO pool and is not cancelled with
            // any component.
            CoroutineScope(Dispatchers.IO).launch { ReferrerFetcher(this@IxveLioApplication, null).invokeSuspend(Unit) }
        }

        // Track new app install
        if (!AppContext.getBoolean("REGISTERED_DEVICE_TOKEN", false, AppContext.preferences())
            && packageInfo.firstInstallTime == packageInfo.lastUpdateTime
        ) {
            // A fresh install with no registered token takes this path; for example, a first
            // launch with no flags set.
            referrerClient = InstallReferrerClient.newBuilder(this@IxveLioApplication).build()
            CoroutineScope(Dispatchers.IO).launch(block = ReferrerRegistrar(this@IxveLioApplication))
        }

    }

    /**
     * Stores the referrer and registers the device token if that has not been done yet.
     * @param referrer: the referrer value
     */
    fun registerToken(referrer: String) {
        // The referrer is stored unconditionally, so on later launches `REFERRER` is non-null and
        // the fetch branch in `onCreate` is skipped.
        AppContext.putString(
            AppContext.preferences(),
            "REFERRER",
            referrer
        )

        // An existing registration ends the call here, so the token is not registered twice.
        if (AppContext.getBoolean(
                "REGISTERED_DEVICE_TOKEN",
                false,
                AppContext.preferences()
            )
        ) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            val prefs = instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            // Falls back to the default locale's country when no code is stored.
            val countryCode = prefs.getString("COUNTRY_CODE", null)
                ?: Locale.getDefault().country

            // Only a `Success` result sets the flag; any other result leaves it false, so a later
            // call can retry.
            when (safeApiCall {
                TokenRegistrationCall(
                    this@IxveLioApplication,
                    countryCode,
                    referrer
                ).call()
            }) {
                is CustomResult.Success -> {
                    // `apply` writes the flag asynchronously.
                    instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                        .putBoolean("REGISTERED_DEVICE_TOKEN", true).apply()
                }

                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Reading this before `onCreate` has run throws, because it is `lateinit`.
         */
        lateinit var instance: IxveLioApplication

        /**
         * Evaluated on each access through the current `instance`.
         */
        val appContext: Context get() = instance.applicationContext
    }
}
