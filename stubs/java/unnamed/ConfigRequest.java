package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * Stand-in for the app's string request. It hands on to Volley: the body is decoded with the
 * charset of the response headers, and Volley's errors reach the error listener as NetworkError
 * (ParseError for Volley's parse errors) carrying the response, if any.
 */
public class ConfigRequest extends Request<String> {

    private final Response.ResponseListener<String> listener;
    private final Response.ErrorListener errorListener;

    public ConfigRequest(int method, String url, Response.ResponseListener<String> listener, Response.ErrorListener errorListener) {
        super(method, url);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    protected com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        try {
            String body = new String(response.data, CharsetUtil.parseCharset(response.headers));
            return com.android.volley.Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return com.android.volley.Response.error(new com.android.volley.ParseError(response));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (errorListener == null) {
            return;
        }
        NetworkResponse response = null;
        if (error.networkResponse != null) {
            response = new NetworkResponse(error.networkResponse.data, error.networkResponse.headers);
        }
        if (error instanceof com.android.volley.ParseError) {
            errorListener.onErrorResponse(new ParseError(error.getMessage(), error, response));
        } else {
            errorListener.onErrorResponse(new NetworkError(error.getMessage(), error, response));
        }
    }
}
