/*
 * Holds one static TrackedLambda that wraps StyleContent.DEFAULT_STYLE.
 */
package app.ui.stations;

import composition.TrackedLambda;

public abstract class MapDefaults {
    public static final TrackedLambda defaultStyle = new TrackedLambda(StyleContent.DEFAULT_STYLE, false, 997336198);
}
