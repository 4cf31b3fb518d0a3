package app.ui.settings;

import se.st1.st1mobility.core.data.model.theme.CustomAppTheme;

public abstract class AppThemeEntries {

    /**
     * Built once when the class loads, from all CustomAppTheme values.
     */
    public static final k7.b_2 entries = k5.b_2.v(CustomAppTheme.values());
}
