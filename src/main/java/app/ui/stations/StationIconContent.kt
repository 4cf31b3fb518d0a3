/*
 * Holds three fixed composable bodies: a charging-station icon, a message built from the
 * no-stations-found string resource, and a loading spinner. None takes parameters, so each is
 * shared as a constant.
 */
package app.ui.stations

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import se.st1.st1mobility.R

val GetEntriesPdfBytes: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_charging_station),
        "",
    )
}

val MarkAsCompleteBySession: @Composable () -> Unit = {
    EmptyStationItemContent(stringResource(R.string.no_stations_found))
}

val IncludesFrom: @Composable () -> Unit = {
    loadingSpinner()
}
