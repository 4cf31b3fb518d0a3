package app.network.interceptor

/**
 * The interceptor that adds the access token is app.auth.AuthInterceptor; the client setup names it
 * AuthenticationInterceptor.
 */
typealias AuthenticationInterceptor = app.auth.AuthInterceptor
