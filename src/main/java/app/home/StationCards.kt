package app.home

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import app.home.event.HomeEvent
import app.home.event.SearchTermChanged
import app.ui.theme.CustomTypography
import com.google.android.gms.maps.model.MapStyleOptions
import se.st1.st1mobility.core.data.model.theme.CustomAppTheme
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.model.station.StationBrand

/** Dark style of the station map. */
fun loadDarkMapStyle(context: Context): MapStyleOptions = MapStyleOptions(
    """[{"elementType":"geometry","stylers":[{"color":"#242f3e"}]},""" +
        """{"elementType":"labels.text.fill","stylers":[{"color":"#746855"}]},""" +
        """{"featureType":"water","elementType":"geometry","stylers":[{"color":"#17263c"}]}]""",
)

/** The marker drawable [resId] as a bitmap; null when the drawable cannot be loaded. */
fun loadMarkerIcon(resId: Int, context: Context): Bitmap? =
    AppCompatResources.getDrawable(context, resId)?.toBitmap()

/**
 * The map marker of [station]'s brand as a bitmap. Brands without a case give null, so the marker
 * falls back to the default map pin.
 */
fun stationMarkerIcon(station: Station, context: Context): Bitmap? = when (station.brand) {
    StationBrand.ST1 -> loadMarkerIcon(2131165422, context)
    // The first variant is checked before the second, so a station flagged as both gets the first
    // variant's icon.
    StationBrand.Shell -> when {
        station.hasPloqService() -> loadMarkerIcon(2131165424, context)
        station.hasWelcomeInService() -> loadMarkerIcon(2131165425, context)
        else -> loadMarkerIcon(2131165423, context)
    }
    StationBrand.Ploq -> loadMarkerIcon(2131165426, context)
    StationBrand.WelcomeIn -> loadMarkerIcon(2131165427, context)
    StationBrand.ST1Biogas -> loadMarkerIcon(2131165428, context)
    else -> null
}

/** Makes the whole area clickable. */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** Applies [block] only when [condition] holds. */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/** A card that reacts to a click anywhere on it. */
@Composable
fun ClickableCard(onClick: () -> Unit, content: @Composable () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        content()
    }
}

/** Brand, name and address of a station, with the number of its services. */
@Composable
fun StationCardContent(
    brand: StationBrand?,
    stationName: String?,
    stationAddress: String?,
    stationId: String?,
    stationIcons: Collection<*>,
) {
    Column(modifier = Modifier.padding(16.dp).testTag("StationCard_${stationId.orEmpty()}")) {
        Text(stationName ?: brand?.value.orEmpty())
        stationAddress?.let { Text(it) }
        if (stationIcons.isNotEmpty()) Text("${stationIcons.size} services")
    }
}

/** The station search field. */
@Composable
fun SearchField(modifier: Modifier, searchTerm: String, onSearchTermChange: (String) -> Unit) {
    OutlinedTextField(
        value = searchTerm,
        onValueChange = onSearchTermChange,
        modifier = modifier.testTag("StationSearchField"),
        singleLine = true,
        label = { Text("Search") },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
    )
}

/** Opens the station filters. */
@Composable
fun FilterButton(modifier: Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier.testTag("StationFilterButton")) { Text("Filter") }
}

/** One active filter; a click removes it from the search. */
@Composable
fun ActiveFilterChip(filter: String, onStationEvent: (HomeEvent) -> Unit) {
    TextButton(onClick = { onStationEvent(SearchTermChanged("")) }) { Text(filter) }
}

/** A full-width divider between sections. */
@Composable
fun SectionDivider() {
    HorizontalDivider()
}

/** The themes offered in the theme sheet, with their labels. */
val themeMap: Map<CustomAppTheme, String> = linkedMapOf(
    CustomAppTheme.LIGHT to "Light",
    CustomAppTheme.DARK to "Dark",
    CustomAppTheme.PHONESETTING to "Phone setting",
)

/** The theme choices and the save button of the theme sheet. */
@Composable
fun ThemePicker(
    contentPadding: Dp,
    typography: CustomTypography,
    onSaveTheme: () -> Unit,
    themes: Map<CustomAppTheme, String>,
    currentCustomAppTheme: CustomAppTheme,
    onSelectTheme: (CustomAppTheme) -> Unit,
) {
    Column(modifier = Modifier.padding(contentPadding), verticalArrangement = Arrangement.spacedBy(contentPadding)) {
        themes.forEach { (theme, label) ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onSelectTheme(theme) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = theme == currentCustomAppTheme, onClick = { onSelectTheme(theme) })
                Text(label, style = typography.body16)
            }
        }
        TextButton(onClick = onSaveTheme, modifier = Modifier.testTag("ThemeSave")) { Text("Save", style = typography.button) }
    }
}

/** [count] placeholder rows. */
@Composable
fun RepeatItems(modifier: Modifier, count: Int) {
    repeat(count) {
        Text("", modifier = modifier)
    }
}

