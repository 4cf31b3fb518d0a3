/*
 * Holds the reply to starting a fueling: process id, redirect URL and transaction id. Gson sets
 * the lateinit fields by reflection despite the private setters, so other code can only read them.
 */
package se.st1.st1mobility.feature.fueling.data.model

import com.google.gson.annotations.SerializedName

class FuelingInitializeResponse {
    @SerializedName("fuelingProcessId")
    lateinit var fuelingProcessId: String
        private set

    @SerializedName("redirectUrl")
    lateinit var redirectUrl: String
        private set

    @SerializedName("transactionId")
    lateinit var transactionId: String
        private set

    /**
     * Compares the three strings; like hashCode and toString, it throws
     * UninitializedPropertyAccessException if the JSON lacked any of them.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuelingInitializeResponse) return false

        if (fuelingProcessId != other.fuelingProcessId) return false
        if (transactionId != other.transactionId) return false
        if (redirectUrl != other.redirectUrl) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = fuelingProcessId.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + redirectUrl.hashCode()

        return result
    }

    public override fun toString(): String {
        return "FuelingInitializeResponse(fuelingProcessId=" + fuelingProcessId + ", transactionId=" + transactionId + ", redirectUrl=" + redirectUrl + ")"
    }
}
