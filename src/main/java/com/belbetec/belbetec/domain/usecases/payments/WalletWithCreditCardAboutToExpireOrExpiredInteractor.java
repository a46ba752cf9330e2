/*
 * Checks whether any of the user's wallets holds a credit card that has expired or is about to
 * expire, and tells a callback on the main thread. run, on the background executor, loads all
 * wallets and picks the first one whose card qualifies at the current local time. It reports that
 * wallet only when the last notification date stored in the keychain is at least seven days old or
 * cannot be read, then stores the current time as the new notification date. Otherwise it reports
 * that no wallet was found, and repository failures become a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PaymentsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WalletWithCreditCardAboutToExpireOrExpiredInteractor extends BaseInteractor implements
        WalletWithCreditCardAboutToExpireOrExpiredUseCase {

    private Callback callback;

    private PaymentsRepository paymentsRepository;

    /**
     * Length in days of the quiet period after a notification; it is public and not final, so
     * changing it alters the window for every instance.
     */
    public static long DAYS_ON_WEEK = 7;

    private LocalTimeDataSource localTimeDataSource;

    private KeyChainDataSource keyChainDataSource;

    private Identity identity;

    @Inject
    public WalletWithCreditCardAboutToExpireOrExpiredInteractor(MainThread mainThread,
                                                                Executor bgExecutor,
                                                                PaymentsRepository paymentsRepository,
                                                                LocalTimeDataSource localTimeDataSource,
                                                                KeyChainDataSource keyChainDataSource,
                                                                Identity identity) {
        super(mainThread, bgExecutor);
        this.paymentsRepository = paymentsRepository;
        this.localTimeDataSource = localTimeDataSource;
        this.keyChainDataSource = keyChainDataSource;
        this.identity = identity;
    }

    @Override
    public void execute(Callback callback) {
        this.callback = callback;
        runOnBackground(null);
    }

    @Override
    public void run(Map<String, Object> parameters) {
        try {
            List<Wallet> wallets = paymentsRepository.getMyWallets(identity.getIdentity().getAccessToken());
            Wallet wallet = findWalletsWithCreditCardAboutToExpireOrExpired(wallets);
            // A qualifying wallet inside the quiet period is reported the same way as having no
            // qualifying wallet at all.
            if(wallet != null && !isCardExpirationNotifyLastWeek()) {
                notifyOk(wallet);
                // The date is saved after the callback is posted; if saving fails, the
                // notification still stands and the next run can notify again.
                saveUserNotified();
                return;
            }

            notifyOkWithoutWalletThatExpires();
        } catch (RepositoryError e) {
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(e);
            notifyError(domainError);
        }
    }

    private Wallet findWalletsWithCreditCardAboutToExpireOrExpired(List<Wallet> wallets) {
        // Wallets are checked in list order and only the first qualifying one is returned; an
        // empty list or no match gives null.
        return wallets.stream().filter(this::isWalletCreditCardAboutToExpireOrExpired).findFirst().orElse(null);
    }

    private boolean isWalletCreditCardAboutToExpireOrExpired(Wallet wallet) {
        // Wallets that cannot take a credit card, or have none, are skipped before the clock is
        // read.
        if (!wallet.canAddCreditCard() || !wallet.hasCreditCard()) {
            return false;
        }
        Date currentDate = new Date(localTimeDataSource.getCurrenTimeInMilis());
        return (wallet.getCreditCard().isAboutToExpireNow(currentDate) || wallet.getCreditCard().isExpiredNow(currentDate));
    }

    private boolean isCardExpirationNotifyLastWeek() {
        try {
            Date currentDate = new Date(localTimeDataSource.getCurrenTimeInMilis());
            Date saveDate = keyChainDataSource.getLastCardExpirationNotify(new NotNullCriteria());
            // Example: a date saved at day 0 plus 7 days sets the limit at day 7, so a check at
            // day 5 is before it and returns true (suppress), while a check at day 8 returns
            // false. Any KeyChainDataSourceError while reading counts as not yet notified.
            return currentDate.before(new Date(saveDate.getTime() + TimeUnit.DAYS.toMillis(DAYS_ON_WEEK)));
        } catch (KeyChainDataSourceError e) {
            return false;
        }
    }

    private void notifyOk(Wallet wallet) {
        getMainThread().post(() -> callback.walletWithCreditCardAboutToExpireOrExpiredOkWithWallet(wallet));
    }

    private void saveUserNotified() {
        try {
            Date currentDate = new Date(localTimeDataSource.getCurrenTimeInMilis());
            keyChainDataSource.saveCardExpirationNotifyLastWeek(currentDate);
        } catch (KeyChainDataSourceError e) {
            // A failed save is ignored
        }
    }

    private void notifyOkWithoutWalletThatExpires() {
        getMainThread().post(() -> callback.noWalletFoundWithCreditCardAboutToExpireOrExpired());
    }

    private void notifyError(DomainError error) {
        getMainThread().post(() -> callback.walletWithCreditCardAboutToExpireOrExpiredError(error));
    }
}
