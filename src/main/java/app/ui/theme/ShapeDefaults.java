package app.ui.theme;

import runtime.CompositionLocalKey;

public abstract class ShapeDefaults {
    /**
     * Composition-local key for shapes, constructed with ShapeSet.defaultShapes.
     */
    public static final CompositionLocalKey shapes = new CompositionLocalKey(ShapeSet.defaultShapes);
}
