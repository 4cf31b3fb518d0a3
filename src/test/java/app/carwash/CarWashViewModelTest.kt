package app.carwash

import android.app.Application
import android.os.Looper
import app.data.SuspendDataSource
import carwash.ClearDiscountCode
import carwash.SubmitDiscountCode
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

/** A discount code is checked after its pause, a too short one refused, and a clear resets it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarWashViewModelTest {
    private val vm = CarWashViewModel(object : SuspendDataSource {
        override suspend fun isActive() = true
    })

    private fun state(): CarWashUiState {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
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
}
