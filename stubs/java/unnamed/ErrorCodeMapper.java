package unnamed;

import com.google.ads.AdRequest;

/**
 * Stand-in for the ads SDK's mapping of legacy AdRequest.ErrorCode values to the numeric error
 * codes of the current ad listener: 0 internal error, 1 invalid request, 2 network error,
 * 3 no fill.
 */
public final class ErrorCodeMapper {
    private ErrorCodeMapper() {
    }

    public static int toErrorCode(AdRequest.ErrorCode errorCode) {
        switch (errorCode) {
            case INVALID_REQUEST:
                return 1;
            case NETWORK_ERROR:
                return 2;
            case NO_FILL:
                return 3;
            default:
                return 0;
        }
    }
}
