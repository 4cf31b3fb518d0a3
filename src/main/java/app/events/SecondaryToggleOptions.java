/*
 * Builds two static a_2 values once at class load, pairing ComposableContent.primaryAlt and
 * secondaryAlt each with false and its own fixed integer.
 */
package app.events;

import U.a_2;

public abstract class SecondaryToggleOptions {
    public static final a_2 primaryAltOption;
    public static final a_2 secondaryAltOption;

    static {
        ComposableContent primaryAlt = ComposableContent.primaryAlt;
        primaryAltOption = new a_2(primaryAlt, false, -54148156);
        ComposableContent secondaryAlt = ComposableContent.secondaryAlt;
        secondaryAltOption = new a_2(secondaryAlt, false, 566815139);
    }
}
