package se.st1.st1mobility.core.network.adapter

import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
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
        // The code is the "extendedErrorCode" of a JSON error body (the fueling and payment error
        // codes), else the HTTP status; the message is its "message" field, else the reason phrase.
        val body = try {
            response.errorBody()?.string()?.let { JsonParser.parseString(it).asJsonObject }
        } catch (e: Exception) {
            null
        }
        val code = (body?.get("extendedErrorCode") as? JsonPrimitive)?.asInt ?: response.code()
        return NetworkResult.Error(code, (body?.get("message") as? JsonPrimitive)?.asString ?: response.message())
    }

    override fun clone(): Call<NetworkResult<T>> = NetworkResultCall(delegate.clone())

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
