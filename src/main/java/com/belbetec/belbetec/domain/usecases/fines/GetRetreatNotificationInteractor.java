/*
 * Loads one RetreatNotification by id from FineRepository with the current access token. execute
 * puts the id and the callback into a map for runOnBackground, and run reads them back and calls
 * the repository. The result is posted to getRetreatNotificationOk through getMainThread(), or a
 * RepositoryError is converted with DomainErrorFactory and posted to getRetreatNotificationError.
 */
package com.belbetec.belbetec.domain.usecases.fines;

import com.belbetec.belbetec.domain.entities.RetreatNotification;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.FineRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Reads a tow-away notice by its id.
 */
public class GetRetreatNotificationInteractor extends BaseInteractor implements GetRetreatNotificationUseCase {

    /**
     * Keys shared by execute and run. The id is stored as a Long and cast back as Long, so a null
     * id passes through to the repository unchanged.
     */
    private static final String PARAM_RETREATNOTIFICATIONID = "PARAM_RETREATNOTIFICATIONID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final FineRepository fineRepository;
    private final Identity identity;

    @Inject
    public GetRetreatNotificationInteractor(MainThread mainThread, Executor executor,
            FineRepository fineRepository,
            Identity identity) {
        super(mainThread, executor);
        this.fineRepository = fineRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long retreatNotificationId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_RETREATNOTIFICATIONID, retreatNotificationId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long retreatNotificationId = (Long) params.get(PARAM_RETREATNOTIFICATIONID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The access token is read here, when run executes; only RepositoryError is caught, so
            // other exceptions leave the callback uncalled.
            RetreatNotification retreatNotification = fineRepository.getRetreatNotification(retreatNotificationId,
                    identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.getRetreatNotificationOk(retreatNotification));
        } catch (RepositoryError error) {
            getMainThread().post(() -> callback.getRetreatNotificationError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
