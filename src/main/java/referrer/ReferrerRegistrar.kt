package referrer

import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import ixvelio.app.valvotec.IxveLioApplication
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body for a new install: reads the install referrer once and registers the device
 * token with it (an empty referrer when the store cannot give one).
 */
class ReferrerRegistrar(private val application: IxveLioApplication) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a client, nothing is registered.
        val client = application.referrerClient ?: return
        // invoke returns once the connection starts; the token is registered later, from a
        // callback.
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Any response but OK, or a service lost while reading, registers an empty
                // referrer.
                val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        client.installReferrer.installReferrer
                    } catch (e: RemoteException) {
                        null
                    }
                } else null
                client.endConnection()
                application.registerToken(referrer ?: "")
            }

            override fun onInstallReferrerServiceDisconnected() {
                client.endConnection()
                application.registerToken("")
            }
        })
    }
}
