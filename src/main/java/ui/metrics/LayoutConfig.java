/*
 * Reads one boolean and three integer theme attributes, plus the display density, from a Context
 * once in the constructor and keeps them in final fields.
 */
package ui.metrics;

import attrs.ViewModelResolver;

import app.home.MessageScreens;

import android.content.Context;

public final class LayoutConfig {
    public final int primaryAttr;
    public final int secondaryAttr;
    public final int tertiaryAttr;
    public final float density;
    public final boolean useLargeLayout;

    public LayoutConfig(Context context) {
        // Each resolver gets false or 0 as its last argument alongside the attribute id.
        boolean useLarge = MessageScreens.resolveBoolean(context, 2130903473, false);
        int primary = ViewModelResolver.resolveInt(context, 2130903472, 0);
        int secondary = ViewModelResolver.resolveInt(context, 2130903471, 0);
        int tertiary = ViewModelResolver.resolveInt(context, 2130903341, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.useLargeLayout = useLarge;
        this.primaryAttr = primary;
        this.secondaryAttr = secondary;
        this.tertiaryAttr = tertiary;
        this.density = density;
    }

    /**
     * Math.round(5.1) is 5, and this constant does not depend on any instance.
     */
    public static final int SCALE_FACTOR = (int) Math.round(5.1);
}
