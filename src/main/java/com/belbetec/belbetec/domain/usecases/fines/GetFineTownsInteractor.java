/*
 * Fetches the list of fine towns from FineRepository using the current access token. execute only
 * puts the callback into a map for runOnBackground. run reads the token from Identity, calls the
 * repository and posts the list to getFineTownsOk through getMainThread(). A RepositoryError is
 * turned into a DomainError for getFineTownsError.
 */
package com.belbetec.belbetec.domain.usecases.fines;

import com.belbetec.belbetec.domain.entities.FineTown;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.FineRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Reads the towns whose fines can be looked up and paid.
 */
public class GetFineTownsInteractor extends BaseInteractor implements GetFineTownsUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final FineRepository fineRepository;
    private final Identity identity;

    @Inject
    public GetFineTownsInteractor(MainThread mainThread, Executor executor,
            FineRepository fineRepository,
            Identity identity) {
        super(mainThread, executor);
        this.fineRepository = fineRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The list is posted as the repository returned it, with no filtering or sorting here.
            // The token is taken when run executes, and only RepositoryError is caught.
            List<FineTown> fineTowns = fineRepository.getFineTowns(identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.getFineTownsOk(fineTowns));
        } catch (RepositoryError error) {
            getMainThread().post(() -> callback.getFineTownsError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
