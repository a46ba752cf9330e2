package com.belbetec.belbetec.data.datasources.remoteconfig.entities;

import com.belbetec.belbetec.domain.entities.Money;
import com.google.gson.annotations.SerializedName;

/**
 * JSON of the "plus_driver_banner_purchase_booking" parameter. The minimum price is
 * {"amount": minor units, "currency": "EUR", "decimals": 2}.
 */
public class PlusDriverBannerMinPriceConfigDs {

    @SerializedName("active")
    public boolean active;

    @SerializedName("min_price")
    public Money minPrice;
}
