package com.calranex.catmutual.entity;

/**
 * Newest app version from check_version; update is true when the app's version is older.
 */
public class AppVersionInfo {

    private boolean update;
    private String version;
    private String url;

    public boolean isUpdate() {
        return update;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
