/*
 * Holder for the outcome of one card read, handed to the reader listener's cardReadedOk. All five
 * fields are final and set once. The constructor order is card id, title name, last used date,
 * title profile and card group, and callers must keep it because four of the five arguments are
 * Strings.
 */
package com.belbetec.belbetec.data.crtmreader;

import java.util.Date;

/**
 * What a card read gives: the card id and group, and the last used ticket title, if any.
 */
public class CrtmCardInfo {

    private final String cardId;
    private final String titleName;
    /**
     * The Date instance passed in is stored as is, and getTitleLastDateUsed hands back that same
     * instance.
     */
    private final Date titleLastDateUsed;
    private final String titleProfile;
    private final String cardGroup;

    public CrtmCardInfo(String cardId, String titleName, Date titleLastDateUsed, String titleProfile, String cardGroup) {
        this.cardId = cardId;
        this.titleName = titleName;
        this.titleLastDateUsed = titleLastDateUsed;
        this.titleProfile = titleProfile;
        this.cardGroup = cardGroup;
    }

    public String getCardId() {
        return cardId;
    }

    public String getTitleName() {
        return titleName;
    }

    public Date getTitleLastDateUsed() {
        return titleLastDateUsed;
    }

    public String getTitleProfile() {
        return titleProfile;
    }

    public String getCardGroup() {
        return cardGroup;
    }
}
