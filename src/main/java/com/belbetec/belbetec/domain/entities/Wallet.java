/*
 * Holds a wallet's balance, country and optional card together with three flags about the logged
 * user, and turns those flags into permission checks. Each can-method requires loggedUserAdmin;
 * invoice changes and bank tickets also need their own flag.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A wallet: a prepaid balance in the currency of its country, optionally with a card for
 * recharges. Shared wallets can have beneficiaries; only the admin manages them.
 */
public class Wallet implements Serializable {

    private Long idd;
    private String name;
    private Money moneyAmount;
    private Country country;
    private CreditCard creditCard;
    private boolean loggedUserAdmin;
    private boolean invoiceDataEditable;
    private boolean bankTicketAllowed;

    public Wallet(Long idd, String name, Money moneyAmount, Country country, CreditCard creditCard,
                  boolean loggedUserAdmin, boolean invoiceDataEditable, boolean bankTicketAllowed) {
        this.idd = idd;
        this.name = name;
        this.moneyAmount = moneyAmount;
        this.country = country;
        this.creditCard = creditCard;
        this.loggedUserAdmin = loggedUserAdmin;
        this.invoiceDataEditable = invoiceDataEditable;
        this.bankTicketAllowed = bankTicketAllowed;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public Money getMoneyAmount() {
        return moneyAmount;
    }

    public Country getCountry() {
        return country;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    /**
     * A null card means none is saved; getCreditCard then returns null.
     */
    public boolean hasCreditCard() {
        return creditCard != null;
    }

    public boolean isLoggedUserAdmin() {
        return loggedUserAdmin;
    }

    /**
     * Only the admin manages the pay method.
     */
    public boolean canAddCreditCard() {
        return loggedUserAdmin;
    }

    /**
     * Both flags must hold: an admin on a wallet whose invoice data is not editable still gets
     * false, and a non-admin always gets false.
     */
    public boolean canChangeInvoiceData() {
        return loggedUserAdmin && invoiceDataEditable;
    }

    public boolean canUseBankTicket() {
        // Same two-flag rule as canChangeInvoiceData, with bankTicketAllowed in place of
        // invoiceDataEditable.
        return loggedUserAdmin && bankTicketAllowed;
    }
}
