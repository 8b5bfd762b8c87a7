package com.calranex.catmutual.entity;

import java.util.List;

/**
 * Recharge choices: coin is what the user gets, money the price in yuan.
 */
public class RechargeItemInfo {

    private List<ItemsEntity> items;

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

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

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getCoin() {
            return coin;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney() {
            return money;
        }
    }
}
