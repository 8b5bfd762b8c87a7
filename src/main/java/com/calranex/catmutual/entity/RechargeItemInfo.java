package com.calranex.catmutual.entity;

import java.util.List;

/**
 * Recharge choices: coin is what the user gets, money the price in yuan.
 */
public class RechargeItemInfo {

    private List<ItemsEntity> items;

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * id is passed to getWxPayInfo.
     */
    public static class ItemsEntity {
        private int id;
        private int coin;
        private String money;

        public int getId() {
            return id;
        }

        public int getCoin() {
            return coin;
        }

        public String getMoney() {
            return money;
        }
    }
}
