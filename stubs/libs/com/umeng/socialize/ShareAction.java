// Stand-in for Umeng social (com.umeng.socialize): records the share in lastShared and reports success.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    /** The last share made, for inspection. */
    public static ShareAction lastShared;

    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        lastShared = this;
        // Nothing is sent: both callbacks run at once, so onError and onCancel never fire here.
        listener.onStart(platform);
        listener.onResult(platform);
    }

    public BaseMediaObject getMedia() {
        return media;
    }
}
