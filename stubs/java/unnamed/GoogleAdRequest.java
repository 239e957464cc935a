package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK: an ad request, and the one switch of this stand-in.
 * With {@code fill} off (the default) every Google load answers "no fill"; tests turn it on to
 * make loads succeed with assets made from the ad unit id.
 */
public class GoogleAdRequest {

    public static boolean fill = false;

    /** Error code the failure callbacks get when no ad was filled. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class AdRequestBuilder {

        public GoogleAdRequest build() {
            return new GoogleAdRequest();
        }
    }
}
