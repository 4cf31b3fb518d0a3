package se.st1.st1mobility

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Starts the app (MainActivity under Robolectric) for a person at the terminal: prints what the
 * screen shows and takes commands from standard input, one a line:
 *   tap TEXT          taps the button or item showing TEXT (or an icon described by it)
 *   type FIELD TEXT   types TEXT into the field labelled FIELD
 *   back              the system back button
 *   open URI          opens a link in the app (as tapping it in a mail app would)
 *   show              prints the screen again
 *   quit              ends the session
 * Run: see README.md ("Start the app").
 */
fun main() {
    val result = JUnitCore.runClasses(Launcher::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the default 320x470dp cuts off the lower buttons
class Launcher {

    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(HostProviders()).around(rule)

    @Test
    fun session() {
        if (System.getProperty("launcher.interactive") != "true") return
        val input = System.`in`.bufferedReader()
        println(settle(rule))
        while (true) {
            print("> ")
            System.out.flush()
            val waitedSince = System.currentTimeMillis()
            val line = input.readLine()?.trim() ?: break
            // The screen's clock runs on while the person reads, as a device's would (a snackbar
            // goes away after its time); the test clock only moves when told.
            rule.mainClock.advanceTimeBy(minOf(System.currentTimeMillis() - waitedSince, 10_000L))
            if (line.isEmpty()) continue
            val command = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            try {
                when (command) {
                    "quit" -> return
                    "show" -> Unit
                    "back" -> rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                    "open" -> rule.activityRule.scenario.onActivity {
                        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(rest)))
                    }
                    "tap" -> {
                        // A button showing TEXT first (a title with the same words is no button).
                        val buttons = rule.onAllNodes(hasClickAction() and hasText(rest, substring = true))
                        val node = if (buttons.fetchSemanticsNodes().isNotEmpty()) buttons.onFirst()
                            else rule.onAllNodes(hasText(rest, substring = true) or hasContentDescription(rest, substring = true), useUnmergedTree = true).onFirst()
                        runCatching { node.performScrollTo() }
                        node.performClick()
                    }
                    "type" -> {
                        val field = rest.substringBefore(' ')
                        val text = rest.substringAfter(' ', "")
                        val node = rule.onAllNodes(hasSetTextAction() and hasText(field, substring = true, ignoreCase = true)).onFirst()
                        node.performTextClearance()
                        node.performTextInput(text)
                    }
                    else -> {
                        println("commands: tap TEXT, type FIELD TEXT, back, open URI, show, quit")
                        continue
                    }
                }
            } catch (e: Throwable) {
                println("! ${e.message?.lineSequence()?.firstOrNull()}")
            }
            println(settle(rule))
        }
    }

    companion object {
        /**
         * Lets the app finish what the last step started (network answers arrive on other
         * threads) and returns the screen once it has stayed the same for a moment.
         */
        fun settle(rule: AndroidComposeTestRule<*, *>): String {
            var last = ""
            var same = 0
            repeat(40) {
                rule.waitForIdle()
                val now = runCatching { ScreenReader.show(rule) }.getOrElse { "(no screen: ${it.message})" }
                if (now == last) same++ else same = 0
                if (same >= 3) return now
                last = now
                Thread.sleep(100)
            }
            return last
        }
    }
}
