package app.fueling.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.layout.callComposable
import se.st1.st1mobility.core.data.model.fueling.DispenserResponse

/**
 * The rows of a pump list (ScreenLambda builds kind 0 with the pumps, the chosen pump and the
 * choice callback): each pump with its status, marked when it is the chosen one; a click hands the
 * pump to onSelect.
 */
class FoodListContent(
    private val kind: Int,
    private val list: List<Any?>,
    private val selected: DispenserResponse,
    private val onSelect: (Any?) -> Any?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val dispenser = list[index] as DispenserResponse
        composer.callComposable(changed) {
            Row(Modifier.fillMaxWidth().clickable { onSelect(dispenser) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = dispenser.id == selected.id, onClick = { onSelect(dispenser) })
                Text("Pump ${dispenser.id} (${dispenser.status.value})")
            }
        }
    }
}
