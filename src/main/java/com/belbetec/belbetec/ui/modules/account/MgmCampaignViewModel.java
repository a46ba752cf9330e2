package com.belbetec.belbetec.ui.modules.account;

import com.belbetec.belbetec.domain.entities.remoteconfig.MgmCampaign;

/**
 * The invite-a-friend campaign with the user's own invitation link.
 */
public class MgmCampaignViewModel {

    private final MgmCampaign mgmCampaign;
    private final String deepLink;

    public MgmCampaignViewModel(MgmCampaign mgmCampaign, String deepLink) {
        this.mgmCampaign = mgmCampaign;
        this.deepLink = deepLink;
    }

    public String getTitle() {
        return mgmCampaign.getTitle();
    }

    public String getDescription() {
        return mgmCampaign.getDescription();
    }

    public String getImageUrl() {
        return mgmCampaign.getImageUrl();
    }

    public boolean hasTermsUrl() {
        return mgmCampaign.hasTermsUrl();
    }

    public String getTermsUrl() {
        return mgmCampaign.getTermsUrl();
    }

    /**
     * The link that opens registration with the user's referral code filled in.
     */
    public String getDeepLink() {
        return deepLink;
    }
}
