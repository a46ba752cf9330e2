/*
 * Fetches the signed-in user's mobe list from the Pagatelia repository on a background executor
 * and hands the result or the error to a callback on the main thread. execute stores the callback
 * in a field and schedules run. run reads the current user's access token, calls the repository,
 * and posts either the list or a converted DomainError back through the main thread.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.PagateliaMobe;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PagateliaRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GetMyMobesInteractor extends BaseInteractor implements
        GetMyMobesUseCase {

    /**
     * Set by each execute call and read later inside the main-thread runnables, so it is assigned
     * before runOnBackground schedules the work.
     */
    GetMyMobesUseCase.Callback callback = null;

    private Identity identity;


    private PagateliaRepository pagateliaRepository;


    @Inject
    public GetMyMobesInteractor(MainThread mainThread, Executor bgExecutor,
                                Identity identity,
                                PagateliaRepository pagateliaRepository) {
        super(mainThread, bgExecutor);
        this.identity = identity;
        this.pagateliaRepository = pagateliaRepository;
    }

    @Override
    public void execute(Callback callback) {
        this.callback = callback;
        runOnBackground(null);
    }

    @Override
    public void run(Map<String, Object> params) {
        User user = identity.getIdentity();
        try {
            // Only RepositoryError is caught here; when it is thrown, the success path is skipped.
            List<PagateliaMobe> mobeList = pagateliaRepository.getMyMobes(user.getAccessToken());
            notifySuccess(mobeList);
        } catch (RepositoryError e) {
            notifyError(e);
        }
    }


    private void notifySuccess(final List<PagateliaMobe> mobeList) {
        // Posting moves the callback off the executor thread, so the caller is always invoked on
        // the main thread.
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getMyMobesOk(mobeList);
            }
        });
    }

    private void notifyError(RepositoryError error) {
        // Conversion happens on the background thread, and only the resulting DomainError is
        // passed across to the main thread.
        final DomainError domainError = DomainErrorFactory.createFromRepositoryError(error);
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getMyMobesError(domainError);
            }
        });
    }

}
