/*
 * Wraps an Android Context and exposes the class simple name as tag.
 */
package app.receipt

import android.content.Context

class PaymentContext(val context: Context) {

    companion object {
        val tag: String? = PaymentContext::class.simpleName
    }
}
