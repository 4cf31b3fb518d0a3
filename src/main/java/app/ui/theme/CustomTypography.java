package app.ui.theme;

import A0.A_2;
import A0.F_2;
import A0.u_2;

import A3.a_2;

import F0.D_2;

import I0.j_2;

import o7.b_2;

/**
 * Named text styles. Every field is final and assigned only in the constructor, so each instance
 * made by the no-argument constructor is built from exactly the same arguments.
 */
public final class CustomTypography {

    public final F_2 barcode;
    public final F_2 h1;
    public final F_2 h2;
    public final F_2 h3;
    public final F_2 h4;
    public final F_2 h5;
    public final F_2 h5ExcludeFontPadding;
    public final F_2 h6;
    public final F_2 body18Bold;
    public final F_2 body18;
    public final F_2 body16;
    public final A_2 body16Span;
    public final F_2 body16Bold;
    public final F_2 body16BoldExcludeFontPadding;
    public final A_2 body16BoldSpan;
    public final F_2 body14;
    public final F_2 body14Bold;
    public final F_2 body12;
    public final F_2 body12Bold;
    public final F_2 body11;
    public final F_2 button;
    public final F_2 button14;
    public final F_2 body14Link;
    public final F_2 body16Link;
    public final F_2 badge;

    /**
     * Every style except barcode starts from TypographyDefaults.bodyTextStyle, while barcode uses
     * titleTextStyle. Each style is written out in full rather than derived from another, so
     * editing one never changes a sibling.
     */
    public CustomTypography() {

        this.barcode = new F_2(
                0L, 0L, D_2.k,
                null, TypographyDefaults.titleTextStyle, 0L, null, 0L,
                null, 16777179);
        // Headings h1 to h4 differ only in their two numbers: 48/58, 36/48, 28/38 and 24/32. All
        // four share the trailing 16646105.
        this.h1 = new F_2(
                0L, j_2.o(48), D_2.n,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                j_2.t(4294967296L, 58.0F), null, 16646105);
        this.h2 = new F_2(
                0L, j_2.o(36), D_2.n,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                j_2.t(4294967296L, 48.0F), null, 16646105);
        this.h3 = new F_2(
                0L, j_2.o(28), D_2.n,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                j_2.t(4294967296L, 38.0F), null, 16646105);
        this.h4 = new F_2(
                0L, j_2.o(24), D_2.n,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                j_2.t(4294967296L, 32.0F), null, 16646105);
        this.h5 = new F_2(
                0L, j_2.o(20),
                D_2.i, null, TypographyDefaults.bodyTextStyle, 0L,
                null, j_2.t(4294967296L, 24.0F), null, 16646105);
        // Unlike h5, this passes 0L where h5 passes a j_2.t value, adds a new u_2(), and ends in
        // 16252889 instead of 16646105.
        this.h5ExcludeFontPadding = new F_2(
                0L, j_2.o(20), D_2.i,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                0L, new u_2(), 16252889);
        this.h6 = new F_2(
                0L, j_2.o(12),
                D_2.n, null, TypographyDefaults.bodyTextStyle, 0L,
                null, j_2.t(4294967296L, 16.0F), null, 16646105);
        this.body18Bold = new F_2(
                0L, j_2.o(18), D_2.h,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                j_2.t(4294967296L, 28.0F), null, 16646105);
        this.body18 = new F_2(
                0L, j_2.o(18), D_2.k,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                j_2.t(4294967296L, 28.0F), null, 16646105);
        this.body16 = new F_2(
                0L, j_2.o(16), D_2.k,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                j_2.t(4294967296L, 24.0F), null, 16646105);
        // body16Span and body16BoldSpan are A_2 rather than F_2, with their own argument layout
        // ending in 65497. They differ from each other only in D_2.k versus D_2.m.
        this.body16Span = new A_2(0L, j_2.o(16),
                D_2.k, null, null,
                TypographyDefaults.bodyTextStyle, null, 0L, null,
                null, null, 0L, null, null, 65497);
        this.body16Bold = new F_2(
                0L, j_2.o(16), D_2.h,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                j_2.t(4294967296L, 24.0F), null, 16646105);
        // Same size and D_2 entry as body16Bold, but it passes 16.0F instead of 24.0F and adds a
        // new u_2().
        this.body16BoldExcludeFontPadding = new F_2(
                0L, j_2.o(16), D_2.h,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                j_2.t(4294967296L, 16.0F), new u_2(), 16121817);
        this.body16BoldSpan = new A_2(0L, j_2.o(16),
                D_2.m, null, null,
                TypographyDefaults.bodyTextStyle, null, 0L, null,
                null, null, 0L, null, null, 65497);
        this.body14 = new F_2(
                0L, j_2.o(14),
                D_2.k, null, TypographyDefaults.bodyTextStyle, 0L,
                null, j_2.t(4294967296L, 20.0F), null, 16646105);
        this.body14Bold = new F_2(
                0L, j_2.o(14), D_2.h,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                j_2.t(4294967296L, 20.0F), null, 16646105);
        this.body12 = new F_2(
                0L, j_2.o(12), D_2.e,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                j_2.t(4294967296L, 16.0F), null, 16646105);
        this.body12Bold = new F_2(
                0L, j_2.o(12), D_2.m,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                j_2.t(4294967296L, 16.0F), null, 16646105);
        this.body11 = new F_2(
                0L, j_2.o(11), D_2.k,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                j_2.t(4294967296L, 16.0F), null, 16646105);
        this.button = new F_2(
                0L, j_2.o(16),
                D_2.n, null, TypographyDefaults.bodyTextStyle, 0L,
                null, j_2.t(4294967296L, 20.0F), null, 16646105);
        this.button14 = new F_2(
                0L, j_2.o(14), D_2.n,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                j_2.t(4294967296L, 18.0F), null, 16646105);
        // Both link styles pass null in the third slot where the others pass a D_2 value, and
        // L0.j_2.c in the seventh. L0.j_2 is a different class from the imported I0.j_2 used for
        // the other arguments.
        this.body14Link = new F_2(
                0L, j_2.o(14), null,
                null, TypographyDefaults.bodyTextStyle, 0L, L0.j_2.c,
                j_2.t(4294967296L, 20.0F), null, 16642013);
        this.body16Link = new F_2(
                0L, j_2.o(16), null,
                null, TypographyDefaults.bodyTextStyle, 0L, L0.j_2.c,
                j_2.t(4294967296L, 24.0F), null, 16642013);
        // Like barcode and h5ExcludeFontPadding, badge passes 0L in the eighth slot instead of a
        // j_2.t value.
        this.badge = new F_2(
                0L, j_2.o(8), D_2.m,
                null, TypographyDefaults.bodyTextStyle, 0L, null,
                0L, null, 16777177);
    }

    /**
     * Compares all 25 styles in declaration order and returns false at the first mismatch. Add any
     * new field here, in hashCode and in toString together, so that equals and hashCode keep
     * covering the same fields.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CustomTypography)) {
            return false;
        } else {
            CustomTypography that = (CustomTypography) other;
            if (!b_2.p(this.barcode, that.barcode)) {
                return false;
            } else if (!b_2.p(this.h1, that.h1)) {
                return false;
            } else if (!b_2.p(this.h2, that.h2)) {
                return false;
            } else if (!b_2.p(this.h3, that.h3)) {
                return false;
            } else if (!b_2.p(this.h4, that.h4)) {
                return false;
            } else if (!b_2.p(this.h5, that.h5)) {
                return false;
            } else if (!b_2.p(this.h5ExcludeFontPadding, that.h5ExcludeFontPadding)) {
                return false;
            } else if (!b_2.p(this.h6, that.h6)) {
                return false;
            } else if (!b_2.p(this.body18Bold, that.body18Bold)) {
                return false;
            } else if (!b_2.p(this.body18, that.body18)) {
                return false;
            } else if (!b_2.p(this.body16, that.body16)) {
                return false;
            } else if (!b_2.p(this.body16Span, that.body16Span)) {
                return false;
            } else if (!b_2.p(this.body16Bold, that.body16Bold)) {
                return false;
            } else if (!b_2.p(this.body16BoldExcludeFontPadding, that.body16BoldExcludeFontPadding)) {
                return false;
            } else if (!b_2.p(this.body16BoldSpan, that.body16BoldSpan)) {
                return false;
            } else if (!b_2.p(this.body14, that.body14)) {
                return false;
            } else if (!b_2.p(this.body14Bold, that.body14Bold)) {
                return false;
            } else if (!b_2.p(this.body12, that.body12)) {
                return false;
            } else if (!b_2.p(this.body12Bold, that.body12Bold)) {
                return false;
            } else if (!b_2.p(this.body11, that.body11)) {
                return false;
            } else if (!b_2.p(this.button, that.button)) {
                return false;
            } else if (!b_2.p(this.button14, that.button14)) {
                return false;
            } else if (!b_2.p(this.body14Link, that.body14Link)) {
                return false;
            } else if (!b_2.p(this.body16Link, that.body16Link)) {
                return false;
            } else if (!b_2.p(this.badge, that.badge)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Folds the same 25 fields as equals, in the same order, with 31 as the multiplier. Int
     * overflow simply wraps. It calls hashCode directly on barcode, the two spans and badge, which
     * relies on the constructor never leaving a field null.
     */
    public int hashCode() {
        int result = this.barcode.hashCode() * 31;
        result = a_2.e(this.h1, result, 31);
        result = a_2.e(this.h2, result, 31);
        result = a_2.e(this.h3, result, 31);
        result = a_2.e(this.h4, result, 31);
        result = a_2.e(this.h5, result, 31);
        result = a_2.e(this.h5ExcludeFontPadding, result, 31);
        result = a_2.e(this.h6, result, 31);
        result = a_2.e(this.body18Bold, result, 31);
        result = a_2.e(this.body18, result, 31);
        result = a_2.e(this.body16, result, 31);
        // The two A_2 fields are combined inline as (hash + result) * 31 instead of through a_2.e.
        result = (this.body16Span.hashCode() + result) * 31;
        result = a_2.e(this.body16Bold, result, 31);
        result = a_2.e(this.body16BoldExcludeFontPadding, result, 31);
        result = (this.body16BoldSpan.hashCode() + result) * 31;
        result = a_2.e(this.body14, result, 31);
        result = a_2.e(this.body14Bold, result, 31);
        result = a_2.e(this.body12, result, 31);
        result = a_2.e(this.body12Bold, result, 31);
        result = a_2.e(this.body11, result, 31);
        result = a_2.e(this.button, result, 31);
        result = a_2.e(this.button14, result, 31);
        result = a_2.e(this.body14Link, result, 31);
        result = a_2.e(this.body16Link, result, 31);
        // The last field is added without a further multiplication by 31.
        return this.badge.hashCode() + result;
    }

    /**
     * Labels use capitalised names such as H1 and Body16Span, which differ from the field names.
     * Only barcode matches its field.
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
