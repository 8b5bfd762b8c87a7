/*
 * Holds an outer guide_url together with a list of ItemsEntity records in a plain bean. Each
 * record carries ids, status, times, text fields and three separate guide links. Accessors only
 * store and return values, so fields keep their Java defaults until set.
 */
package com.calranex.catmutual.entity;

import java.util.List;

public class PlatTypeInfo {

    /**
     * Separate from the guide_url field on each item; setting one never changes the other.
     */
    private String guide_url;
    /**
     * Null until setItems runs. It is held and returned by reference.
     */
    private List<ItemsEntity> items;

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public void setGuide_url(String guide_url) {
        this.guide_url = guide_url;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    public String getGuide_url() {
        return guide_url;
    }

    /**
     * An inner (non-static) class, so creating one needs an enclosing PlatTypeInfo instance:
     * plat.new ItemsEntity().
     */
    public class ItemsEntity {
        private int id;
        private int status;
        /**
         * Times are int here, unlike the long times in MyTaskInfo, so they top out at
         * 2,147,483,647.
         */
        private int create_time;
        private int update_time;
        private int platform;
        private String type;
        /**
         * A String here, whereas MyTaskInfo and TaskInfo hold an int verify_pic alongside a String
         * verify_pic_info.
         */
        private String verify_pic;
        private String guide_url;
        /**
         * guide_url2 and guide_url3 are independent of guide_url and of each other; each stays
         * null unless its own setter is called.
         */
        private String guide_url2;
        private String guide_url3;
        private int submit_type;

        public void setSubmit_type(int submit_type) {
            this.submit_type = submit_type;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setVerify_pic(String verify_pic) {
            this.verify_pic = verify_pic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setGuide_url(String guide_url) {
            this.guide_url = guide_url;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSubmit_type() {
            return submit_type;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getVerify_pic() {
            return verify_pic;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getGuide_url() {
            return guide_url;
        }

        public int getPlatform() {
            return platform;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Declared after the other accessors but works the same way, returning the stored value
         * unchanged.
         */
        public String getGuide_url2() {
            return guide_url2;
        }

        public void setGuide_url2(String guide_url2) {
            this.guide_url2 = guide_url2;
        }

        public String getGuide_url3() {
            return guide_url3;
        }

        public void setGuide_url3(String guide_url3) {
            this.guide_url3 = guide_url3;
        }
    }
}
