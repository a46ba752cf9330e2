/*
 * Fetches one coupon by its code in the background and delivers it to the caller's callback.
 * execute places the code and callback in a map under the PARAM_ keys for runOnBackground. run
 * reads them back, asks the repository with the current access token, and posts getCouponOk or
 * getCouponError through getMainThread().
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.Coupon;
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

/**
 * Looks up a coupon by its code, to show it before it is redeemed.
 */
public class GetCouponInteractor extends BaseInteractor implements GetCouponUseCase {

    /**
     * Keys shared by execute and run.
     */
    private static final String PARAM_COUPONCODE = "PARAM_COUPONCODE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PaymentsRepository paymentsRepository;
    private final Identity identity;

    @Inject
    public GetCouponInteractor(MainThread mainThread, Executor executor,
            PaymentsRepository paymentsRepository,
            Identity identity) {
        super(mainThread, executor);
        this.paymentsRepository = paymentsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(String couponCode, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_COUPONCODE, couponCode);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        // The code reaches the repository exactly as given; no trimming, case change or empty
        // check happens here.
        String couponCode = (String) params.get(PARAM_COUPONCODE);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            Coupon coupon = paymentsRepository.getCoupon(couponCode, identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.getCouponOk(coupon));
        } catch (RepositoryError error) {
            // Only RepositoryError is turned into getCouponError; the DomainError is built when
            // the posted lambda runs.
            getMainThread().post(() -> callback.getCouponError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
