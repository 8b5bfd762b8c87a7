/*
 * Pairs a duration in seconds with a caller-supplied label for a picker; getPickerViewText shows
 * the label.
 */
package com.calranex.catmutual.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class TaskTimeOption implements IPickerViewData {
    private long seconds;
    private String timeOption;

    /**
     * Stores both values as given. Nothing checks that the label describes the number of seconds.
     */
    public TaskTimeOption(long seconds, String timeOption){
        this.seconds = seconds;
        this.timeOption = timeOption;
    }

    public long getSeconds() {
        return seconds;
    }

    /**
     * Updates only seconds; the label stays as it was.
     */
    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public String getTimeOption() {
        return timeOption;
    }

    public void setTimeOption(String timeOption) {
        this.timeOption = timeOption;
    }

    /**
     * The picker displays timeOption, so changing seconds alone leaves the visible text unchanged.
     */
    @Override
    public String getPickerViewText() {
        return timeOption;
    }
}
