package app.ui.theme;

import M.r1_2;

public abstract class ContentColors {
    /**
     * Dark counterpart of Colors.lightContentColors, built once from
     * ColorSchemeVariants.darkDefault.
     */
    public static final r1_2 darkContentColors = new r1_2(ColorSchemeVariants.darkDefault);
}
