package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HTTP client's headers: name and value pairs in order, looked up by name
 * without regard to case.
 */
public final class HeaderList {
    private final String[] namesAndValues;

    /** Takes names and values alternating: name, value, name, value... */
    public HeaderList(String... namesAndValues) {
        if (namesAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("names and values must come in pairs");
        }
        this.namesAndValues = namesAndValues.clone();
    }

    /** Returns the last value of the header {@code name}, or null if there is none. */
    public String get(String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (namesAndValues[i].equalsIgnoreCase(name)) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    /** Returns every value of the header {@code name}, in order. */
    public List<String> values(String name) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i].equalsIgnoreCase(name)) {
                values.add(namesAndValues[i + 1]);
            }
        }
        return values;
    }
}
