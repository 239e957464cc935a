package unnamed;

import java.util.List;

/**
 * HTTP header utilities.
 */
public final class HttpHeaders {
  private static final Utf8Bytes QUOTED_STRING_DELIMITERS = Utf8Bytes.encode("\"\\");
  private static final Utf8Bytes TOKEN_DELIMITERS = Utf8Bytes.encode("\t ,=");

  /**
   * Parses {@code headerValue} as a number, clamped to the range from 0 to
   * {@link Integer#MAX_VALUE}. Returns {@code defaultValue} if it cannot be parsed.
   *
   * @param headerValue The value to parse.
   * @param defaultValue The default value to return if the value is not formatted properly.
   */
  public static int parseSeconds(final String headerValue, final int defaultValue) {
    // Parsing as long lets out-of-range values clamp instead of failing. "3000000000" gives
    // Integer.MAX_VALUE, "-5" gives 0, and "abc" or null gives defaultValue.
    try {
      final long seconds = Long.parseLong(headerValue);
      if (seconds > Integer.MAX_VALUE) {
        return Integer.MAX_VALUE;
      }
      if (seconds < 0) {
        return 0;
      }
      return (int) seconds;
    } catch (final NumberFormatException ignored) {
      // Ignore.
    }
    return defaultValue;
  }

  public static boolean hasBody(HttpResponse response) {
    // HEAD requests never yield a body regardless of the response headers.
    if (response.request().method().equals("HEAD")) {
      return false;
    }

    int responseCode = response.code();
    // Only 1xx, 204 and 304 lack a body by status. Every other code has one.
    if ((responseCode < 100 || responseCode >= 200)
        && responseCode != 204
        && responseCode != 304) {
      return true;
    }

    // If the Content-Length or Transfer-Encoding headers disagree with the response code, the
    // headers are honored.
    if (contentLength(response) != -1
        || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"))) {
      return true;
    }

    return false;
  }

  public static long contentLength(HttpResponse response) {
    return contentLength(response.headers());
  }

  public static long contentLength(HeaderList headers) {
    return stringToLong(headers.get("Content-Length"));
  }

  public static long stringToLong(String s) {
    // Both a null and an unparseable value give -1, so a literal "-1" is indistinguishable from a
    // missing header.
    if (s == null) return -1;
    try {
      return Long.parseLong(s);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /**
   * Returns the next index in {@code input} at or after {@code pos} that contains a character from
   * {@code characters}. Returns the input length if none of the requested characters can be found.
   */
  public static int skipUntil(String input, int pos, String characters) {
    // If pos is already at or past the end, it is returned unchanged.
    for (; pos < input.length(); pos++) {
      if (characters.indexOf(input.charAt(pos)) != -1) {
        break;
      }
    }
    return pos;
  }

  /**
   * Returns the index of the next character in {@code input} at or after {@code pos} that is
   * neither a space nor a tab.
   */
  public static int skipSpaces(String input, int pos) {
    // Only space and tab are skipped; other whitespace stops the scan.
    for (; pos < input.length(); pos++) {
      char c = input.charAt(pos);
      if (c != ' ' && c != '\t') {
        break;
      }
    }
    return pos;
  }

  public static void receiveHeaders(CookieStore cookieJar, RequestUrl url, HeaderList headers) {
    // Parsing is skipped entirely for NO_COOKIES. An empty result is never passed to the jar.
    if (cookieJar == CookieStore.NO_COOKIES) return;
    List<ResponseCookie> cookies = ResponseCookie.parseAll(url, headers);
    if (cookies.isEmpty()) return;
    cookieJar.saveFromResponse(url, cookies);
  }
}
