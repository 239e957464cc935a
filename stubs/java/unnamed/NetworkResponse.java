package unnamed;

import java.util.Map;

/**
 * Stand-in for the app's view of a server response. It hands on to Volley: ConfigRequest copies
 * the body and headers of Volley's response into it.
 */
public class NetworkResponse {

    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(byte[] data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }
}
