package app.home

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.components.SwitchInteractionSource
import app.filter.OptionFilter
import app.filter.StationFilter
import app.filter.ToggleFilter
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalDimensions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.data.model.theme.CustomAppTheme
import se.st1.st1mobility.core.model.station.StationBrand

abstract class MessageScreens {

    companion object {

        @JvmStatic
        @Composable
        fun showStationMarker(
            stationLocation: LatLng,
            station: Station?,
            isDarkTheme: Boolean,
        ) {
            // This initializer runs only once. A later change of stationLocation is handled by the
            // LaunchedEffect below, which animates the camera instead of jumping.
            val cameraPositionState = rememberCameraPositionState {
                position = CameraPosition.Builder().target(stationLocation).build()
            }
            val context = LocalContext.current
            // Created once without a key, so these settings never change after the first
            // composition. Scrolling is off so the map cannot be panned away from the station.
            val mapUiSettings by remember {
                mutableStateOf(MapUiSettings(scrollGesturesEnabled = false, zoomControlsEnabled = false))
            }
            // The initial value reflects the theme at first composition only. Because remember has
            // no key, later theme switches are applied by the LaunchedEffect below.
            var mapProperties by remember {
                mutableStateOf(MapProperties(mapStyleOptions = if (isDarkTheme) loadDarkMapStyle(context) else null))
            }

            // Brands without a case, or a null station, give a null icon, so the marker falls back
            // to the default map pin.
            val markerIcon: Bitmap? = station?.let {
                when (it.brand) {
                    StationBrand.ST1 -> loadMarkerIcon(2131165422, context)
                    // The first variant is checked before the second, so a station flagged as both
                    // gets the first variant's icon.
                    StationBrand.CIRCLE_K -> when {
                        it.isFirstMarkerVariant -> loadMarkerIcon(2131165424, context)
                        it.isSecondMarkerVariant -> loadMarkerIcon(2131165425, context)
                        else -> loadMarkerIcon(2131165423, context)
                    }
                    StationBrand.OKQ8 -> loadMarkerIcon(2131165426, context)
                    StationBrand.TEXACO -> loadMarkerIcon(2131165427, context)
                    StationBrand.OTHER_GAS -> loadMarkerIcon(2131165428, context)
                    else -> null
                }
            }

            // The top half stays fully transparent, then fades to 75% black at the bottom edge.
            val gradient = Brush.verticalGradient(
                0f to Color.Transparent,
                0.5f to Color.Transparent,
                1f to Color.Black.copy(alpha = 0.75f),
            )

            // Also runs on first composition, so the dark style is loaded a second time right
            // after the initial value.
            LaunchedEffect(isDarkTheme) {
                mapProperties = MapProperties(mapStyleOptions = if (isDarkTheme) loadDarkMapStyle(context) else null)
            }
            // Restarts whenever the location changes, and pans to the new target at the current
            // zoom.
            LaunchedEffect(stationLocation) {
                cameraPositionState.animate(CameraUpdateFactory.newLatLng(stationLocation))
            }

            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                GoogleMap(
                    cameraPositionState = cameraPositionState,
                    properties = mapProperties,
                    uiSettings = mapUiSettings,
                ) {
                    Marker(
                        state = MarkerState(position = stationLocation),
                        icon = markerIcon?.let { BitmapDescriptorFactory.fromBitmap(it) },
                    )
                }
                // Darkens the lower part of the map
                Box(modifier = Modifier.matchParentSize().background(brush = gradient))
            }
        }

        @JvmStatic
        @Composable
        fun showFilterChip(
            modifier: Modifier = Modifier,
            filter: StationFilter,
            isFilterActive: (StationFilter) -> Boolean,
            onFilterChangeClick: (StationFilter) -> Unit
        ) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .clickableArea { onFilterChangeClick(filter) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Read once per composition. It drives the icon tint, the bold title and the
                // control state together.
                val isActive = isFilterActive(filter)
                // Only OptionFilter and ToggleFilter carry an icon. Any other filter shows just
                // its title and control.
                val iconRes = when (filter) {
                    is OptionFilter -> filter.iconRes
                    is ToggleFilter -> filter.iconRes
                    else -> null
                }
                if (iconRes != null) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = "Icon",
                        modifier = Modifier.size(LocalDimensions.current.iconSize),
                        tint = if (filter is ToggleFilter) {
                            if (isActive) {
                                LocalAppColors.current.activeIconTint
                            } else {
                                LocalAppColors.current.inactiveIconTint
                            }
                        } else {
                            // Unspecified applies no tint, so option icons keep their own colors
                            // whatever the selection.
                            Color.Unspecified
                        },
                    )
                }
                Text(
                    text = stringResource(filter.titleRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = LocalDimensions.current.contentPadding),
                    fontWeight = if (isActive) FontWeight.Bold else FontWeight.Normal,
                    style = LocalAppTypography.current.body,
                )
                // Toggle filters get a switch; every other filter gets a radio button. The row
                // click and both controls call the same callback without a new value, so the
                // caller decides what a click does.
                if (filter is ToggleFilter) {
                    Switch(
                        checked = isActive,
                        onCheckedChange = { onFilterChangeClick(filter) },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = LocalAppColors.current.controlPrimary,
                            checkedTrackColor = LocalAppColors.current.controlSecondary,
                        ),
                        interactionSource = SwitchInteractionSource(),
                    )
                } else {
                    RadioButton(
                        selected = isActive,
                        onClick = { onFilterChangeClick(filter) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = LocalAppColors.current.controlPrimary,
                            unselectedColor = LocalAppColors.current.controlSecondary,
                        ),
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun showStationCard(
            stationId: String?,
            stationNameRecommendation: String?,
            brand: StationBrand?,
            stationAddress: String?,
            stationServices: Set<StationService>,
            isDarkTheme: Boolean,
            onStationClick: () -> Unit,
        ) {
            val stationIcons =
                mapServicesToIcons(stationServices, isDarkTheme)
            ClickableCard(onClick = onStationClick) {
                StationCardContent(
                    brand = brand,
                    stationName = stationNameRecommendation,
                    stationAddress = stationAddress,
                    stationId = stationId,
                    stationIcons = stationIcons,
                )
            }
        }

        @JvmStatic
        @Composable
        fun showSearchBar(
            onStationFilterClick: () -> Unit,
            onStationEvent: (HomeEvent) -> Unit,
            filters: List<String>,
            searchTerm: String,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = LocalDimensions.current.contentPadding)
                    .padding(top = LocalDimensions.current.itemSpacing),
            ) {
                // Search field with the filter button
                Row(
                    modifier = Modifier.padding(bottom = LocalDimensions.current.contentPadding),
                    horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing)
                ) {
                    SearchField(
                        modifier = Modifier.weight(1f),
                        searchTerm = searchTerm,
                        onSearchTermChange = { onStationEvent(HomeEvent.SearchTermChanged(it)) },
                    )
                    FilterButton(
                        modifier = Modifier.wrapContentWidth(),
                        onClick = onStationFilterClick,
                    )
                }

                // Row with the active filters
                LazyRow(
                    modifier = Modifier.padding(bottom = LocalDimensions.current.itemSpacing),
                ) {
                    // Each chip receives the same event sink, so removing a filter goes through
                    // the caller's HomeEvent handling.
                    items(filters) { filter ->
                        ActiveFilterChip(filter = filter, onStationEvent = onStationEvent)
                    }
                }
            }
            // Placed outside the padded Column, so the divider spans the full width beneath it.
            SectionDivider()
        }


        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun showThemeDialog(
            visible: Boolean,
            toggleThemeDialog: () -> Unit,
            currentCustomAppTheme: CustomAppTheme,
            onSelectTheme: (CustomAppTheme) -> Unit,
            onSaveTheme: () -> Unit,
        ) {
            // Composition locals are read before the early return, so these reads happen even
            // while the sheet is hidden.
            val typography = LocalAppTypography.current
            val contentPadding = LocalDimensions.current.contentPadding
            val themes = themeMap
            // When hidden, the sheet leaves composition entirely rather than being collapsed.
            if (!visible) return

            // Swiping or tapping outside only toggles visibility. The chosen theme is saved only
            // through onSaveTheme.
            val onDismissRequest = { toggleThemeDialog() }

            ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                containerColor = LocalAppColors.current.background,
            ) {
                ThemePicker(
                    contentPadding = contentPadding,
                    typography = typography,
                    onSaveTheme = onSaveTheme,
                    themes = themes,
                    currentCustomAppTheme = currentCustomAppTheme,
                    onSelectTheme = onSelectTheme,
                )
            }
        }
    }
}
