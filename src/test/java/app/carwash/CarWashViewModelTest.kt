/*
 * Drives one CarWashViewModel, built over a data source stub whose isActive always answers true,
 * through discount-code and wash-selection events, and reads its UI state after each step. Every
 * read goes through state(), which first runs the main looper's pending work, so an event must be
 * sent before the read that checks it. submit() chains the code change, the submit event and that
 * read.
 */
package app.carwash

import android.app.Application
import android.os.Looper
import app.data.SuspendDataSource
import carwash.CarWashItem
import carwash.ClearDiscountCode
import carwash.LoadPurchasableItems
import carwash.LoadUsedItems
import carwash.LoadValidItems
import carwash.SelectPurchasableCarWashItem
import carwash.SubmitDiscountCode
import carwash.UpdatePaymentCard
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.st1.st1mobility.feature.payment.data.model.PaymentCard
import se.st1.st1mobility.feature.payment.data.model.PaymentCardProvider
import se.st1.st1mobility.feature.payment.data.model.PaymentMethod

/**
 * A discount code is checked after its pause, a too short one refused, and a clear resets it; the
 * loaders list the washes and codes, and a chosen wash goes with the chosen payment card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarWashViewModelTest {
    /**
     * JUnit builds a new test instance for each test method, so each test starts from a fresh view
     * model, while the steps inside one test share its state.
     */
    private val vm = CarWashViewModel(object : SuspendDataSource {
        override suspend fun isActive() = true
    })

    private fun state(): CarWashUiState {
        // Runs every task posted to the main looper that falls due within three seconds of
        // Robolectric's virtual clock, so delayed work queued by earlier events has finished
        // before the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The flow's value is cast, so a state of any other type fails the test with a cast error.
        return vm.uiStateFlow.value as CarWashUiState
    }

    private fun submit(code: String): CarWashUiState {
        vm.onCodeChange(code)
        vm.handleEvent(SubmitDiscountCode.INSTANCE)
        return state()
    }

    @Test
    fun discountCodeIsAppliedRefusedAndReset() {
        assertFalse(state().showNoPhoneDialog)

        val empty = submit("")
        assertTrue(empty.showDiscountError)
        assertFalse(empty.isValidDiscountCode)

        val good = submit("WASH50")
        assertFalse(good.showDiscountError)
        assertTrue(good.isValidDiscountCode)
        assertFalse(good.isDiscountLoading)
        assertEquals("WASH50", good.activeDiscountCode.discountCode)

        vm.handleEvent(ClearDiscountCode.INSTANCE)
        val cleared = state()
        assertNull(cleared.activeDiscountCode)
        assertEquals("", cleared.discountCode)
        assertFalse(cleared.isValidDiscountCode)
    }

    @Test
    fun oneLetterIsRefusedTwoAreAccepted() {
        // One character gets the error and two are accepted, so the shortest code the view model
        // takes is two characters long.
        assertTrue(submit("A").showDiscountError)
        assertTrue(submit("AB").isValidDiscountCode)
    }

    @Test
    fun washesAreListedAndOneIsChosenWithTheCard() {
        vm.handleEvent(LoadPurchasableItems.INSTANCE)
        vm.handleEvent(LoadValidItems.INSTANCE)
        vm.handleEvent(LoadUsedItems.INSTANCE)
        val loaded = state()
        assertFalse(loaded.buyCarWashLoading)
        assertTrue(loaded.buyCarWashCodeList.isNotEmpty())
        assertTrue(loaded.validCarWashCodeList != null && loaded.usedCarWashCodeList != null)

        val wash = loaded.buyCarWashCodeList.first() as CarWashItem
        val card = PaymentCard("card-1", "My card", "12/30", PaymentCardProvider.NETAXEPT, "**** 1111", PaymentMethod.VISA, false)
        vm.handleEvent(SelectPurchasableCarWashItem(wash))
        vm.handleEvent(UpdatePaymentCard(card))
        val chosen = state()
        assertEquals(wash, chosen.selectedCarWash)
        assertEquals(card, chosen.selectedPayment)
    }
}
