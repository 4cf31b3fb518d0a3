package app.ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.ui.layout.callComposable
import se.st1.st1mobility.R
import se.st1.st1mobility.feature.payment.data.model.PaymentMethod

/**
 * A payment card's brand logo at [size], for lowered callers (PaymentCardView): the Visa logo when
 * [type] names Visa (its PaymentMethod value, any case), the Mastercard logo otherwise, as the card
 * rows pick it.
 */
fun CardLogo(type: String?, size: Dp, contentScale: ContentScale, composer: Composer, changed: Int, defaults: Int) {
    composer.callComposable(changed) {
        val logo = if (PaymentMethod.VISA.value.equals(type, ignoreCase = true)) R.drawable.ic_card_visa else R.drawable.ic_card_mastercard
        Image(painterResource(logo), contentDescription = null, modifier = Modifier.size(size), contentScale = contentScale)
    }
}
