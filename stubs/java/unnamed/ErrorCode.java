package unnamed;

/**
 * Stand-in for the HTTP/2 stream error codes StreamAllocator tells apart.
 */
public enum ErrorCode {
    REFUSED_STREAM,
    CANCEL
}
