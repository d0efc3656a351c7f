package text;

/**
 * String building helpers (what javac string concatenation compiles to). Every method joins the
 * text of its parts in order; a null part is written as "null", as `a + b` would.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String join(Object first, Object second) {
        return concat(first, second);
    }

    public static String combine(Object first, Object second) {
        return concat(first, second);
    }

    public static String format(Object first, Object second) {
        return concat(first, second);
    }

    public static String charConcat(Object first, Object second) {
        return concat(first, second);
    }

    public static String joinUrl(Object base, Object path) {
        return concat(base, path);
    }

    public static String buildUrl(Object base, Object path) {
        return concat(base, path);
    }

    public static String begin(Object first, Object second) {
        return concat(first, second);
    }

    public static String start(Object first, Object second) {
        return concat(first, second);
    }

    public static String build(Object first, Object second) {
        return concat(first, second);
    }

    public static String end(Object first, Object second) {
        return concat(first, second);
    }

    public static String finish(Object first, Object second) {
        return concat(first, second);
    }
}
