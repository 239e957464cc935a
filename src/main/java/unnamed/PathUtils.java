package unnamed;

/**
 * Cuts names out of paths.
 */
public class PathUtils {

    /**
     * Returns the text after the last {@code from} up to the next {@code to} after it, so
     * "/x/BirthdayWishesSongsByName/john.mp3" with "/" and "." gives "john". A missing
     * {@code from} starts the text at the beginning of {@code s}; a missing {@code to} ends it at
     * the end of {@code s}. The result is never null.
     */
    public static String between(String s, String from, String to) {
        int start = s.lastIndexOf(from);
        start = start < 0 ? 0 : start + from.length();
        int end = s.indexOf(to, start);
        if (end < 0) {
            end = s.length();
        }
        return s.substring(start, end);
    }
}
