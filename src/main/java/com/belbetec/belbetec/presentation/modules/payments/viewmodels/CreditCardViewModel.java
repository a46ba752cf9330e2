package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.CreditCard;

import java.util.Date;
import java.util.Locale;

/**
 * A credit card: brand icon, last numbers, expiry (highlighted when expired or about to expire)
 * and whether it is the active card of the wallet being shown.
 */
public class CreditCardViewModel {

    private final CreditCard creditCard;
    private final Long walletId;

    /**
     * For the card of a wallet, which is its active card.
     */
    public CreditCardViewModel(CreditCard creditCard) {
        this(creditCard, null);
    }

    /**
     * For a card listed for walletId; it is active if the card's active wallet list has walletId.
     */
    public CreditCardViewModel(CreditCard creditCard, Long walletId) {
        this.creditCard = creditCard;
        this.walletId = walletId;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public String getLastNumbers() {
        return creditCard.getLastNumbers();
    }

    public int getBrandIcon() {
        return getIconForBrand(creditCard.getBrand());
    }

    public boolean isCardActiveForWallet() {
        if (walletId == null) {
            return true;
        }
        return creditCard.getActiveWalletIdList() != null && creditCard.getActiveWalletIdList().contains(walletId);
    }

    public boolean showExpirationDate() {
        return creditCard.getExpirationMonth() != null && creditCard.getExpirationYear() != null;
    }

    /** "MM/yy". */
    public String getExpiration() {
        if (!showExpirationDate()) {
            return "";
        }
        return String.format(Locale.getDefault(), "%02d/%02d",
                creditCard.getExpirationMonth(), creditCard.getExpirationYear() % 100);
    }

    public boolean showHighLigthColorForExpireDate() {
        Date now = new Date();
        return creditCard.isExpiredNow(now) || creditCard.isAboutToExpireNow(now);
    }

    static int getIconForBrand(CreditCard.Brand brand) {
        if (brand == null) {
            return R.drawable.ic_credit_card_generic;
        }
        switch (brand) {
            case VISA:
                return R.drawable.ic_credit_card_visa;
            case MASTERCARD:
                return R.drawable.ic_credit_card_mastercard;
            case AMEX:
                return R.drawable.ic_credit_card_amex;
            case DINERS:
                return R.drawable.ic_credit_card_diners;
            case DISCOVER:
                return R.drawable.ic_credit_card_discover;
            case JCB:
                return R.drawable.ic_credit_card_jcb;
            default:
                return R.drawable.ic_credit_card_generic;
        }
    }
}
