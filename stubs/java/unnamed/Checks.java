package unnamed;

/**
 * Stand-in for the argument checks DelegatingController uses: validate rejects null.
 */
public final class Checks {
    private Checks() {
    }

    public static void validate(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
