/*
 * Models a result holding two lists, ItemsEntity rows and BannersEntity rows; each row type is a
 * mutable holder whose setters store values and whose getters return them unchanged. Both nested
 * types are inner classes, so they are created through an IndexPlatformListInfo instance. Lists
 * are kept by reference and start as null, as do all String fields, while int fields start at 0.
 */
package com.calranex.catmutual.entity;

import java.util.List;

public class IndexPlatformListInfo {

    /**
     * setItems stores the caller's list itself, so additions made to it afterwards also appear
     * through getItems.
     */
    private List<ItemsEntity> items;
    private List<BannersEntity> banners;
    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }
    public void setBanners(List<BannersEntity> banners) {
        this.banners = banners;
    }
    public List<ItemsEntity> getItems() {
        return items;
    }
    /**
     * Returns null until setBanners is called.
     */
    public List<BannersEntity> getBanners() {
        return banners;
    }

    /**
     * Same eight fields and accessors as IndexInfo.Plat_itemsEntity, but a separate type, so a
     * list of one can't be passed where a list of the other is expected.
     */
    public class ItemsEntity {
        private String name;
        private String icon;
        private int show_index;
        private int ord_index;
        private int status;
        private int update_time;
        private int create_time;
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
     * Each banner carries two picture references, pic_id with pic_url and page_pic_id with
     * page_pic_url; the id and url in each pair are set separately, and nothing keeps them
     * consistent.
     */
    public class BannersEntity {
        private int id;
        private String title;
        private String pic_url;
        private String url;
        private int page_pic_id;
        private String page_pic_url;
        private int pic_id;
        /**
         * create_time and update_time are ints, the same as in ItemsEntity above.
         */
        private int create_time;
        private int status;
        private int update_time;
        /**
         * No setter or getter validates input; setId(-1), for example, stores -1 unchanged.
         */
        public void setId(int id) {
            this.id = id;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
        public void setUrl(String url) {
            this.url = url;
        }
        public void setPage_pic_id(int page_pic_id) {
            this.page_pic_id = page_pic_id;
        }
        public void setPage_pic_url(String page_pic_url) {
            this.page_pic_url = page_pic_url;
        }
        public void setPic_id(int pic_id) {
            this.pic_id = pic_id;
        }
        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }
        public void setStatus(int status) {
            this.status = status;
        }
        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }
        public int getId() {
            return id;
        }
        public String getTitle() {
            return title;
        }
        public String getPic_url() {
            return pic_url;
        }
        public String getUrl() {
            return url;
        }
        public int getPage_pic_id() {
            return page_pic_id;
        }
        public String getPage_pic_url() {
            return page_pic_url;
        }
        public int getPic_id() {
            return pic_id;
        }
        public int getCreate_time() {
            return create_time;
        }
        public int getStatus() {
            return status;
        }
        public int getUpdate_time() {
            return update_time;
        }
    }

}
