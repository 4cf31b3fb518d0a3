/*
 * Composes SupportScreen in a Robolectric activity and checks it through Compose semantics. root()
 * finds the Compose view in the window, and nodes() flattens its unmerged semantics tree. The test
 * then reads every text and invokes click actions found by test tag. Clicking "support_call" must
 * start an activity whose data is the support number as a tel: URI, and "back" must call the back
 * callback.
 */
package app.settings

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The support screen composes and its rows act. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountScreensTest {

    /**
     * Searches the view tree depth first and returns the first view implementing ViewRootForTest,
     * or null if none does.
     */
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order: each node comes before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun supportShowsItsContactsAndDials() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var back = false
        activity.setContent { SupportScreen(onBackClick = { back = true }) }
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree is used so texts are not folded into a parent's merged node.
        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        val phone = activity.getString(se.st1.st1mobility.R.string.support_phone_number)
        assertTrue(texts.toString(), texts.any { it.contains(phone) })
        // The node's semantic click is invoked directly, without touch input.
        all.first { it.config.getOrNull(SemanticsProperties.TestTag) == "support_call" }.config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertTrue(started.toString(), started.data.toString() == "tel:$phone")
        all.first { it.config.getOrNull(SemanticsProperties.TestTag) == "back" }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(back)
    }
}
