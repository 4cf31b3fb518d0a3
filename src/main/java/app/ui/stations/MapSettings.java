/*
 * Holds two static TrackedLambda constants, wrapping StyleContent's primary and secondary styles,
 * created when the class loads.
 */
package app.ui.stations;

import composition.TrackedLambda;

public abstract class MapSettings {
    public static final TrackedLambda primaryStyle = new TrackedLambda(StyleContent.PRIMARY_STYLE, false, -873441528);
    public static final TrackedLambda secondaryStyle = new TrackedLambda(StyleContent.SECONDARY_STYLE, false, -570554137);
}
