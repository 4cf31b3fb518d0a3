package app.auth

/**
 * Marks an API method whose request needs the x-access-token header; AuthInterceptor looks for it
 * on the Retrofit Invocation of each request.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequiresAccessToken
