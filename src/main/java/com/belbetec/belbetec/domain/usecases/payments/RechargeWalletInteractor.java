/*
 * Recharges a wallet by a given amount through its country's payment gateway, running on a
 * background executor and reporting the outcome to a callback on the main thread. run loads the
 * wallet, builds gateway-specific extra data (a GreenPay session id, or none), and asks the
 * payments repository to recharge. When the repository answers that the charge needs user action,
 * a 3-D Secure challenge is shown using the client secret from that error, and the resulting token
 * confirms the recharge. Each failure along the way becomes a DomainError, and the recharge event
 * is tracked only after success.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.data.datasources.payment3dsecurehandler.Payment3dSecureHandler;
import com.belbetec.belbetec.data.datasources.paymethod.PayMethodDataSourceError;
import com.belbetec.belbetec.data.datasources.paymethod.greenpay.GreenPayKountWrapper;
import com.belbetec.belbetec.domain.entities.GreenpayGatewayRechageExtras;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.PaymentGateway;
import com.belbetec.belbetec.domain.entities.PaymentGatewayRechargeExtras;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PaymentsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.StripeErrorRechargeRequiresUserActionRepositoryError;
import com.belbetec.belbetec.util.trackers.EventTracker;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RechargeWalletInteractor extends BaseInteractor implements
        RechargeWalletUseCase {
    /**
     * Keys of the parameter map built by execute; the callback travels in the map rather than in a
     * field, so each scheduled run carries its own callback.
     */
    public static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    public static final String PARAM_AMOUNT = "PARAM_AMOUNT";
    public static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    Identity identity;
    PaymentsRepository paymentsRepository;

    private final EventTracker eventTracker;
    private GreenPayKountWrapper greenPayKountWrapper;
    private Payment3dSecureHandler payment3dSecureHandler;

    @Inject
    public RechargeWalletInteractor(MainThread mainThread,
                                    Executor bgExecutor,
                                    PaymentsRepository paymentsRepository,
                                    Identity identity,
                                    EventTracker eventTracker, GreenPayKountWrapper greenPayKountWrapper, Payment3dSecureHandler payment3dSecureHandler) {
        super(mainThread, bgExecutor);
        this.paymentsRepository = paymentsRepository;
        this.identity = identity;
        this.eventTracker = eventTracker;
        this.greenPayKountWrapper = greenPayKountWrapper;
        this.payment3dSecureHandler = payment3dSecureHandler;
    }

    @Override
    public void execute(Long walletId, Money amount, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_AMOUNT, amount);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> parameters) {
        // These casts rely on execute having stored values of exactly these types under these
        // keys.
        Long walletId = (Long) parameters.get(PARAM_WALLET_ID);
        Money amount = (Money) parameters.get(PARAM_AMOUNT);
        Callback callback = (Callback) parameters.get(PARAM_CALLBACK);
        try {
            Wallet wallet = getWalletFromRepo(walletId);
            // Has to follow the wallet load because the gateway type is read from the wallet's
            // country.
            PaymentGatewayRechargeExtras extraData = getExtraDataForPaymentGateway(wallet);
            performRecharge(wallet, amount, extraData);
            // Reached only when performRecharge returned without throwing, which includes a
            // recharge confirmed after a 3-D Secure challenge, so failed recharges are never
            // tracked or reported as success.
            trackRechargeEvent(amount);
            notifySuccess(callback);
        } catch (DomainError e) {
            notifyError(e, callback);
        }
    }

    private void performRecharge(Wallet wallet, Money amount, PaymentGatewayRechargeExtras extraData) throws DomainError {
        try {
            paymentsRepository.rechargeWallet(wallet.getIdd(), amount, extraData, identity.getIdentity().getAccessToken());
        } catch (RepositoryError e) {
            // This one repository error is handled as an extra step rather than a failure: the
            // challenge path either confirms the recharge or throws its own DomainError.
            if (e instanceof StripeErrorRechargeRequiresUserActionRepositoryError) {
                resolverStripe3dsChallenge(wallet, (StripeErrorRechargeRequiresUserActionRepositoryError) e);
                return;
            }
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(e);
            throw domainError;
        }
    }

    private void resolverStripe3dsChallenge(Wallet wallet, StripeErrorRechargeRequiresUserActionRepositoryError e) throws DomainError {
        try {
            // The handler returns the confirmation token directly, so this background thread waits
            // for the challenge result; its failures arrive as PayMethodDataSourceError and are
            // converted with the pay-method factory, not the repository one.
            String confirmationToken = payment3dSecureHandler.showPayment3dSecureChallenge(e.getPaymentClientSecret(), wallet.getCountry().getPaymentGateway());
            confirmRecharge(wallet.getIdd(), confirmationToken);
        } catch (PayMethodDataSourceError payMethodDataSourceError) {
            DomainError domainError = DomainErrorFactory.createFromPayMethodDataSourceError(payMethodDataSourceError);
            throw domainError;
        }
    }

    private void confirmRecharge(Long walletId, String confirmationId) throws DomainError {
        try {
            // Confirms with the current user's access token, the same source of token used for the
            // original charge attempt.
            paymentsRepository.confirmWalletRecharge(walletId, confirmationId, identity.getIdentity().getAccessToken());
        } catch (RepositoryError e) {
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(e);
            throw domainError;
        }
    }

    private PaymentGatewayRechargeExtras getExtraDataForPaymentGateway(Wallet wallet) throws DomainError {
        PaymentGateway.Type type = wallet.getCountry().getPaymentGateway().getType();
        // Only GreenPay gets extra data; any other gateway type passes null as the extras argument
        // to rechargeWallet.
        if (type == PaymentGateway.Type.GREENPAY) {
            return getSessionIdForGreenPay();
        }
        return null;
    }

    private Wallet getWalletFromRepo(Long walletId) throws DomainError {
        try {
            return paymentsRepository.getWallet(walletId, identity.getIdentity().getAccessToken());
        } catch (RepositoryError e) {
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(e);
            throw domainError;
        }
    }


    private PaymentGatewayRechargeExtras getSessionIdForGreenPay() throws DomainError {
        String sessionId = greenPayKountWrapper.getSessionIdForGreenPay();
        // A missing session id aborts the recharge before any charge is attempted, and the caller
        // sees kind UNKNOWN.
        if (sessionId == null) {
            throw new SimpleDomainError(SimpleDomainError.Kind.UNKNOWN);
        }
        return new GreenpayGatewayRechageExtras(sessionId);
    }

    private void trackRechargeEvent(Money amount) {
        eventTracker.sendRechargeWalletEvent(amount);
    }

    private void notifySuccess(Callback callback) {
        getMainThread().post(() -> callback.rechargeWalletOk());
    }

    private void notifyError(DomainError error, Callback callback) {
        getMainThread().post(() -> callback.rechargeWalletError(error));
    }
}
