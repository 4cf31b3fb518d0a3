/*
 * Three receipt detail blocks, each drawn inside the caller's composer through callComposable with
 * the caller's changed flags. Amount rows reuse ReceiptSummary.SumRow in its non-bold style. Text
 * lines take their color and typography from the theme's composition locals.
 */
package app.receipt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.layout.callComposable
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography
import common.formatDecimal
import se.st1.st1mobility.R
import se.st1.st1mobility.feature.payment.data.model.PaymentMethod
import se.st1.st1mobility.feature.payment.data.model.ReceiptProduct
import se.st1.st1mobility.feature.payment.data.model.ReceiptStation
import se.st1.st1mobility.feature.payment.data.model.capitalize

/**
 * The receipt card's detail blocks (AppContentLambda kind 16), for lowered callers: each takes the
 * caller's composer and changed flags. Missing values are left out.
 */
object ReceiptDetails {

    /** Per product: its VAT rate with the VAT amount, and the amount without VAT. */
    @JvmStatic
    fun ReceiptProductDetails(products: List<ReceiptProduct>, composer: Composer, changed: Int) {
        composer.callComposable(changed) {
            Column(Modifier.fillMaxWidth().testTag("ReceiptProductDetails")) {
                // Products are drawn in list order with up to two rows each; an empty list leaves
                // only the tagged, empty column.
                for (product in products) {
                    val rate = product.taxPercentage
                    val tax = product.totalTax
                    // The VAT row needs both the rate and the tax amount; e.g. rate 25 with tax
                    // 10.0 shows receipt_vat formatted with 25 beside formatDecimal(10.0) followed
                    // by " kr".
                    if (rate != null && tax != null) {
                        ReceiptSummary.SumRow(stringResource(R.string.receipt_vat, rate), formatDecimal(tax) + " kr", false)
                    }
                    val net = product.totalNetPrice
                    // The net row is checked on its own, so it can appear without a VAT row above
                    // it.
                    if (net != null) {
                        ReceiptSummary.SumRow(stringResource(R.string.receipt_net), formatDecimal(net) + " kr", false)
                    }
                }
            }
        }
    }

    /** How the receipt was paid: the card's method and its masked number. */
    @JvmStatic
    fun ReceiptPayment(paymentMethod: PaymentMethod?, maskedPan: String?, composer: Composer, changed: Int) {
        composer.callComposable(changed) {
            Column(Modifier.fillMaxWidth().testTag("ReceiptPayment")) {
                Text(stringResource(R.string.receipt_payment), color = LocalAppColors.current.textSecondary, style = LocalCustomTypography.current.body14)
                val method = paymentMethod?.capitalize()
                // Nulls are dropped before joining with a space: a method text and "**** 1234"
                // give the two separated by a space, one null leaves only the other, and both null
                // give an empty string.
                val line = listOfNotNull(method, maskedPan).joinToString(" ")
                // The payment label above is drawn even when no line follows it.
                if (line.isNotEmpty()) {
                    Text(line, color = LocalAppColors.current.textPrimary, style = LocalCustomTypography.current.body14)
                }
            }
        }
    }

    /** The company that runs the station: its name, company id and phone number. */
    @JvmStatic
    fun ReceiptStationInfo(station: ReceiptStation?, composer: Composer, changed: Int) {
        composer.callComposable(changed) {
            Column(Modifier.fillMaxWidth().testTag("ReceiptStationInfo")) {
                // Read once, so all three station lines share one style and color.
                val style = LocalCustomTypography.current.body14
                val color = LocalAppColors.current.textPrimary
                // A null station draws only the empty column; otherwise each field is drawn only
                // when present, in the order name, company id, phone.
                station?.companyName?.let { Text(it, color = color, style = style) }
                // The id follows the receipt_company_id label after a single space.
                station?.companyId?.let { Text(stringResource(R.string.receipt_company_id) + " " + it, color = color, style = style) }
                station?.phone?.let { Text(it, color = color, style = style) }
            }
        }
    }
}
