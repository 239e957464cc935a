package unnamed;

/**
 * Stand-in for the Google Mobile Ads video controller of a native ad: it holds whether the ad has
 * a video and the lifecycle callbacks the app sets. No video is ever played here.
 */
public class VideoController {

    /** Callbacks for the video of a native ad; every method does nothing unless overridden. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }

    private final boolean hasVideo;
    private VideoLifecycleCallbacks callbacks;

    public VideoController(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideoContent() {
        return hasVideo;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
