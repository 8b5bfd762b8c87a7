package com.calranex.catmutual.entity;

import java.util.List;

/**
 * The sign-in tasks (id 1 invite, 2 daily share, 3 publish award, 4 invite code) with today's progress.
 */
public class SignTaskListInfo {

    private List<ItemsEntity> items;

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

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesp() {
            return desp;
        }

        public int getPer_give_coin() {
            return per_give_coin;
        }

        public int getDay_times() {
            return day_times;
        }

        public int getCount() {
            return count;
        }
    }
}
