/*
 * Fetches the provinces of one country in the background. execute stores the country id and the
 * callback in a map under the PARAM keys and calls runOnBackground. run casts them back, asks the
 * UserRepository with the signed-in user's access token, and posts the list or a converted
 * DomainError through getMainThread().
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.Province;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import java.util.List;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Reads the provinces of a country.
 */
public class GetProvincesInteractor extends BaseInteractor implements GetProvincesUseCase {

    /**
     * Keys linking execute to run; a mismatch would leave run with a null id or callback.
     */
    private static final String PARAM_COUNTRYID = "PARAM_COUNTRYID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;

    @Inject
    public GetProvincesInteractor(MainThread mainThread, Executor executor,
            UserRepository userRepository,
            Identity identity) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long countryId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_COUNTRYID, countryId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        // The id is passed on as given, so a null countryId reaches the repository unchanged.
        Long countryId = (Long) params.get(PARAM_COUNTRYID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            List<Province> provinces = userRepository.getProvinces(identity.getIdentity().getAccessToken(), countryId);
            getMainThread().post(() -> callback.getProvincesOk(provinces));
        } catch (RepositoryError error) {
            // DomainErrorFactory is called inside the posted lambda, when the posted task is
            // carried out.
            getMainThread().post(() -> callback.getProvincesError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
