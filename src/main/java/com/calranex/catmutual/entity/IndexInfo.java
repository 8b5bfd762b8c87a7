/*
 * Models a result made of a count, a list of Plat_itemsEntity rows and a list of ItemsEntity rows,
 * and each ItemsEntity row may carry a nested User_infoEntity. Every type is a plain mutable
 * holder: setters store what they are given and getters hand it back unchanged, with no validation
 * or copying. The nested types are inner, not static, classes, so an instance can only be created
 * through an enclosing instance, such as info.new Plat_itemsEntity(). Until a setter runs, int
 * fields read 0 and String and List fields read null, so callers must be ready for null lists.
 */
package com.calranex.catmutual.entity;

import java.util.List;

public class IndexInfo {

    /**
     * Stored as given; nothing ties it to the size of either list, so count may be 5 while items
     * holds 2.
     */
    private int count;
    /**
     * Kept by reference: the list passed to setPlat_items is the same object getPlat_items
     * returns, so later edits to it by either side show here too.
     */
    private List<Plat_itemsEntity> plat_items;
    private List<ItemsEntity> items;

    public void setCount(int count) {
        this.count = count;
    }

    public void setPlat_items(List<Plat_itemsEntity> plat_items) {
        this.plat_items = plat_items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getCount() {
        return count;
    }

    public List<Plat_itemsEntity> getPlat_items() {
        return plat_items;
    }

    /**
     * Returns null if setItems was never called; iterating it without a check throws
     * NullPointerException.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * Non-static inner class: each row keeps a hidden reference to the IndexInfo it was created
     * from. Its fields match IndexPlatformListInfo.ItemsEntity one for one, yet the two are
     * distinct types and cannot be assigned to each other.
     */
    public class Plat_itemsEntity {
        private String name;
        private String icon;
        private int show_index;
        private int ord_index;
        private int status;
        /**
         * update_time and create_time are int here, while MsgListInfo and MyJoinTaskInfo keep
         * these fields as long, so values moving from those types into this one need an explicit
         * narrowing cast.
         */
        private int update_time;
        private int create_time;
        /**
         * An int id; the long id in ItemsEntity below can't be stored here without a narrowing
         * cast.
         */
        private int id;

        public void setName(String name) {
            this.name = name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setShow_index(int show_index) {
            this.show_index = show_index;
        }

        public void setOrd_index(int ord_index) {
            this.ord_index = ord_index;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getShow_index() {
            return show_index;
        }

        public int getOrd_index() {
            return ord_index;
        }

        public int getStatus() {
            return status;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Inner row type with the widest field set in this file; it holds its own inner
     * User_infoEntity, so building a full row takes an IndexInfo to create the row and then the
     * row to create the user object.
     */
    public class ItemsEntity {

        /**
         * The only long among the numeric fields, so id values above Integer.MAX_VALUE
         * (2147483647) fit here but not in uid or the other ints.
         */
        private long id;
        private String title;
        /**
         * price, amount and last_amount are stored independently; nothing here keeps last_amount
         * at or below amount.
         */
        private int price;
        private int amount;
        private int last_amount;
        private int type;
        private int platform;
        /**
         * qrcode_info and qrcode are both Strings, unlike the verify_pic pair below, where
         * verify_pic is an int.
         */
        private String qrcode_info;
        private String qrcode;
        private String verify_pic_info;
        /**
         * An int here but a String in MyOrderTaskDetailInfo.TaskEntity, so copying between the two
         * needs a conversion such as String.valueOf.
         */
        private int verify_pic;
        private String url;
        private String url_info;
        private int submit_type;
        private String password;
        private int keep_time;

        private int uid;
        private int balance;
        private int status;
        private String plat_name;
        private int rcmd;

        private int create_time;
        private int update_time;

        private int show_sys_pic;

        /**
         * Null until setUser_info runs; the getter passes that null through, so reading a nickname
         * needs a null check first.
         */
        private User_infoEntity user_info;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setLast_amount(int last_amount) {
            this.last_amount = last_amount;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setQrcode_info(String qrcode_info) {
            this.qrcode_info = qrcode_info;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public void setVerify_pic_info(String verify_pic_info) {
            this.verify_pic_info = verify_pic_info;
        }

        public void setVerify_pic(int verify_pic) {
            this.verify_pic = verify_pic;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrl_info(String url_info) {
            this.url_info = url_info;
        }

        public void setSubmit_type(int submit_type) {
            this.submit_type = submit_type;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setKeep_time(int keep_time) {
            this.keep_time = keep_time;
        }

        public void setUser_info(User_infoEntity user_info) {
            this.user_info = user_info;
        }

        /**
         * Takes a long to match the field; an int argument widens automatically.
         */
        public void setId(long id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPlat_name(String plat_name) {
            this.plat_name = plat_name;
        }

        public void setRcmd(int rcmd) {
            this.rcmd = rcmd;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public String getTitle() {
            return title;
        }

        public int getPrice() {
            return price;
        }

        public int getAmount() {
            return amount;
        }

        public int getLast_amount() {
            return last_amount;
        }

        public int getType() {
            return type;
        }

        public int getPlatform() {
            return platform;
        }

        public String getQrcode_info() {
            return qrcode_info;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getVerify_pic_info() {
            return verify_pic_info;
        }

        public int getVerify_pic() {
            return verify_pic;
        }

        public String getUrl() {
            return url;
        }

        public String getUrl_info() {
            return url_info;
        }

        public long getId() {
            return id;
        }

        public String getPassword() {
            return password;
        }

        public int getKeep_time() {
            return keep_time;
        }

        public User_infoEntity getUser_info() {
            return user_info;
        }

        public int getUid() {
            return uid;
        }

        public int getBalance() {
            return balance;
        }

        public int getStatus() {
            return status;
        }

        public String getPlat_name() {
            return plat_name;
        }

        public int getRcmd() {
            return rcmd;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getSubmit_type() {
            return submit_type;
        }

        /**
         * Defaults to 0 when never set, the same as every other int field here.
         */
        public void setShow_sys_pic(int show_sys_pic) {
            this.show_sys_pic = show_sys_pic;
        }

        public int getShow_sys_pic() {
            return show_sys_pic;
        }

        /**
         * Inner class of ItemsEntity, two levels deep: an instance is created as item.new
         * User_infoEntity() and keeps a reference to that row. It has the same three fields as the
         * user types in MyJoinTaskInfo and MyOrderTaskDetailInfo, but it is a separate type.
         */
        public class User_infoEntity {
            private String nickname;
            private String avatar;
            /**
             * Stored as a bare int with no range check; any int value is accepted.
             */
            private int sex;

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
