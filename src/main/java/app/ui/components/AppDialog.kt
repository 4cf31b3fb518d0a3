/*
 * Two pieces of feedback UI: a confirm dialog built on material3 AlertDialog, and an animated
 * success mark. The mark animates once when first composed and draws the check only after its
 * circle closes.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import se.st1.st1mobility.R

/**
 * The app's confirm dialog: optional icon and title, the message, the caller's content, a confirm
 * button and (when showCancel) a cancel button. While enabled is true the confirm button shows
 * progress and ignores clicks.
 */
@Composable
fun AppDialog(
    message: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    showCancel: Boolean = true,
    enabled: Boolean = false,
    icon: Int? = null,
    titleRes: Int? = null,
    content: @Composable () -> Unit = {},
) {
    // A dismiss request (back or a tap outside) calls onCancel, even when showCancel hides the
    // cancel button.
    AlertDialog(
        onDismissRequest = onCancel,
        icon = icon?.let { { Icon(painterResource(it), contentDescription = null) } },
        title = titleRes?.let { { Text(stringResource(it), style = AppTheme.typography.h5) } },
        text = {
            Column {
                Text(message, style = AppTheme.typography.body16)
                content()
            }
        },
        confirmButton = {
            PrimaryButton(
                text = stringResource(R.string.btn_confirm),
                onClick = onConfirm,
                isLoading = enabled,
                fillMaxWidth = false,
            )
        },
        dismissButton = if (showCancel) {
            { TextButton(onClick = onCancel) { Text(stringResource(R.string.dialog_cancel)) } }
        } else {
            null
        },
    )
}

/** A check mark in a circle, drawn in over half a second, for a completed action. */
@Composable
fun SuccessAnimation() {
    // Remembered so recomposition neither resets the progress nor restarts the animation.
    val progress = remember { Animatable(0f) }
    // Keyed on Unit, the effect starts once on entering composition and moves progress from 0 to 1
    // over 500 ms.
    LaunchedEffect(Unit) { progress.animateTo(1f, tween(500)) }
    val color = AppTheme.colors.green500
    Canvas(modifier = Modifier.size(64.dp)) {
        // Stroke width scales with the canvas: on the 64 dp canvas it is 64 / 12, about 5.3 dp.
        val stroke = Stroke(width = size.minDimension / 12f, cap = StrokeCap.Round)
        // Starts at -90 degrees, the top, and sweeps clockwise with progress; at 0.5 the arc
        // covers 180 degrees.
        drawArc(color, -90f, 360f * progress.value, false, style = stroke)
        val check = Path().apply {
            moveTo(size.width * 0.28f, size.height * 0.52f)
            lineTo(size.width * 0.44f, size.height * 0.68f)
            lineTo(size.width * 0.72f, size.height * 0.36f)
        }
        // The check appears only once progress reaches 1.
        if (progress.value >= 1f) drawPath(check, color, style = stroke)
    }
}
