package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import se.st1.st1mobility.R

/**
 * A confirmation dialog, shown while [visible]: [title], [content], a confirm button labelled by
 * [confirmTextRes] and a cancel button; dismissing or cancelling calls [onDismiss].
 */
@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    title: String,
    visible: Boolean,
    confirmTextRes: Int,
    content: @Composable () -> Unit
) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm, modifier = Modifier.testTag("ConfirmDialogConfirm")) { Text(stringResource(confirmTextRes)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) } },
        title = { Text(title) },
        text = content
    )
}
