/*
 * Declares the payment operations callers use: credit cards per payment gateway, wallets and their
 * movements, auto-recharge settings, recharges, coupons and a locally kept preselected wallet.
 * Every method that reaches the server takes the access token as its last argument and signals
 * failure with RepositoryError. The two preselected-wallet methods take no token and declare no
 * error. In PaymentsRepositoryImpl, cards, wallets, movements and deposit tier configs are also
 * cached in KeyChainDataSource.
 */
package com.belbetec.belbetec.repository;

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

import java.util.List;

public interface PaymentsRepository {
    /**
     * In PaymentsRepositoryImpl the list may come from a per-gateway cache that is up to one
     * minute old.
     */
    List<CreditCard> getCreditCards(PaymentGateway gateway, String accessToken) throws RepositoryError;
    CreditCard addCreditCard(CreditCardToken creditCardToken, Long walletId, PaymentGateway paymentGateway, String accessToken) throws RepositoryError;
    void deleteCreditCard (Long creditCardId, String accessToken) throws RepositoryError;
    List<Wallet> getMyWallets (String accessToken) throws RepositoryError;
    Wallet getWallet(Long walletId, String accessToken) throws RepositoryError;
    /**
     * Takes no token. PaymentsRepositoryImpl answers only from the wallets last stored by
     * getMyWallets and throws when that cache read fails.
     */
    List<Wallet> getMyWalletsFast () throws RepositoryError;
    void associateCreditCard (Long creditCardId, Long walletId, String accessToken) throws RepositoryError;
    AutoRechargeOptions getAutoRechargeOptions (Long walletId, String accessToken) throws RepositoryError;
    /**
     * PaymentsRepositoryImpl forwards the two Money values to the API in the order received, so
     * callers must keep this argument order.
     */
    AutoRechargeConfig editAutoRechargeConfig (Long walletId, Boolean enabled, Money amount, Money maxRechargeRate, String accessToken) throws RepositoryError;
    AutoRechargeConfig getAutoRechargeConfig (Long walletId, String accessToken) throws RepositoryError;
    DepositTierConfig getDepositTierConfig(long systemId, String accessToken) throws RepositoryError;
    void rechargeWallet (Long walletId, Money cashAmount, PaymentGatewayRechargeExtras paymentGatewayRechargeExtras, String accessToken) throws RepositoryError;
    BankTicket rechargeWalletWithBankTicket (Long walletId, Money cashAmount, String accessToken) throws RepositoryError;
    List<WalletMovement> getWalletMovements(Long walletId, int page, int pageSize, String accessToken) throws RepositoryError;
    /**
     * A movement is identified by its id and type together. PaymentsRepositoryImpl requires both
     * to match when it searches the cache.
     */
    WalletMovement getWalletMovement(Long movementId, WalletMovement.Type movementType, String accessToken) throws RepositoryError;
    void requestWalletMovementEmail (Long movementId, WalletMovement.Type movementType, String accessToken) throws RepositoryError;

    void refundPostRefuelOrder(String postRefuelOrderId, String accessToken) throws RepositoryError;
    StripeSetupIntent getStripeSetupIntent(Long walletId, String accessToken) throws RepositoryError;
    void confirmWalletRecharge(Long walletId, String paymentId, String accessToken) throws RepositoryError;
    /**
     * The coupon with this code; COUPON_NOT_FOUND, COUPON_EXPIRED or COUPON_ALREADY_REDEEM when it
     * cannot be redeemed.
     */
    Coupon getCoupon(String couponCode, String accessToken) throws RepositoryError;
    /**
     * Adds the coupon's amount to the wallet (null: the server's default wallet of the user).
     */
    void redeemCoupon(String couponCode, Long walletId, String accessToken) throws RepositoryError;
    /**
     * PaymentsRepositoryImpl returns null when nothing usable is stored or the local read fails,
     * so callers must handle null.
     */
    Long getPreselectedWalletId();
    void savePreselectedWalletId (Long walletId);
}
