package unnamed;

/**
 * Stand-in for the ads SDK's app settings: which device features (SMS, calendar, telephone,
 * storing pictures) ads may use.
 */
public final class AppSettings {
    private final boolean smsEnabled;
    private final boolean calendarEnabled;
    private final boolean telEnabled;
    private final boolean storePictureEnabled;

    public AppSettings(boolean smsEnabled, boolean calendarEnabled, boolean telEnabled, boolean storePictureEnabled) {
        this.smsEnabled = smsEnabled;
        this.calendarEnabled = calendarEnabled;
        this.telEnabled = telEnabled;
        this.storePictureEnabled = storePictureEnabled;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    public boolean isCalendarEnabled() {
        return calendarEnabled;
    }

    public boolean isTelEnabled() {
        return telEnabled;
    }

    public boolean isStorePictureEnabled() {
        return storePictureEnabled;
    }
}
