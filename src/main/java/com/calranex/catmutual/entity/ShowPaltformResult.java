package com.calranex.catmutual.entity;

import java.util.List;

/**
 * Platforms to publish on; the item with id 0 is the "other" choice.
 */
public class ShowPaltformResult {

    private List<ItemsEntity> items;

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * A platform: id is the platformId for getPlatTypes.
     */
    public static class ItemsEntity {
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
