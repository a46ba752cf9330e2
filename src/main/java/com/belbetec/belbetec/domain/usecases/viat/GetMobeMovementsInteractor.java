/*
 * Fetches one page of movements for a mobe from pagateliaRepository. execute boxes the page number
 * and page size into the parameter map along with the mobe id and callback. run unboxes them,
 * makes the repository call with the current access token, and posts the movement list or a
 * converted error through getMainThread().
 */
package com.belbetec.belbetec.domain.usecases.viat;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PagateliaRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Reads one page of the transits (movements) of a VIA-T device.
 */
public class GetMobeMovementsInteractor extends BaseInteractor implements GetMobeMovementsUseCase {

    /**
     * All four keys are shared between execute and run; the page and size entries must stay
     * present, because run unboxes them.
     */
    private static final String PARAM_MOBEID = "PARAM_MOBEID";
    private static final String PARAM_PAGE = "PARAM_PAGE";
    private static final String PARAM_PAGESIZE = "PARAM_PAGESIZE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PagateliaRepository pagateliaRepository;
    private final Identity identity;

    @Inject
    public GetMobeMovementsInteractor(MainThread mainThread, Executor executor,
            PagateliaRepository pagateliaRepository,
            Identity identity) {
        super(mainThread, executor);
        this.pagateliaRepository = pagateliaRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long mobeId, int page, int pageSize, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_MOBEID, mobeId);
        // The int arguments are autoboxed to Integer when stored in the Object map.
        params.put(PARAM_PAGE, page);
        params.put(PARAM_PAGESIZE, pageSize);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long mobeId = (Long) params.get(PARAM_MOBEID);
        // The cast to int unboxes the stored Integer; a missing entry would throw a
        // NullPointerException here rather than produce zero.
        int page = (int) params.get(PARAM_PAGE);
        int pageSize = (int) params.get(PARAM_PAGESIZE);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The page and size are passed on unchecked. How page numbering starts and what an
            // empty page means are up to the repository.
            List<WalletMovement> movements = pagateliaRepository.getMobeMovements(mobeId, page, pageSize,
                    identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.getMobeMovementsOk(movements));
        } catch (RepositoryError error) {
            // The DomainError is created inside the posted lambda, so the conversion runs when the
            // posted task executes.
            getMainThread().post(() -> callback.getMobeMovementsError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
