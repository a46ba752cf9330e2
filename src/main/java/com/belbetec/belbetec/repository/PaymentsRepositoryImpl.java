/*
 * Serves payment data by combining ApiDataSource with a local KeyChainDataSource cache. Credit
 * cards and deposit tier configs are read from the cache under a time-to-live and, on any cache
 * error, fetched from the API and stored again. Wallets and movement pages always come from the
 * API and are then cached, so getMyWalletsFast and getWalletMovement can answer locally later.
 * Cache failures are swallowed; API failures go through RepositoryErrorFactory; data a validator
 * rejects becomes a SimpleRepositoryError of kind UNKNOWN.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.TtlCriteria;
import com.belbetec.belbetec.domain.entities.AutoRechargeConfig;
import com.belbetec.belbetec.domain.entities.AutoRechargeOptions;
import com.belbetec.belbetec.domain.entities.BankTicket;
import com.belbetec.belbetec.domain.entities.Coupon;
import com.belbetec.belbetec.domain.entities.CreditCard;
import com.belbetec.belbetec.domain.entities.DepositTierConfig;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.PaymentGateway;
import com.belbetec.belbetec.domain.entities.PaymentGatewayRechargeExtras;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.entities.addcreditcard.StripeSetupIntent;
import com.belbetec.belbetec.domain.entities.addcreditcard.token.CreditCardToken;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;
import com.belbetec.belbetec.repository.validablemodels.CreditCardValidator;
import com.belbetec.belbetec.repository.validablemodels.EntityArrayValidator;
import com.belbetec.belbetec.repository.validablemodels.PagateliaMobeValidator;
import com.belbetec.belbetec.repository.validablemodels.WalletMovementValidator;
import com.belbetec.belbetec.repository.validablemodels.WalletValidator;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PaymentsRepositoryImpl implements PaymentsRepository {

    /**
     * Cache lifetimes in milliseconds, passed to TtlCriteria. One minute is 60,000 ms, used for
     * cards and movements. Seven days is 604,800,000 ms, used for deposit tier configs.
     */
    public static final Long MAX_TIME_ELAPSED_CACHE_CREDIT_CARDS = TimeUnit.MINUTES.toMillis(1);
    public static final Long MAX_TIME_ELAPSED_CACHE_WALLET_MOVEMENT = TimeUnit.MINUTES.toMillis(1);
    public static final Long MAX_TIME_ELAPSED_CACHE_DEPOSIT_TIER_CONFIG = TimeUnit.DAYS.toMillis(7);

    ApiDataSource apiDataSource;
    /**
     * Local store shared by every caching path here: cards per gateway, wallets, movements,
     * deposit tier configs keyed by system id, and the preselected wallet id.
     */
    KeyChainDataSource keyChainDataSource;

    /**
     * There is one validator per entity type. entityArrayValidator applies one of them to a whole
     * list.
     */
    CreditCardValidator creditCardValidator;
    EntityArrayValidator entityArrayValidator;
    WalletValidator walletValidator;
    WalletMovementValidator walletMovementValidator;
    PagateliaMobeValidator pagateliaMobeValidator;

    @Inject
    public PaymentsRepositoryImpl (ApiDataSource apiDataSource,
                                   KeyChainDataSource keyChainDataSource,
                                   CreditCardValidator creditCardValidator,
                                   EntityArrayValidator entityArrayValidator,
                                   WalletValidator walletValidator,
                                   WalletMovementValidator walletMovementValidator,
                                   PagateliaMobeValidator pagateliaMobeValidator) {
        this.apiDataSource = apiDataSource;
        this.keyChainDataSource = keyChainDataSource;
        this.creditCardValidator = creditCardValidator;
        this.entityArrayValidator = entityArrayValidator;
        this.walletValidator = walletValidator;
        this.walletMovementValidator = walletMovementValidator;
        this.pagateliaMobeValidator = pagateliaMobeValidator;
    }

    /**
     * Cache-first read. Any KeyChainDataSourceError from the TTL-bound read, whatever its cause,
     * sends the call to refreshCreditCards, which fetches from the API and stores the result. A
     * read that returns normally is returned as is.
     */
    @Override
    public List<CreditCard> getCreditCards(PaymentGateway paymentGateway, String accessToken) throws RepositoryError {

        try {
            List<CreditCard> creditCards = keyChainDataSource.getCreditCards(paymentGateway,
                    new TtlCriteria(MAX_TIME_ELAPSED_CACHE_CREDIT_CARDS));
            return creditCards;
        } catch (KeyChainDataSourceError keyChainDataSourceError) {
            return refreshCreditCards(paymentGateway, accessToken);
        }

    }

    @Override
    public CreditCard addCreditCard(CreditCardToken creditCardToken, Long walletId, PaymentGateway paymentGateway, String accessToken) throws RepositoryError {

        try {
            CreditCard creditCard = apiDataSource.addCreditCard(creditCardToken, walletId, paymentGateway, accessToken);
            // Only the single returned card is checked here. The refreshed list gets its own check
            // in getCreditCardsFromApi.
            boolean isValidCreditCard = creditCardValidator.isValid(creditCard);

            if (!isValidCreditCard) throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);

            // Refetching the whole list puts the new card into this gateway's cache. Its failure
            // is ignored, so the added card is still returned.
            try {
                refreshCreditCards (paymentGateway, accessToken);
            } catch (RepositoryError repositoryError) {
                //if refresh fails, will fetch on next cache request
            }

            return creditCard;

        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }

    }

    @Override
    public void deleteCreditCard (Long creditCardId, String accessToken) throws RepositoryError {
       try {
            // The cache is cleared only after the server delete succeeds. If the API call fails,
            // the method throws before touching the cache.
            apiDataSource.deleteCreditCard (creditCardId, accessToken);

            try {
                keyChainDataSource.clearAllCreditCards();
            } catch (KeyChainDataSourceError keyChainDataSourceError) {
                //if clearing fails, cached cards expire with their TTL
            }

        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    /**
     * Fetches first and caches second, so an API or validation error propagates and nothing is
     * written. Only the save's own error is swallowed.
     */
    private List<CreditCard> refreshCreditCards (PaymentGateway paymentGateway, String accessToken) throws RepositoryError {
        List<CreditCard> creditCards = getCreditCardsFromApi(paymentGateway, accessToken);
        try {
            keyChainDataSource.saveCreditCards(paymentGateway, creditCards);
        } catch (KeyChainDataSourceError keyChainDataSourceError) {
            //if cache fails, will fetch on next cache request
        }
        return creditCards;
    }

    private List<CreditCard> getCreditCardsFromApi (PaymentGateway paymentGateway, String accessToken) throws RepositoryError {
        try {

            List<CreditCard> creditCards = apiDataSource.getCreditCards(paymentGateway, accessToken);
            // A list that fails the check is rejected whole, so refreshCreditCards never caches
            // it.
            boolean isValidCreditCardList = entityArrayValidator.isValidListOfEntities(creditCards, creditCardValidator);

            if (!isValidCreditCardList) throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);

            return creditCards;
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    @Override
    public List<Wallet> getMyWallets(String accessToken) throws RepositoryError {

        try {
            List<Wallet> wallets = apiDataSource.getMyWallets(accessToken);
            boolean isValidWalletList = entityArrayValidator.isValidListOfEntities(wallets, walletValidator);

            if (!isValidWalletList) throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);

            try {
                keyChainDataSource.saveWallets(wallets);
            } catch (KeyChainDataSourceError keyChainDataSourceError) {
                //caching is best effort
            }

            return wallets;
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    @Override
    public List<Wallet> getMyWalletsFast () throws RepositoryError {
        try {
            return keyChainDataSource.getWallets(new NotNullCriteria());
        } catch (KeyChainDataSourceError keyChainDataSourceError) {
            throw new SimpleRepositoryError(keyChainDataSourceError, SimpleRepositoryError.Kind.UNKNOWN);
        }
    }

    @Override
    public Wallet getWallet(Long walletId, String accessToken) throws RepositoryError {
        // Each call downloads all wallets through getMyWallets, which also rewrites the wallet
        // cache, and then picks one. An id that is not in the list ends as UNKNOWN.
        List<Wallet> wallets = getMyWallets(accessToken);
        Wallet wallet = findWalletById(walletId, wallets);
        if (wallet == null) throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
        return wallet;
    }

    /**
     * Forwards to the API with no validation and no cache update. The auto-recharge, recharge,
     * email, refund, setup intent and confirmation calls below follow the same pattern.
     */
    @Override
    public void associateCreditCard(Long creditCardId, Long walletId, String accessToken) throws RepositoryError {
        try {
            apiDataSource.associateCreditCard (creditCardId, walletId, accessToken);
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    @Override
    public AutoRechargeOptions getAutoRechargeOptions (Long walletId, String accessToken) throws RepositoryError {
        try {
            return apiDataSource.getAutoRechargeOptions(walletId, accessToken);
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    @Override
    public AutoRechargeConfig editAutoRechargeConfig (Long walletId, Boolean autoRechargeEnabled, Money rechargeMinimum, Money rechargeAmount, String accessToken) throws RepositoryError {
        try {
            // The returned config is the server's response and is not built locally.
            return apiDataSource.editAutoRechargeConfig(walletId, autoRechargeEnabled, rechargeMinimum, rechargeAmount, accessToken);
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    @Override
    public AutoRechargeConfig getAutoRechargeConfig (Long walletId, String accessToken) throws RepositoryError {
        try {
            return apiDataSource.getAutoRechargeConfig(walletId, accessToken);
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    @Override
    public DepositTierConfig getDepositTierConfig(long systemId, String accessToken) throws RepositoryError {
        try {
            DepositTierConfig depositTierConfig =
                    keyChainDataSource.getDepositTierConfig(systemId,
                            new TtlCriteria(MAX_TIME_ELAPSED_CACHE_DEPOSIT_TIER_CONFIG));
            return depositTierConfig;
        } catch (KeyChainDataSourceError keyChainDataSourceError) {
            return refreshDepositTierConfig(systemId, accessToken);
        }

    }

    /**
     * API errors propagate before the save is attempted. The fetched config is cached and returned
     * without a validator check.
     */
    private DepositTierConfig refreshDepositTierConfig (long systemId, String accessToken) throws RepositoryError {
        DepositTierConfig depositTierConfig = getDepositTierConfigFromApi(systemId, accessToken);
        try {
            keyChainDataSource.saveDepositTierConfig(systemId, depositTierConfig);
        } catch (KeyChainDataSourceError keyChainDataSourceError) {
            //if cache fails, will fetch on next cache request
        }
        return depositTierConfig;
    }

    private DepositTierConfig getDepositTierConfigFromApi (long systemId, String accessToken) throws RepositoryError {
        try {
            DepositTierConfig depositTierConfig = apiDataSource.getDepositTierConfig (systemId, accessToken);
            return depositTierConfig;
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    /**
     * Linear scan that returns the first wallet whose getIdd equals walletId, or null when none
     * does. equals is called on walletId, so it must be non-null whenever the list has entries.
     * Example: with wallets 3 and 5, a walletId of 5 returns the second.
     */
    private Wallet findWalletById(Long walletId, List<Wallet> wallets) {
        for (Wallet wallet : wallets) {
            if (walletId.equals(wallet.getIdd())) return wallet;
        }
        return null;
    }

    @Override
    public void rechargeWallet(Long walletId, Money cashAmount, PaymentGatewayRechargeExtras paymentGatewayRechargeExtras, String accessToken) throws RepositoryError {
       try {
            apiDataSource.rechargeWallet (walletId, cashAmount, paymentGatewayRechargeExtras, accessToken);
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    @Override
    public BankTicket rechargeWalletWithBankTicket(Long walletId, Money cashAmount, String accessToken) throws RepositoryError {
        try {
           return apiDataSource.rechargeWalletWithBankTicket (walletId, cashAmount, accessToken);
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    @Override
    public List<WalletMovement> getWalletMovements (Long walletId, int page, int pageSize, String accessToken) throws RepositoryError {
        // Each page is cached after validation. saveWalletMovementToKeyChain swallows its errors,
        // so the caller still gets the page when caching fails.
        List<WalletMovement> walletMovements = getWalletMovementsFromApi(walletId, page, pageSize, accessToken);
        saveWalletMovementToKeyChain(walletMovements);
        return walletMovements;
    }

    private List<WalletMovement> getWalletMovementsFromApi (Long walletId, int page, int pageSize, String accessToken) throws RepositoryError {
        List<WalletMovement> walletMovements;
        try {
            walletMovements = apiDataSource.getWalletMovements(walletId, page, pageSize, accessToken);
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }

        // The validation sits outside the try, so only the API call's errors are mapped by
        // RepositoryErrorFactory. An invalid page becomes UNKNOWN and is never cached.
        boolean isValidWalletMovementList = entityArrayValidator.isValidListOfEntities(walletMovements, walletMovementValidator);

        if (!isValidWalletMovementList) throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);

        return walletMovements;
    }

    private void saveWalletMovementToKeyChain (List<WalletMovement> walletMovements) {
        try {
            keyChainDataSource.saveWalletMovements(walletMovements);
        } catch (KeyChainDataSourceError keyChainDataSourceError) {
            //Do nothing, data will be requested
        }
    }

    @Override
    public WalletMovement getWalletMovement(Long movementId, WalletMovement.Type type, String accessToken) throws RepositoryError {
        // Tries the one-minute movement cache first and asks the API only when that yields null. A
        // movement fetched from the API is validated but not stored in the cache.
        WalletMovement walletMovement = getWalletMovementFromCache(movementId, type);

        if (walletMovement == null) {
            try {
                walletMovement = apiDataSource.getWalletMovement(movementId, type, accessToken);
                boolean isValidWalletMovement = walletMovementValidator.isValid(walletMovement);
                if (!isValidWalletMovement) throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            } catch (ApiDataSourceError apiDataSourceError) {
                throw RepositoryErrorFactory.create(apiDataSourceError);
            }
        }

        return walletMovement;
    }

    /**
     * Returns null for both a cache error and a miss, so getWalletMovement treats them the same
     * way and goes to the API.
     */
    private WalletMovement getWalletMovementFromCache (Long movementId, WalletMovement.Type type) {

        try {
            List<WalletMovement> walletMovements = keyChainDataSource.getWalletMovements(
                    new TtlCriteria(MAX_TIME_ELAPSED_CACHE_WALLET_MOVEMENT)
            );

            for (WalletMovement walletMovement : walletMovements) {
                // Both id and type must match. Example: if movement 42 is cached with one type, a
                // request for 42 with another type is a miss.
                if (walletMovement.getIdd().equals(movementId) && walletMovement.getType().equals(type)) return walletMovement;
            }

            return null;
        } catch (KeyChainDataSourceError keyChainDataSourceError) {
            return null;
        }
    }

    @Override
    public void requestWalletMovementEmail (Long movementId, WalletMovement.Type type, String accessToken) throws RepositoryError {
        try {
            apiDataSource.requestWalletMovementEmail(movementId, type, accessToken);
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    @Override
    public void refundPostRefuelOrder(String postRefuelOrderId, String accessToken) throws RepositoryError {
        try {
            apiDataSource.refundPostRefuelOrder(postRefuelOrderId, accessToken);
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    @Override
    public StripeSetupIntent getStripeSetupIntent(Long walletId, String accessToken) throws RepositoryError {
        try {
            return apiDataSource.getStripeSetupIntent (walletId, accessToken);
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    @Override
    public void confirmWalletRecharge (Long walletId, String paymentId, String accessToken) throws RepositoryError {
        try {
            apiDataSource.confirmWalletRecharge (walletId, paymentId, accessToken);
        } catch (ApiDataSourceError apiDataSourceError) {
            throw RepositoryErrorFactory.create(apiDataSourceError);
        }
    }

    @Override
    public Long getPreselectedWalletId () {
        try {
            // Null here means nothing usable was stored or the read failed.
            return keyChainDataSource.getPreselectedWallet(new NotNullCriteria());
        } catch (KeyChainDataSourceError keyChainDataSourceError) {
            return null;
        }
    }

    @Override
    public void savePreselectedWalletId (Long walletId) {
        try {
            keyChainDataSource.savePreselectedWallet(walletId);
        } catch (KeyChainDataSourceError keyChainDataSourceError) {
            //preselection is optional, failure is ignored
        }
    }


    @Override
    public Coupon getCoupon(String couponCode, String accessToken) throws RepositoryError {
        try {
            Coupon coupon = apiDataSource.getCoupon(couponCode, accessToken);
            // A null coupon from the API becomes COUPON_NOT_FOUND here. Any other reason arrives
            // as an ApiDataSourceError and is mapped by RepositoryErrorFactory.
            if (coupon == null) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.COUPON_NOT_FOUND);
            }
            return coupon;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public void redeemCoupon(String couponCode, Long walletId, String accessToken) throws RepositoryError {
        try {
            // walletId is forwarded as is, including null.
            apiDataSource.redeemCoupon(couponCode, walletId, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }
}
