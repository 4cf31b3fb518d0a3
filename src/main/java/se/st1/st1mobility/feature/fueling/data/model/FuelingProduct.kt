/*
 * Holds one product line of a delivery note as read from JSON: id, name, prices, quantity and
 * discount figures. Gson fills the private fields, and the numeric ones stay 0.0 when the JSON
 * omits them because Gson builds the object through the no-argument constructor. Callers read id,
 * name, quantity, unit price and discount unit price through getters. The fields amount,
 * discountAmount and discountTotal have no getter but still count in equals, hashCode and
 * toString.
 */
package se.st1.st1mobility.feature.fueling.data.model

import com.google.gson.annotations.SerializedName

class FuelingProduct {
    @SerializedName("id")
    private lateinit var id: String

    @SerializedName("unitPrice")
    private var unitPrice: Double = 0.0

    @SerializedName("amount")
    private var amount: Double = 0.0

    @SerializedName("name")
    private lateinit var name: String

    @SerializedName("quantity")
    private var quantity: Double = 0.0

    @SerializedName("discountUnitPrice")
    private var discountUnitPrice: Double = 0.0

    @SerializedName("discountAmount")
    private var discountAmount: Double = 0.0

    @SerializedName("discountTotal")
    private var discountTotal: Double = 0.0

    /**
     * Two products that differ only in discountTotal, say 1.5 against 1.25, are not equal. The
     * doubles use compareTo, and an unset id or name throws UninitializedPropertyAccessException.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuelingProduct) return false

        if (id != other.id) return false
        if (unitPrice.compareTo(other.unitPrice) != 0) return false
        if (amount.compareTo(other.amount) != 0) return false
        if (name != other.name) return false
        if (quantity.compareTo(other.quantity) != 0) return false
        if (discountUnitPrice.compareTo(other.discountUnitPrice) != 0) return false
        if (discountAmount.compareTo(other.discountAmount) != 0) return false
        if (discountTotal.compareTo(other.discountTotal) != 0) return false

        return true
    }

    /**
     * Mixes all eight fields with multiplier 31, so equal products share a hash.
     */
    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + unitPrice.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + discountUnitPrice.hashCode()
        result = 31 * result + discountAmount.hashCode()
        result = 31 * result + discountTotal.hashCode()

        return result
    }

    public override fun toString(): String {
        return "FuelingProduct(id=" + id + ", unitPrice=" + unitPrice + ", amount=" + amount + ", name=" + name + ", quantity=" + quantity + ", discountUnitPrice=" + discountUnitPrice + ", discountAmount=" + discountAmount + ", discountTotal=" + discountTotal + ")"
    }

    fun getDiscountUnitPrice(): Double {
        return discountUnitPrice
    }

    fun getId(): String {
        return id
    }

    fun getName(): String {
        return name
    }

    fun getQuantity(): Double {
        return quantity
    }

    fun getUnitPrice(): Double {
        return unitPrice
    }
}
