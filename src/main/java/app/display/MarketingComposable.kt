/*
 * Builds the content of four Compose screens: the body of a marketing item sheet, an email
 * verification view, a page hosted in an Android view with a consent footer, and a menu list. None
 * of these functions holds state of its own. Each takes state and callbacks from its caller and
 * shows that data as text and rows. User taps go back out through the callbacks, which are often
 * wrapped in action objects such as EventAction, NavigateAction or MenuAction, each built with an
 * integer argument.
 */
package app.display

import analytics.ScreenViewEvent
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.actions.EventAction
import app.consent.ConsentAction
import app.content.FooterContent
import app.context.ContextAction
import app.delegates.EventForwarder
import app.design.spacing
import app.design.textStyles
import app.icons.BottomRowIcon
import app.icons.MiddleRowIcon
import app.icons.TopRowIcon
import app.image.RemoteImage
import app.menu.MenuState
import app.menu.handlers.MenuAction
import app.navigation.NavigateAction
import app.state.StateAction
import app.ui.components.ActionFooter
import app.ui.components.AppButton
import app.ui.components.CodeImage
import app.ui.decor.SectionDivider
import app.ui.footer.CountFooter
import app.ui.hint.HintText
import app.ui.lines.HorizontalLine
import app.ui.menu.MenuRow
import app.ui.rows.MenuEntry
import app.ui.rows.TextWithAction
import app.ui.theme.CustomTypography
import app.ui.theme.Dimensions
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions
import app.util.formatAmount
import app.util.tappable
import app.verification.EmailVerificationState
import app.web.PageSource
import app.web.factory.ViewFactory
import se.st1.st1mobility.core.model.marketing.MarketingItem
import se.st1.st1mobility.core.model.marketing.Offer

/**
 * Content of the modal bottom sheet that presents a marketing item.
 */
@Composable
fun ColumnScope.MarketingComposable(
    dimensions: Dimensions,
    imageUrl: String,
    onDismiss: () -> Unit,
    item: MarketingItem,
    typography: CustomTypography,
    eventForwarder: EventForwarder,
) {
    // The outer column puts the image header above the text area. Only the text area below can
    // scroll.
    Column {
        // The box aligns its children to the top end, so the close button is drawn after the image
        // and overlaps its upper corner instead of sitting below it.
        Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.TopEnd) {
            RemoteImage(imageUrl)
            // Remembering the lambda keyed on onDismiss keeps the same click handler across
            // recompositions. A new one is made only when the caller passes a different onDismiss.
            val onClose = remember(onDismiss) { { onDismiss() } }
            // Padding comes before clip and background, so the dark translucent circle is inset
            // from the image edge. The icon's own inner padding sets the size of the circle.
            Box(
                modifier = Modifier
                    .padding(dimensions.paddingMedium)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.5f))
                    .tappable(onClose)
            ) {
                Icon(
                    painter = painterResource(2131165391),
                    contentDescription = null,
                    modifier = Modifier.padding(dimensions.paddingSmall),
                    tint = Color.White,
                )
            }
        }
        val padding = dimensions.paddingMedium
        // Only this text column scrolls. The image and close button stay fixed because they sit
        // outside it.
        Column(modifier = Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // A null title renders nothing rather than an empty line.
            item.title?.let { title ->
                Text(title, style = typography.h5)
            }
            // The price appears only for Offer items whose price string is neither null nor blank.
            // The string is converted to a Double, formatted by formatAmount, and followed by a
            // localized string.
            if (item is Offer && !item.price.isNullOrBlank()) {
                Text(
                    "${item.price?.let { formatAmount(it.toDouble()) }} ${stringResource(2131820685)}",
                    style = typography.body14Bold,
                )
            }
            // The summary is only shown when the item has no description.
            item.description?.let { description ->
                Text(description, modifier = Modifier.padding(vertical = padding), style = typography.body16)
            } ?: item.descriptionLong?.let { summary ->
                Text(summary, modifier = Modifier.padding(vertical = padding), style = typography.body16)
            }
            // The code image likewise needs an Offer with a non-blank code. The not-null assertion
            // relies on this check having passed.
            if (item is Offer && !item.code.isNullOrBlank()) {
                eventForwarder.forward(ScreenViewEvent("MarketingItemBottomSheet", null))
                CodeImage(item.code!!)
            }
        }
    }
}

@Composable
fun EmailVerificationContent(
    paddingValues: PaddingValues,
    modifier: Modifier,
    state: EmailVerificationState,
    onEvent: (Any?) -> Unit,
    onBack: () -> Unit,
    context: Context,
    eventForwarder: EventForwarder,
) {
    // The screen switches on state.isLoading: it shows either a centered spinner with a message or
    // the full verification content.
    Column(modifier = modifier.padding(paddingValues)) {
        if (state.isLoading) {
            // Filling the size with centered arrangement and alignment places the spinner and its
            // label in the middle of the available area.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = LocalAppColors.current.accent,
                )
                Text(stringResource(2131820979), style = LocalCustomTypography.current.body)
            }
        } else {
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                Column(
                    modifier = modifier.padding(
                        horizontal = spacing().large,
                        vertical = spacing().extraLarge,
                    )
                ) {
                    // The content is a fixed vertical sequence separated by spacers from the
                    // spacing scale: a heading, the email address from state, an explanation, a
                    // button, a divider, a hint and two text-with-action rows.
                    Text(stringResource(2131820714), style = textStyles().headline)
                    Spacer(Modifier.height(spacing().medium))
                    Text(state.email, style = textStyles().emphasis)
                    Spacer(Modifier.height(spacing().medium))
                    Text(stringResource(2131820713))
                    Spacer(Modifier.height(spacing().extraLarge))
                    // The button's click is a ContextAction built with the given Context. The
                    // testTag lets UI tests find this button.
                    AppButton(
                        outlined = false,
                        iconRes = 2131165401,
                        text = stringResource(2131820716),
                        onClick = ContextAction(9, context),
                        testTag = "email_verification_view_open_mail_app",
                    )
                    Spacer(Modifier.height(spacing().extraLarge))
                    SectionDivider()
                    Spacer(Modifier.height(spacing().extraLarge))
                    HintText(text = stringResource(2131820719))
                    Spacer(Modifier.height(spacing().large))
                    // This row's action wraps onEvent and eventForwarder in an EventAction. Unlike
                    // the NavigateAction below, it is built anew on every recomposition.
                    TextWithAction(
                        stringResource(2131820712),
                        stringResource(2131820718),
                        EventAction(24, onEvent, eventForwarder),
                    )
                    Spacer(Modifier.height(spacing().large))
                    val title = stringResource(2131820715)
                    val action = stringResource(2131820711)
                    // This is remembered with onEvent and onBack as keys, so the same
                    // NavigateAction instance is reused until either callback changes.
                    val onAction = remember(onEvent, onBack) { NavigateAction(onEvent, onBack, 1) }
                    TextWithAction(title, action, onAction)
                }
            }
        }
    }
}

@Composable
fun PageContent(
    paddingValues: PaddingValues,
    source: PageSource,
    onLoaded: () -> Unit,
    acceptedState: MutableState<Boolean>,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
    eventForwarder: EventForwarder,
) {
    // AndroidView calls the factory when the view enters composition, passing source and onLoaded
    // to ViewFactory. The padding values are applied outside fillMaxSize so the view keeps clear
    // of the insets.
    AndroidView(
        factory = ViewFactory(29, source, onLoaded),
        modifier = Modifier.fillMaxSize().padding(paddingValues),
    )
    // Remember without keys creates the StateAction once and keeps it for as long as this
    // composable stays in composition.
    val onToggle = remember { StateAction(acceptedState, 9) }
    // The checkbox mirrors acceptedState.value. Reading the value here makes the footer recompose
    // whenever the toggle changes it. The confirm action receives the source together with both
    // the accept and decline callbacks.
    ActionFooter(
        onToggle = onToggle,
        onConfirm = ConsentAction(source, onAccept, onDecline, eventForwarder, 5),
        title = stringResource(2131820851),
        checked = acceptedState.value,
        buttonTextRes = 2131820584,
        content = FooterContent,
    )
}

@Composable
fun MenuContent(
    paddingValues: PaddingValues,
    modifier: Modifier,
    state: MenuState,
    onAction: (Any?) -> Unit,
    onNavigate: (Any?) -> Unit,
    onBack: () -> Unit,
    handler: k0.a_2,
) {
    // The inner scrolling column takes weight 1f. This keeps the count footer at its natural
    // height at the bottom, while the menu rows scroll in the remaining space.
    Column(modifier = androidx.compose.foundation.layout.a_2.n(modifier.fillMaxSize())) {
        // Only the top inset from paddingValues is used. Because background comes before padding,
        // the background color also fills that top inset.
        Column(
            modifier = modifier
                .background(LocalAppColors.current.background)
                .padding(top = paddingValues.calculateTopPadding())
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            // Each menu entry gets its own MenuAction sharing onAction and handler. The actions
            // differ only by the last integer: 1, 2 and 3 for the rows and 4 for the footer.
            MenuRow(
                title = stringResource(2131820733),
                icon = TopRowIcon,
                onNavigate = onNavigate,
                onClick = MenuAction(onAction, handler, 1),
            )
            // A divider with horizontal padding separates the first two rows. Its color comes from
            // the theme's divider color.
            HorizontalLine(
                modifier = Modifier.padding(horizontal = LocalDimensions.current.medium),
                thickness = 1.dp,
                color = LocalAppColors.current.divider,
            )
            MenuRow(
                modifier = Modifier.padding(top = LocalDimensions.current.medium),
                title = stringResource(2131820731),
                icon = MiddleRowIcon,
                onNavigate = onNavigate,
                onClick = MenuAction(onAction, handler, 2),
            )
            HorizontalLine(
                modifier = Modifier.padding(horizontal = LocalDimensions.current.medium),
                thickness = 1.dp,
                color = LocalAppColors.current.divider,
            )
            // The last entry uses MenuEntry rather than MenuRow. It carries vertical padding and
            // has no divider after it.
            MenuEntry(
                modifier = Modifier.padding(vertical = LocalDimensions.current.medium),
                title = stringResource(2131820729),
                icon = BottomRowIcon,
                onNavigate = onNavigate,
                onClick = MenuAction(onAction, handler, 3),
            )
        }
        // The footer shows the size of state.items, so an empty list gives a count of zero.
        val itemCount = state.items.size
        // This is remembered like the navigation action on the verification screen. The MenuAction
        // passed beside it, however, is created anew on each recomposition.
        val onOpen = remember(onAction, onBack) { NavigateAction(onAction, onBack, 5) }
        CountFooter(itemCount, onOpen, MenuAction(onAction, handler, 4))
    }
}
