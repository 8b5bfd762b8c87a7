/*
 * Groups four wallet totals with a list of Flow_itemsEntity entries in a mutable bean whose
 * accessors only store and return values. The totals are separate fields: nothing sums the
 * entries' amounts into balance or day_income, or counts the entries into flow_count.
 */
package com.calranex.catmutual.entity;

import java.util.List;

public class MyWalletInfo {
    /**
     * Independent of flow_items; it is not updated when the list changes.
     */
    private int flow_count;
    private int able_take_money;
    private int balance;
    private int day_income;
    /**
     * Null until setFlow_items is called. The list is held by reference, not copied.
     */
    private List<Flow_itemsEntity> flow_items;

    public void setFlow_count(int flow_count) {
        this.flow_count = flow_count;
    }

    public void setAble_take_money(int able_take_money) {
        this.able_take_money = able_take_money;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setDay_income(int day_income) {
        this.day_income = day_income;
    }

    public void setFlow_items(List<Flow_itemsEntity> flow_items) {
        this.flow_items = flow_items;
    }

    public int getFlow_count() {
        return flow_count;
    }

    public int getAble_take_money() {
        return able_take_money;
    }

    public int getBalance() {
        return balance;
    }

    public int getDay_income() {
        return day_income;
    }

    /**
     * Returns the same list reference that was set, so changes made through it are shared with
     * this object.
     */
    public List<Flow_itemsEntity> getFlow_items() {
        return flow_items;
    }

    /**
     * An inner (non-static) class, so new instances need an enclosing MyWalletInfo, as in
     * wallet.new Flow_itemsEntity().
     */
    public class Flow_itemsEntity {
        private int uid;
        private int amount;
        private long update_time;
        private long create_time;
        private int target_id;
        /**
         * An int here, unlike the long id in MyTaskInfo's items. A long value above 2,147,483,647
         * would lose its high bits if cast into it.
         */
        private int id;
        /**
         * Held as a String, whereas the type fields in MyTaskInfo and TaskInfo are ints.
         */
        private String type;

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getUid() {
            return uid;
        }

        public int getAmount() {
            return amount;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getTarget_id() {
            return target_id;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }
}
