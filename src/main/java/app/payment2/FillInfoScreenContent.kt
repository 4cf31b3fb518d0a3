/*
 * Builds the bodies of several screens, each returned as a lambda that takes the host's
 * PaddingValues and lays out Compose content. Every builder reads a UI state object passed in and
 * turns taps, text edits and page changes into callbacks or onEvent calls, so state changes happen
 * outside these functions and come back as a new state object. Local state is limited to
 * remembered pager and scroll positions, plus the phone field text, which the caller owns as a
 * MutableState. The returned lambdas call composables and read composition locals such as
 * LocalDimensions, so they must be invoked from composition.
 */
package app.payment2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.details.DetailsUiState
import app.details.components.DetailsCardContent
import app.account.action.Delete
import app.account.action.FirstnameChanged
import app.account.action.LastnameChanged
import app.account.action.PhoneChanged
import app.account.action.ProfileAction
import app.onboarding.LoginUiState
import app.navigation.AppNavigator
import app.overview.OverviewEvent
import app.overview.OverviewUiState
import app.overview.components.ActionsSection
import app.overview.components.OverviewSheet
import app.overview.components.ResourceSection
import encoding.HttpEncoder
import app.settings.AccountDetailsEvent
import app.settings.AccountDetailsUiState
import app.settings.address
import app.settings.consents
import app.settings.isReadOnly
import app.settings.primaryLinkSubtitle
import app.settings.secondaryLinkSubtitle
import app.tabs.TabsEvent
import app.tabs.TabsUiState
import app.ui.buttons.LinkRow
import app.ui.buttons.TextActionButton
import app.home.MessageScreens
import app.ui.common.InfoBanner
import app.ui.common.SheetController
import app.ui.common.ShowRetry
import app.ui.components.LabeledTextField
import app.ui.components.PrimaryButton
import app.ui.composables.PagerTabRow
import app.ui.consent.ConsentList
import app.ui.elements.InfoRow
import app.ui.theme.CustomTypography
import app.ui.theme.Dimensions
import app.ui.theme.LocalCustomTypography
import app.ui.theme.LocalDimensions
import app.ui.widgets.CountryCodePrefix
import app.ui.widgets.PhoneNumberField
import app.ui.widgets.PhoneNumberHint

// Pager with three tabs; the current page is reported whenever it changes.
@OptIn(ExperimentalFoundationApi::class)
fun tabsScreenContent(
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    onFourthAction: () -> Unit,
    onEvent: (TabsEvent) -> Unit,
    onItemClick: (String) -> Unit,
    state: TabsUiState
): @Composable (PaddingValues) -> Unit = {
    Column(Modifier.fillMaxSize().padding(it)) {
        // The size of this list also sets the page count, because rememberPagerState reads it, so
        // adding a title adds a page that TabPage has to render.
        val tabTitles = listOf(
            stringResource(2131820666),
            stringResource(2131820683),
            stringResource(2131820682)
        )
        // The pageCount lambda is re-read by the pager, and remember keeps the current page across
        // recompositions.
        val pagerState = rememberPagerState { tabTitles.size }
        // Keyed on currentPage, so the effect restarts only on a page change; it also runs once on
        // first composition, which reports the starting page 0.
        LaunchedEffect(pagerState.currentPage) {
            onEvent(TabsEvent.PageChanged(pagerState.currentPage))
        }
        // The tab row and the pager get the same pagerState, and that shared object is the only
        // link between them here.
        PagerTabRow(tabTitles, pagerState)
        // Each page index is passed to TabPage together with every callback and the whole state,
        // so TabPage chooses what each page shows.
        HorizontalPager(
            state = pagerState,
            pageSpacing = LocalDimensions.current.paddingSmall
        ) { page ->
            TabPage(
                page,
                onFirstAction,
                onSecondAction,
                onThirdAction,
                onFourthAction,
                onEvent,
                onItemClick,
                state
            )
        }
    }
}

/**
 * Overview body: a scrolling column with a resource section, an actions section and an optional
 * sheet. Padding is applied before consumeWindowInsets so nested content does not add the host
 * insets again, and the extra bottom padding sits outside verticalScroll; with paddingRegular at
 * 16.dp, for example, 64.dp is reserved below the scroll area.
 */
@OptIn(ExperimentalLayoutApi::class)
fun overviewScreenContent(
    state: OverviewUiState,
    onEvent: (OverviewEvent) -> Unit,
    modifier: Modifier,
    onOpenDetails: () -> Unit,
    onPrimaryAction: () -> Unit,
    onLogin: () -> Unit,
    onSecondaryAction: () -> Unit
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        Modifier.fillMaxSize()
            .padding(paddingValues)
            .consumeWindowInsets(paddingValues)
            .padding(bottom = LocalDimensions.current.paddingRegular * 4)
            .verticalScroll(rememberScrollState())
    ) {
        // Item taps become ItemClicked with the tapped value, and the retry action becomes
        // OverviewEvent.Retry.
        ResourceSection(
            state.resource,
            { onEvent(OverviewEvent.ItemClicked(it)) },
            { onEvent(OverviewEvent.Retry) },
            state.items
        )
        // The caller's modifier gets vertical padding here. When logged out, the primary action
        // goes to onLogin and the secondary action does nothing; details and refresh work in both
        // cases.
        ActionsSection(
            modifier.padding(vertical = LocalDimensions.current.paddingRegular),
            { onOpenDetails() },
            { if (state.isLoggedIn) onPrimaryAction() else onLogin() },
            { if (state.isLoggedIn) onSecondaryAction() },
            { onEvent(OverviewEvent.Refresh) }
        )
        // The sheet is composed only while showSheet is true, and a chosen entry comes back as
        // SheetItemSelected.
        if (state.showSheet) {
            OverviewSheet(state.sheetItems, { onEvent(OverviewEvent.SheetItemSelected(it)) })
        }
    }
}

/**
 * Profile fill-in form with first name, last name and phone. Validity flags come from state, so
 * this code only reports edits and shows errors. The phone field reads the caller's phoneNumber,
 * which keeps the full TextFieldValue with cursor and selection, while state receives only a
 * string.
 */
fun fillInfoScreenContent(
    modifier: Modifier,
    onEvent: (ProfileAction) -> Unit,
    typography: CustomTypography,
    state: LoginUiState,
    focusManager: FocusManager,
    phoneNumber: MutableState<TextFieldValue>,
    formatter: HttpEncoder
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(modifier.padding(paddingValues).fillMaxSize()) {
        // SpaceBetween keeps the field group at the top and the button at the bottom of the
        // full-height column.
        Column(
            Modifier.fillMaxSize().padding(LocalDimensions.current.paddingRegular),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                // The heading's bottom padding is added to the spacer below it, giving a gap of
                // paddingLarge plus paddingRegular.
                Text(
                    stringResource(2131820722),
                    Modifier.padding(bottom = LocalDimensions.current.paddingLarge),
                    style = typography.h5
                )
                Spacer(Modifier.height(LocalDimensions.current.paddingRegular))
                // The error text shows while isFirstnameValid is false, and the IME Next key moves
                // focus down to the last name field.
                LabeledTextField(
                    label = stringResource(2131820721),
                    value = state.firstname,
                    errorText = stringResource(2131820720),
                    isError = !state.isFirstnameValid,
                    onValueChange = { onEvent(FirstnameChanged(it)) },
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    singleLine = true
                )
                Spacer(Modifier.height(LocalDimensions.current.paddingRegular))
                // This field moves focus with FocusDirection.Next rather than Down and does not
                // set singleLine.
                LabeledTextField(
                    label = stringResource(2131820724),
                    value = state.lastname,
                    errorText = stringResource(2131820723),
                    isError = !state.isLastnameValid,
                    onValueChange = { onEvent(LastnameChanged(it)) },
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                )
                Spacer(Modifier.height(LocalDimensions.current.paddingRegular))
                // The displayed value comes from phoneNumber, not from state. On each edit the
                // local value is stored first, so the field shows the keystroke at once, and then
                // PhoneChanged is sent with the encoded text, or with the raw text when encode
                // returns null.
                PhoneNumberField(
                    value = phoneNumber.value,
                    label = stringResource(2131820611),
                    isError = !state.isPhoneValid,
                    errorText = stringResource(2131820596),
                    prefix = { CountryCodePrefix(state, typography) },
                    placeholder = { PhoneNumberHint(typography) },
                    keyboardType = KeyboardType.Number,
                    onValueChange = { value ->
                        phoneNumber.value = value
                        onEvent(PhoneChanged(formatter.encode(value.text) ?: value.text))
                    }
                )
            }
            // A tap dispatches Delete.INSTANCE, and the test tag lets UI tests find the button.
            PrimaryButton(
                text = stringResource(2131820585),
                onClick = { onEvent(Delete.INSTANCE) },
                testTag = "fill_information_view_continue"
            )
        }
    }
}

/**
 * Wraps DetailsCardContent in a Surface and passes it every argument unchanged. Only the top and
 * bottom host padding are used; start and end use dimensions.paddingRegular, and the bottom adds
 * paddingLarge, so a 24.dp host bottom with a 16.dp paddingLarge gives 40.dp.
 */
fun detailsScreenContent(
    onBack: () -> Unit,
    onEvent: (Any?) -> Unit,
    selection: Any?,
    navigator: AppNavigator,
    typography: CustomTypography,
    dimensions: Dimensions,
    state: DetailsUiState
): @Composable (PaddingValues) -> Unit = {
    val horizontalPadding = dimensions.paddingRegular
    Surface(
        modifier = Modifier.padding(
            start = horizontalPadding,
            top = it.calculateTopPadding(),
            end = horizontalPadding,
            bottom = it.calculateBottomPadding() + dimensions.paddingLarge
        ),
        content = {
            DetailsCardContent(onBack, onEvent, selection, navigator, typography, dimensions, state)
        }
    )
}

/**
 * Account details body with three cases: load failure shows a retry view, loading shows
 * placeholders, and otherwise the details are shown. Padding comes from the contentPadding
 * argument, followed by a horizontal inset.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun accountDetailsScreenContent(
    state: AccountDetailsUiState,
    onEvent: (AccountDetailsEvent) -> Unit,
    contentPadding: PaddingValues,
    onLogout: () -> Unit,
    onDeleteAccount: () -> Unit,
    sheetController: SheetController,
    sheetState: BottomSheetScaffoldState
): @Composable (PaddingValues) -> Unit = {
    if (state.showFailedToLoad) {
        // The retry view is given isDataFetching = false, and retry sends
        // AccountDetailsEvent.Retry.
        ShowRetry(onRetry = { onEvent(AccountDetailsEvent.Retry) }, isDataFetching = false)
    } else {
        Column(
            Modifier.fillMaxSize()
                .padding(contentPadding)
                .padding(horizontal = LocalDimensions.current.paddingRegular)
                .verticalScroll(rememberScrollState())
        ) {
            // While details load, eight placeholder rows take the place of the content.
            if (state.accountDetailsLoading) {
                MessageScreens.LoadingPlaceholders(count = 8)
            } else {
                // The read-only flag is read once and then controls both the banner and whether
                // the delete button appears.
                val isReadOnly = state.isReadOnly
                if (isReadOnly) {
                    InfoBanner(text = stringResource(2131820556))
                }
                // First and last name are joined with one space, so an empty part leaves a leading
                // or trailing space.
                InfoRow("${state.firstName} ${state.lastName}", stringResource(2131820603))
                InfoRow(state.email, stringResource(2131820587))
                InfoRow(state.address, stringResource(2131820563))
                // A null phone falls back to a string resource; a tap opens the bottom sheet
                // through sheetController using sheetState.
                InfoRow(
                    state.phone ?: stringResource(2131820560),
                    stringResource(2131820611),
                    clickable = true,
                    showArrow = true,
                    onClick = { sheetController.show(sheetState) },
                    testTag = "account_details_phone_number"
                )
                // Logout is always offered, while delete appears only when the account is not
                // read-only.
                TextActionButton(text = stringResource(2131820620), onClick = onLogout)
                if (!isReadOnly) {
                    TextActionButton(text = stringResource(2131820555), onClick = { onDeleteAccount() })
                }
                // Copying to a local val lets the null check smart-cast, and the list is skipped
                // when null or empty.
                val consents = state.consents
                if (!consents.isNullOrEmpty()) {
                    ConsentList(consents)
                }
                Spacer(Modifier.size(LocalDimensions.current.paddingRegular))
                Text(
                    stringResource(2131820557),
                    Modifier.padding(vertical = LocalDimensions.current.paddingRegular),
                    style = LocalCustomTypography.current.h5
                )
                // The switch is disabled while emailMarketingLoading is true, so it cannot be
                // toggled again before the pending change settles; it sends the new checked value.
                MessageScreens.SwitchRow(
                    text = stringResource(2131820561),
                    checked = state.emailMarketing,
                    enabled = !state.emailMarketingLoading,
                    onCheckedChange = { onEvent(AccountDetailsEvent.EmailConsentChanged(it)) }
                )
                // Same pattern for SMS: disabled while smsMarketingLoading is true, and it sends
                // SmsConsentChanged with the new value.
                MessageScreens.SwitchRow(
                    text = stringResource(2131820562),
                    checked = state.smsMarketing,
                    enabled = !state.smsMarketingLoading,
                    onCheckedChange = { onEvent(AccountDetailsEvent.SmsConsentChanged(it)) }
                )
                Spacer(Modifier.height(LocalDimensions.current.paddingExtraLarge))
                // Row taps and info taps send separate events, and the subtitle comes from a state
                // extension.
                LinkRow(
                    onClick = { onEvent(AccountDetailsEvent.PrimaryLinkClicked) },
                    onInfoClick = { onEvent(AccountDetailsEvent.PrimaryLinkInfoClicked) },
                    title = stringResource(2131820568),
                    subtitle = state.primaryLinkSubtitle,
                    trailingIcon = { Icon(Icons.Default.KeyboardArrowRight, contentDescription = null) }
                )
                // Mirrors the primary row, using the secondary events and subtitle.
                LinkRow(
                    onClick = { onEvent(AccountDetailsEvent.SecondaryLinkClicked) },
                    onInfoClick = { onEvent(AccountDetailsEvent.SecondaryLinkInfoClicked) },
                    title = stringResource(2131820570),
                    subtitle = state.secondaryLinkSubtitle,
                    trailingIcon = { Icon(Icons.Default.KeyboardArrowRight, contentDescription = null) }
                )
            }
        }
    }
}
