package se.st1.st1mobility.core.network.data

/**
 * The outcome of one backend call: a 2xx response with its body (null when the body is empty), an
 * error response with its code (the body's extended error code, else the HTTP status) and message,
 * or a call that failed without a response.
 */
sealed class NetworkResult<T> {

    class Success<T>(val data: T?) : NetworkResult<T>()

    class Error<T>(val code: Int, val message: String?) : NetworkResult<T>()

    class Exception<T>(val e: Throwable) : NetworkResult<T>()
}
