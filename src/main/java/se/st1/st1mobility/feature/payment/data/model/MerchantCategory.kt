/*
 * Merchant categories whose Gson names are the same lowercase wire strings that each constant
 * stores in category.
 */
package se.st1.st1mobility.feature.payment.data.model

import com.google.gson.annotations.SerializedName

enum class MerchantCategory(private val category : String) {

    @SerializedName("addcard")
    ADD_CARD("addcard"),

    @SerializedName("coffee")
    COFFEE("coffee"),

    @SerializedName("ev_charging")
    EV_CHARGING("ev_charging"),

    @SerializedName("fueling")
    FUELING("fueling"),

    @SerializedName("washcode")
    WASHCODE("washcode");

    /**
     * toString returns that wire string, so a string template gives "ev_charging" for EV_CHARGING
     * rather than the constant name.
     */
    override fun toString(): String {
        return category
    }
}
