/*
 * Finds the wallet movement that paid a post-refuel order. execute packs the order id and callback
 * into a map under the PARAM_ keys and hands it to runOnBackground. run reads them back and
 * fetches the user's wallets and their latest movements through PaymentsRepository with the
 * identity's access token. It then posts one callback on the main thread: the movement, UNKNOWN
 * when nothing matches, or the error mapped from a RepositoryError.
 */
package com.belbetec.belbetec.domain.usecases.refuel;

import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PaymentsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * An order is announced right after it is charged, so its movement is among the latest ones: the
 * first page of movements of each of the user's wallets is searched for a postrefuelorder
 * movement whose entity id is the order's. Not found gives UNKNOWN.
 */
public class GetPostRefuelOrderMovementInteractor extends BaseInteractor implements GetPostRefuelOrderMovementUseCase {

    /**
     * Only this many movements of each wallet are read, starting at 0. An order whose movement is
     * older than that in its wallet is not found and ends as UNKNOWN.
     */
    static final int PAGE_SIZE = 20;

    private static final String PARAM_POST_REFUEL_ORDER_ID = "PARAM_POST_REFUEL_ORDER_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PaymentsRepository paymentsRepository;
    private final Identity identity;

    @Inject
    public GetPostRefuelOrderMovementInteractor(MainThread mainThread, Executor executor,
                                                PaymentsRepository paymentsRepository, Identity identity) {
        super(mainThread, executor);
        this.paymentsRepository = paymentsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long postRefuelOrderId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_POST_REFUEL_ORDER_ID, postRefuelOrderId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long postRefuelOrderId = (Long) params.get(PARAM_POST_REFUEL_ORDER_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            WalletMovement movement = findMovement(postRefuelOrderId, identity.getIdentity().getAccessToken());
            // null covers three cases: no order id, no wallet list, or no matching movement in any
            // wallet's first page. All three give the same UNKNOWN error.
            if (movement == null) {
                notifyError(callback, new SimpleDomainError(SimpleDomainError.Kind.UNKNOWN));
                return;
            }
            getMainThread().post(() -> callback.getPostRefuelOrderMovementOk(movement));
        } catch (RepositoryError error) {
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private WalletMovement findMovement(Long postRefuelOrderId, String accessToken) throws RepositoryError {
        if (postRefuelOrderId == null) {
            return null;
        }
        List<Wallet> wallets = paymentsRepository.getMyWallets(accessToken);
        if (wallets == null) {
            return null;
        }
        for (Wallet wallet : wallets) {
            // A null page is skipped rather than failing, so a wallet without data does not hide a
            // match in a later wallet.
            List<WalletMovement> movements = paymentsRepository.getWalletMovements(wallet.getIdd(), 0, PAGE_SIZE, accessToken);
            if (movements == null) {
                continue;
            }
            for (WalletMovement movement : movements) {
                // equals on the boxed Long compares values, while == would compare references and
                // miss larger ids. The first match, in wallet and movement order, is returned.
                if (movement.getEntityType() == WalletMovement.EntityType.postrefuelorder
                        && postRefuelOrderId.equals(movement.getEntityId())) {
                    return movement;
                }
            }
        }
        return null;
    }

    /**
     * Errors are posted to the main thread, the same thread as the success callback.
     */
    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getPostRefuelOrderMovementError(error));
    }
}
