package app.maintenance

import androidx.navigation.NavOptionsBuilder

/** Navigation options that pop the back stack up to id 0. */
object NavigateToOffers : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Pops destinations down to id 0. That destination itself stays, because inclusive is left
        // at its default of false.
        builder.popUpTo(0)
    }
}
