/*
 * Collects screen pieces used by several features: Google sign-in helpers, car wash cards and the
 * car wash body, food product sheet parts, a pump station animation, the fuelling delivery note,
 * and a waiting thread class. The composables read only their parameters and AppTheme. User
 * actions leave them through callbacks or an EventForwarder. The plain functions
 * handleGoogleAccount, handleDeliveryNoteViewState, showDeliveryNoteMessage and
 * trackFoodProductSheet only cause side effects such as analytics, toasts, haptics and navigation.
 * Each call repeats those effects, so the caller decides how often they run.
 */
package app.ui.composables

import analytics.ScreenViewEvent
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.carwash.CarWashUiState
import app.delegates.EventForwarder
import app.ui.common.formatAmount
import app.ui.components.AppDialog
import app.ui.components.PrimaryButton
import app.ui.theme.AppTheme
import app.ui.widgets.AppTextField
import carwash.CarWashEvent
import carwash.CarWashItem
import carwash.CarWashProduct
import carwash.DismissDialog
import carwash.SubmitDiscountCode
import carwash.UsedWashCode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import events.LoadFailedEvent
import fueling2.FuelingDeliveryNoteUiState
import se.st1.st1mobility.R
import se.st1.st1mobility.feature.food.data.model.FoodCategory
import se.st1.st1mobility.feature.food.data.model.FoodProduct
import se.st1.st1mobility.feature.fueling.data.model.FuelingDeliveryNoteStatus

/** The "GmsDynamite" thread of getDynamiteClassLoader: it only waits, so its class loader stays reachable. */
class DynamiteLoaderThread(group: ThreadGroup?) : Thread(group, "GmsDynamite") {
    /**
     * The loop ends only on interrupt. wait() can return spuriously, which is why it sits inside
     * while(true) and simply waits again.
     */
    override fun run() {
        // wait() needs this object's monitor, hence the synchronized block around the loop;
        // without it wait throws IllegalMonitorStateException.
        synchronized(this) {
            while (true) {
                try {
                    (this as Object).wait()
                } catch (e: InterruptedException) {
                    return
                }
            }
        }
    }
}

/** A sign-in result of one account kind; account is null when none was chosen. */
class LoginAccountType<T>(val account: T)

/** What LoginGoogleProvider reports to its owner. */
sealed class LoginEvent {
    class OnLoginClicked : LoginEvent()
    class OnLoginAccount(val accountType: LoginAccountType<GoogleSignInAccount?>) : LoginEvent()
    class OnLoginError(val error: Exception) : LoginEvent()
}

/** Google sign-in: hands the account signed in on this device to onSuccess, or a failure to onFailure. */
class GoogleUtils(
    private val context: Context,
    private val onSuccess: (LoginAccountType<GoogleSignInAccount?>) -> Unit,
    private val onFailure: (Exception) -> Unit,
) {
    /**
     * Only reads the account already cached on the device and starts no sign-in flow, so a user
     * who has never signed in gets onFailure.
     */
    fun signIn() {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        if (account != null) {
            onSuccess(LoginAccountType(account))
        } else {
            onFailure(IllegalStateException("No Google account signed in"))
        }
    }
}

/** A chosen account reports the login and completes it; no account does nothing. */
fun handleGoogleAccount(
    context: Context,
    accountType: LoginAccountType<GoogleSignInAccount?>,
    appEventHandler: EventForwarder,
    onLoginCompleted: () -> Unit,
) {
    // A null account sends nothing and skips onLoginCompleted. Otherwise the analytics login event
    // is forwarded before completion runs.
    if (accountType.account != null) {
        appEventHandler.forward(analytics.LoginEvent.INSTANCE)
        onLoginCompleted()
    }
}

/**
 * Shows one car wash: its name and description, each left out when null, then one line per
 * product.
 */
@Composable
fun CarWashItemContent(carWashItem: CarWashItem) {
    Column(modifier = Modifier.padding(AppTheme.dimensions.paddingRegular)) {
        carWashItem.name?.let { Text(text = it, style = AppTheme.typography.h5) }
        carWashItem.description?.let {
            Spacer(modifier = Modifier.size(AppTheme.dimensions.paddingSmall))
            Text(text = it, style = AppTheme.typography.body14)
        }
        // Entries of other types in products are skipped by filterIsInstance. Each line is "pieces
        // x " followed by the price string, and a missing totalPrice is passed to the format as an
        // empty string.
        carWashItem.products?.filterIsInstance<CarWashProduct>()?.forEach { product ->
            Spacer(modifier = Modifier.size(AppTheme.dimensions.paddingSmall))
            Row {
                product.pieces?.let { Text(text = "$it x ", style = AppTheme.typography.body14) }
                Text(text = stringResource(R.string.carwash_product_price, product.totalPrice ?: ""), style = AppTheme.typography.body14Bold)
            }
        }
    }
}

/**
 * The caller supplies textColor so all four lines share one colour. The dates are shown as given,
 * with no formatting here.
 */
@Composable
fun UsedCarWashContent(textColor: Color, title: String, purchaseDate: String, carWashCode: String, usedDate: String) {
    Column(modifier = Modifier.padding(AppTheme.dimensions.paddingRegular)) {
        Text(text = title, color = textColor, style = AppTheme.typography.h6)
        Spacer(modifier = Modifier.size(AppTheme.dimensions.paddingSmall))
        Text(text = carWashCode, color = textColor, style = AppTheme.typography.body16Bold)
        Text(text = purchaseDate, color = textColor, style = AppTheme.typography.body12)
        Text(text = usedDate, color = textColor, style = AppTheme.typography.body12)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CarWashTopBar(onBackNavigation: () -> Unit) {
    TopAppBar(
        title = { Text(text = stringResource(R.string.station_action_car_wash), style = AppTheme.typography.h5) },
        navigationIcon = {
            IconButton(onClick = onBackNavigation) {
                Icon(painter = painterResource(R.drawable.ic_wv_back), contentDescription = "")
            }
        },
    )
}

/** The car washes to buy, the discount code field and the used codes; a failed purchase shows a dialog. */
@Composable
fun CarWashBody(
    uiState: CarWashUiState,
    onCodeChange: (String) -> Unit,
    codeFieldValue: MutableState<TextFieldValue>,
    onBackNavigation: () -> Unit,
    onCarWashEvent: (CarWashEvent) -> Unit,
) {
    // While a purchase is loading, only a centred spinner is shown and the function returns early.
    // The list and the failed-purchase dialog are not composed in that state.
    if (uiState.buyCarWashLoading) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
        }
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize().padding(top = 64.dp)) {
        // A null list, or entries of other types, yields no rows. The single scrolling column
        // holds the purchasable items first, then the code field section, then the used codes.
        items(uiState.buyCarWashCodeList?.filterIsInstance<CarWashItem>() ?: emptyList()) { item ->
            CarWashItemCard(item, onCarWashEvent)
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingRegular))
        }
        item {
            Column(modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingRegular)) {
                // codeFieldValue keeps the full TextFieldValue, with selection, that the field
                // displays, while onCodeChange receives only the plain text.
                AppTextField(
                    value = codeFieldValue.value,
                    label = stringResource(R.string.discount_code_title),
                    isError = uiState.showDiscountError,
                    errorMessage = stringResource(R.string.generic_error_message),
                    onValueChange = { newValue ->
                        codeFieldValue.value = newValue
                        onCodeChange(newValue.text)
                    },
                )
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
                // A tap sends SubmitDiscountCode through onCarWashEvent. isDiscountLoading shows a
                // spinner and ignores further taps.
                PrimaryButton(
                    text = stringResource(R.string.discount_code_button),
                    onClick = { onCarWashEvent(SubmitDiscountCode.INSTANCE) },
                    isLoading = uiState.isDiscountLoading,
                    enabled = uiState.isValidDiscountCode,
                )
            }
        }
        items(uiState.usedCarWashCodeList?.filterIsInstance<UsedWashCode>() ?: emptyList()) { code ->
            UsedCarWashCard(code.title ?: "", code.purchaseDate ?: "", code.washCode ?: "", code.usedDate ?: "")
        }
    }
    // Both dialog callbacks send DismissDialog and the cancel button is hidden, so the dialog
    // closes only when the state clears showPurchaseFailedDialog.
    if (uiState.showPurchaseFailedDialog) {
        AppDialog(
            message = stringResource(R.string.generic_error_message),
            onCancel = { onCarWashEvent(DismissDialog.INSTANCE) },
            onConfirm = { onCarWashEvent(DismissDialog.INSTANCE) },
            showCancel = false,
        )
    }
}

@Composable
fun FoodConfirmDialogContent() {
    Text(text = stringResource(R.string.food_product_disclaimer), style = AppTheme.typography.body14)
}

@Composable
fun ValidationDialogContent() {
    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
}

/**
 * The indicator sits over the tab at the pager's currentPage. tabPositions must have an entry at
 * that index, or the lookup throws IndexOutOfBoundsException.
 */
@Composable
fun PagerTabIndicator(tabPositions: List<TabPosition>, state: PagerState) {
    TabRowDefaults.SecondaryIndicator(
        modifier = Modifier.tabIndicatorOffset(tabPositions[state.currentPage]),
        color = AppTheme.colors.accent,
    )
}

/** Food images keep a 16:9 frame: the height follows the measured width. */
fun calculateFoodImageHeight(density: Density, width: Dp): Dp =
    with(density) { (width.toPx() * 9f / 16f).toDp() }

/**
 * Each call sends one screen view named FoodDetailsBottomSheet with a null second argument, so the
 * caller decides when the sheet counts as shown.
 */
fun trackFoodProductSheet(screenTracker: EventForwarder) {
    screenTracker.forward(ScreenViewEvent("FoodDetailsBottomSheet", null))
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FoodProductSheetDragHandle() {
    BottomSheetDefaults.DragHandle(color = AppTheme.colors.handleColor)
}

/** The product's image, descriptions, price, allergens and variations; a null product shows an empty sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FoodProductSheetContent(modifier: Modifier, product: FoodProduct?, sheetState: SheetState, onDismiss: () -> Unit) {
    if (product == null) return
    Column(modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // The image is drawn only when foodType is known, because FoodProductImage takes the type
        // as a required argument.
        product.foodType.let { type ->
            if (type != null) FoodProductImage(product.imageLargeUrl, type)
        }
        Column(modifier = Modifier.padding(AppTheme.dimensions.paddingRegular)) {
            product.description?.let { Text(text = it, style = AppTheme.typography.h5) }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
            Text(text = product.longDescription, style = AppTheme.typography.body16)
            product.price?.let {
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
                // Prices pass through formatAmount and get " kr" appended; each variation price
                // below uses the same pattern.
                Text(text = formatAmount(it) + " kr", style = AppTheme.typography.body16Bold)
            }
            // An empty allergen list is treated like null, so no spacer and no empty row are
            // added.
            product.foodAllergens?.takeIf { it.isNotEmpty() }?.let { allergens ->
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
                Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)) {
                    allergens.forEach { Text(text = it.type, style = AppTheme.typography.body16Bold) }
                }
            }
            // Each variation is a full-width row with the name at the left and the price at the
            // right.
            product.productVariations.forEach { variation ->
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(text = variation.productVariationName, style = AppTheme.typography.body16)
                    Text(text = formatAmount(variation.productVariationPrice) + " kr", style = AppTheme.typography.body16Bold)
                }
            }
        }
    }
}

/**
 * enabled only switches the font weight between bold and normal. It does not disable clicks, which
 * belong to the tab that hosts this text.
 */
@Composable
fun FoodCategoryTabContent(category: FoodCategory, enabled: Boolean) {
    Text(
        text = category.categoryName,
        modifier = Modifier.padding(AppTheme.dimensions.paddingMedium),
        fontWeight = if (enabled) FontWeight.Bold else FontWeight.Normal,
        style = AppTheme.typography.body16,
    )
}

@Composable
fun PumpStationContent(modifier: Modifier, pumpNumber: String, stationName: String, compositionResult: LottieCompositionResult) {
    Column(
        modifier = modifier.fillMaxSize().padding(AppTheme.dimensions.paddingRegular),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Int.MAX_VALUE iterations make the animation repeat practically without end.
        // compositionResult.value is null until the composition loads, and until then nothing is
        // drawn in the 160 dp box.
        LottieAnimation(composition = compositionResult.value, modifier = Modifier.size(160.dp), iterations = Int.MAX_VALUE)
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge))
        Text(text = pumpNumber, style = AppTheme.typography.h3)
        Text(text = stationName, style = AppTheme.typography.body16)
    }
}

/** A failed delivery note load is felt, told and closes the note. */
fun handleDeliveryNoteViewState(
    viewState: Any,
    uiState: FuelingDeliveryNoteUiState,
    hapticFeedback: HapticFeedback,
    appEventHandler: EventForwarder,
    context: Context,
    onCloseNavigation: () -> Unit,
) {
    // The view state is compared by equality with LoadFailedEvent, so only that event triggers the
    // long-press haptic, the generic error toast and onCloseNavigation, in that order. Any other
    // view state does nothing.
    if (viewState == LoadFailedEvent) {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        Toast.makeText(context, context.getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show()
        onCloseNavigation()
    }
}

/** A cancelled fueling is told once when its note arrives. */
fun showDeliveryNoteMessage(uiState: FuelingDeliveryNoteUiState, context: Context) {
    // Any other status shows nothing. The function keeps no record, so it shows the toast on every
    // call with a CANCELLED status.
    if (uiState.status == FuelingDeliveryNoteStatus.CANCELLED) {
        Toast.makeText(context, context.getString(R.string.payment_canceled_message), Toast.LENGTH_SHORT).show()
    }
}

@Composable
fun FuelingDeliveryNoteBody(modifier: Modifier, uiState: FuelingDeliveryNoteUiState, onCloseNavigation: () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(AppTheme.dimensions.paddingRegular),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // While loading, only the spinner is composed. return@Column leaves the column's content
        // early, so none of the note fields are read.
        if (uiState.loading) {
            CircularProgressIndicator()
            return@Column
        }
        DeliveryNoteStatus(uiState.status, uiState.totalPrice)
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge))
        // Fuel type, quantity and price per litre are each optional and skipped when null. After
        // formatAmount, the quantity gets " l" and the price gets " kr/l".
        uiState.fuelType?.let { Text(text = it, style = AppTheme.typography.body16Bold) }
        uiState.fuelQuantity?.let { Text(text = formatAmount(it) + " l", style = AppTheme.typography.body16) }
        uiState.pricePerLitre?.let {
            Text(text = stringResource(R.string.price_per_litre) + ": " + formatAmount(it) + " kr/l", style = AppTheme.typography.body16)
        }
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingRegular))
        Text(text = uiState.dateAndTime, style = AppTheme.typography.body14)
        Text(text = uiState.stationName, style = AppTheme.typography.body16Bold)
        Text(text = uiState.stationAddress, style = AppTheme.typography.body14)
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge))
        // The OK button only calls onCloseNavigation and sends no event.
        PrimaryButton(text = stringResource(R.string.dialog_ok), onClick = onCloseNavigation)
    }
}
