/*
 * Holds two int totals and a list of per-day ItemsEntity entries, each with three int fields.
 * Accessors only store and return values. Nothing derives the totals from the list.
 */
package com.calranex.catmutual.entity;

import java.util.List;

public class SignListInfo {

    /**
     * Stored as an int rather than a boolean, so any value, not just 0 or 1, can be held.
     */
    private int today_signed;
    private List<ItemsEntity> items;
    /**
     * Set on its own; not counted from the entries in items.
     */
    private int keep_times;

    public void setToday_signed(int today_signed) {
        this.today_signed = today_signed;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public void setKeep_times(int keep_times) {
        this.keep_times = keep_times;
    }

    public int getToday_signed() {
        return today_signed;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    public int getKeep_times() {
        return keep_times;
    }

    /**
     * An inner (non-static) class, so new entries need an enclosing SignListInfo: list.new
     * ItemsEntity().
     */
    public class ItemsEntity {
        private int signed;
        private int day;
        private int given_coin;

        public void setSigned(int signed) {
            this.signed = signed;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setGiven_coin(int given_coin) {
            this.given_coin = given_coin;
        }

        public int getSigned() {
            return signed;
        }

        public int getDay() {
            return day;
        }

        public int getGiven_coin() {
            return given_coin;
        }
    }
}
