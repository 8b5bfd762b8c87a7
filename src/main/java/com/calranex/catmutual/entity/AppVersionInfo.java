package com.calranex.catmutual.entity;

/**
 * Newest app version from check_version; update is true when the app's version is older.
 */
public class AppVersionInfo {

    private boolean update;
    private String version;
    private String url;

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
