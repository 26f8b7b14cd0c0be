// Stand-in for the app's API result wrapper returned by safeApiCall and safeApiCallRetriable.
package ixvelio.app.valvotec.network.model

sealed class CustomResult<out T : Any> {
    data class Success<out T : Any>(val data: T) : CustomResult<T>()
    data class Error(
        val errorCode: Int,
        val exception: Exception,
        val httpCode: Int? = null,
        val retryAfter: Int? = null,
    ) : CustomResult<Nothing>()
}
