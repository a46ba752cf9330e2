package com.belbetec.belbetec.data.datasources.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A wallet movement as the API sends it. The type strings are the names of WalletMovement.Type
 * and WalletMovement.EntityType, the date is epoch milliseconds, and "entity" is the object the
 * movement is about, in the shape its entity type gives. The entity is read and written by
 * WalletMovementApiTypeAdapterFactory.
 */
public class WalletMovementApi {

    @SerializedName("idd")
    public Long idd;

    @SerializedName("entityId")
    public Long entityId;

    @SerializedName("type")
    public String type;

    @SerializedName("entityType")
    public String entityType;

    @SerializedName("date")
    public Long date;

    @SerializedName("amountMoney")
    public MoneyApi amountMoney;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("wallet")
    public WalletApi wallet;

    @SerializedName("user")
    public UserSimplifiedApi user;

    public transient Object entity;
}
