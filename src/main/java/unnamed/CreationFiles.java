package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved songs' paths, shared by the creations screen and its adapter.
 */
public class CreationFiles {

    public static final List<String> paths = new ArrayList<>();

    /**
     * Removes the file from disk. The paths list is left as it is; callers reload it.
     */
    public static boolean delete(File file) {
        return file.delete();
    }
}
