/*
 * Tests the static helpers of HttpHeaders: clamping a seconds value, deciding whether a response
 * carries a body, and passing parsed Set-Cookie values to a cookie receiver.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class HttpHeadersTest {

    /**
     * Builds a response for the given request method and status code, with headers given as
     * alternating name and value strings.
     */
    private static HttpResponse response(String method, int code, String... headers) {
        return new HttpResponse(new HttpRequest(method), code, new HeaderList(headers));
    }

    @Test
    public void parseSecondsClampsAndFallsBack() {
        // 3000000000 is above the int range and clamps to Integer.MAX_VALUE, -5 clamps to 0, and
        // text that is not a number gives the default 7.
        assertEquals(Integer.MAX_VALUE, HttpHeaders.parseSeconds("3000000000", 7));
        assertEquals(0, HttpHeaders.parseSeconds("-5", 7));
        assertEquals(7, HttpHeaders.parseSeconds("abc", 7));
    }

    @Test
    public void hasBodyFollowsMethodCodeAndHeaders() {
        assertFalse(HttpHeaders.hasBody(response("HEAD", 200, "Content-Length", "10")));
        assertFalse(HttpHeaders.hasBody(response("GET", 204)));
        // A 204 has no body on its own, but a chunked transfer-encoding with a lowercase name and
        // an uppercase value still makes it count as having one.
        assertTrue(HttpHeaders.hasBody(response("GET", 204, "transfer-encoding", "CHUNKED")));
        assertTrue(HttpHeaders.hasBody(response("GET", 200)));
    }

    @Test
    public void receiveHeadersSavesParsedCookies() {
        List<ResponseCookie> saved = new ArrayList<>();
        RequestUrl url = new RequestUrl("http://www.example.com/a/b");
        // Both spellings of the header name are read, but the unparsable "broken" cookie and the
        // Content-Type header are dropped, which leaves one saved cookie.
        HttpHeaders.receiveHeaders((u, cookies) -> saved.addAll(cookies), url,
                new HeaderList("Set-Cookie", "sid=1; Path=/", "set-cookie", "broken", "Content-Type", "x=y"));
        assertEquals(1, saved.size());
        assertEquals("sid", saved.get(0).name);
        assertEquals("1", saved.get(0).value);
    }
}
