/*
 * Holds a discount type and amount read from JSON. The delivery note refers to it, and only the
 * amount has a getter.
 */
package se.st1.st1mobility.feature.fueling.data.model

import com.google.gson.annotations.SerializedName

class FuelingProductDiscount {
    @SerializedName("type")
    private lateinit var type: String

    @SerializedName("amount")
    private var amount: Double = 0.0

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuelingProductDiscount) return false

        if (type != other.type) return false
        if (amount.compareTo(other.amount) != 0) return false

        return true
    }

    /**
     * With amount 0.0, whose Double hash is 0, the result is just 31 times the type hash.
     */
    public override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    public override fun toString(): String {
        return "FuelingProductDiscount(type=" + type + ", amount=" + amount + ")"
    }

    fun getAmount(): Double {
        return amount
    }
}
