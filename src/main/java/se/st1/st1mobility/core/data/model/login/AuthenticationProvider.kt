/*
 * Names the sign-in method, and each constant's provider string equals its own name.
 */
package se.st1.st1mobility.core.data.model.login

enum class AuthenticationProvider(val provider: String) {
    GOOGLE("GOOGLE"), OTP("OTP")
}
