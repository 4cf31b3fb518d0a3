/*
 * Holds a fueling delivery note as Gson reads it from JSON: amounts, VAT, the product line, the
 * discount, payment details, status, identifiers and timestamps. Gson fills the private fields by
 * their serialized names. Callers read some of the fields through plain getters, and the rest are
 * used only by equals, hashCode and toString. Every non-null field is lateinit, so those three
 * methods, and the getters for such fields, throw UninitializedPropertyAccessException when the
 * JSON left one of them unset.
 */
package se.st1.st1mobility.feature.fueling.data.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class FuelingDeliveryNoteResponse {
    @SerializedName("country")
    private lateinit var country: String

    @SerializedName("currency")
    private var currency: String? = null

    /**
     * Kept at 0 when the JSON omits it, because Gson builds this object through the implicit
     * no-argument constructor, so the initializers here and on the other numeric fields run.
     */
    @SerializedName("vatPercentage")
    private var fuelingDeliveryNoteVatPercentage: Int = 0

    @SerializedName("vatAmount")
    private var fuelingDeliveryNoteVatAmount: Double = 0.0

    @SerializedName("chargeAmount")
    private var fuelingDeliveryNoteChargeAmount: Double = 0.0

    @SerializedName("requestAmount")
    private var fuelingDeliveryNoteRequestAmount: Double = 0.0

    /**
     * Stays null when the JSON has no product details; equals treats two nulls as equal and
     * hashCode counts a null as 0.
     */
    @SerializedName("productDetails")
    private var fuelingProduct: FuelingProduct? = null

    @SerializedName("discount")
    private var fuelingProductDiscount: FuelingProductDiscount? = null

    @SerializedName("maskedPan")
    private var maskedPan: String? = null

    @SerializedName("paymentType")
    private lateinit var paymentType: String

    /**
     * Null when the JSON omits the status or sends JSON null; only the string "null" maps to NONE.
     */
    @SerializedName("status")
    private var status: FuelingDeliveryNoteStatus? = null

    @SerializedName("siteId")
    private lateinit var siteId: String

    @SerializedName("dispenserId")
    private lateinit var dispenserId: String

    @SerializedName("transactionId")
    private lateinit var transactionId: String

    @SerializedName("userId")
    private lateinit var userId: String

    @SerializedName("createdAt")
    private lateinit var createdAt: Date

    @SerializedName("updatedAt")
    private lateinit var updatedAt: Date

    @SerializedName("completedAt")
    private lateinit var completedAt: Date

    /**
     * Value equality over all eighteen fields. The Double fields use compareTo, so NaN equals NaN
     * and 0.0 differs from -0.0, which matches Double.hashCode, so equal notes always get the same
     * hash.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuelingDeliveryNoteResponse) return false
        if (country != other.country) return false
        if (currency != other.currency) return false
        if (fuelingDeliveryNoteVatPercentage != other.fuelingDeliveryNoteVatPercentage) return false
        if (fuelingDeliveryNoteVatAmount.compareTo(other.fuelingDeliveryNoteVatAmount) != 0) return false
        if (fuelingDeliveryNoteChargeAmount.compareTo(other.fuelingDeliveryNoteChargeAmount) != 0) return false
        if (fuelingDeliveryNoteRequestAmount.compareTo(other.fuelingDeliveryNoteRequestAmount) != 0) return false
        if (paymentType != other.paymentType) return false
        if (maskedPan != other.maskedPan) return false
        if (fuelingProduct != other.fuelingProduct) return false
        if (siteId != other.siteId) return false
        if (dispenserId != other.dispenserId) return false
        if (transactionId != other.transactionId) return false
        if (userId != other.userId) return false
        if (status != other.status) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (completedAt != other.completedAt) return false
        if (fuelingProductDiscount != other.fuelingProductDiscount) return false
        return true
    }

    /**
     * Folds the same eighteen fields as equals with multiplier 31 and wraps on Int overflow; a
     * null field adds 0, so a null currency makes the running value 31 times the country hash.
     */
    public override fun hashCode(): Int {
        var result: Int = country.hashCode()
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + fuelingDeliveryNoteVatPercentage
        result = 31 * result + fuelingDeliveryNoteVatAmount.hashCode()
        result = 31 * result + fuelingDeliveryNoteChargeAmount.hashCode()
        result = 31 * result + fuelingDeliveryNoteRequestAmount.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + (maskedPan?.hashCode() ?: 0)
        result = 31 * result + (fuelingProduct?.hashCode() ?: 0)
        result = 31 * result + siteId.hashCode()
        result = 31 * result + dispenserId.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + completedAt.hashCode()
        result = 31 * result + (fuelingProductDiscount?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the fields in the order equals checks them, not in declaration order, and prints a
     * null field as null.
     */
    public override fun toString(): String {
        return "FuelingDeliveryNoteResponse(country=" + country + ", currency=" + currency + ", vatPercentage=" + fuelingDeliveryNoteVatPercentage + ", vatAmount=" + fuelingDeliveryNoteVatAmount + ", chargeAmount=" + fuelingDeliveryNoteChargeAmount + ", requestAmount=" + fuelingDeliveryNoteRequestAmount + ", paymentType=" + paymentType + ", maskedPan=" + maskedPan + ", fuelingProduct=" + fuelingProduct + ", siteId=" + siteId + ", dispenserId=" + dispenserId + ", transactionId=" + transactionId + ", userId=" + userId + ", status=" + status + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", completedAt=" + completedAt + ", fuelingProductDiscount=" + fuelingProductDiscount + ")"
    }

    fun getChargeAmount(): Double {
        return fuelingDeliveryNoteChargeAmount
    }

    /**
     * Hands out the stored Date itself, so changing it changes this response; it throws if
     * completedAt was never set.
     */
    fun getCompletedAt(): Date {
        return completedAt
    }

    fun getCurrency(): String? {
        return currency
    }

    fun getFuelingProduct(): FuelingProduct? {
        return fuelingProduct
    }

    fun getFuelingProductDiscount(): FuelingProductDiscount? {
        return fuelingProductDiscount
    }

    fun getSiteId(): String {
        return siteId
    }

    fun getStatus(): FuelingDeliveryNoteStatus? {
        return status
    }

    fun getTransactionId(): String {
        return transactionId
    }

    fun getVatAmount(): Double {
        return fuelingDeliveryNoteVatAmount
    }

}
