package unnamed;

import java.net.URI;

/**
 * Stand-in for the HTTP client's URL: the host and path cookies are scoped by.
 */
public final class RequestUrl {
    private final URI uri;

    /** Throws IllegalArgumentException if {@code url} is not an absolute URL with a host. */
    public RequestUrl(String url) {
        this.uri = URI.create(url);
        if (uri.getHost() == null) {
            throw new IllegalArgumentException("no host in " + url);
        }
    }

    public String host() {
        return uri.getHost();
    }

    /** The path, "/" when the URL has none. */
    public String path() {
        String path = uri.getRawPath();
        return path == null || path.isEmpty() ? "/" : path;
    }
}
