package app.encoders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale

/** The language picker: each supported locale by its own name; the current one in bold. */
@Composable
fun LocalizedDropdown(
    supportedLocales: List<*>,
    currentLocale: Locale,
    onDismiss: () -> Unit,
    onSelect: (Locale) -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        text = {
            Column(modifier = Modifier.testTag("LanguageDropdown")) {
                supportedLocales.filterIsInstance<Locale>().forEach { locale ->
                    Text(
                        text = locale.getDisplayLanguage(locale),
                        fontWeight = if (locale.language == currentLocale.language) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier.fillMaxWidth().clickable { onSelect(locale) }.padding(vertical = 12.dp),
                    )
                }
            }
        },
    )
}
