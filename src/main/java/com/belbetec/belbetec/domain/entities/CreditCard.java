package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A payment card stored on a payment gateway. A card is valid until the last moment of its
 * expiration month.
 */
public class CreditCard implements Serializable {

    /**
     * Days before the end of validity from which a card is about to expire.
     */
    private static final long ABOUT_TO_EXPIRE_DAYS = 30;

    public enum Brand {
        VISA, MASTERCARD, AMEX, DINERS, DISCOVER, JCB, UNKNOWN
    }

    private Long idd;
    private Brand brand;
    private String lastNumbers;
    private Integer expirationMonth;
    private Integer expirationYear;
    private List<Long> activeWalletIdList;

    public CreditCard(Long idd, Brand brand, String lastNumbers, Integer expirationMonth,
                      Integer expirationYear, List<Long> activeWalletIdList) {
        this.idd = idd;
        this.brand = brand;
        this.lastNumbers = lastNumbers;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.activeWalletIdList = activeWalletIdList;
    }

    public Long getIdd() {
        return idd;
    }

    public Brand getBrand() {
        return brand;
    }

    public String getLastNumbers() {
        return lastNumbers;
    }

    public Integer getExpirationMonth() {
        return expirationMonth;
    }

    public Integer getExpirationYear() {
        return expirationYear;
    }

    public List<Long> getActiveWalletIdList() {
        return activeWalletIdList;
    }

    public boolean isExpiredNow(Date now) {
        Date endOfValidity = getEndOfValidity();
        return endOfValidity != null && !now.before(endOfValidity);
    }

    /**
     * Not expired yet, but less than 30 days of validity are left.
     */
    public boolean isAboutToExpireNow(Date now) {
        Date endOfValidity = getEndOfValidity();
        return endOfValidity != null && now.before(endOfValidity)
                && endOfValidity.getTime() - now.getTime() < TimeUnit.DAYS.toMillis(ABOUT_TO_EXPIRE_DAYS);
    }

    /**
     * The first moment of the month after the expiration month, or null without an expiration.
     */
    private Date getEndOfValidity() {
        if (expirationMonth == null || expirationYear == null) {
            return null;
        }
        int year = expirationYear < 100 ? 2000 + expirationYear : expirationYear;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, expirationMonth - 1, 1);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTime();
    }
}
