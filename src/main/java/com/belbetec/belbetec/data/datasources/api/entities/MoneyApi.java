package com.belbetec.belbetec.data.datasources.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Money on the wire: an amount in minor units, its currency code and its number of decimals.
 */
public class MoneyApi {

    @SerializedName("amount")
    public Long amount;

    @SerializedName("currency")
    public String currency;

    @SerializedName("decimals")
    public int decimals;
}
