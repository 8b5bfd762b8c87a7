package com.calranex.catmutual.entity;

import java.util.List;

/**
 * The sign-in tasks (id 1 invite, 2 daily share, 3 publish award, 4 invite code) with today's progress.
 */
public class SignTaskListInfo {

    private List<ItemsEntity> items;

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * count of day_times done today; per_give_coin is the award each time.
     */
    public static class ItemsEntity {
        private int id;
        private String name;
        private String icon;
        private String desp;
        private int per_give_coin;
        private int day_times;
        private int count;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }

        public String getDesp() {
            return desp;
        }

        public void setPer_give_coin(int per_give_coin) {
            this.per_give_coin = per_give_coin;
        }

        public int getPer_give_coin() {
            return per_give_coin;
        }

        public void setDay_times(int day_times) {
            this.day_times = day_times;
        }

        public int getDay_times() {
            return day_times;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
