/*
 * Holds two independent int counters behind plain accessors; both start at 0, and nothing here
 * checks them for negatives or against a total.
 */
package com.calranex.catmutual.entity;

public class IndexTaskCountInfo {

    private int nosubmit_count;
    private int checking_count;
    public void setNosubmit_count(int nosubmit_count) {
        this.nosubmit_count = nosubmit_count;
    }
    public void setChecking_count(int checking_count) {
        this.checking_count = checking_count;
    }
    public int getNosubmit_count() {
        return nosubmit_count;
    }
    public int getChecking_count() {
        return checking_count;
    }

}
