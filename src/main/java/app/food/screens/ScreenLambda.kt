/*
 * Bundles several screen callbacks behind one single-argument function, where the integer kind set
 * at construction decides how the argument is cast and which captured values are used. Kind 0
 * registers a navigation route, kind 1 records a product view, kind 4 handles a tap on annotated
 * text, kind 5 reacts to a card-add result, and kinds 2, 3 and 6 pass the argument to populateList
 * to fill a lazy list. Any other kind applies a new locale. The three captures are untyped, so the
 * chosen constructor must put each value in the slot its kind reads, or invoke throws a
 * ClassCastException.
 */
package app.food.screens

import analytics.ViewItemEvent
import android.content.Context
import android.util.Log
import app.paymentcard.CancelAddPaymentCard
import app.paymentcard.FinishAddPaymentCard
import com.lokalise.sdk.Lokalise
import app.delegates.EventForwarder
import app.delegates.MessageType
import app.delegates.SnackbarController
import androidx.compose.runtime.internal.composableLambdaInstance
import app.settings.FeatureFlags
import app.fueling.ui.FoodListContent
import header.HeaderContent
import kotlin.jvm.internal.Lambda
import language.LocaleChanged
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.events.LazyItemContent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.events.SingleToggleOptions
import eu.quamera.pia.card.CardAddFailure
import eu.quamera.pia.card.CardAddResult
import eu.quamera.pia.card.CardAddSuccess
import eu.quamera.pia.card.CardAddedResult
import app.util.Helpers
import app.ui.screens.ScreenContentLambda
import se.st1.st1mobility.core.data.model.fueling.DispenserResponse
import se.st1.st1mobility.feature.food.data.model.FoodProduct
import androidx.compose.runtime.MutableState
import app.marketing.ui.StationItemsLambda
import androidx.compose.ui.text.AnnotatedString
import java.util.Locale

/**
 * Lambdas of the food, payment card and language screens in one class.
 * [kind] selects which lambda runs; the captured values depend on it.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda : Lambda<Any?>, (Any?) -> Any? {
	/**
	 * Selects the branch in both invoke and populateList; the list-and-forwarder constructor
	 * always sets it to 3.
	 */
	@JvmField
	val kind: Int
	@JvmField
	val secondCapture: Any?
	@JvmField
	val firstCapture: Any?
	@JvmField
	val thirdCapture: Any?

	constructor(kind: Int, firstCapture: Any?, thirdCapture: Any?, callback: (Any?) -> Any?) : super(1) {
		// The callback goes into secondCapture, which is where kinds 0 and 5 read their callback
		// from.
		this.kind = kind
		this.secondCapture = callback
		this.firstCapture = firstCapture
		this.thirdCapture = thirdCapture
	}

	/**
	 * Takes the three captures in slot order, with the kind last.
	 */
	constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, kind: Int) : super(1) {
		this.kind = kind
		this.firstCapture = firstCapture
		this.secondCapture = secondCapture
		this.thirdCapture = thirdCapture
	}

	/**
	 * The action goes into firstCapture, matching kind 4, which reads its click action from
	 * firstCapture and the annotated string and tag from the other two slots.
	 */
	constructor(secondCapture: Any?, thirdCapture: Any?, action: () -> Any?, kind: Int) : super(1) {
		this.kind = kind
		this.secondCapture = secondCapture
		this.thirdCapture = thirdCapture
		this.firstCapture = action
	}

	/**
	 * Places the values where populateList's kind 3 branch reads them: the list first, the
	 * callback second and the forwarder third.
	 */
	constructor(list: List<Any?>, eventForwarder: EventForwarder, callback: (Any?) -> Any?) : super(1) {
		this.kind = 3
		this.firstCapture = list
		this.thirdCapture = eventForwarder
		this.secondCapture = callback
	}

	/** Fills a LazyColumn for the list kinds. */
	fun populateList(scope: LazyListScope) {
		// Kinds 2 and 6 pass a null key, so rows are keyed by position. Kind 3 uses the named
		// itemContent form.
		when (kind) {
			2 -> {
				val list = firstCapture as List<Any?>
				val callback = secondCapture as (Any?) -> Any?
				val response = thirdCapture as DispenserResponse
				// items(list)'s default contentType: every item has the null content type.
				val itemFactory: (Any?) -> Any? = { null }
				val size = list.size
				// Maps an index to its row's content type. Because itemFactory returns null for
				// every item, index 5 of a 10-item list yields null, like every other row.
				val itemsFactory = { index: Int -> itemFactory(list[index]) }
				// Each row gets the whole list, the dispenser response and the callback.
				val listContent = FoodListContent(0, list, response, callback)
				val itemContent = composableLambdaInstance(-632812321, true, listContent)
				scope.items(size, null, itemsFactory, itemContent as @Composable LazyItemScope.(Int) -> Unit)
			}
			3 -> {
				val list = firstCapture as List<Any?>
				val size = list.size
				val stationItems = StationItemsLambda(list, thirdCapture as EventForwarder, secondCapture as (Any?) -> Unit)
				// StationItemsLambda draws the row through its composable invoke(scope, index).
				scope.items(size, itemContent = { index -> stationItems(this, index) })
			}
			else -> {
				// The header item is only shown when the flag is set
				if ((secondCapture as FeatureFlags).showHeader) {
					// The header's action is read from firstCapture.
					val headerContent = HeaderContent(firstCapture as () -> Any?, 4)
					scope.item(content = composableLambdaInstance(566014562, true, headerContent) as @Composable LazyItemScope.() -> Unit)
				}
				val list = thirdCapture as List<Any?>
				// items(list)'s default contentType: every item has the null content type.
				val keyFactory: (Any?) -> Any? = { null }
				val size = list.size
				val itemsFactory = { index: Int -> keyFactory(list[index]) }
				val itemContent = LazyItemContent(list, 4)
				val content = composableLambdaInstance(-632812321, true, itemContent)
				scope.items(size, null, itemsFactory, content as @Composable LazyItemScope.(Int) -> Unit)
				// A single toggle-option row always follows the list rows, whether or not the
				// header was added.
				scope.item(content = SingleToggleOptions.singleOption as @Composable LazyItemScope.() -> Unit)
			}
		}
	}

	override fun invoke(argument: Any?): Any? {
		when (kind) {
			0 -> {
				val navGraphBuilder = argument as NavGraphBuilder
				val action = firstCapture as () -> Any?
				val callback = secondCapture as (Any?) -> Any?
				val navigator = thirdCapture as NavHostController
				val screenContent = ScreenContentLambda(1, action, navigator, callback)
				// Registers the food_route destination, with its content built from the three
				// captures.
				Helpers.composable(navGraphBuilder, "food_route", null, composableLambdaInstance(121710087, true, screenContent), 6)
			}
			1 -> {
				val product = argument as FoodProduct
				val eventForwarder = firstCapture as EventForwarder
				// The product's id is reported as the viewed item's id.
				val itemId = product.productId
				// The view event is forwarded before the two states change. The product then
				// becomes the selected value and the second state is set to true.
				eventForwarder.forward(ViewItemEvent(itemId))
				(secondCapture as MutableState<Any?>).value = product
				(thirdCapture as MutableState<Any?>).value = true
			}
			2 -> populateList(argument as LazyListScope)
			3 -> populateList(argument as LazyListScope)
			4 -> {
				// Runs the click action when the clicked offset carries the expected tag
				val offset = (argument as Number).toInt()
				// Only the first annotation covering the offset is checked. A tap at offset 12
				// inside a span carrying the expected tag runs the action, while a tap outside
				// every span does nothing.
				val range = (secondCapture as AnnotatedString).getStringAnnotations(offset, offset).firstOrNull()
				if (range != null) {
					val tag = thirdCapture as String
					val action = firstCapture as () -> Any?
					if (range.tag == tag) {
						action()
					}
				}
			}
			5 -> {
				val cardAddResult = argument as CardAddResult
				// CardAddedResult is tested first and finishes with its transaction UUID. Success
				// and failure both send a cancel. A result of any other type does nothing.
				if (cardAddResult is CardAddedResult) {
					val action = secondCapture as (Any?) -> Any?
					val transactionUUID = cardAddResult.transactionUUID
					action(FinishAddPaymentCard(transactionUUID))
				} else {
					val cancel = CancelAddPaymentCard.INSTANCE
					if (cardAddResult is CardAddSuccess) {
						(secondCapture as (Any?) -> Any?)(cancel)
					} else if (cardAddResult is CardAddFailure) {
						Log.e("Payment Card List Screen", "Failed to Add Card: $cardAddResult")
						(secondCapture as (Any?) -> Any?)(cancel)
						val snackbarController = firstCapture as SnackbarController
						// Loads the error text through the captured Context as a string resource.
						val message = (thirdCapture as Context).getString(2131820854)
						snackbarController.showMessage(message, MessageType.ERROR)
					}
				}
			}
			6 -> populateList(argument as LazyListScope)
			else -> {
				// LocaleChanged is dispatched first. Lokalise then gets the language and country
				// codes, for example sv and SE from sv-SE, and finally the third state is set to
				// false.
				val locale = argument as Locale
				(secondCapture as (Any?) -> Any?)(LocaleChanged(locale))
				val language = locale.language
				val country = locale.country
				Lokalise.setLocale(language, country, context = firstCapture as Context)
				(thirdCapture as MutableState<Any?>).value = false
			}
		}
		// Every branch ends here, so callers always receive Unit.
		return Unit
	}
}
