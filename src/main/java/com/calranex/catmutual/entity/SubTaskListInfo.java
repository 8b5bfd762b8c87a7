/*
 * Holds one page of ItemsEntity records plus three counts and a page size. Each record carries a
 * nested User_infoEntity, giving three levels of inner classes. Accessors only store and return
 * values, and no field is computed from another.
 */
package com.calranex.catmutual.entity;

import java.util.List;

public class SubTaskListInfo {

    /**
     * count, checking_count and checked_count are set separately. Nothing requires checking_count
     * plus checked_count to equal count, or any of them to match items.size().
     */
    private int count;
    private int checking_count;
    private int checked_count;
    /**
     * Null until setItems runs. It is held and returned by reference, so changes through the
     * getter are shared.
     */
    private List<ItemsEntity> items;
    private int page_size;

    public void setCount(int count) {
        this.count = count;
    }

    public void setChecking_count(int checking_count) {
        this.checking_count = checking_count;
    }

    public void setChecked_count(int checked_count) {
        this.checked_count = checked_count;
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

    public int getChecking_count() {
        return checking_count;
    }

    public int getChecked_count() {
        return checked_count;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    public int getPage_size() {
        return page_size;
    }

    /**
     * An inner (non-static) class, so creating one needs an enclosing SubTaskListInfo: page.new
     * ItemsEntity().
     */
    public class ItemsEntity {
        private int amount;
        private long update_time;
        private long create_time;
        /**
         * Null until setUser_info is called. It is held and returned by reference.
         */
        private User_infoEntity user_info;
        private int price;
        /**
         * task_id and id are both long, unlike the int task_id and id in
         * TaskInfo.Record_itemsEntity.
         */
        private long task_id;
        private long id;
        private String url;
        private int status;

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setUser_info(User_infoEntity user_info) {
            this.user_info = user_info;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setTask_id(long task_id) {
            this.task_id = task_id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public User_infoEntity getUser_info() {
            return user_info;
        }

        public int getPrice() {
            return price;
        }

        public long getTask_id() {
            return task_id;
        }

        public long getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Nested inside ItemsEntity, so creating one needs an item instance: item.new
         * User_infoEntity(). It is a separate type from TaskInfo.TaskEntity.User_infoEntity
         * despite having the same fields, so values must be copied field by field between the two.
         */
        public class User_infoEntity {
            /**
             * Held as a plain int; no range is enforced.
             */
            private int sex;
            private String nickname;
            private String avatar;

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getSex() {
                return sex;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
