package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.delegates.LocalEventForwarder
import app.settings.InboxViewModel
import app.ui.theme.LocalColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTypography
import se.st1.st1mobility.core.model.marketing.Offer

abstract class MessageScreens : ComposeHost {
    companion object {
      @JvmField
      var cachedClass: Class<*>? = null

      // Null-safe equality check.
      @JvmStatic
      fun areEqual(first: Any?, second: Any?): Boolean {
        // The identity check returns true for two nulls or the same instance without calling
        // equals.
        if (first === second) {
          return true
        }
        // A null first with a non-null second gives false. A null second is passed on to equals,
        // which must return false for it.
        return first != null && first.equals(second)
      }

      @OptIn(ExperimentalMaterial3Api::class)
      @JvmStatic
      @Composable
      fun SwitchRow(
        modifier: Modifier = Modifier,
        text: String,
        checked: Boolean,
        enabled: Boolean = true,
        onCheckedChange: (Boolean) -> Unit,
      ) {
        // The checked state uses the button style, so an active row reads heavier than an inactive
        // one.
        val textStyle =
          if (checked) {
            LocalTypography.current.button14
          } else {
            LocalTypography.current.body14
          }
        val haptic = LocalHapticFeedback.current
        Row(
          modifier = modifier,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Turning off minimum interactive size enforcement lets the Switch keep its own size
          // instead of being padded out to the 48dp touch target, so the row stays compact.
          CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Text(
              text = text,
              style = textStyle,
            )
            // The haptic only fires on a user toggle, before the callback. A change to checked
            // from outside does not trigger it.
            Switch(
              checked = checked,
              onCheckedChange = { isChecked ->
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onCheckedChange(isChecked)
              },
              enabled = enabled,
            )
          }
        }
      }

      @JvmStatic
      @Composable
      fun EmailActionRow(onClick: () -> Unit, enabled: Boolean = false) {
        // The colour follows the same flag that turns off clicking below.
        val styleColor =
          if (enabled) {
            LocalColors.current.secondary
          } else {
            LocalColors.current.primary
          }
        val label = stringResource(2131820847)

        // The fixed 48dp height keeps the tappable area usable even though the text and icon are
        // smaller.
        Box(
          modifier = Modifier
            .padding(horizontal = LocalDimensions.current.paddingRegular)
            .height(48.dp)
            .fillMaxWidth(),
          contentAlignment = Alignment.CenterStart,
        ) {
          Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.End,
          ) {
            // Only clickable while the message has not been read yet.
            Row(
              modifier = Modifier.thenIf(!enabled) { clickable(onClick = onClick) },
              horizontalArrangement = Arrangement.spacedBy(4.dp),
              verticalAlignment = Alignment.CenterVertically,
            ) {
              Text(
                text = label,
                color = styleColor,
                style = LocalTypography.current.label14,
              )
              Icon(
                painter = painterResource(2131165402),
                contentDescription = "Email read",
                tint = styleColor,
              )
            }
          }
        }
      }

      @JvmStatic
      @Composable
      fun NotificationDetailScreen(viewModel: InboxViewModel, onBackClick: () -> Unit) {
        // collectAsState recomposes this screen on every new uiState emission.
        val uiState by viewModel.uiStateFlow.collectAsState()
        val selectedNotification: NotificationItem? = uiState.selectedNotification
        // Precondition: a notification must be selected before this screen is composed. A null
        // selectedNotification throws NullPointerException during composition.
        NotificationDetailContent(
          selectedNotification = selectedNotification!!,
          onMarkAsRead = viewModel::markAsRead,
          onDeleteMessage = viewModel::deleteNotification,
          onBackClick = onBackClick,
        )
      }

      @JvmStatic
      @Composable
      fun NotificationDetailContent(
        onBackClick: () -> Unit,
        selectedNotification: NotificationItem,
        onMarkAsRead: () -> Unit,
        onDeleteMessage: () -> Unit,
      ) {
        // The confirmation flag is held only by remember, so it starts false again each time this
        // screen enters composition.
        var showDeleteConfirmation by remember { mutableStateOf(false) }
        val eventForwarder = LocalEventForwarder.current
        Scaffold(
          topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
              Text(
                text = "Back",
                modifier = Modifier
                  .clickable(onClick = onBackClick)
                  .padding(LocalDimensions.current.paddingSmall),
              )
              Text(text = selectedNotification.subject, modifier = Modifier.weight(1f))
              Text(
                text = "Delete",
                modifier = Modifier
                  .clickable { showDeleteConfirmation = true }
                  .padding(LocalDimensions.current.paddingSmall),
              )
            }
          },
        ) { padding ->
          Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.paddingSmall)
          ) {
            Text(text = selectedNotification.date)
            Text(
              text = selectedNotification.custom,
            )
            // The confirmation row replaces the normal action row, so Mark as read cannot be
            // tapped while a delete is pending.
            if (showDeleteConfirmation) {
              Row {
                Text(
                  text = "Delete",
                  modifier = Modifier
                    .clickable {
                      // The confirmation is cleared and the delete issued before navigating back,
                      // so the delete request is not lost when this composition leaves.
                      showDeleteConfirmation = false
                      onDeleteMessage()
                      onBackClick()
                    }
                    .padding(LocalDimensions.current.paddingSmall),
                )
                Text(
                  text = "Cancel",
                  modifier = Modifier
                    .clickable { showDeleteConfirmation = false }
                    .padding(LocalDimensions.current.paddingSmall),
                )
              }
            } else {
              Row {
                Text(
                  text = "Mark as read",
                  modifier = Modifier
                    .clickable(onClick = onMarkAsRead)
                    .padding(LocalDimensions.current.paddingSmall),
                )
                Text(
                  text = "Delete",
                  modifier = Modifier
                    .clickable { showDeleteConfirmation = true }
                    .padding(LocalDimensions.current.paddingSmall),
                )
              }
            }
          }
        }
      }

      @JvmStatic
      @Composable
      fun OffersScreen(
        viewModel: OffersViewModel = hiltViewModel(),
        onBackClick: () -> Unit,
      ) {
        val uiState by viewModel.uiState.collectAsState()

        OffersContent(
          uiState = uiState,
          onSetOffer = { offer -> viewModel.setOffer(offer) },
          onGetOffers = { viewModel.getOffers() },
          onBackClick = onBackClick
        )
      }

      @OptIn(ExperimentalMaterial3Api::class)
      @JvmStatic
      @Composable
      fun OffersContent(
        uiState: OffersUiState,
        onGetOffers: () -> Unit,
        onSetOffer: (Offer?) -> Unit,
        onBackClick: () -> Unit,
      ) {
        val eventForwarder = LocalEventForwarder.current
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        var sheetVisible by remember { mutableStateOf(false) }
        val dimensions = LocalDimensions.current
        val typography = LocalTypography.current
        var lastOffer: Offer? = null

        // The key never changes, so offers are fetched once when this enters composition, not on
        // every recomposition.
        LaunchedEffect(true) {
          onGetOffers()
        }

        val offer = uiState.offer
        // Keyed on the offer, so this reruns whenever a new offer arrives. A null offer does not
        // hide the sheet here; only the dismiss callback clears sheetVisible.
        LaunchedEffect(offer) {
          if (uiState.offer != null) {
            sheetVisible = true
          }
        }

        // The sheet is shown only while it is both marked visible and has an offer to display.
        if (sheetVisible && offer != null) {
          OfferBottomSheet(
            sheetState,
            offer,
            {
              // Dismissing hides the sheet and clears the offer through onSetOffer(null). Once
              // uiState reflects that, the content switches to the Retry branch below.
              sheetVisible = false
              onSetOffer(null)
            },
          )
        }

        Scaffold(
          topBar = {
            Row(
              verticalAlignment = Alignment.CenterVertically,
            ) {
              Text(text = "Back", modifier = Modifier.clickable(onClick = onBackClick))
              Text(text = "Offers")
            }
          },
        ) { innerPadding ->
          Column(
            modifier = Modifier
              .padding(innerPadding)
              .padding(horizontal = dimensions.paddingRegular),
          ) {
            Text(
              text = "Offers",
              style = typography.h3,
            )

            // With no offer loaded, the Retry text calls onGetOffers to fetch again.
            val currentOffer = uiState.offer
            if (currentOffer == null) {
              Text(
                text = "Retry",
                style = typography.body14,
                modifier = Modifier.clickable(onClick = onGetOffers),
              )
            } else {
              Text(
                text = "Show offer",
                style = typography.body14,
                modifier = Modifier.clickable {
                  if (lastOffer != currentOffer) {
                    lastOffer = currentOffer
                    onSetOffer(currentOffer)
                  }
                },
              )
            }
          }
        }
      }

      @JvmStatic
      @Composable
      fun SignupScreen(
        modifier: Modifier = Modifier,
        onSignupNavigation: () -> Unit,
      ) {
        // Forwards both arguments unchanged to OnboardScreen.
        OnboardScreen(
          modifier = modifier,
          onSignupNavigation = onSignupNavigation,
        )
      }
    }
}
