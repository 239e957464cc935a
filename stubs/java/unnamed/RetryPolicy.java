package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * Stand-in for the app's retry policy. It hands on to Volley: it is Volley's default policy with
 * the given timeout, number of retries and backoff multiplier.
 */
public class RetryPolicy extends DefaultRetryPolicy {

    public RetryPolicy(int timeoutMs, int maxRetries, float backoff) {
        super(timeoutMs, maxRetries, backoff);
    }
}
