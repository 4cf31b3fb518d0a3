package app.receipt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

/**
 * The receipt card's sums (AppContentLambda kind 16), for lowered callers: each takes the caller's
 * composer and changed flags.
 */
object ReceiptSummary {

    /**
     * The receipt's total ([total], the receipt's own gross price). When the products add up to
     * more ([productSum]), the difference shows above it as the discount.
     */
    @JvmStatic
    fun ReceiptTotals(total: Double, productSum: Double, composer: Composer, changed: Int) {
        composer.callComposable(changed) {
            Column(Modifier.fillMaxWidth()) {
                if (productSum > total) {
                    SumRow(stringResource(R.string.receipt_discount), "-" + formatDecimal(productSum - total) + " kr", false)
                }
                SumRow(stringResource(R.string.receipt_total), formatDecimal(total) + " kr", true)
            }
        }
    }

    /** The receipt number under its label; the changed flags come first in this call form. */
    @JvmStatic
    fun ReceiptReference(changed: Int, composer: Composer, receiptNumber: String) {
        composer.callComposable(changed) {
            Column(Modifier.fillMaxWidth().testTag("ReceiptReference")) {
                Text(stringResource(R.string.receipt_number), color = LocalAppColors.current.textSecondary, style = LocalCustomTypography.current.body14)
                Text(receiptNumber, color = LocalAppColors.current.textPrimary, style = LocalCustomTypography.current.body14)
            }
        }
    }

    @androidx.compose.runtime.Composable
    internal fun SumRow(label: String, value: String, bold: Boolean) {
        val style = if (bold) LocalCustomTypography.current.body16Bold else LocalCustomTypography.current.body14
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, color = LocalAppColors.current.textPrimary, style = style)
            Text(value, color = LocalAppColors.current.textPrimary, style = style)
        }
    }
}
