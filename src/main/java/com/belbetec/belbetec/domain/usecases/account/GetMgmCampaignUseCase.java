package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.remoteconfig.MgmCampaign;
import com.belbetec.belbetec.domain.error.DomainError;

/**
 * The invite-a-friend campaign and the user's invitation link, tagged with the given UTM values.
 */
public interface GetMgmCampaignUseCase {

    void execute(String utmSource, String utmMedium, String utmCampaign, Callback callback);

    interface Callback {
        void getMgmCampaignOk(MgmCampaign mgmCampaign, String invitationDeepLink);

        void getMgmCampaignError(DomainError error);
    }
}
