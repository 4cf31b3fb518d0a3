package app.ui.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ContentColors {
    /**
     * The custom typography local (LocalCustomTypography), defaulting to a new CustomTypography().
     */
    public static final ProvidableCompositionLocal<CustomTypography> darkContentColors = CompositionLocalKt.staticCompositionLocalOf(() -> new CustomTypography());
}
