// Stand-in for Umeng social (com.umeng.socialize.media): what a shared item carries.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String url;

    public String toUrl() {
        return url;
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
