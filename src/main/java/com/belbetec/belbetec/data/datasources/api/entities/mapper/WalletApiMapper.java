/*
 * Converts wallets between WalletApi and Wallet in both directions. Country and credit card pass
 * across without conversion, and only the money goes through the money parsers, which map null to
 * null.
 */
package com.belbetec.belbetec.data.datasources.api.entities.mapper;

import com.belbetec.belbetec.data.datasources.api.entities.WalletApi;
import com.belbetec.belbetec.data.datasources.api.entities.customtransformers.money.MoneyApiToMoneyParser;
import com.belbetec.belbetec.data.datasources.api.entities.customtransformers.money.MoneyToMoneyApiParser;
import com.belbetec.belbetec.domain.entities.Wallet;

/**
 * Maps wallets both ways between the API entity and the domain entity. Null maps to null.
 */
public class WalletApiMapper {

    public Wallet transform(WalletApi walletApi) {
        if (walletApi == null) {
            return null;
        }
        // All three trailing booleans share one type, so the argument order alone ties
        // loggedUserAdmin, invoiceDataEditable and bankTicketAllowed to their places; swapping two
        // would still compile.
        return new Wallet(walletApi.idd, walletApi.name, new MoneyApiToMoneyParser().parse(walletApi.moneyAmount),
                walletApi.country, walletApi.creditCard, walletApi.loggedUserAdmin, walletApi.invoiceDataEditable,
                walletApi.bankTicketAllowed);
    }

    public WalletApi transform(Wallet wallet) {
        if (wallet == null) {
            return null;
        }
        WalletApi walletApi = new WalletApi();
        walletApi.idd = wallet.getIdd();
        walletApi.name = wallet.getName();
        walletApi.moneyAmount = new MoneyToMoneyApiParser().parse(wallet.getMoneyAmount());
        walletApi.country = wallet.getCountry();
        walletApi.creditCard = wallet.getCreditCard();
        walletApi.loggedUserAdmin = wallet.isLoggedUserAdmin();
        // The domain getters carry other names: canChangeInvoiceData fills invoiceDataEditable and
        // canUseBankTicket fills bankTicketAllowed.
        walletApi.invoiceDataEditable = wallet.canChangeInvoiceData();
        walletApi.bankTicketAllowed = wallet.canUseBankTicket();
        return walletApi;
    }
}
