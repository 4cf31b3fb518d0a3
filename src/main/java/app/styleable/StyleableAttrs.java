/*
 * Holds five fixed int tables exposed as public static final fields and filled once by the static
 * initializer when the class is first initialized. Within every table the values run in strictly
 * ascending order. A value's position is its index, so inserting or removing an entry shifts every
 * later index. The class is abstract and declares no constructor or methods, so it only holds
 * these tables.
 */
package app.styleable;

public abstract class StyleableAttrs {

   public static final int[] stateAttrs;
   public static final int[] fontFamilyAttrs;
   public static final int[] textAppearanceAttrs;
   public static final int[] viewAttrs;
   public static final int[] imageAttrs;

   static {
      // Five entries, indices 0 to 4; the first value appears again as imageAttrs[0].
      int[] stateArray = new int[5];
      stateArray[0] = 16843173;
      stateArray[1] = 16843551;
      stateArray[2] = 16844359;
      stateArray[3] = 2130903087;
      stateArray[4] = 2130903676;
      stateAttrs = stateArray;
      // Seven entries whose values are consecutive integers, each one greater than the last.
      int[] fontFamilyArray = new int[7];
      fontFamilyArray[0] = 2130903569;
      fontFamilyArray[1] = 2130903570;
      fontFamilyArray[2] = 2130903571;
      fontFamilyArray[3] = 2130903572;
      fontFamilyArray[4] = 2130903573;
      fontFamilyArray[5] = 2130903574;
      fontFamilyArray[6] = 2130903575;
      fontFamilyAttrs = fontFamilyArray;
      // Ten entries: five smaller values followed by five larger ones, still in ascending order.
      int[] textAppearanceArray = new int[10];
      textAppearanceArray[0] = 16844082;
      textAppearanceArray[1] = 16844083;
      textAppearanceArray[2] = 16844095;
      textAppearanceArray[3] = 16844143;
      textAppearanceArray[4] = 16844144;
      textAppearanceArray[5] = 2130903567;
      textAppearanceArray[6] = 2130903576;
      textAppearanceArray[7] = 2130903577;
      textAppearanceArray[8] = 2130903578;
      textAppearanceArray[9] = 2130904317;
      textAppearanceAttrs = textAppearanceArray;
      // Twelve entries in ascending order; the final four values, at indices 8 to 11, are
      // consecutive.
      int[] viewArray = new int[12];
      viewArray[0] = 16843165;
      viewArray[1] = 16843166;
      viewArray[2] = 16843169;
      viewArray[3] = 16843170;
      viewArray[4] = 16843171;
      viewArray[5] = 16843172;
      viewArray[6] = 16843265;
      viewArray[7] = 16843275;
      viewArray[8] = 16844048;
      viewArray[9] = 16844049;
      viewArray[10] = 16844050;
      viewArray[11] = 16844051;
      viewAttrs = viewArray;
      // Two entries; index 0 repeats stateAttrs[0], so the same value appears in both tables.
      int[] imageArray = new int[2];
      imageArray[0] = 16843173;
      imageArray[1] = 16844052;
      imageAttrs = imageArray;
   }
}
