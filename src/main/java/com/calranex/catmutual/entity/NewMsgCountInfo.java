/*
 * Carries two independent int counters, each 0 until its setter stores a value and returned
 * unchanged by its getter.
 */
package com.calranex.catmutual.entity;

public class NewMsgCountInfo {

    private int record_count;
    private int task_count;

    public void setRecord_count(int record_count) {
        this.record_count = record_count;
    }

    public void setTask_count(int task_count) {
        this.task_count = task_count;
    }

    public int getRecord_count() {
        return record_count;
    }

    public int getTask_count() {
        return task_count;
    }
}
