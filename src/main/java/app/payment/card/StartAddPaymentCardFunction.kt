/*
 * Builds a start-add-card request from the device locale and the country, sends it, and maps the
 * network outcome to a Resource. An unsupported country fails before any request is made.
 */
package app.payment.card

import androidx.compose.ui.text.intl.LocaleList
import kotlinx.coroutines.CoroutineScope
import se.st1.st1mobility.core.model.CountryCode
import se.st1.st1mobility.feature.payment.data.model.AddPaymentCardCountry
import se.st1.st1mobility.feature.payment.data.model.AddPaymentCardCurrency
import se.st1.st1mobility.feature.payment.data.model.PaymentTerminalLanguage
import se.st1.st1mobility.feature.payment.data.model.StartAddPaymentCardRequest

class StartAddPaymentCardFunction(
    private val repository: PaymentRepository
) {
    suspend operator fun CoroutineScope.invoke(): se.st1.st1mobility.core.data.model.Resource<Any> {
        // Converts the first locale's BCP 47 tag to underscore form, so "sv-SE" becomes "sv_SE",
        // to compare against PaymentTerminalLanguage tags.
        val tag = LocaleList.current.localeList[0].toLanguageTag().replace("-", "_")
        // This is null when no terminal language matches; the requests below then fall back to
        // English.
        val language = PaymentTerminalLanguage.entries.find { it.tag == tag }
        // Sweden maps to SE with SEK and Finland to FI with EUR; any other country yields a null
        // request.
        val result = when (CountryCode.getSwedish()) {
            CountryCode.SWEDEN -> StartAddPaymentCardRequest(
                country = AddPaymentCardCountry.SE,
                currencyCode = AddPaymentCardCurrency.SEK,
                language = language?.tag ?: PaymentTerminalLanguage.ENGLISH.tag
            )
            CountryCode.FINLAND -> StartAddPaymentCardRequest(
                country = AddPaymentCardCountry.FI,
                currencyCode = AddPaymentCardCurrency.EUR,
                language = language?.tag ?: PaymentTerminalLanguage.ENGLISH.tag
            )
            else -> null
        }
        // A null request returns a Failure with no code and skips the network call.
        return if (result == null) {
            se.st1.st1mobility.core.data.model.Resource.Failure("Start Add Payment Card Failed. Unknown Country.", null)
        } else {
            // Success passes the data through, Error keeps the result's code, and Exception
            // becomes a Failure with a null code.
            when (val state = repository.api.startAddPaymentCard(result)) {
                is se.st1.st1mobility.core.network.data.NetworkResult.Success -> se.st1.st1mobility.core.data.model.Resource.Success(
                    state.data
                )
                is se.st1.st1mobility.core.network.data.NetworkResult.Error -> se.st1.st1mobility.core.data.model.Resource.Failure(
                    "Start Add Payment Card Failed",
                    state.code
                )
                is se.st1.st1mobility.core.network.data.NetworkResult.Exception -> se.st1.st1mobility.core.data.model.Resource.Failure(
                    "Start Add Payment Card Failed",
                    null
                )
            }
        }
    }
}
