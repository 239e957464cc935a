package unnamed;

/**
 * One app of the start page's more-apps list: its name, its store link and the URL of its logo.
 * StartPage fills it from the app list JSON and saves the list with Gson.
 */
public class AppListItem {

    private String appName;
    private String appLink;
    private String imgLogoUrl;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getImgLogoUrl() {
        return imgLogoUrl;
    }

    public void setImgLogoUrl(String imgLogoUrl) {
        this.imgLogoUrl = imgLogoUrl;
    }
}
