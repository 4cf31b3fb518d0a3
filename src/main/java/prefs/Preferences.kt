package prefs

/**
 * The reserved amount of the pump screen: whether it can be used for a fueling.
 */
class Preferences {
    companion object {
        /**
         * Null until the amount is submitted (no verdict yet); then true for a whole number above
         * zero, false otherwise.
         */
        @JvmStatic
        fun saveReservedAmount(reservedAmount: String, maxSubmitted: Boolean): Boolean? =
            if (!maxSubmitted) null else (reservedAmount.toIntOrNull() ?: 0) > 0
    }
}
