package se.st1.st1mobility

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.lang.management.ManagementFactory
import java.nio.file.Files
import org.junit.rules.ExternalResource
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isToggleable
import kotlin.math.abs
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import android.os.Environment

/**
 * Starts the app (MainActivity under Robolectric) for a person at the terminal: prints what the
 * screen shows and takes commands from standard input, one a line:
 *   open URI          delivers a link (a VIEW intent) to the running app
 *   grant NAME...     allows permissions (ACCESS_FINE_LOCATION ...) as in the device settings, then returns to the app
 *   tap TEXT          taps the button or item showing TEXT (or tagged or described by TEXT; tap #N: the N-th control without text)
 *   type FIELD TEXT   types TEXT into the field labelled FIELD
 *   toggle TEXT       taps the switch or checkbox in the row of TEXT
 *   back              the system back button
 *   wait N            lets N seconds pass on the phone (a message goes away after its time)
 *   show              prints the screen again
 *   restart           closes the app and starts it again (a new process) with its stored data kept
 *   quit              ends the session
 * An activity the app starts (the card SDK's payment screen) is followed: it is shown, read and
 * driven in its place, and when it finishes its result goes back to the activity that started it.
 * Run: see README.md ("Start the app").
 */
fun main() {
    val result = JUnitCore.runClasses(Launcher::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    // restart: the app's process ends; a new one starts on the same terminal with the saved data dir.
    val saved = System.getProperty("launcher.restart")
    if (saved != null) {
        val jvm = ManagementFactory.getRuntimeMXBean().inputArguments.filterNot { it.startsWith("-Dlauncher.restore=") }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val command = listOf(java) + jvm + listOf("-Dlauncher.restore=$saved", "-cp", System.getProperty("java.class.path"), "se.st1.st1mobility.LauncherKt")
        System.exit(ProcessBuilder(command).inheritIO().start().waitFor())
    }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}

/** One line of standard input, read unbuffered so that a restarted app's process reads the lines after it. */
fun readInputLine(): String? {
    val line = ByteArrayOutputStream()
    while (true) {
        val c = stdin.read()
        if (c < 0) return if (line.size() == 0) null else line.toString()
        if (c == '\n'.code) return line.toString()
        line.write(c)
    }
}

private val stdin = FileInputStream(FileDescriptor.`in`)

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
// A phone's screen (Robolectric's default 320x470dp pushes the onboarding's start button out of sight).
@Config(qualifiers = "w411dp-h891dp")
// Real bitmaps (Robolectric's native graphics), as on the phone: the app draws its screen into one to share a receipt.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    val rule = createAndroidComposeRule<MainActivity>()

    /** After a restart: the app's data dir as the last process left it, in place before the app reads it. */
    val restored = object : ExternalResource() {
        override fun before() {
            val saved = System.getProperty("launcher.restore") ?: return
            File(saved).copyRecursively(ApplicationProvider.getApplicationContext<Context>().dataDir, overwrite = true)
        }
    }

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(restored).around(HostProviders()).around(rule)

    /** The activities the app started, newest last, each with the start that opened it. */
    private val followed = ArrayList<Pair<ActivityController<Activity>, ShadowActivity.IntentForResult>>()

    private fun top(): Activity = followed.lastOrNull()?.first?.get() ?: rule.activity

    /** Opens what the app started last and returns finished activities' results to their starters. */
    @Suppress("UNCHECKED_CAST")
    private fun follow() {
        while (true) {
            val next = Shadows.shadowOf(top()).nextStartedActivityForResult
            if (next != null) {
                Shadows.shadowOf(top()).nextStartedActivity
                val cls = next.intent.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
                if (cls == null) println("(opened outside the app: ${next.intent})")
                else followed.add(Robolectric.buildActivity(cls as Class<Activity>, next.intent).setup() to next)
                continue
            }
            if (followed.isEmpty() || !top().isFinishing) return
            val (controller, start) = followed.removeAt(followed.size - 1)
            val done = Shadows.shadowOf(controller.get())
            controller.pause().stop().destroy()
            if (start.requestCode >= 0) Shadows.shadowOf(top()).receiveResult(start.intent, done.resultCode, done.resultIntent)
        }
    }

    private fun screen(): String {
        follow()
        return if (followed.isEmpty()) ScreenReader.show(rule) else ScreenReader.show(top().window.decorView)
    }

    @Test
    fun session() {
        if (System.getProperty("launcher.interactive") != "true") return
        // The phone's shared storage is mounted (Robolectric starts with none).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        println(settle(rule) { screen() })
        while (true) {
            print("> ")
            System.out.flush()
            val line = readInputLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val command = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            try {
                // An activity the app started (a screen of views) takes the taps, the typing and back.
                val view = top().window.decorView
                if (followed.isNotEmpty() && command in listOf("back", "tap", "type")) when (command) {
                    "back" -> top().onBackPressed()
                    "tap" -> ScreenReader.tap(view, rest)
                    else -> ScreenReader.type(view, rest.substringBefore(' '), rest.substringAfter(' ', ""))
                } else when (command) {
                    "quit" -> return
                    "restart" -> {
                        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
                        val saved = Files.createTempDirectory("launcher-data").toFile()
                        ApplicationProvider.getApplicationContext<Context>().dataDir.copyRecursively(saved, overwrite = true)
                        System.setProperty("launcher.restart", saved.path)
                        return
                    }
                    "show" -> Unit
                    // A link opened from outside (an e-mail), delivered to the running activity.
                    "open" -> rule.activityRule.scenario.onActivity {
                        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
                            .invoke(it, Intent(Intent.ACTION_VIEW, Uri.parse(rest)))
                    }
                    // The person allows a permission in the device's settings and comes back to the app.
                    "grant" -> {
                        Shadows.shadowOf(rule.activity.application).grantPermissions(*rest.split(' ').map { "android.permission.$it" }.toTypedArray())
                        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
                    }
                    "back" -> rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                    "toggle" -> {
                        val row = rule.onAllNodes(hasText(rest, substring = true), useUnmergedTree = true).onFirst().fetchSemanticsNode().boundsInRoot.center.y
                        val toggles = rule.onAllNodes(isToggleable(), useUnmergedTree = true)
                        val index = toggles.fetchSemanticsNodes().withIndex().minBy { abs(it.value.boundsInRoot.center.y - row) }.index
                        toggles[index].performClick()
                    }
                    "wait" -> rule.mainClock.advanceTimeBy(rest.toLong() * 1000)
                    "tap" -> {
                        if (rest.startsWith("#")) {
                            val id = ScreenReader.unlabeled[rest.drop(1).toInt() - 1]
                            rule.onNode(SemanticsMatcher("control $rest") { it.id == id }).performSemanticsAction(SemanticsActions.OnClick)
                        } else {
                        // A row's texts are read together, as the screen prints them ("Solna Sweden").
                        val rowText = SemanticsMatcher("texts $rest") { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.contains(rest) == true }
                        val clickable = rule.onAllNodes((hasText(rest, substring = true) or rowText or hasTestTag(rest) or hasContentDescription(rest, substring = true)) and hasClickAction())
                        // A button below the small test screen's edge takes no touch: click it through its action.
                        if (clickable.fetchSemanticsNodes().isNotEmpty()) clickable.onFirst().performSemanticsAction(SemanticsActions.OnClick) else {
                        val node = rule.onAllNodes(hasText(rest, substring = true) or hasTestTag(rest) or hasContentDescription(rest, substring = true), useUnmergedTree = true).onFirst()
                        runCatching { node.performScrollTo() }
                        node.performClick()
                        }
                        }
                    }
                    "type" -> {
                        val field = rest.substringBefore(' ')
                        val text = rest.substringAfter(' ', "")
                        val node = rule.onAllNodes(hasSetTextAction() and hasText(field, substring = true, ignoreCase = true)).onFirst()
                        node.performTextClearance()
                        node.performTextInput(text)
                    }
                    else -> {
                        println("commands: open URI, grant NAME..., tap TEXT, type FIELD TEXT, toggle TEXT, wait N, back, show, restart, quit")
                        continue
                    }
                }
            } catch (e: Throwable) {
                println("! ${e.message?.lineSequence()?.firstOrNull()}")
            }
            println(settle(rule) { screen() })
        }
    }

    companion object {
        /**
         * Lets the app finish what the last step started (network answers arrive on other
         * threads) and returns the screen once it has stayed the same for a moment.
         */
        fun settle(rule: AndroidComposeTestRule<*, *>, read: () -> String = { ScreenReader.show(rule) }): String {
            var last = ""
            var same = 0
            repeat(40) {
                rule.waitForIdle()
                val now = runCatching { read() }.getOrElse { "(no screen: ${it.message})" }
                if (now == last) same++ else same = 0
                if (same >= 3) return now
                last = now
                Thread.sleep(100)
            }
            return last
        }
    }
}
