package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the HTTP client's cookie: name, value, domain and path of one cookie a response
 * sets, parsed from its Set-Cookie headers. Other attributes are not kept.
 */
public final class ResponseCookie {
    public final String name;
    public final String value;
    public final String domain;
    public final String path;

    private ResponseCookie(String name, String value, String domain, String path) {
        this.name = name;
        this.value = value;
        this.domain = domain;
        this.path = path;
    }

    /** Parses every Set-Cookie header of {@code headers}, skipping the malformed ones. */
    public static List<ResponseCookie> parseAll(RequestUrl url, HeaderList headers) {
        List<ResponseCookie> cookies = new ArrayList<>();
        for (String setCookie : headers.values("Set-Cookie")) {
            ResponseCookie cookie = parse(url, setCookie);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    /**
     * Returns null if the header has no name=value pair, or names a domain {@code url}'s host is
     * not in.
     */
    static ResponseCookie parse(RequestUrl url, String setCookie) {
        String[] parts = setCookie.split(";");
        int eq = parts[0].indexOf('=');
        if (eq <= 0 || parts[0].substring(0, eq).trim().isEmpty()) {
            return null;
        }
        String name = parts[0].substring(0, eq).trim();
        String value = parts[0].substring(eq + 1).trim();
        String host = url.host().toLowerCase(Locale.ROOT);
        String domain = host;
        String path = defaultPath(url.path());
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].trim();
            int attrEq = part.indexOf('=');
            String attr = (attrEq < 0 ? part : part.substring(0, attrEq)).trim();
            String attrValue = attrEq < 0 ? "" : part.substring(attrEq + 1).trim();
            if (attr.equalsIgnoreCase("Domain") && !attrValue.isEmpty()) {
                domain = (attrValue.startsWith(".") ? attrValue.substring(1) : attrValue).toLowerCase(Locale.ROOT);
            } else if (attr.equalsIgnoreCase("Path") && attrValue.startsWith("/")) {
                path = attrValue;
            }
        }
        if (!host.equals(domain) && !host.endsWith("." + domain)) {
            return null;
        }
        return new ResponseCookie(name, value, domain, path);
    }

    /** The request path up to its last slash, or "/" when that leaves nothing. */
    private static String defaultPath(String requestPath) {
        int lastSlash = requestPath.lastIndexOf('/');
        return lastSlash <= 0 ? "/" : requestPath.substring(0, lastSlash);
    }
}
