package se.st1.st1mobility.core.network.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import se.st1.st1mobility.core.network.data.NetworkResult

/**
 * Lets an API method declare `suspend fun x(): NetworkResult<T>`: the call is wrapped so that it
 * never throws, and every outcome arrives as a NetworkResult.
 */
class NetworkResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A suspend method returning NetworkResult<T> is seen here as Call<NetworkResult<T>>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != NetworkResult::class.java || callType !is ParameterizedType) {
            return null
        }
        return NetworkResultCallAdapter<Any?>(getParameterUpperBound(0, callType))
    }
}

private class NetworkResultCallAdapter<T>(
    private val resultType: Type
) : CallAdapter<T, Call<NetworkResult<T>>> {

    override fun responseType(): Type = resultType

    override fun adapt(call: Call<T>): Call<NetworkResult<T>> = NetworkResultCall(call)
}
