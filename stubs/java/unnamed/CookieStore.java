package unnamed;

import java.util.List;

/**
 * Stand-in for the HTTP client's cookie jar: it is handed the cookies a response sets.
 */
public interface CookieStore {

    /** A store that keeps no cookies. */
    CookieStore NO_COOKIES = (url, cookies) -> {
    };

    void saveFromResponse(RequestUrl url, List<ResponseCookie> cookies);
}
