/*
 * Adapts one stored callback to many call sites: invoke casts its argument to the type expected
 * for the variant and forwards it to callback, often wrapped in an action object. Most branches
 * return Unit and drop the callback's result, while the offset, numeric, W and Throwable branches
 * return a value. String variants go through emitString, which picks the wrapper by variant a
 * second time.
 */
package app.ui.compose

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.action.SetMarketingItem
import dispensers.DispenserSelected
import dispensers.UiLabel
import marketing.InputChanged
import account.actions.ToggleEmailMarketingConfirmationDialog
import phone.ValidatePhone
import app.account.action.EmailChanged
import app.account.action.FirstnameChanged
import app.account.action.LastnameChanged
import se.st1.st1mobility.core.data.model.fueling.DispenserResponse
import se.st1.st1mobility.core.model.marketing.Ad
import se.st1.st1mobility.core.model.marketing.Offer
import se.st1.st1mobility.feature.food.data.model.FoodProduct
import se.st1.st1mobility.feature.payment.data.model.Receipt
import selection.SelectedItem

class MappedCallback(
    val variant: Int,
    val callback: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (variant) {
            0, 1 -> {
                offsetFor(obj as IntSize)
            }
            2 -> {
                callback((obj as Number).toLong())
            }
            3 -> {
                // No value is accepted here: a non-null argument fails the cast, null fails afterwards.
                if (obj != null) throw ClassCastException()
                throw NullPointerException()
            }
            5 -> {
                // Integer division truncates toward zero, so 2_500_000 becomes 2 and anything
                // smaller than 1_000_000 in magnitude becomes 0.
                val n = (obj as Number).toLong() / 1_000_000L
                callback(n)
            }
            6 -> {
                val invalid = obj as W.n_2
                // The lock on W.p_2.b makes the read and increment of W.p_2.d one step, and W.g_2
                // receives the value from before the increment.
                val registryId = synchronized(W.p_2.b) {
                    W.p_2.d++
                }
                W.g_2(registryId, invalid, callback)
            }
            7 -> {
                // The callback result must be a W.i_2; its d() value is merged into W.p_2.c under
                // the same lock that variant 6 uses, and the W.i_2 is returned.
                val invoke = callback(obj as W.n_2) as W.i_2
                synchronized(W.p_2.b) {
                    W.p_2.c = W.p_2.c.z(invoke.d())
                }
                invoke
            }
            9 -> {
                // The !! makes a null callback result throw NullPointerException rather than yield
                // the text "null".
                callback(obj as v8.B_2)!!.toString()
            }
            10 -> {
                val throwable = obj as Throwable
                // Returns the callback's Throwable only if its message equals the original's
                // message or the original's toString(); otherwise, or if the callback throws or
                // returns a non-Throwable, the result is null.
                runCatching {
                    val any = callback(throwable) as Throwable
                    if (throwable.message != any.message && any.message != throwable.toString()) null else any
                }.getOrNull()
            }
            11 -> {
                callback(obj as Boolean)
                Unit
            }
            12 -> {
                callback(obj as G0.A_2)
                Unit
            }
            13 -> {
                callback(obj as SelectedItem)
                Unit
            }
            14, 16, 17, 19, 22, 23, 24, 25, 26, 28 -> {
                emitString(obj as String)
                Unit
            }
            15 -> {
                callback(obj as FoodProduct)
                Unit
            }
            18 -> {
                callback(DispenserSelected(obj as DispenserResponse))
                Unit
            }
            20 -> {
                callback(SetMarketingItem(obj as Ad))
                Unit
            }
            21 -> {
                callback(SetMarketingItem(obj as Offer))
                Unit
            }
            27 -> {
                callback(obj as Receipt)
                Unit
            }
            else -> {
                // Every variant not listed above, such as 4 and 8, lands here and needs a Boolean
                // argument.
                callback(ToggleEmailMarketingConfirmationDialog(obj as Boolean))
                Unit
            }
        }
    }

    fun offsetFor(size: IntSize): IntOffset {
        // Only the height is passed on and x is always 0; if callback returns 40 for a height of
        // 120, the result is IntOffset(0, 40).
        return IntOffset(0, (callback(size.height) as Number).toInt())
    }

    fun emitString(string: String) {
        // Variant 28 and any unmatched variant wrap the string in InputChanged, while 14, 16, 17
        // and 22 pass it unchanged.
        when (variant) {
            14 -> callback(string)
            16 -> callback(string)
            17 -> callback(string)
            19 -> callback(UiLabel(string))
            22 -> callback(string)
            23 -> callback(EmailChanged(string))
            24 -> callback(FirstnameChanged(string))
            25 -> callback(LastnameChanged(string))
            26 -> callback(ValidatePhone(string))
            else -> callback(InputChanged(string))
        }
    }
}
