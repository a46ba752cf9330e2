/*
 * Saves billing data for one wallet in the background and passes the InvoiceData the repository
 * returns to the callback. execute stores each argument in a map under its own key. run reads each
 * value back, casts it to its declared type and calls the repository with the current access
 * token. It then posts the result or a converted DomainError on the main thread. execute and the
 * repository take their arguments in different orders, so a change to either signature must be
 * matched in run.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.InvoiceData;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Saves the billing data of a wallet and reports what the server stored.
 */
public class EditInvoiceDataInteractor extends BaseInteractor implements EditInvoiceDataUseCase {

    /**
     * One key per execute argument. run must read each value with the same key and cast it to the
     * type that was put in, or the cast fails on the worker thread.
     */
    private static final String PARAM_NAME = "PARAM_NAME";
    private static final String PARAM_PHONE = "PARAM_PHONE";
    private static final String PARAM_CIF = "PARAM_CIF";
    private static final String PARAM_STREET_ADDRESS = "PARAM_STREET_ADDRESS";
    private static final String PARAM_POSTAL_CODE = "PARAM_POSTAL_CODE";
    private static final String PARAM_LOCALITY = "PARAM_LOCALITY";
    private static final String PARAM_PROVINCE_ID = "PARAM_PROVINCE_ID";
    private static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;

    @Inject
    public EditInvoiceDataInteractor(MainThread mainThread, Executor executor, UserRepository userRepository, Identity identity) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.identity = identity;
    }

    @Override
    public void execute(String name, String phone, String cif, String streetAddress, String postalCode, String locality, Long provinceId, Long walletId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_NAME, name);
        params.put(PARAM_PHONE, phone);
        params.put(PARAM_CIF, cif);
        params.put(PARAM_STREET_ADDRESS, streetAddress);
        params.put(PARAM_POSTAL_CODE, postalCode);
        params.put(PARAM_LOCALITY, locality);
        params.put(PARAM_PROVINCE_ID, provinceId);
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        String name = (String) params.get(PARAM_NAME);
        String phone = (String) params.get(PARAM_PHONE);
        String cif = (String) params.get(PARAM_CIF);
        String streetAddress = (String) params.get(PARAM_STREET_ADDRESS);
        String postalCode = (String) params.get(PARAM_POSTAL_CODE);
        String locality = (String) params.get(PARAM_LOCALITY);
        // Both ids are boxed Long, so a null id survives the cast and reaches the repository as
        // null.
        Long provinceId = (Long) params.get(PARAM_PROVINCE_ID);
        Long walletId = (Long) params.get(PARAM_WALLET_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // Positional order of UserRepositoryImp.editInvoiceData: (token, name, tax id, street, city,
            // postal code, province id, wallet id, phone).
            InvoiceData result = userRepository.editInvoiceData(identity.getIdentity().getAccessToken(), name, cif, streetAddress,
                    locality, postalCode, provinceId, walletId, phone);
            // The object the repository returned is forwarded as is, not rebuilt from the input
            // fields.
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // Conversion to DomainError happens here on the worker thread before posting, unlike
            // ChangePasswordInteractor, which converts inside the lambda.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    /**
     * Both notify helpers post through MainThread, so in this class Callback methods are only
     * invoked on the UI thread.
     */
    private void notifyOk(Callback callback, InvoiceData result) {
        getMainThread().post(() -> callback.editInvoiceDataOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.editInvoiceDataError(error));
    }
}
