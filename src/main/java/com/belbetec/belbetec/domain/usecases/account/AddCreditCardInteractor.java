/*
 * Adds a credit card to a wallet in the background and reports the outcome through a callback
 * posted to the main thread. execute packs its arguments into a string-keyed map for
 * runOnBackground, and run unpacks that map to do three dependent steps. It loads the wallet,
 * tokenizes the card with a data source built for the wallet country's payment gateway, then saves
 * the token through the payments repository. A DomainError from any step stops the chain and goes
 * to addCardError; success delivers the saved card to addCardOk.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.data.datasources.paymethod.PayMethodDataSource;
import com.belbetec.belbetec.data.datasources.paymethod.PayMethodDataSourceError;
import com.belbetec.belbetec.data.datasources.paymethod.PayMethodDataSourceFactory;
import com.belbetec.belbetec.domain.entities.CreditCard;
import com.belbetec.belbetec.domain.entities.PaymentGateway;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.entities.addcreditcard.token.CreditCardToken;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PaymentsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AddCreditCardInteractor extends BaseInteractor implements AddCreditCardUseCase {

    private PaymentsRepository paymentsRepository;
    private PayMethodDataSourceFactory payMethodDataSourceFactory;
    /**
     * Instance state set by initPayMethodDataSource just before each tokenization, so it holds the
     * data source for the gateway of the most recent run.
     */
    private PayMethodDataSource payMethodDataSource;
    private Identity identity;

    /**
     * Keys for the parameter map passed from execute to run; run reads each value back with a cast
     * to the type stored under it.
     */
    private static final String PARAM_CARD_NUMBER = "param_card_number";
    private static final String PARAM_CARD_EXP_MONTH = "param_card_exp_month";
    private static final String PARAM_CARD_EXP_YEAR = "param_card_exp_year";
    private static final String PARAM_CARD_CVC = "param_card_cvc";
    private static final String PARAM_WALLET_ID = "param_wallet_id";
    private static final String PARAM_CALLBACK = "param_callback";
    private static final java.lang.String PARAM_CARDHOLDER_PHONE = "param_cardholder_phone";
    private static final String PARAM_CARDHOLDER_DOCUMENT_NUMBER = "param_cardholder_document_number";

    @Inject
    public AddCreditCardInteractor(MainThread mainThread, Executor executor, PaymentsRepository paymentsRepository, PayMethodDataSourceFactory payMethodDataSourceFactory, Identity identity) {
        super(mainThread, executor);
        this.paymentsRepository = paymentsRepository;
        this.payMethodDataSourceFactory = payMethodDataSourceFactory;
        this.identity = identity;
    }

    @Override
    public void execute(String cardNumber, int expMonth, int expYear, String cardCvc, String cardholderPhone, String cardholderDocumentNumber, Long walletId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CARD_NUMBER, cardNumber);
        // The int month and year are autoboxed to Integer in the map and unboxed by the (int)
        // casts in run.
        params.put(PARAM_CARD_EXP_MONTH, expMonth);
        params.put(PARAM_CARD_EXP_YEAR, expYear);
        params.put(PARAM_CARD_CVC, cardCvc);
        params.put(PARAM_CARDHOLDER_PHONE, cardholderPhone);
        params.put(PARAM_CARDHOLDER_DOCUMENT_NUMBER, cardholderDocumentNumber);
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_CALLBACK, callback);

        // The result does not come back from this call; it reaches the caller only through the
        // callback methods posted via getMainThread.
        runOnBackground(params);

    }

    @Override
    public void run(Map<String, Object> parameters) {

        String cardNumber = (String) parameters.get(PARAM_CARD_NUMBER);
        int expMonth = (int) parameters.get(PARAM_CARD_EXP_MONTH);
        int expYear = (int) parameters.get(PARAM_CARD_EXP_YEAR);
        String cvc = (String) parameters.get(PARAM_CARD_CVC);
        Long walletId = (Long) parameters.get(PARAM_WALLET_ID);
        String cardholderPhone = (String) parameters.get(PARAM_CARDHOLDER_PHONE);
        String cardholderDocumentNumber = (String) parameters.get(PARAM_CARDHOLDER_DOCUMENT_NUMBER);
        Callback callback = (Callback) parameters.get(PARAM_CALLBACK);

        try {
            // The wallet is fetched first because its country's payment gateway decides which data
            // source tokenizes the card and which gateway the token is saved under.
            Wallet wallet = getWallet(walletId);
            CreditCardToken creditCardToken = getPayMethodToken(wallet.getCountry().getPaymentGateway(), cardNumber, expMonth, expYear, cvc, cardholderPhone, cardholderDocumentNumber, walletId);
            CreditCard creditCard = addCreditCard(creditCardToken, wallet.getCountry().getPaymentGateway(), walletId);
            notifySuccess(creditCard, callback);
        } catch (DomainError error) {
            notifyError(error, callback);
        }
    }

    private Wallet getWallet(Long walletId) throws DomainError {
        try {
            return paymentsRepository.getWallet(walletId, identity.getIdentity().getAccessToken());
        } catch (RepositoryError error) {
            throw DomainErrorFactory.createFromRepositoryError(error);
        }
    }

    /**
     * Builds the gateway-specific data source, then sends the card data together with the user's
     * full name, access token, wallet id and gateway id to get a token; only that token is passed
     * on to addCreditCard.
     */
    private CreditCardToken getPayMethodToken(PaymentGateway paymentGateway, String cardNumber, int expMonth, int expYear, String cardCvc, String cardholderPhone, String cardholderDocumentNumber, Long walletId) throws DomainError {
        initPayMethodDataSource(paymentGateway);
        try {
            return payMethodDataSource.createTokenWithCreditCard(cardNumber, expMonth, expYear, cardCvc, identity.getIdentity().getFullName(), cardholderPhone, cardholderDocumentNumber, identity.getIdentity().getAccessToken(), walletId, paymentGateway.getIdd());
        } catch (PayMethodDataSourceError error) {
            throw DomainErrorFactory.createFromPayMethodDataSourceError(error);
        }
    }

    /**
     * The factory picks the data source implementation per gateway; this must run before
     * createTokenWithCreditCard is called in getPayMethodToken.
     */
    private void initPayMethodDataSource(PaymentGateway paymentGateway) {
        payMethodDataSource = payMethodDataSourceFactory.build(paymentGateway);
    }

    /**
     * Saves the token against the wallet and gateway using the user's access token; the CreditCard
     * returned by the repository is what addCardOk receives.
     */
    private CreditCard addCreditCard(CreditCardToken token, PaymentGateway paymentGateway, Long walletId) throws DomainError {
        try {
            User user = identity.getIdentity();
            return paymentsRepository.addCreditCard(token, walletId, paymentGateway, user.getAccessToken());
        } catch (RepositoryError error) {
            throw DomainErrorFactory.createFromRepositoryError(error);
        }
    }

    /**
     * Posting means addCardOk runs on the main thread, not on the background thread that executed
     * run; the parameters are final so the Runnable can capture them.
     */
    private void notifySuccess(final CreditCard creditCard, final Callback callback) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.addCardOk(creditCard);
            }
        });
    }

    private void notifyError(final DomainError error, final Callback callback) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.addCardError(error);
            }
        });
    }
}
