/*
 * Lists the user's credit cards for the payment gateway tied to a wallet's country, working in the
 * background. execute puts the wallet id and callback into a map under the PARAM_ keys for
 * runOnBackground. run reads the wallet first, takes the gateway from its country, then asks for
 * the cards of that gateway. It posts the list or the error through getMainThread() via notifyOk
 * and notifyError.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.CreditCard;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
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
 * Reads the wallet to learn its country's payment gateway, then the user's cards for that gateway.
 */
public class GetCreditCardsInteractor extends BaseInteractor implements GetCreditCardsUseCase {

    private static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PaymentsRepository paymentsRepository;
    private final Identity identity;

    @Inject
    public GetCreditCardsInteractor(MainThread mainThread, Executor executor, PaymentsRepository paymentsRepository, Identity identity) {
        super(mainThread, executor);
        this.paymentsRepository = paymentsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long walletId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long walletId = (Long) params.get(PARAM_WALLET_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // One token serves both repository calls.
            String accessToken = identity.getIdentity().getAccessToken();
            // The wallet is fetched only to find its gateway; if this call throws, the card
            // request is skipped.
            Wallet wallet = paymentsRepository.getWallet(walletId, accessToken);
            // The wallet id is not sent with this request, only the gateway and the token.
            List<CreditCard> result = paymentsRepository.getCreditCards(wallet.getCountry().getPaymentGateway(), accessToken);
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // Only RepositoryError is reported to the callback; other exceptions are not caught
            // here.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback, List<CreditCard> result) {
        getMainThread().post(() -> callback.getCreditCardsOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getCreditCardsError(error));
    }
}
