package se.st1.st1mobility.core.network.adapter

import com.google.gson.JsonParser
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import se.st1.st1mobility.core.network.data.NetworkResult

/**
 * Delegates to the Retrofit call and turns its response or failure into a NetworkResult, always
 * delivered as a successful response.
 */
internal class NetworkResultCall<T>(
    private val delegate: Call<T>
) : Call<NetworkResult<T>> {

    override fun enqueue(callback: Callback<NetworkResult<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@NetworkResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onResponse(this@NetworkResultCall, Response.success(NetworkResult.Exception(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResult<T>> {
        val result = try {
            toResult(delegate.execute())
        } catch (t: Throwable) {
            NetworkResult.Exception(t)
        }
        return Response.success(result)
    }

    private fun toResult(response: Response<T>): NetworkResult<T> {
        if (response.isSuccessful) {
            return NetworkResult.Success(response.body())
        }
        // The message is the "message" field of a JSON error body, else the HTTP reason phrase.
        val message = try {
            response.errorBody()?.string()?.let { body ->
                JsonParser.parseString(body).asJsonObject.get("message")?.asString
            }
        } catch (e: Exception) {
            null
        } ?: response.message()
        return NetworkResult.Error(response.code(), message)
    }

    override fun clone(): Call<NetworkResult<T>> = NetworkResultCall(delegate.clone())

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
