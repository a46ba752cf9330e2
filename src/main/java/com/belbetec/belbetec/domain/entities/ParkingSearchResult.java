package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * The parkings found around a place, each with its price for the search (an hour's stay, or the
 * dates booked), and what the promotional code searched with turned out to be.
 */
public class ParkingSearchResult implements Serializable {

    /**
     * One parking found: the price is null when it has none for the search, and the free places
     * are null when the parking doesn't report its occupation.
     */
    public static class Item implements Serializable {
        private Parking parking;
        private Money price;
        private boolean available;
        private Integer freePlaces;
        private int capacity;

        public Item(Parking parking, Money price, boolean available, Integer freePlaces, int capacity) {
            this.parking = parking;
            this.price = price;
            this.available = available;
            this.freePlaces = freePlaces;
            this.capacity = capacity;
        }

        public Parking getParking() {
            return parking;
        }

        public Money getPrice() {
            return price;
        }

        public boolean isAvailable() {
            return available;
        }

        public Integer getFreePlaces() {
            return freePlaces;
        }

        public int getCapacity() {
            return capacity;
        }
    }

    private List<Item> parkings;
    private String promoCodeTitle;
    private String promoCodeDescription;
    private boolean promoCodeValid;

    public ParkingSearchResult(List<Item> parkings, String promoCodeTitle, String promoCodeDescription, boolean promoCodeValid) {
        this.parkings = parkings;
        this.promoCodeTitle = promoCodeTitle;
        this.promoCodeDescription = promoCodeDescription;
        this.promoCodeValid = promoCodeValid;
    }

    public List<Item> getParkings() {
        return parkings;
    }

    public String getPromoCodeTitle() {
        return promoCodeTitle;
    }

    public String getPromoCodeDescription() {
        return promoCodeDescription;
    }

    public boolean isPromoCodeValid() {
        return promoCodeValid;
    }
}
