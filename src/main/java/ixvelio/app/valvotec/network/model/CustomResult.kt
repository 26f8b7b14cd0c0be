// The result of an API call made by safeApiCall and safeApiCallRetriable: the data, or the error and its codes.
package ixvelio.app.valvotec.network.model

/**
 * Error's httpCode and retryAfter are null unless the caller supplies them.
 */
sealed class CustomResult<out T : Any> {
    data class Success<out T : Any>(val data: T) : CustomResult<T>()
    data class Error(
        val errorCode: Int,
        val exception: Exception,
        val httpCode: Int? = null,
        val retryAfter: Int? = null,
    ) : CustomResult<Nothing>()
}
