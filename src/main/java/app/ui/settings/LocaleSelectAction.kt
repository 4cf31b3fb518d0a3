package app.ui.settings

import java.util.Locale

/**
 * Built with kind 0 by each locale row and with kind 1 by the confirm button in
 * languageSheetContent.
 */
internal class LocaleSelectAction(
    val kind: Int,
    val locale: Locale?,
    val onSelect: (Locale?) -> Unit
) : () -> Unit {

    override fun invoke() {

        // Kind 0 always forwards the locale, other kinds only a non-null one.
        if (
            kind == 0
        ) {
            onSelect(
                locale
            )

            return
        }

        if (
            locale != null
        ) {
            onSelect(
                locale
            )
        }
    }
}
