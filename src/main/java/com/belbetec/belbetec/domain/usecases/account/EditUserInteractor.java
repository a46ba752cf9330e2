/*
 * Updates the signed-in user's profile on a background thread. run first checks that there is a
 * current user with an id and fails with an UNKNOWN SimpleDomainError if not. Otherwise it sends
 * the fields with the device locale and the token, refreshes Identity and posts the edited User.
 * Repository failures become a DomainError posted through notifyError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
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
 * Saves the signed-in user's name, last name and phone, with the device language. The repository
 * stores the updated user, so the cached identity is dropped and the next read gets it.
 */
public class EditUserInteractor extends BaseInteractor implements EditUserUseCase {

    private static final String PARAM_NAME = "PARAM_NAME";
    private static final String PARAM_LAST_NAME = "PARAM_LAST_NAME";
    private static final String PARAM_PHONE = "PARAM_PHONE";
    private static final String PARAM_POSTAL_CODE = "PARAM_POSTAL_CODE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;
    /**
     * Supplies the locale string sent with every profile edit.
     */
    private final DeviceInfoDataSource deviceInfoDataSource;

    @Inject
    public EditUserInteractor(MainThread mainThread, Executor executor, UserRepository userRepository,
                              Identity identity, DeviceInfoDataSource deviceInfoDataSource) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.identity = identity;
        this.deviceInfoDataSource = deviceInfoDataSource;
    }

    @Override
    public void execute(String name, String lastName, String phone, String postalCode, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_NAME, name);
        params.put(PARAM_LAST_NAME, lastName);
        params.put(PARAM_PHONE, phone);
        params.put(PARAM_POSTAL_CODE, postalCode);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        String name = (String) params.get(PARAM_NAME);
        String lastName = (String) params.get(PARAM_LAST_NAME);
        String phone = (String) params.get(PARAM_PHONE);
        String postalCode = (String) params.get(PARAM_POSTAL_CODE);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        // The identity is read once, so the id check and the access token used below come from the
        // same User.
        User user = identity.getIdentity();
        Long userId = user == null ? null : user.getIdd();
        // A null user and a null id both end here: the repository is never called and the callback
        // gets UNKNOWN.
        if (userId == null) {
            notifyError(callback, new SimpleDomainError(SimpleDomainError.Kind.UNKNOWN));
            return;
        }
        try {
            // The postal code is sent along with the name, last name and phone.
            User editedUser = userRepository.editUser(userId, name, lastName, phone, postalCode,
                    deviceInfoDataSource.getLocaleRfc3066(), user.getAccessToken());
            // Runs only after a successful edit and before the callback is posted, so code
            // reacting to editUserOk reads the refreshed identity.
            identity.refreshIdentity();
            // The callback receives the User returned by the repository, not the cached identity.
            getMainThread().post(() -> callback.editUserOk(editedUser));
        } catch (RepositoryError error) {
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    /**
     * Shared by the missing-user case and by converted repository errors.
     */
    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.editUserError(error));
    }
}
