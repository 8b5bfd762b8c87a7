package com.calranex.catmutual.entity;

/**
 * An uploaded file; its id is sent back as a picture id (fid, qrcode, verify_pic).
 */
public class UploadFileInfo {

    private String id;

    public String getId() {
        return id;
    }
}
