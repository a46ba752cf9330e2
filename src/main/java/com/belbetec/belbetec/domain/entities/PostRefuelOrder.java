package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * A refuel paid after filling up at the pump: the station, what was served, and whether the order
 * can still be refunded.
 */
public class PostRefuelOrder implements Serializable {

    private String idd;
    private PetrolStation petrolStation;
    private List<Item> items;
    private boolean refundable;

    public PostRefuelOrder(String idd) {
        this.idd = idd;
    }

    public String getIdd() {
        return idd;
    }

    public PetrolStation getPetrolStation() {
        return petrolStation;
    }

    public List<Item> getItems() {
        return items;
    }

    public boolean isRefundable() {
        return refundable;
    }

    /**
     * One line of the order: what was served and its price.
     */
    public static class Item implements Serializable {

        private String description;
        private Money priceMoney;

        public Item(String description, Money priceMoney) {
            this.description = description;
            this.priceMoney = priceMoney;
        }

        public String getDescription() {
            return description;
        }

        public Money getPriceMoney() {
            return priceMoney;
        }
    }
}
