/*
 * Wraps a single String value, which is null until its setter runs and is returned unchanged.
 */
package com.calranex.catmutual.entity;

public class ReceiveTaskInfo {

    private String tr_id;

    public void setTr_id(String tr_id) {
        this.tr_id = tr_id;
    }

    public String getTr_id() {
        return tr_id;
    }
}
