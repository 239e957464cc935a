package unnamed;

/**
 * Stand-in for the builder of the ads SDK's device features: collects which features are on.
 */
public final class DeviceFeaturesBuilder {
    boolean sms;
    boolean calendar;
    boolean tel;
    boolean storePicture;
    boolean inlineVideo;

    public void setSmsEnabled(boolean enabled) {
        this.sms = enabled;
    }

    public void setCalendarEnabled(boolean enabled) {
        this.calendar = enabled;
    }

    public void setTelEnabled(boolean enabled) {
        this.tel = enabled;
    }

    public void setStorePictureEnabled(boolean enabled) {
        this.storePicture = enabled;
    }

    public void setInlineVideoEnabled(boolean enabled) {
        this.inlineVideo = enabled;
    }
}
