package app.text;

/**
 * String building helpers that the app's toString methods share.
 */
public final class StringConcat {

    private StringConcat() {
    }

    /** Appends value and then suffix to builder and returns the text. */
    public static String appendWithSuffix(String suffix, StringBuilder builder, Object value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
