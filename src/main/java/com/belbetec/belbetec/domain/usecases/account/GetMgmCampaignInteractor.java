/*
 * execute packs the callback and the three UTM strings into a map for runOnBackground, and run
 * works through its steps in order, stopping at the first failure. The remote configuration is
 * checked before any API call, so no referral token is requested when no campaign is set. Every
 * result, good or bad, reaches the callback through getMainThread(), with each error going through
 * notifyError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.data.datasources.device.deeplink.DeepLinkDataSource;
import com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSource;
import com.belbetec.belbetec.domain.entities.remoteconfig.MgmCampaign;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Reads the campaign from the remote configuration, asks the API for the user's referral code and
 * turns it into a registration link carrying the code and the UTM values. No campaign configured,
 * or no code, is reported as an UNKNOWN error.
 */
public class GetMgmCampaignInteractor extends BaseInteractor implements GetMgmCampaignUseCase {

    /**
     * Keys for the parameter map; execute and run must agree on each of them.
     */
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";
    private static final String PARAM_UTM_SOURCE = "PARAM_UTM_SOURCE";
    private static final String PARAM_UTM_MEDIUM = "PARAM_UTM_MEDIUM";
    private static final String PARAM_UTM_CAMPAIGN = "PARAM_UTM_CAMPAIGN";

    private final RemoteConfigDataSource remoteConfigDataSource;
    private final UserRepository userRepository;
    private final DeepLinkDataSource deepLinkDataSource;
    private final Identity identity;

    @Inject
    public GetMgmCampaignInteractor(MainThread mainThread, Executor executor,
                                    RemoteConfigDataSource remoteConfigDataSource, UserRepository userRepository,
                                    DeepLinkDataSource deepLinkDataSource, Identity identity) {
        super(mainThread, executor);
        this.remoteConfigDataSource = remoteConfigDataSource;
        this.userRepository = userRepository;
        this.deepLinkDataSource = deepLinkDataSource;
        this.identity = identity;
    }

    @Override
    public void execute(String utmSource, String utmMedium, String utmCampaign, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        params.put(PARAM_UTM_SOURCE, utmSource);
        params.put(PARAM_UTM_MEDIUM, utmMedium);
        params.put(PARAM_UTM_CAMPAIGN, utmCampaign);
        // The remote configuration, the API and the link shortener all block.
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        MgmCampaign mgmCampaign = remoteConfigDataSource.getMgmCampaign();
        // Null means no campaign is configured; the flow ends here without reading the access
        // token or calling the API.
        if (mgmCampaign == null) {
            notifyError(callback, new SimpleDomainError(SimpleDomainError.Kind.UNKNOWN));
            return;
        }
        try {
            String referalToken = userRepository.getReferalToken(identity.getIdentity().getAccessToken());
            // The null test comes first so trim() is never called on null; a token of three spaces
            // trims to empty and is rejected too.
            if (referalToken == null || referalToken.trim().isEmpty()) {
                notifyError(callback, new SimpleDomainError(SimpleDomainError.Kind.UNKNOWN));
                return;
            }
            // Each UTM value is passed on as given to execute, and the token is passed untrimmed,
            // as the repository returned it.
            String deepLink = deepLinkDataSource.getPromotionalCodeOnRegisterDeepLinkUrl(referalToken,
                    (String) params.get(PARAM_UTM_SOURCE), (String) params.get(PARAM_UTM_MEDIUM),
                    (String) params.get(PARAM_UTM_CAMPAIGN));
            // The campaign and the link are delivered in one call, so the callback never gets one
            // without the other.
            getMainThread().post(() -> callback.getMgmCampaignOk(mgmCampaign, deepLink));
        } catch (RepositoryError error) {
            // Only a RepositoryError is caught here; it is mapped with DomainErrorFactory, unlike
            // the two UNKNOWN cases above.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    /**
     * Shared by the three error paths so each one is posted the same way.
     */
    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getMgmCampaignError(error));
    }
}
