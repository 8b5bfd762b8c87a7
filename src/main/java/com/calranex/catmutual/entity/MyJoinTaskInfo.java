/*
 * Holds a page of ItemsEntity rows with count and page_size, and each row may carry a nested
 * User_infoEntity. Every type is a plain mutable holder with direct setters and getters, and lists
 * and nested objects are stored and returned by reference. Both nested classes are inner, so a row
 * needs a MyJoinTaskInfo to be created and a user object needs a row.
 */
package com.calranex.catmutual.entity;

import java.util.List;

public class MyJoinTaskInfo {

    /**
     * count and page_size are stored as given; nothing relates them to items.size().
     */
    private int count;
    private int page_size;
    private List<ItemsEntity> items;

    public void setCount(int count) {
        this.count = count;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getCount() {
        return count;
    }

    public int getPage_size() {
        return page_size;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * Shares most fields with IndexInfo.ItemsEntity but uses long for create_time and update_time
     * and adds rid, so rows of the two types must be copied field by field.
     */
    public class ItemsEntity {

        private String title;
        private int price;
        private int amount;
        private int type;
        private int platform;
        private long update_time;
        /**
         * Null unless setUser_info is called; getUser_info returns it without a check.
         */
        private User_infoEntity user_info;
        private int uid;
        /**
         * rid and id are long, so values beyond the int range fit here; nothing ensures that rid
         * differs from id.
         */
        private long rid;
        private long create_time;
        private String plat_name;
        private long id;
        private int status;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public void setUser_info(User_infoEntity user_info) {
            this.user_info = user_info;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setPlat_name(String plat_name) {
            this.plat_name = plat_name;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Setters accept any value; setStatus(-1) stores -1 as is.
         */
        public void setStatus(int status) {
            this.status = status;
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

        public int getType() {
            return type;
        }

        public int getPlatform() {
            return platform;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public User_infoEntity getUser_info() {
            return user_info;
        }

        public int getUid() {
            return uid;
        }

        public long getRid() {
            return rid;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getPlat_name() {
            return plat_name;
        }

        public long getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Inner class of ItemsEntity: create it as row.new User_infoEntity(), and it keeps a
         * reference to that row.
         */
        public class User_infoEntity {

            private String avatar;
            /**
             * Plain int with no range check; it reads 0 when unset.
             */
            private int sex;
            private String nickname;

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getSex() {
                return sex;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
