package app.home

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.AnimatedBackground
import app.onboarding.LinkItem
import app.onboarding.MessageText
import app.onboarding.TermsCheckbox
import app.payment.ui.PaymentCardBody
import app.payment.ui.PaymentCardTopBar
import app.payment.ui.checkEvent
import app.payment3.PaymentEvent
import app.payment3.PaymentUiEvent
import app.payment3.PaymentUiState
import app.payment3.PaymentViewModel
import app.ui.compose.LoadingPlaceholder
import app.ui.compose.PrimaryButton
import app.ui.theme.LocalDimensions
import app.viewmodel.LocalSnackbarController
import app.viewmodel.LocalStoreOwner
import eu.quamera.pia.card.CardProcessActivityResultContract
import J8.V_2
import kotlinx.coroutines.launch
import m1.j0_2
import t4.l_2
import U4.t_2

abstract class MessageScreens : j0_2 {

    abstract fun update(x: Float, y: Float, target: t_2)

    /**
     * b and c do nothing here, so subclasses only have to implement update.
     */
    override fun b() {}

    override fun c() {}

    companion object {

        @JvmField
        var cachedStore: l_2? = null

        @JvmField
        var cachedClass: Class<*>? = null

        @Composable
        @JvmStatic
        fun OnboardScreen(
            modifier: Modifier = Modifier,
            onSignupNavigation: () -> Unit,
        ) {
            val EventForwarder = LocalStoreOwner.current
            val context = LocalContext.current
            val termsLink = stringResource(2131821305)
            val isAnimating = remember { mutableStateOf(true) }
            val haptic = LocalHapticFeedback.current
            val links = listOf(
                LinkItem(stringResource(2131820634)) {
                    // The link opens the URL held in the 2131821305 string resource in whatever
                    // app handles ACTION_VIEW.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsLink)))
                }
            )
            val termsAccepted = remember { mutableStateOf(false) }
            val showTermsError = remember { mutableStateOf(false) }
            val isLoading = remember { mutableStateOf(false) }

            Column(
                modifier = modifier
                    .systemBarsPadding()
                    .fillMaxSize()
                    .testTag("OnboardScreenTag")
            ) {
                // Animated header area
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .background(color = Color(0xFFF6C227))
                        .fillMaxHeight(fraction = 0.717f),
                    contentAlignment = Alignment.Center
                ) {
                    AnimatedBackground(isAnimating.value)
                }

                // The unbounded wrapContentWidth lets this column measure at least 320dp even when
                // the parent is narrower, in which case it extends past the parent's bounds.
                Column(
                    modifier = Modifier
                        .widthIn(min = 320.dp)
                        .wrapContentWidth(Alignment.CenterHorizontally, unbounded = true),
                    verticalArrangement = Arrangement.Center,
                ) {
                    TermsCheckbox(
                        termsAccepted.value,
                        { checked: Boolean ->
                            termsAccepted.value = checked
                            // Any toggle clears the error, so the message disappears as soon as
                            // the checkbox is touched again.
                            showTermsError.value = false
                        },
                        stringResource(2131820635),
                        links,
                        showTermsError.value,
                        stringResource(2131820631)
                    )

                    // Start button
                    Box(
                        modifier = Modifier.padding(LocalDimensions.current.screenPadding),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        PrimaryButton(
                            modifier = Modifier.testTag("OnboardButton"),
                            isLoading = isLoading.value,
                            text = stringResource(2131820632),
                            onClick = {
                                if (termsAccepted.value) {
                                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                    // Nothing here resets isLoading or isAnimating, so the button
                                    // stays loading and the header animation stays stopped while
                                    // this screen remains composed.
                                    isLoading.value = true
                                    isAnimating.value = false
                                    onSignupNavigation()
                                } else {
                                    showTermsError.value = true
                                }
                            },
                            testTag = "intro_view_start_button",
                        )
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun PaymentCardExpiredScreen() {
            Column(
                modifier = Modifier.testTag("PaymentCardExpiredTag"),
            ) {
                // Keeps the message one screen padding below whatever sits above it.
                Spacer(modifier = Modifier.height(LocalDimensions.current.screenPadding))
                MessageText(text = stringResource(2131820856), highlighted = true)
            }
        }

        @Composable
        @JvmStatic
        fun PaymentCardScreen(
            modifier: Modifier = Modifier,
            viewModel: PaymentViewModel = hiltViewModel(),
            onBackNavigation: () -> Unit,
            onPaymentCardDetailNavigation: (String) -> Unit,
            onPaymentCardAddedNavigation: () -> Unit,
            enabled: Boolean = false,
        ) {
            // Each new uiState value recomposes the content below.
            val uiState by viewModel.uiState.collectAsState()
            val e = viewModel.uiEvents
            // PaymentCardContent gets state and callbacks as parameters and never reads the view
            // model itself.
            PaymentCardContent(
                modifier = modifier,
                uiState = uiState,
                onBackNavigation = onBackNavigation,
                onPaymentCardDetailNavigation = onPaymentCardDetailNavigation,
                onPaymentCardAddedNavigation = onPaymentCardAddedNavigation,
                onPaymentEvent = viewModel::onEvent,
                onPaymentUiEvent = e,
                enabled = enabled,
            )
        }

        @Composable
        @JvmStatic
        fun PaymentCardContent(
            modifier: Modifier = Modifier,
            uiState: PaymentUiState,
            onBackNavigation: () -> Unit,
            onPaymentCardDetailNavigation: (String) -> Unit,
            onPaymentCardAddedNavigation: () -> Unit,
            onPaymentEvent: (PaymentEvent) -> Unit,
            onPaymentUiEvent: V_2<PaymentUiEvent>,
            enabled: Boolean = false,
        ) {
            val EventForwarder = LocalStoreOwner.current
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            val snackbarController = LocalSnackbarController.current
            val showDialog = remember { mutableStateOf(false) }

            // add card
            val fetch = rememberLauncherForActivityResult(
                contract = CardProcessActivityResultContract()
            ) { result ->
                checkEvent(
                    snackbarController = snackbarController,
                    context = context,
                    onPaymentEvent = onPaymentEvent,
                    fetchBean = result
                )
            }

            // Keyed on a constant, so cards are loaded once when this content enters composition
            // and not again on recomposition; leaving and re-entering composition loads them
            // again.
            LaunchedEffect(true) {
                onPaymentEvent(PaymentEvent.LoadCards)
            }

            // Reacts to one-off events emitted by the view model
            LaunchedEffect(Unit) {
                // Collection runs for as long as this content stays in composition. A CardAdded
                // event navigates away, and every other event is shown as a snackbar.
                onPaymentUiEvent.collect { event ->
                    if (event is PaymentUiEvent.CardAdded) {
                        onPaymentCardAddedNavigation()
                    } else {
                        // The snackbar is launched in the composition scope rather than awaited
                        // here, so collection moves on to the next event without waiting for the
                        // snackbar.
                        scope.launch { snackbarController.show(context, event) }
                    }
                }
            }

            // Reruns only when status changes to a different value, and a non-null status opens
            // the dialog. A status going back to null does not close it; closing is left to
            // whoever holds showDialog.
            LaunchedEffect(uiState.status) {
                if (uiState.status != null) {
                    showDialog.value = true
                }
            }

            Scaffold(
                topBar = {
                    PaymentCardTopBar(
                        onBackNavigation = onBackNavigation,
                        onPaymentEvent = onPaymentEvent
                    )
                },
            ) { innerPadding ->
                PaymentCardBody(
                    modifier.padding(innerPadding),
                    uiState,
                    onPaymentEvent,
                    enabled,
                    onPaymentCardDetailNavigation,
                    fetch,
                    showDialog
                )
            }
        }

        @Composable
        @JvmStatic
        fun LoadingPlaceholders(
            modifier: Modifier = Modifier,
            count: Int = 4,
        ) {
            // Each placeholder gets the same modifier; a count of zero or less emits nothing.
            repeat(count) {
                LoadingPlaceholder(modifier)
            }
        }
    }
}
