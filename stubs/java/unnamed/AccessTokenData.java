package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK access token, as AccessTokenManager uses it: a token string that
 * turns into JSON and back, and is read from a legacy cache Bundle.
 */
public class AccessTokenData {

    static final String JSON_TOKEN_KEY = "token";

    public final String token;

    public AccessTokenData(String token) {
        this.token = token;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(JSON_TOKEN_KEY, token);
        return json;
    }

    public static AccessTokenData fromJson(JSONObject json) throws JSONException {
        return new AccessTokenData(json.getString(JSON_TOKEN_KEY));
    }

    public static AccessTokenData fromBundle(Bundle bundle) {
        return new AccessTokenData(bundle.getString(LegacyTokenCache.TOKEN_KEY));
    }
}
