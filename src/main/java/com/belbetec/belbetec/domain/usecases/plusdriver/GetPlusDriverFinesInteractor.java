/*
 * Fetches the Plus Driver fines for one number plate. execute stores the plate and callback in a
 * map for runOnBackground. run reads them back by the same keys and asks the repository with the
 * current access token. It then posts the list or a converted error through the main thread.
 */
package com.belbetec.belbetec.domain.usecases.plusdriver;

import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverFine;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PlusDriverRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GetPlusDriverFinesInteractor extends BaseInteractor implements GetPlusDriverFinesUseCase {

    /**
     * execute and run share these keys; a key mismatch makes run read null for that value.
     */
    private static final String PARAM_NUMBER_PLATE = "PARAM_NUMBER_PLATE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PlusDriverRepository plusDriverRepository;
    private final Identity identity;

    @Inject
    public GetPlusDriverFinesInteractor(MainThread mainThread, Executor executor, PlusDriverRepository plusDriverRepository,
                                        Identity identity) {
        super(mainThread, executor);
        this.plusDriverRepository = plusDriverRepository;
        this.identity = identity;
    }

    @Override
    public void execute(String numberPlate, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_NUMBER_PLATE, numberPlate);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The list goes to the callback exactly as the repository returned it, empty or not;
            // nothing is filtered or copied here.
            List<PlusDriverFine> fines = plusDriverRepository.getPlusDriverFines((String) params.get(PARAM_NUMBER_PLATE),
                    identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.getPlusDriverFinesOk(fines));
        } catch (RepositoryError error) {
            // Only RepositoryError is caught, and the DomainError is built inside the posted
            // lambda.
            getMainThread().post(() -> callback.getPlusDriverFinesError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
