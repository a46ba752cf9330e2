/*
 * A wallet as the API sends it, read and written by Gson under these serialized names;
 * WalletApiMapper copies each field to and from Wallet.
 */
package com.belbetec.belbetec.data.datasources.api.entities;

import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.entities.CreditCard;
import com.google.gson.annotations.SerializedName;

/**
 * A wallet as the API sends it.
 */
public class WalletApi {

    @SerializedName("idd")
    public Long idd;

    @SerializedName("name")
    public String name;

    @SerializedName("moneyAmount")
    public MoneyApi moneyAmount;

    @SerializedName("country")
    public Country country;

    @SerializedName("creditCard")
    public CreditCard creditCard;

    /**
     * These flags are primitive booleans, so a member missing from the JSON leaves false, while a
     * missing idd stays null.
     */
    @SerializedName("loggedUserAdmin")
    public boolean loggedUserAdmin;

    @SerializedName("invoiceDataEditable")
    public boolean invoiceDataEditable;

    @SerializedName("bankTicketAllowed")
    public boolean bankTicketAllowed;
}
