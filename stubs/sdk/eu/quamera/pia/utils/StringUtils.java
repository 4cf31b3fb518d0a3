package eu.quamera.pia.utils;

/** Stand-in for the card-payment SDK's StringUtils: the string helpers its card screens call. */
public final class StringUtils {
    private StringUtils() {
    }

    /** substring that clamps both ends into the string instead of throwing; null gives "". */
    public static String safeSubString(String text, int start, int end) {
        if (text == null) {
            return "";
        }
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        return text.substring(from, to);
    }

    /** The digits of a formatted number or date: "4111 1111" gives "41111111", "03/27" gives "0327". */
    public static String cleanPatternFromContent(String content) {
        return content == null ? "" : content.replaceAll("[^0-9]", "");
    }

    /** True when the text has the character at the index (false for an index outside the text). */
    public static boolean hasCharacterAtIndex(String text, char character, int index) {
        return text != null && index >= 0 && index < text.length() && text.charAt(index) == character;
    }
}
