/*
 * A user's discount, with an amount and a group both held as nullable strings.
 */
package se.st1.st1mobility.core.data.model.user

data class Discount(
    val amount: String?,
    val group: String?
)
