/*
 * Fetches the detail of one fine by bulletin number and town in the background, using the current
 * identity's access token. It then posts either the fine or a domain error to the callback on the
 * main thread. execute stores the request in fields that run reads later.
 */
package com.belbetec.belbetec.domain.usecases.fines;

import com.belbetec.belbetec.domain.entities.Fine;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.FineRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.Map;

import javax.inject.Inject;

public class GetFineDetailInteractor extends BaseInteractor implements GetFineDetailUseCase {

    /**
     * Request values written by execute and read by run; a second execute before run starts
     * replaces them.
     */
    private String bulletinNumber;
    private Long townId;

    private GetFineDetailUseCase.Callback callback;

    private FineRepository fineRepository;
    private Identity identity;

    @Inject
    public GetFineDetailInteractor(MainThread mainThread,
                                   Executor executor,
                                   FineRepository fineRepository,
                                   Identity identity) {
        super(mainThread, executor);
        this.fineRepository = fineRepository;
        this.identity = identity;
    }

    @Override
    public void execute(String bulletinNumber, Long townId, Callback callback) {
        this.bulletinNumber = bulletinNumber;
        this.townId = townId;
        this.callback = callback;

        this.runOnBackground(null);
    }

    @Override
    public void run(Map<String, Object> params) {
        try {
            Fine fineDetail = this.fineRepository.getFineDetail(this.bulletinNumber,
                    this.townId,
                    this.identity.getIdentity().getAccessToken());
            this.notifyOk(fineDetail);
        } catch (RepositoryError error) {
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(error);
            this.notifyError(domainError);
        }
    }

    private void notifyOk(final Fine fine) {
        // The fine is captured as a final parameter so the anonymous Runnable can use it after
        // this method returns.
        this.getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getFineDetailOk(fine);
            }
        });
    }

    private void notifyError(final DomainError domainError) {
        this.getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getFineDetailError(domainError);
            }
        });
    }

}
