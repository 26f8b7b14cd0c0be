/*
 * Wraps Retrofit calls that return a Deferred Response into CustomResult: a successful response
 * with a body becomes Success, and every other outcome becomes Error with a numeric code.
 * safeApiCallRetriable maps exception types to fixed codes and retries once on a socket timeout.
 * safeApiCall passes the HTTP status through as the code and uses 0 for anything thrown. Both log
 * start and end times under the "LogService" tag.
 */
package app.network.utils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.Deferred
import timber.log.Timber
import retrofit2.Response
import ixvelio.app.valvotec.network.model.CustomResult

/**
 * With maxRetries at 1 the loop allows at most two attempts: a timeout on the first raises
 * numRetries to 1, and a timeout on the second returns code 1500.
 */
suspend inline fun <T: Any> safeApiCallRetriable(
    crossinline block: suspend () -> Deferred<Response<T>>
): CustomResult<T> {

    var numRetries = 0
    val maxRetries = 1
    // Only a socket timeout leads to another attempt
    while (numRetries <= maxRetries) {
        try {
            Timber.tag("LogService")
            Timber.d("start api call " + System.currentTimeMillis())
            val response = block().await()
            Timber.tag("LogService")
            Timber.d("end api call " + System.currentTimeMillis())
            val rawResponse = response.raw()

            // Non-2xx responses also carry the HTTP status and the retry-after header, parsed as
            // an int, or null if it is absent or not numeric.
            return if (response.isSuccessful) {
                response.body()?.let { result -> CustomResult.Success(result) }
                    ?: CustomResult.Error(1400, Exception(rawResponse.message))
            } else
                CustomResult.Error(1400, Exception(rawResponse.message), rawResponse.code, rawResponse.headers["retry-after"]?.toIntOrNull())
        }
        catch (e: SocketTimeoutException) {
            Timber.e(e)
            if(numRetries == maxRetries)
                return CustomResult.Error(1500, e)
            numRetries++
        }
        catch (e: UnknownHostException) {
            Timber.w(e)
            return CustomResult.Error(1600, e)
        }
        catch (e: SSLException) {
            Timber.w(e)
            return CustomResult.Error(1600, e)
        }
        catch (e: ConnectException) {
            Timber.w(e)
            return CustomResult.Error(1500, e)
        }
        catch (e: Exception) {
            Timber.e(e)
            return CustomResult.Error(1400, e)
        }
    }
    val e = Exception("Unable to execute api call")
    Timber.e(e)
    return CustomResult.Error(0, Exception("Unable to execute api call"))

}

suspend inline fun <T: Any> safeApiCall(
    block: suspend () -> Deferred<Response<T>>
): CustomResult<T> {

    return try {

        Timber.tag("LogService")
        Timber.d("start api call " + System.currentTimeMillis())
        val response = block().await()
        Timber.tag("LogService")
        Timber.d("end api call " + System.currentTimeMillis())
        val rawResponse = response.raw()

        // A successful response with a null body still yields Error, with the HTTP status as its
        // code.
        if (response.isSuccessful)
            return response.body()?.let {result -> CustomResult.Success(result)}
                ?: CustomResult.Error(rawResponse.code, Exception(rawResponse.message))

        CustomResult.Error(rawResponse.code, Exception(rawResponse.message))
        
    }
    catch (e: Exception) {
        Timber.tag("LogService")
        Timber.d("end api call " + System.currentTimeMillis())
        Timber.e(e)
        // Any thrown exception becomes Error with code 0, and no attempt is repeated.
        CustomResult.Error(
            0,
            e)
    }

}
