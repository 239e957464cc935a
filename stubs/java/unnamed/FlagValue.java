package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's flag: a key and its default value. Every flag made by of() is
 * registered in creation order.
 */
public final class FlagValue<T> {
    static final List<FlagValue<?>> REGISTERED = new ArrayList<>();

    public final String key;
    public final T defaultValue;

    private FlagValue(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static <T> FlagValue<T> of(String key, T defaultValue) {
        FlagValue<T> flag = new FlagValue<>(key, defaultValue);
        REGISTERED.add(flag);
        return flag;
    }
}
