/*
 * Exposes every CustomAppTheme constant, in declaration order, as one static EnumEntries list
 * built at class load.
 */
package app.ui.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import se.st1.st1mobility.core.data.model.theme.CustomAppTheme;

public abstract class AppThemeEntries {

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(CustomAppTheme.values());
}
