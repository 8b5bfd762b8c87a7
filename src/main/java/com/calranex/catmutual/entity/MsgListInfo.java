/*
 * Holds one page of items plus page_size and count, with a nested ItemsEntity per entry. All
 * fields are set and read through plain accessors, the list is kept by reference, and the nested
 * type is an inner class created through a MsgListInfo instance.
 */
package com.calranex.catmutual.entity;

import java.util.List;

public class MsgListInfo {

    private int page_size;
    /**
     * Stored independently of items; nothing checks count against items.size() or page_size.
     */
    private int count;
    private List<ItemsEntity> items;
    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }
    public int getPage_size() {
        return page_size;
    }
    public int getCount() {
        return count;
    }
    public List<ItemsEntity> getItems() {
        return items;
    }

    public class ItemsEntity {

        private String message;
        private int uid;
        /**
         * create_time and update_time are long here but int in IndexInfo, so copying from this
         * type into those needs an explicit narrowing cast, which keeps only the low 32 bits of
         * values beyond the int range.
         */
        private long create_time;
        private int type;
        private long update_time;
        /**
         * target and type are plain ints with no checked range.
         */
        private int target;
        private int id;
        private int status;
        public void setMessage(String message) {
            this.message = message;
        }
        public void setUid(int uid) {
            this.uid = uid;
        }
        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
        public void setType(int type) {
            this.type = type;
        }
        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }
        public void setTarget(int target) {
            this.target = target;
        }
        public void setId(int id) {
            this.id = id;
        }
        public void setStatus(int status) {
            this.status = status;
        }
        public String getMessage() {
            return message;
        }
        public int getUid() {
            return uid;
        }
        public long getCreate_time() {
            return create_time;
        }
        public int getType() {
            return type;
        }
        public long getUpdate_time() {
            return update_time;
        }
        public int getTarget() {
            return target;
        }
        public int getId() {
            return id;
        }
        public int getStatus() {
            return status;
        }
    }
}
