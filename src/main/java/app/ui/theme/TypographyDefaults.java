package app.ui.theme;

import style.ThemeColorSlot;

import font.ColorDefaults;
import font.StyleEntry;
import font.TextDefaults;
import font.TextIndent;
import font.TextStyleMap;

import textunit.TextUnits;

import app.ui.layout.TextStyleSet;

import collections.ArrayConversions;

import runtime.Composables;

public abstract class TypographyDefaults {
    public static final TextStyleMap titleTextStyle = new TextStyleMap(ArrayConversions.toList(new StyleEntry[]{Composables.entry(2131230720, null, 14)}));
    public static final TextStyleMap bodyTextStyle;
    public static final TextStyleSet typography;

    static {
        // The array order becomes the entry order of bodyTextStyle.
        StyleEntry[] items = new StyleEntry[]{Composables.entry(2131230721, TextDefaults.headline, 12), Composables.entry(2131230722, TextDefaults.subtitle, 12), Composables.entry(2131230723, TextDefaults.title, 12), Composables.entry(2131230724, TextDefaults.body, 12)};
        bodyTextStyle = new TextStyleMap(ArrayConversions.toList(items));
        // Each slot is built by position. Font size and line height come in pairs, for example 16
        // sp text with a 24 sp line height.
        ThemeColorSlot titleMedium = new ThemeColorSlot(0L, TextUnits.sp(16), TextDefaults.body, null, ColorDefaults.defaultColor, TextUnits.em(0.5), null, TextUnits.sp(24), null, 16645977);
        ThemeColorSlot bodyMedium = new ThemeColorSlot(0L, TextUnits.sp(16), TextDefaults.caption, new TextIndent(0), null, 0L, null, TextUnits.sp(24), null, 16646129);
        ThemeColorSlot displaySmall = new ThemeColorSlot(0L, TextUnits.sp(14), TextDefaults.caption, null, null, 0L, null, TextUnits.sp(20), null, 16646137);
        ThemeColorSlot titleSmall = new ThemeColorSlot(0L, TextUnits.sp(24), TextDefaults.label, null, null, 0L, null, TextUnits.sp(32), null, 16646137);
        ThemeColorSlot labelMedium = new ThemeColorSlot(0L, TextUnits.sp(20), TextDefaults.label, null, null, 0L, null, TextUnits.sp(24), null, 16646137);
        // TextStyleSet takes its styles by position, so this argument order, and not the local
        // variable names, decides which role each style fills.
        typography = new TextStyleSet(titleSmall, labelMedium, new ThemeColorSlot(0L, TextUnits.sp(12), TextDefaults.overline, null, null, 0L, null, TextUnits.sp(16), null, 16646137), titleMedium, bodyMedium, displaySmall, 28735);
    }
}
