/*
 * Body that asks for a one-time code by email. It carries the address plus optional first name,
 * last name and phone, with country and language fixed. Equality and hashing cover every field,
 * the two fixed ones included.
 */
package se.st1.st1mobility.core.data.model.login

import com.google.gson.annotations.SerializedName

class EmailOTPRequest(
    @SerializedName("emailToken")
    private val email: String,
    @SerializedName("firstName")
    private val firstname: String?,
    @SerializedName("lastName")
    private val lastname: String?,
    @SerializedName("phoneNumber")
    private val phone: String?
) {
    /**
     * countryCode and language are the same for every instance, so only the four constructor
     * values can make two requests differ.
     */
    @SerializedName("countryCode")
    private val countryCode: String = "SE"

    @SerializedName("language")
    private val language: String = "SWE"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailOTPRequest) return false

        if (email != other.email) return false
        if (countryCode != other.countryCode) return false
        if (language != other.language) return false
        if (firstname != other.firstname) return false
        if (lastname != other.lastname) return false
        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + language.hashCode()
        // Each optional field adds 0 when null, so a request with only an email hashes from email,
        // countryCode and language alone.
        result = 31 * result + (firstname?.hashCode() ?: 0)
        result = 31 * result + (lastname?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmailOTPRequest(email=$email," +
                " countryCode=$countryCode," +
                " language=$language," +
                " firstname=$firstname," +
                " lastname=$lastname," +
                " phone=$phone)"
    }
}
