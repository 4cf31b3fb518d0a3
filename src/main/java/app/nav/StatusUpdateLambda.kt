package app.nav

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.onboarding.LinkItem
import app.onboarding.TermsCheckbox
import app.ui.layout.callComposable
import app.ui.theme.AppTheme
import kotlin.jvm.internal.Lambda

/**
 * One class carries two unrelated three-argument lambdas. The constructor fixes mode, k branches
 * on it, and each branch casts the shared fields back to the types that constructor stored. Mode 0
 * (the selection change of a text field) was a copy of Compose foundation's own lambda; only the
 * new-terms screen content (mode 1) is left.
 */
class StatusUpdateLambda : Lambda<Any?>, (Any?, Any?, Any?) -> Any? {
    @JvmField val mode: Int
    @JvmField val source: Any?
    @JvmField val flag: Boolean
    @JvmField val state: Any?
    @JvmField val holder: Any?
    @JvmField val payload: Any?

    // New-terms screen content: loading flag, accept callback, checkbox state, context and the
    // terms address
    constructor(enabled: Boolean, onUpdate: (Boolean) -> Unit, dialogState: MutableState<Boolean>, context: Context, argument: String) : super(3) {
        mode = 1
        this.flag = enabled
        this.source = onUpdate
        this.state = dialogState
        this.holder = context
        this.payload = argument
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.mode) {
            else -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the low bits of changed are 0, they are filled from changed(paddingValues):
                // 4 if it returns true, 2 if not. For changed = 16 with no change, dirty is 18,
                // and 18 and 0x5b is 18.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.changed(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                // Only this exact bit pattern, together with skipping, skips the group and emits
                // nothing.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = Modifier
                    val columnModifier = Modifier.fillMaxSize().padding(paddingValues)
                        .background(AppTheme.colors(composer).background, RectangleShape)
                    val spaced = Arrangement.Center
                    val centerHorizontally = Alignment.CenterHorizontally
                    @Suppress("UNCHECKED_CAST")
                    val onUpdate = this.source as (Boolean) -> Unit
                    @Suppress("UNCHECKED_CAST")
                    val dialogState = this.state as MutableState<Boolean>
                    val context = this.holder as Context
                    val argument = this.payload as String
                    // flag is the loading state of the acceptance request.
                    val loading = this.flag

                    composer.callComposable(0) {
                        val colors = AppTheme.colors
                        val dimensions = AppTheme.dimensions
                        val typography = AppTheme.typography
                        // Outer column: the upper part takes 60% of the height, the lower 40%.
                        Column(columnModifier, spaced, centerHorizontally) {
                            // Upper part: image, title and message
                            Column(
                                base.weight(0.6F).padding(bottom = dimensions.paddingRegular),
                                Arrangement.Bottom,
                                centerHorizontally,
                            ) {
                                Icon(painterResource(2131165587), "", tint = colors.yellow300)
                                Text(
                                    stringResource(2131820634),
                                    base.padding(horizontal = dimensions.paddingRegular),
                                    style = typography.h5,
                                )
                                Spacer(base.size(dimensions.paddingRegular))
                                Text(
                                    stringResource(2131820633),
                                    base.padding(horizontal = dimensions.paddingRegular),
                                    textAlign = TextAlign.Center,
                                    style = typography.body16,
                                )
                                Spacer(base.height(dimensions.paddingRegular))
                            }

                            // Lower part: the acceptance box (with the link to the terms) and the
                            // accept button. Both read dialogState.value in the same pass, so they
                            // see the same value.
                            Column(base.weight(0.4F), Arrangement.Bottom, Alignment.Start) {
                                val showDialog = dialogState.value
                                val onDismiss = remember { { checked: Boolean -> dialogState.value = checked } }
                                TermsCheckbox(
                                    showDialog, onDismiss, stringResource(2131820635),
                                    listOf(LinkItem(stringResource(2131820634)) {
                                        // The link opens argument, the terms address, in a browser.
                                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(argument)))
                                    }),
                                )
                                Spacer(base.height(dimensions.paddingLarge))
                                val buttonText = stringResource(2131820580)
                                val buttonState = dialogState.value
                                // The click action is rebuilt whenever onUpdate changes, so the
                                // button never keeps an earlier callback.
                                val onClick = remember(onUpdate) { { onUpdate(dialogState.value) } }
                                // The button is usable once the terms are accepted; while loading it
                                // shows a progress indicator instead of the text.
                                Button(
                                    onClick = onClick,
                                    modifier = base.padding(horizontal = dimensions.paddingRegular)
                                        .testTag("app_status_update_now"),
                                    enabled = buttonState && !loading,
                                ) {
                                    if (loading) {
                                        CircularProgressIndicator(base.size(dimensions.iconSize), color = colors.onPrimary)
                                    } else {
                                        Text(buttonText, style = typography.button)
                                    }
                                }
                                Spacer(base.size(dimensions.paddingRegular))
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
