package app.ui.theme;

import builders.StringBuilders;
import text.Content;
import units.FloatComparisons;

import com.google.android.gms.internal.measurement.F1_2;

/**
 * Fixed set of theme measurements. Every field is final with a constant initializer, so instances
 * built here hold identical values, yet equals and hashCode still compare field by field.
 */
public final class Dimensions {
    public final float paddingSuperSmall = 2;
    public final float paddingExtraSmall = 4;
    public final float paddingSmall = 8;
    public final float paddingMedium = 12;
    public final float paddingRegular = 16;
    public final float paddingLarge = 24;
    public final float paddingExtraLarge = 32;
    public final float paddingXXLarge = 40;
    public final float shadowElevation = 8;
    public final float buttonHeight = 48;
    public final float buttonHeightSmall = 36;
    public final float textFieldHeight = 56;
    public final float textFieldBorderSize = 6;
    public final float carouselImageHeight = 164;
    public final float carouselImageLargeHeight = 272;
    public final float listRowHeight = 64;
    public final float listIconContainerSize = 48;
    public final float buyCarWashCardHeight = 164;
    public final float borderRadius = 8;
    public final float dividerThickness = 1;
    public final float markerSize = 40;
    public final float iconSize = 24;
    public final float iconSizeSmall = 16;

    /**
     * Compares all 23 fields through FloatComparisons.equal rather than ==. A new field belongs
     * here and in hashCode together; hashing a field that equals ignores would let equal objects
     * hash differently.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Dimensions)) {
            return false;
        }
        Dimensions dimensions = (Dimensions) other;
        // The order of these checks only decides which mismatch returns first; the overall result
        // is the same in any order.
        if (!FloatComparisons.equal(this.borderRadius, dimensions.borderRadius)) {
            return false;
        }
        if (!FloatComparisons.equal(this.buttonHeight, dimensions.buttonHeight)) {
            return false;
        }
        if (!FloatComparisons.equal(this.buttonHeightSmall, dimensions.buttonHeightSmall)) {
            return false;
        }
        if (!FloatComparisons.equal(this.carouselImageHeight, dimensions.carouselImageHeight)) {
            return false;
        }
        if (!FloatComparisons.equal(this.carouselImageLargeHeight, dimensions.carouselImageLargeHeight)) {
            return false;
        }
        if (!FloatComparisons.equal(this.dividerThickness, dimensions.dividerThickness)) {
            return false;
        }
        if (!FloatComparisons.equal(this.iconSizeSmall, dimensions.iconSizeSmall)) {
            return false;
        }
        if (!FloatComparisons.equal(this.iconSize, dimensions.iconSize)) {
            return false;
        }
        if (!FloatComparisons.equal(this.listIconContainerSize, dimensions.listIconContainerSize)) {
            return false;
        }
        if (!FloatComparisons.equal(this.listRowHeight, dimensions.listRowHeight)) {
            return false;
        }
        if (!FloatComparisons.equal(this.markerSize, dimensions.markerSize)) {
            return false;
        }
        if (!FloatComparisons.equal(this.paddingSuperSmall, dimensions.paddingSuperSmall)) {
            return false;
        }
        if (!FloatComparisons.equal(this.paddingExtraSmall, dimensions.paddingExtraSmall)) {
            return false;
        }
        if (!FloatComparisons.equal(this.paddingSmall, dimensions.paddingSmall)) {
            return false;
        }
        if (!FloatComparisons.equal(this.paddingMedium, dimensions.paddingMedium)) {
            return false;
        }
        if (!FloatComparisons.equal(this.paddingRegular, dimensions.paddingRegular)) {
            return false;
        }
        if (!FloatComparisons.equal(this.paddingLarge, dimensions.paddingLarge)) {
            return false;
        }
        if (!FloatComparisons.equal(this.paddingExtraLarge, dimensions.paddingExtraLarge)) {
            return false;
        }
        if (!FloatComparisons.equal(this.paddingXXLarge, dimensions.paddingXXLarge)) {
            return false;
        }
        if (!FloatComparisons.equal(this.shadowElevation, dimensions.shadowElevation)) {
            return false;
        }
        if (!FloatComparisons.equal(this.textFieldBorderSize, dimensions.textFieldBorderSize)) {
            return false;
        }
        if (!FloatComparisons.equal(this.textFieldHeight, dimensions.textFieldHeight)) {
            return false;
        }
        if (!FloatComparisons.equal(this.buyCarWashCardHeight, dimensions.buyCarWashCardHeight)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same 23 fields that equals compares, in the same order, using 31 as the
     * multiplier.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        // Seeds the fold with the first field already multiplied by 31. Example:
        // Float.hashCode(8f) is 1090519040 (bits 0x41000000); times 31 this wraps in int
        // arithmetic to -553648128, which is acceptable for a hash.
        int result = Float.hashCode(this.borderRadius) * 31;
        result = F1_2.c(this.buttonHeight, result, 31);
        result = F1_2.c(this.buttonHeightSmall, result, 31);
        result = F1_2.c(this.carouselImageHeight, result, 31);
        result = F1_2.c(this.carouselImageLargeHeight, result, 31);
        result = F1_2.c(this.dividerThickness, result, 31);
        result = F1_2.c(this.iconSizeSmall, result, 31);
        result = F1_2.c(this.iconSize, result, 31);
        result = F1_2.c(this.listIconContainerSize, result, 31);
        result = F1_2.c(this.listRowHeight, result, 31);
        result = F1_2.c(this.markerSize, result, 31);
        result = F1_2.c(this.paddingSuperSmall, result, 31);
        result = F1_2.c(this.paddingExtraSmall, result, 31);
        result = F1_2.c(this.paddingSmall, result, 31);
        result = F1_2.c(this.paddingMedium, result, 31);
        result = F1_2.c(this.paddingRegular, result, 31);
        result = F1_2.c(this.paddingLarge, result, 31);
        result = F1_2.c(this.paddingExtraLarge, result, 31);
        result = F1_2.c(this.paddingXXLarge, result, 31);
        result = F1_2.c(this.shadowElevation, result, 31);
        result = F1_2.c(this.textFieldBorderSize, result, 31);
        result = F1_2.c(this.textFieldHeight, result, 31);
        // The last field is added without a further multiply, which closes the fold.
        return Float.hashCode(this.buyCarWashCardHeight) + result;
    }

    /**
     * Lists the fields in the same order as equals and hashCode.
     */
    @Override // java.lang.Object
    public final String toString() {
        // Each call ends with the label of the next field, and the following call opens with that
        // field's value. Moving a field therefore means moving its label string into the previous
        // call too.
        StringBuilder builder = StringBuilders.of("Dimensions(borderRadius=", FloatComparisons.format(this.borderRadius), ", buttonHeight=", FloatComparisons.format(this.buttonHeight), ", buttonHeightSmall=");
        F1_2.B(builder, FloatComparisons.format(this.buttonHeightSmall), ", carouselImageHeight=", FloatComparisons.format(this.carouselImageHeight), ", carouselImageLargeHeight=");
        F1_2.B(builder, FloatComparisons.format(this.carouselImageLargeHeight), ", dividerThickness=", FloatComparisons.format(this.dividerThickness), ", iconSizeSmall=");
        F1_2.B(builder, FloatComparisons.format(this.iconSizeSmall), ", iconSize=", FloatComparisons.format(this.iconSize), ", listIconContainerSize=");
        F1_2.B(builder, FloatComparisons.format(this.listIconContainerSize), ", listRowHeight=", FloatComparisons.format(this.listRowHeight), ", markerSize=");
        F1_2.B(builder, FloatComparisons.format(this.markerSize), ", paddingSuperSmall=", FloatComparisons.format(this.paddingSuperSmall), ", paddingExtraSmall=");
        F1_2.B(builder, FloatComparisons.format(this.paddingExtraSmall), ", paddingSmall=", FloatComparisons.format(this.paddingSmall), ", paddingMedium=");
        F1_2.B(builder, FloatComparisons.format(this.paddingMedium), ", paddingRegular=", FloatComparisons.format(this.paddingRegular), ", paddingLarge=");
        F1_2.B(builder, FloatComparisons.format(this.paddingLarge), ", paddingExtraLarge=", FloatComparisons.format(this.paddingExtraLarge), ", paddingXXLarge=");
        F1_2.B(builder, FloatComparisons.format(this.paddingXXLarge), ", shadowElevation=", FloatComparisons.format(this.shadowElevation), ", textFieldBorderSize=");
        F1_2.B(builder, FloatComparisons.format(this.textFieldBorderSize), ", textFieldHeight=", FloatComparisons.format(this.textFieldHeight), ", buyCarWashCardHeight=");
        // Appends the final value and the closing parenthesis.
        return Content.concatAndClose(builder, FloatComparisons.format(this.buyCarWashCardHeight), ")");
    }
}
