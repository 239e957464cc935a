package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the I/O library's immutable byte string: the UTF-8 bytes of a string.
 */
public final class Utf8Bytes {
    private final byte[] bytes;

    private Utf8Bytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Utf8Bytes encode(String s) {
        return new Utf8Bytes(s.getBytes(StandardCharsets.UTF_8));
    }
}
