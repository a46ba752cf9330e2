/*
 * Logs the user out. execute drops any Google sign-in and hands work to a background thread.
 * There, run clears the stored identity, cancels all alarms, reports success on the main thread
 * and then tells the server. The callback given to execute is kept in a field so the later run can
 * reach it.
 */
package com.belbetec.belbetec.domain.usecases.auth;

import com.belbetec.belbetec.data.datasources.alarm.AlarmDataSource;
import com.belbetec.belbetec.data.socialloginconnectors.GoogleLoginConnector;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.Map;

import javax.inject.Inject;

public class LogoutInteractor extends BaseInteractor implements LogoutUseCase {

    private Identity identity;
    private GoogleLoginConnector googleLoginConnector;
    private Callback callback;
    private UserRepository userRepository;
    private AlarmDataSource alarmDataSource;

    @Inject
    LogoutInteractor(MainThread mainThread, Executor executor, GoogleLoginConnector googleLoginConnector, Identity identity, UserRepository userRepository, AlarmDataSource alarmDataSource) {
        super(mainThread, executor);
        this.identity = identity;
        this.googleLoginConnector = googleLoginConnector;
        this.userRepository = userRepository;
        this.alarmDataSource = alarmDataSource;
    }

    @Override
    public void execute(Callback callback) {
        if (googleLoginConnector.isConnected()) {
            googleLoginConnector.disconnect();
        }
        // Stored before runOnBackground so that run, on the background thread, finds the callback
        // already set.
        this.callback = callback;
        runOnBackground(null);
    }

    @Override
    public void run(Map<String, Object> params) {
        // Read before deleteIdentity so the user's access token is still available for the server
        // logout below.
        User currentUser = identity.getIdentity();
        identity.deleteIdentity();
        alarmDataSource.cancelAllAlarms();
        // Success is posted before the server call, so the user is reported as logged out whatever
        // the server answers.
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.logoutOk();
            }
        });
        // A RepositoryError from the server logout is caught and ignored, because local identity
        // and alarms are already cleared by this point.
        try {
            userRepository.logout(currentUser.getAccessToken());
        } catch (RepositoryError repositoryError) {

        }
    }
}
