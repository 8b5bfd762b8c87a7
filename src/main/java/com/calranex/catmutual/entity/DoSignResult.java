/*
 * Holds two int values behind plain accessor pairs; a freshly built instance reports zero for both
 * until they are set.
 */
package com.calranex.catmutual.entity;

public class DoSignResult {

    private int keep_times;
    private int given_coin;
    public void setKeep_times(int keep_times) {
        this.keep_times = keep_times;
    }
    public void setGiven_coin(int given_coin) {
        this.given_coin = given_coin;
    }
    public int getKeep_times() {
        return keep_times;
    }
    public int getGiven_coin() {
        return given_coin;
    }

}
