package app.payment.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalCustomTypography
import se.st1.st1mobility.R

/** Item contents of the card list that capture nothing. */
internal object CardListSingletons {
    /** The footer under the cards (CardListContent adds it when shown and enabled): the expired-card note. */
    val footerItem: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.payment_card_expired), style = LocalCustomTypography.current.body16)
    }
}
