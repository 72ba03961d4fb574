package Pa;

/**
 * Joins strings for messages and links.
 */
public final class UrlBuilder {
    public static String concat(String... parts) {
        return String.join("", parts);
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
