package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * The ad settings shared by every screen: filled from the ad config by SplashActivity, read by the
 * screens and by AdHelperActivity.
 */
public class AdConfig {

    /** Where SplashActivity fetches the ad config and StartPage the more-apps list. */
    public static String configUrl = "http://localhost:8080/config.json";
    public static String appListUrl = "http://localhost:8080/apps.json";
    /** Where FindDownloadActivity_2 finds a name's song page and its song file. */
    public static String songPageUrl = "https://www.1happybirthday.com/HappyBirthday/";
    public static String songFileUrl = "https://s3-us-west-2.amazonaws.com/1hbcf/";

    public static ArrayList<String> fbNativeIds = new ArrayList<>();
    public static ArrayList<String> fbNativeBannerIds = new ArrayList<>();
    public static ArrayList<String> fbBannerIds = new ArrayList<>();
    public static ArrayList<String> fbInterstitialIds = new ArrayList<>();
    public static ArrayList<String> googleBannerIds = new ArrayList<>();
    public static ArrayList<String> googleInterstitialIds = new ArrayList<>();
    public static ArrayList<String> googleNativeIds = new ArrayList<>();

    public static String fbNativeId;
    public static String fbNativeBannerId;
    public static String fbInterstitialId;
    public static String fbBannerId;
    public static String fbMediumRectangleId;
    public static String fbRewardedVideoId;
    public static String googleBannerId;
    public static String googleInterstitialId;
    public static String googleRewardedVideoId;
    public static String googleNativeBannerId;
    public static String adLoadingTime;

    /** Native ad mode of the start page and the player: "1", "2" or "3". */
    public static String frontNative;
    /** Native ad mode of the song maker and my creations: "1", "2" or "3". */
    public static String innerNative;
    /** The interstitial order, "0" to "6"; "0", as offline, until a config sets it. */
    public static String interstitialPriority = "0";
    /** The network the next interstitial uses: "fb", "google" or "startapp". */
    public static String currentNetwork = "fb";

    /** Positions in the rotated ID lists. */
    public static int googleIndex;
    public static int facebookIndex;
    public static int fbNativeIndex;
    public static int fbNativeBannerIndex;
    public static int googleNativeIndex;

    public static GoogleInterstitial googleInterstitial;
    public static InterstitialAd facebookInterstitial;

    public static int launchCount;
    public static int requestCount;

    /** True when the active network is connected or connecting. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
