package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * Stand-in for the app's charset lookup. It hands on to Volley: the charset named in the
 * Content-Type header, ISO-8859-1 when there is none.
 */
public class CharsetUtil {

    public static String parseCharset(Map<String, String> headers) {
        return HttpHeaderParser.parseCharset(headers);
    }
}
