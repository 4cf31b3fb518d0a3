package se.st1.st1mobility.core.data.model

/**
 * A generic wrapper of a result.
 *
 * When it's success, contains success data, otherwise contains error that has message and an optional error code
 */
sealed class Resource<T> {

    class Failure<T>(val message: String, val code: Int? = null) : Resource<T>()

    /**
     * The cast is unchecked under erasure, so a mismatched value fails only where data is later
     * used as T.
     */
    class Success<T>(data: Any?) : Resource<T>() {
        val data: T

        init {
            @Suppress("UNCHECKED_CAST")
            this.data = data as T
        }
    }
}
