package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the backend API key to every request. The key comes from the system property
 * backend.apikey (the backend stand-in on this machine accepts any key).
 */
class ApiKeyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("x-api-key", System.getProperty("backend.apikey", "local"))
            .build()
        return chain.proceed(request)
    }
}
