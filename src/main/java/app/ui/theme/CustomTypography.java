/*
 * Builds a fixed set of Compose text and span styles once, in the constructor, and exposes them as
 * public final fields for UI code to read. Each style comes from TypographyDefaults.textStyle or
 * spanStyle. Size, weight, a packed TextUnit value, an optional decoration and an optional
 * platform style are passed by position, along with one of TypographyDefaults' bodyTextStyle or
 * titleTextStyle. ContentColors hands out an instance through a static composition local whose
 * default factory calls this constructor. equals, hashCode and toString all walk the 25 fields in
 * declaration order, so a new style must be added to the field list, the constructor and all three
 * methods.
 */
package app.ui.theme;

import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is final and set only in the constructor, so no reference changes after
 * construction.
 */
public final class CustomTypography {

    /**
     * The only style built on titleTextStyle; all others, including both SpanStyle fields, use
     * bodyTextStyle. It also passes 0L in the size slot where the rest pass an sp size.
     */
    public final TextStyle barcode;
    public final TextStyle h1;
    public final TextStyle h2;
    public final TextStyle h3;
    public final TextStyle h4;
    public final TextStyle h5;
    public final TextStyle h5ExcludeFontPadding;
    public final TextStyle h6;
    public final TextStyle body18Bold;
    public final TextStyle body18;
    public final TextStyle body16;
    /**
     * A SpanStyle takes no line height or platform style and is applied to ranges of annotated
     * text rather than to a whole block of text.
     */
    public final SpanStyle body16Span;
    public final TextStyle body16Bold;
    /**
     * PlatformTextStyle(false) is Compose's includeFontPadding = false, which is what sets the two
     * ExcludeFontPadding styles apart from h5 and body16Bold.
     */
    public final TextStyle body16BoldExcludeFontPadding;
    public final SpanStyle body16BoldSpan;
    public final TextStyle body14;
    public final TextStyle body14Bold;
    public final TextStyle body12;
    public final TextStyle body12Bold;
    public final TextStyle body11;
    public final TextStyle button;
    public final TextStyle button14;
    public final TextStyle body14Link;
    public final TextStyle body16Link;
    public final TextStyle badge;

    /**
     * Each assignment passes its arguments by position, so any change to the slot order of
     * textStyle or spanStyle would shift values between size, weight, decoration and the rest.
     * Entries with the same pattern of null and 0L slots share the same trailing int; every plain
     * heading and body style, for example, ends in 16646105.
     */
    public CustomTypography() {

        this.barcode = TypographyDefaults.textStyle(
                0L, 0L, FontWeight.Companion.getNormal(),
                null, TypographyDefaults.titleTextStyle, 0L, null, 0L,
                null, 16777179);
        // Sizes and packed values step down together from h1 to h4: 48sp with 58.0F, 36sp with
        // 48.0F, 28sp with 38.0F and 24sp with 32.0F, all SemiBold.
        this.h1 = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(48), FontWeight.Companion.getSemiBold(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                TextUnitKt.pack(4294967296L, 58.0F), null, 16646105);
        this.h2 = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(36), FontWeight.Companion.getSemiBold(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                TextUnitKt.pack(4294967296L, 48.0F), null, 16646105);
        this.h3 = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(28), FontWeight.Companion.getSemiBold(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                TextUnitKt.pack(4294967296L, 38.0F), null, 16646105);
        this.h4 = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(24), FontWeight.Companion.getSemiBold(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                TextUnitKt.pack(4294967296L, 32.0F), null, 16646105);
        this.h5 = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(20),
                FontWeight.Companion.getMedium(), null, TypographyDefaults.bodyTextStyle, 0L,
                null, TextUnitKt.pack(4294967296L, 24.0F), null, 16646105);
        // Unlike h5, this passes 0L where h5 passes a line height, adds a new PlatformTextStyle(false),
        // and ends in 16252889 instead of 16646105.
        this.h5ExcludeFontPadding = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(20), FontWeight.Companion.getMedium(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                0L, new PlatformTextStyle(false), 16252889);
        // The smallest heading, at 12sp with 16.0F, has the same size and packed value as body12
        // and body12Bold; only its SemiBold weight sets it apart.
        this.h6 = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(12),
                FontWeight.Companion.getSemiBold(), null, TypographyDefaults.bodyTextStyle, 0L,
                null, TextUnitKt.pack(4294967296L, 16.0F), null, 16646105);
        // body18Bold and body18 share 18sp and 28.0F and differ only in W700 versus Normal; the
        // bold variants of body16 and body14 follow the same pairing.
        this.body18Bold = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(18), FontWeight.Companion.getW700(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                TextUnitKt.pack(4294967296L, 28.0F), null, 16646105);
        this.body18 = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(18), FontWeight.Companion.getNormal(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                TextUnitKt.pack(4294967296L, 28.0F), null, 16646105);
        // The 16sp Normal style that body16Span, body16Bold, body16BoldExcludeFontPadding and
        // body16Link vary in one or two slots each.
        this.body16 = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(16), FontWeight.Companion.getNormal(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                TextUnitKt.pack(4294967296L, 24.0F), null, 16646105);
        // body16Span and body16BoldSpan are SpanStyle rather than TextStyle, with their own argument
        // layout ending in 65497. They differ from each other only in Normal versus Bold.
        this.body16Span = TypographyDefaults.spanStyle(0L, TextUnitKt.getSp(16),
                FontWeight.Companion.getNormal(), null, null,
                TypographyDefaults.bodyTextStyle, null, 0L, null,
                null, null, 0L, null, null, 65497);
        this.body16Bold = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(16), FontWeight.Companion.getW700(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                TextUnitKt.pack(4294967296L, 24.0F), null, 16646105);
        // Same size and font weight as body16Bold, but it passes 16.0F instead of 24.0F and adds a
        // new PlatformTextStyle(false).
        this.body16BoldExcludeFontPadding = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(16), FontWeight.Companion.getW700(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                TextUnitKt.pack(4294967296L, 16.0F), new PlatformTextStyle(false), 16121817);
        this.body16BoldSpan = TypographyDefaults.spanStyle(0L, TextUnitKt.getSp(16),
                FontWeight.Companion.getBold(), null, null,
                TypographyDefaults.bodyTextStyle, null, 0L, null,
                null, null, 0L, null, null, 65497);
        this.body14 = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(14),
                FontWeight.Companion.getNormal(), null, TypographyDefaults.bodyTextStyle, 0L,
                null, TextUnitKt.pack(4294967296L, 20.0F), null, 16646105);
        this.body14Bold = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(14), FontWeight.Companion.getW700(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                TextUnitKt.pack(4294967296L, 20.0F), null, 16646105);
        // Unlike the other plain body sizes, which use Normal, body12 uses W500.
        this.body12 = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(12), FontWeight.Companion.getW500(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                TextUnitKt.pack(4294967296L, 16.0F), null, 16646105);
        // Uses FontWeight Bold where body14Bold and body16Bold use W700; Compose defines Bold as
        // W700, so the weight is the same.
        this.body12Bold = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(12), FontWeight.Companion.getBold(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                TextUnitKt.pack(4294967296L, 16.0F), null, 16646105);
        // At 11sp it keeps the 16.0F packed value used by the 12sp styles.
        this.body11 = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(11), FontWeight.Companion.getNormal(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                TextUnitKt.pack(4294967296L, 16.0F), null, 16646105);
        // Same 16sp as body16, but with SemiBold and 20.0F in place of Normal and 24.0F; button14
        // scales this down to 14sp with 18.0F.
        this.button = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(16),
                FontWeight.Companion.getSemiBold(), null, TypographyDefaults.bodyTextStyle, 0L,
                null, TextUnitKt.pack(4294967296L, 20.0F), null, 16646105);
        this.button14 = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(14), FontWeight.Companion.getSemiBold(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                TextUnitKt.pack(4294967296L, 18.0F), null, 16646105);
        // Both link styles pass null in the third slot where the others pass a font weight, and
        // an underline in the seventh.
        this.body14Link = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(14), null,
                null, TypographyDefaults.bodyTextStyle, 0L, TextDecoration.Companion.getUnderline(),
                TextUnitKt.pack(4294967296L, 20.0F), null, 16642013);
        this.body16Link = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(16), null,
                null, TypographyDefaults.bodyTextStyle, 0L, TextDecoration.Companion.getUnderline(),
                TextUnitKt.pack(4294967296L, 24.0F), null, 16642013);
        // Like barcode and h5ExcludeFontPadding, badge passes 0L in the eighth slot instead of a
        // line height.
        this.badge = TypographyDefaults.textStyle(
                0L, TextUnitKt.getSp(8), FontWeight.Companion.getBold(),
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                0L, null, 16777177);
    }

    /**
     * Compares the 25 styles in declaration order with Kotlin's Intrinsics.areEqual, which treats
     * two nulls as equal and otherwise calls equals. The chain returns false at the first
     * mismatch, so later fields are not compared.
     */
    public boolean equals(Object other) {
        // The same reference returns true before any field is compared.
        if (this == other) {
            return true;
        } else if (!(other instanceof CustomTypography)) {
            return false;
        } else {
            CustomTypography that = (CustomTypography) other;
            if (!Intrinsics.areEqual(this.barcode, that.barcode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.h1, that.h1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.h2, that.h2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.h3, that.h3)) {
                return false;
            } else if (!Intrinsics.areEqual(this.h4, that.h4)) {
                return false;
            } else if (!Intrinsics.areEqual(this.h5, that.h5)) {
                return false;
            } else if (!Intrinsics.areEqual(this.h5ExcludeFontPadding, that.h5ExcludeFontPadding)) {
                return false;
            } else if (!Intrinsics.areEqual(this.h6, that.h6)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body18Bold, that.body18Bold)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body18, that.body18)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body16, that.body16)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body16Span, that.body16Span)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body16Bold, that.body16Bold)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body16BoldExcludeFontPadding, that.body16BoldExcludeFontPadding)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body16BoldSpan, that.body16BoldSpan)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body14, that.body14)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body14Bold, that.body14Bold)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body12, that.body12)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body12Bold, that.body12Bold)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body11, that.body11)) {
                return false;
            } else if (!Intrinsics.areEqual(this.button, that.button)) {
                return false;
            } else if (!Intrinsics.areEqual(this.button14, that.button14)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body14Link, that.body14Link)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body16Link, that.body16Link)) {
                return false;
            } else if (!Intrinsics.areEqual(this.badge, that.badge)) {
                return false;
            } else {
                // Reached only when all 25 pairs matched.
                return true;
            }
        }
    }

    /**
     * Folds the fields in the same order as equals, so instances that are equal under equals give
     * the same hash as long as each style's own hashCode agrees with its equals. Unlike equals, it
     * calls hashCode on every field directly, so it expects all fields to be non-null.
     */
    public int hashCode() {
        // For example, with a barcode hash of 1 and an h1 hash of 2, result is 31 here and (2 +
        // 31) * 31 = 1023 after the next line. Later steps can overflow, and Java int arithmetic
        // wraps without error.
        int result = this.barcode.hashCode() * 31;
        result = (this.h1.hashCode() + result) * 31;
        result = (this.h2.hashCode() + result) * 31;
        result = (this.h3.hashCode() + result) * 31;
        result = (this.h4.hashCode() + result) * 31;
        result = (this.h5.hashCode() + result) * 31;
        result = (this.h5ExcludeFontPadding.hashCode() + result) * 31;
        result = (this.h6.hashCode() + result) * 31;
        result = (this.body18Bold.hashCode() + result) * 31;
        result = (this.body18.hashCode() + result) * 31;
        result = (this.body16.hashCode() + result) * 31;
        // The two SpanStyle fields are combined the same way, as (hash + result) * 31.
        result = (this.body16Span.hashCode() + result) * 31;
        result = (this.body16Bold.hashCode() + result) * 31;
        result = (this.body16BoldExcludeFontPadding.hashCode() + result) * 31;
        result = (this.body16BoldSpan.hashCode() + result) * 31;
        result = (this.body14.hashCode() + result) * 31;
        result = (this.body14Bold.hashCode() + result) * 31;
        result = (this.body12.hashCode() + result) * 31;
        result = (this.body12Bold.hashCode() + result) * 31;
        result = (this.body11.hashCode() + result) * 31;
        result = (this.button.hashCode() + result) * 31;
        result = (this.button14.hashCode() + result) * 31;
        result = (this.body14Link.hashCode() + result) * 31;
        result = (this.body16Link.hashCode() + result) * 31;
        // badge is added without a final multiply by 31, so the last field's hash enters unscaled.
        return this.badge.hashCode() + result;
    }

    /**
     * Renders every field in declaration order through each style's own toString. The labels are
     * the field names with a capital first letter, except barcode, which stays lowercase.
     */
    public String toString() {
        return "CustomTypography(barcode=" +
                this.barcode + ", H1=" +
                this.h1 + ", H2=" +
                this.h2 + ", H3=" +
                this.h3 + ", H4=" +
                this.h4 + ", H5=" +
                this.h5 + ", H5ExcludeFontPadding=" +
                this.h5ExcludeFontPadding + ", H6=" +
                this.h6 + ", Body18Bold=" +
                this.body18Bold + ", Body18=" +
                this.body18 + ", Body16=" +
                this.body16 + ", Body16Span=" +
                this.body16Span + ", Body16Bold=" +
                this.body16Bold + ", Body16BoldExcludeFontPadding=" +
                this.body16BoldExcludeFontPadding + ", Body16BoldSpan=" +
                this.body16BoldSpan + ", Body14=" +
                this.body14 + ", Body14Bold=" +
                this.body14Bold + ", Body12=" +
                this.body12 + ", Body12Bold=" +
                this.body12Bold + ", Body11=" +
                this.body11 + ", Button=" +
                this.button + ", Button14=" +
                this.button14 + ", Body14Link=" +
                this.body14Link + ", Body16Link=" +
                this.body16Link + ", Badge=" +
                this.badge + ")";
    }

}
