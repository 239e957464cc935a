package unnamed;

/**
 * Stand-in for the ads SDK's holder of shared helpers: the density converter and the flag provider.
 */
public final class Globals {
    private static final DpConverter DENSITY_CONVERTER = new DpConverter();
    private static final FlagProvider FLAG_PROVIDER = new FlagProvider();

    private Globals() {
    }

    public static DpConverter getDensityConverter() {
        return DENSITY_CONVERTER;
    }

    public static FlagProvider getFlagProvider() {
        return FLAG_PROVIDER;
    }

    /** Gives each flag's value; no flag is overridden here, so that is its default. */
    public static final class FlagProvider {
        public <T> T getFlag(FlagValue<T> flag) {
            return flag.defaultValue;
        }
    }
}
