package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders for sorting file listings.
 */
public class FileComparators {

    /**
     * The files' natural order: their abstract pathnames compared lexicographically.
     */
    public static final Comparator<File> DEFAULT_ORDER = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            return a.compareTo(b);
        }
    };
}
