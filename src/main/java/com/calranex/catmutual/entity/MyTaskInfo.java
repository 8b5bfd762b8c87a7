/*
 * Holds one page of task items as a plain mutable bean: a total count, a page size and a list of
 * ItemsEntity records, where each record is a flat set of numeric and text fields. No method here
 * computes, checks or links values. Each setter stores its argument as given, and each getter
 * returns the stored value or reference. Every field keeps its Java default (0 for numbers, null
 * for the list and strings) until its setter runs, so readers must expect a null list and null
 * text.
 */
package com.calranex.catmutual.entity;

import java.util.List;

public class MyTaskInfo {

    /**
     * Set on its own and never derived from items, so nothing keeps it equal to items.size(); a
     * page holding 10 entries can still report a count of 57.
     */
    private int count;
    /**
     * Null until setItems is called. The list is held by reference, not copied.
     */
    private List<ItemsEntity> items;
    /**
     * Also independent of items. The class never divides count by it, so any page-number
     * arithmetic is left to callers.
     */
    private int page_size;

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the same list object that was passed to setItems, so adding or removing entries
     * through it changes what every other holder of this MyTaskInfo sees.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    public int getPage_size() {
        return page_size;
    }

    /**
     * Declared as an inner (non-static) class, so each instance keeps a reference to an enclosing
     * MyTaskInfo; creating one with new needs an outer instance, as in outer.new ItemsEntity().
     */
    public class ItemsEntity {
        private int amount;
        private int appeal_count;
        private int balance;
        private int checking_count;
        /**
         * Both time fields in this class are long, unlike the int time fields in TaskInfo, so
         * values above 2,147,483,647 fit here.
         */
        private long create_time;
        /**
         * The record id is a long, while uid beside it is only an int; moving either into an int
         * field elsewhere needs an explicit cast.
         */
        private long id;
        private int join_count;
        private int keep_time;
        private int last_amount;
        private int nocheck_count;
        private String password;
        private int platform;
        private int price;
        private String qrcode;
        private String qrcode_info;
        private int rcmd;
        private int show_sys_pic;
        private int status;
        private int submit_type;
        private String title;
        private int type;
        private int uid;
        private long update_time;
        private String url;
        private String url_info;
        private int verify_pic;
        private String verify_pic_info;
        /**
         * pass_count, nopass_count and no_submit are separate counters. Nothing here relates them
         * to join_count, checking_count or nocheck_count, or requires them to add up.
         */
        private int pass_count;
        private int nopass_count;
        private int no_submit;
        private String platFormIcon;
        private String plat_name;

        /**
         * Setters in this class store their argument exactly as given. Negative numbers and null
         * strings are accepted without any check.
         */
        public void setNo_submit(int no_submit) {
            this.no_submit = no_submit;
        }

        public void setShow_sys_pic(int show_sys_pic) {
            this.show_sys_pic = show_sys_pic;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public void setPass_count(int pass_count) {
            this.pass_count = pass_count;
        }

        public void setNopass_count(int nopass_count) {
            this.nopass_count = nopass_count;
        }

        public void setQrcode_info(String qrcode_info) {
            this.qrcode_info = qrcode_info;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setKeep_time(int keep_time) {
            this.keep_time = keep_time;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPlat_name(String plat_name) {
            this.plat_name = plat_name;
        }

        public void setUrl_info(String url_info) {
            this.url_info = url_info;
        }

        public void setNocheck_count(int nocheck_count) {
            this.nocheck_count = nocheck_count;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setJoin_count(int join_count) {
            this.join_count = join_count;
        }

        public void setChecking_count(int checking_count) {
            this.checking_count = checking_count;
        }

        public void setLast_amount(int last_amount) {
            this.last_amount = last_amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setVerify_pic_info(String verify_pic_info) {
            this.verify_pic_info = verify_pic_info;
        }

        public void setAppeal_count(int appeal_count) {
            this.appeal_count = appeal_count;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSubmit_type(int submit_type) {
            this.submit_type = submit_type;
        }

        public void setVerify_pic(int verify_pic) {
            this.verify_pic = verify_pic;
        }

        public void setRcmd(int rcmd) {
            this.rcmd = rcmd;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Getters return the field untouched. An int field that was never set reads 0, which
         * cannot be told apart from an explicit 0.
         */
        public int getNo_submit() {
            return no_submit;
        }

        public int getShow_sys_pic() {
            return show_sys_pic;
        }

        public String getQrcode() {
            return qrcode;
        }

        public int getPass_count() {
            return pass_count;
        }

        public int getNopass_count() {
            return nopass_count;
        }

        public String getQrcode_info() {
            return qrcode_info;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public int getPlatform() {
            return platform;
        }

        public int getUid() {
            return uid;
        }

        public int getKeep_time() {
            return keep_time;
        }

        public String getPassword() {
            return password;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public int getBalance() {
            return balance;
        }

        public int getPrice() {
            return price;
        }

        public String getPlat_name() {
            return plat_name;
        }

        public String getUrl_info() {
            return url_info;
        }

        public int getNocheck_count() {
            return nocheck_count;
        }

        public long getId() {
            return id;
        }

        public int getJoin_count() {
            return join_count;
        }

        public int getChecking_count() {
            return checking_count;
        }

        public int getLast_amount() {
            return last_amount;
        }

        public int getAmount() {
            return amount;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getVerify_pic_info() {
            return verify_pic_info;
        }

        public int getAppeal_count() {
            return appeal_count;
        }

        public String getUrl() {
            return url;
        }

        public int getSubmit_type() {
            return submit_type;
        }

        public int getVerify_pic() {
            return verify_pic;
        }

        public int getRcmd() {
            return rcmd;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Behaves like the other accessors even though its field is the only camel-case one.
         */
        public String getPlatFormIcon() {
            return platFormIcon;
        }

        public void setPlatFormIcon(String platFormIcon) {
            this.platFormIcon = platFormIcon;
        }
    }
}
