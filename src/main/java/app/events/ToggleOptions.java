/*
 * Builds two static a_2 values once at class load from ComposableContent.primary and secondary,
 * each with false and its own fixed integer.
 */
package app.events;

import U.a_2;

public abstract class ToggleOptions {
    public static final a_2 primaryOption;
    public static final a_2 secondaryOption;

    static {
        ComposableContent primary = ComposableContent.primary;
        primaryOption = new a_2(primary, false, -1184034992);
        ComposableContent secondary = ComposableContent.secondary;
        secondaryOption = new a_2(secondary, false, -1371440135);
    }
}
