/*
 * Response to the one-time-code request, exposing only the processId read from JSON.
 */
package se.st1.st1mobility.core.data.model.login

import com.google.gson.annotations.SerializedName

class EmailOTPResponse {
    @SerializedName("processId")
    lateinit var processId: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailOTPResponse) return false

        if (processId != other.processId) return false

        return true
    }

    override fun hashCode(): Int {
        // Throws UninitializedPropertyAccessException if processId was never filled, and so do
        // equals and toString.
        return processId.hashCode()
    }

    override fun toString(): String {
        return "EmailOTPResponse(processId=$processId)"
    }
}
