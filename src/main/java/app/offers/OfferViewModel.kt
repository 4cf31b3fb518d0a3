package app.offers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.localization.currentRegionLocale
import app.places.FetchOffers
import app.repository.OffersRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.model.CountryCode
import se.st1.st1mobility.core.model.marketing.Offer

/** The offers screen: the loaded offers and the one shown in the offer sheet. */
data class OffersUiState(
    val offers: Resource<List<Offer>>? = null,
    val selectedOffer: Offer? = null,
)

class OfferViewModel(private val offersRepository: OffersRepository) : ViewModel() {

    val mutableUiState = MutableStateFlow(OffersUiState())
    val uiState: StateFlow<OffersUiState> = mutableUiState.asStateFlow()

    /** Fetches the offers of the current country; the first one is shown. */
    fun getOffers() {
        viewModelScope.launch {
            val country = CountryCode.getSwedish() ?: return@launch
            val offers = FetchOffers(offersRepository, country, currentRegionLocale())()
            mutableUiState.update { it.copy(offers = offers) }
            if (offers is Resource.Success) setOffer(offers.data.firstOrNull())
        }
    }

    /** Shows [offer] in the offer sheet; null closes it. */
    fun setOffer(offer: Offer?) {
        mutableUiState.update { it.copy(selectedOffer = offer) }
    }
}
