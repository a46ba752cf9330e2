package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * A charge or deposit on a wallet. The mapper fills the fields directly; entity holds the related
 * object (ticket, booking, fine...) whose kind entityType tells.
 */
public class WalletMovement implements Serializable {

    /**
     * Direction of the movement. The names are the API values.
     */
    public enum Type {
        payment,
        deposit,
        refund
    }

    /**
     * What the movement pays for or comes from. The names are the API values.
     */
    public enum EntityType {
        deposit,
        depositauto,
        depositautoforcefully,
        depositwalletdebt,
        depositeysa,
        coupon,
        serticket,
        unpark,
        fine,
        booking,
        bookedparkingpass,
        rotation,
        seasonticketcontract,
        chargingpointbooking,
        pagateliatoll,
        refuelticket,
        postrefuelorder
    }

    public Long idd;
    public Long entityId;
    public Type type;
    public EntityType entityType;
    public Date date;
    public Money amountMoney;
    public String title;
    public String description;
    public Wallet wallet;
    public User user;
    public Object entity;

    public WalletMovement() {
    }

    public Long getIdd() {
        return idd;
    }

    public Long getEntityId() {
        return entityId;
    }

    public Type getType() {
        return type;
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public Date getDate() {
        return date;
    }

    public Money getAmountMoney() {
        return amountMoney;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Wallet getWallet() {
        return wallet;
    }

    /**
     * Who made the movement (for shared wallets).
     */
    public User getUser() {
        return user;
    }

    public Object getEntity() {
        return entity;
    }
}
