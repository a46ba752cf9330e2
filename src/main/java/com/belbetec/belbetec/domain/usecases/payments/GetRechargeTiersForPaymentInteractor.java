/*
 * Computes the recharge tiers offered when a wallet balance does not cover a payment. execute
 * stores the amount to pay, the wallet amount, the country and the callback in fields, then
 * schedules run on the background executor. run subtracts the wallet amount from the amount to pay
 * and asks the injected RechargeTiersModel for tiers for that shortfall in that country. The tier
 * list or a DomainError is posted to the callback on the main thread.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.ui.modules.payments.models.RechargeTiersModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GetRechargeTiersForPaymentInteractor extends BaseInteractor implements
        GetRechargeTiersForPaymentUseCase {
    private static final int ROUND_STEP_FOR_FIRST_TIER = 1;
    private static final int ROUND_STEP_FOR_TIERS = 10;
    private Callback callback;
    /**
     * RechargeTiersModel has all the stuff about how Recharge tiers are calculated
     */
    @Inject
    RechargeTiersModel rechargeTiersModel;

    /**
     * Written by execute before scheduling and read only by the background run through
     * createRechargeTierList.
     */
    private Money amountToPay;
    private Money amountInWallet;
    private long countryId;

    @Inject
    public GetRechargeTiersForPaymentInteractor(MainThread mainThread,
                                                Executor bgExecutor) {
        super(mainThread, bgExecutor);
    }

    @Override
    public void execute(Money amountToPay, Money amountInWallet, long countryId,
                        Callback callback) {
        this.amountToPay = amountToPay;
        this.amountInWallet = amountInWallet;
        this.countryId = countryId;
        this.callback = callback;
        runOnBackground(null);
    }

    @Override
    public void run(Map<String, Object> parameters) {
        createRechargeTierList();
    }

    private void createRechargeTierList() {
        // If the two amounts are not comparable, no subtraction happens and the callback gets a
        // SimpleDomainError of kind UNKNOWN.
        if (amountToPay.isComparable(amountInWallet)) {
            try {
                // Example: paying 30 with 12 in the wallet gives 18, and that shortfall is the
                // amount passed to the tier model together with countryId.
                Money amountToRecharge = amountToPay.substract(amountInWallet);
                List<Money> rechargeTiers = getRechargeTiersForAmount(amountToRecharge);
                notifyOk(rechargeTiers);
                // Returning here keeps the fallback UNKNOWN error below from also being posted
                // after a success.
                return;
            } catch (DomainError e) {
                notifyError(e);
                return;
            }
        }
        notifyError(new SimpleDomainError(SimpleDomainError.Kind.UNKNOWN));
    }

    private List<Money> getRechargeTiersForAmount(Money amountToRecharge) throws DomainError {
        return rechargeTiersModel.getRechargeTiers(countryId, amountToRecharge);
    }

    private void notifyOk(final List<Money> rechargeTiers) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getRechargeTiersOk(rechargeTiers);
            }
        });
    }

    private void notifyError(final DomainError domainError) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getRechargeTiersError(domainError);
            }
        });

    }
}
