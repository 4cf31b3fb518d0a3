package app.ui.theme;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ShapeDefaults {
    /**
     * Composition-local key for the dimensions: LocalDimensions, defaulting to a new Dimensions().
     */
    public static final ProvidableCompositionLocal<Dimensions> shapes = DimensionsKt.getLocalDimensions();
}
