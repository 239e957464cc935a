package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's device features sent to the ad page: which of SMS, telephone,
 * calendar, storing pictures and inline video the ad may use.
 */
public final class DeviceFeatures {
    private final boolean sms;
    private final boolean tel;
    private final boolean calendar;
    private final boolean storePicture;
    private final boolean inlineVideo;

    /** The second argument is not used; callers pass null. */
    public DeviceFeatures(DeviceFeaturesBuilder builder, Object unused) {
        this.sms = builder.sms;
        this.tel = builder.tel;
        this.calendar = builder.calendar;
        this.storePicture = builder.storePicture;
        this.inlineVideo = builder.inlineVideo;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("sms", sms);
        map.put("tel", tel);
        map.put("calendar", calendar);
        map.put("storePicture", storePicture);
        map.put("inlineVideo", inlineVideo);
        return map;
    }
}
