package app.common.text.support;

/**
 * Small string building helpers.
 */
public final class Helpers {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends the number and returns the whole text.
     */
    public static String appendNumber(int number, StringBuilder builder) {
        return builder.append(number).toString();
    }

    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /**
     * Appends the two parts and returns the whole text.
     */
    public static String appendPair(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
