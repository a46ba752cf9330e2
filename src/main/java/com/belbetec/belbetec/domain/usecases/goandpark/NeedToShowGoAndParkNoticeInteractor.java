/*
 * Decides on each execute whether the Go&Park notice should be shown, reading three sources. The
 * current time comes from LocalTimeDataSource, the notice settings from RemoteConfigDataSource and
 * the last-shown time from KeyChainDataSource. run checks the config first, so with a null or
 * disabled config the key chain is neither read nor written. Only when the notice is due does run
 * store the current time and then post showGoAndParkNotice; otherwise it posts
 * notShowGoAndParkNotice.
 */
package com.belbetec.belbetec.domain.usecases.goandpark;

import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSource;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.remoteconfig.GoAndParkNoticeConfig;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The Go&Park notice is shown when the remote configuration enables it and it was never shown, or
 * was last shown at least the configured number of days ago. Showing it records the time.
 */
public class NeedToShowGoAndParkNoticeInteractor extends BaseInteractor implements NeedToShowGoAndParkNoticeUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final RemoteConfigDataSource remoteConfigDataSource;
    private final KeyChainDataSource keyChainDataSource;
    private final LocalTimeDataSource localTimeDataSource;

    @Inject
    public NeedToShowGoAndParkNoticeInteractor(MainThread mainThread, Executor executor,
                                               RemoteConfigDataSource remoteConfigDataSource,
                                               KeyChainDataSource keyChainDataSource,
                                               LocalTimeDataSource localTimeDataSource) {
        super(mainThread, executor);
        this.remoteConfigDataSource = remoteConfigDataSource;
        this.keyChainDataSource = keyChainDataSource;
        this.localTimeDataSource = localTimeDataSource;
    }

    @Override
    public void execute(Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        // One timestamp serves both the due check and the save, so the stored time equals the time
        // the check compared against.
        Date now = new Date(localTimeDataSource.getCurrenTimeInMilis());
        GoAndParkNoticeConfig config = remoteConfigDataSource.getGoAndParkNoticeConfig();
        if (config != null && config.isEnabled() && isNoticeDue(config, now)) {
            // Saving before the post means a second run right after this one already finds the new
            // time and answers notShowGoAndParkNotice, unless daysBetweenNotices is zero.
            saveNoticeShowed(now);
            getMainThread().post(() -> callback.showGoAndParkNotice());
        } else {
            getMainThread().post(() -> callback.notShowGoAndParkNotice());
        }
    }

    private boolean isNoticeDue(GoAndParkNoticeConfig config, Date now) {
        try {
            Date lastShowed = keyChainDataSource.getLastGoAndParkNoticeShowed(new NotNullCriteria());
            if (lastShowed == null) {
                return true;
            }
            // Example: daysBetweenNotices 7 gives 604,800,000 ms. A notice last shown 6 days ago
            // (518,400,000 ms) is not due, but one shown exactly 7 days ago is due because the
            // test is >=. A last-shown time after now gives a negative gap, which is not due for
            // any non-negative setting. TimeUnit.toMillis caps at Long.MAX_VALUE on overflow.
            long minElapsed = TimeUnit.DAYS.toMillis(config.getDaysBetweenNotices());
            return now.getTime() - lastShowed.getTime() >= minElapsed;
        } catch (KeyChainDataSourceError e) {
            // Never shown.
            return true;
        }
    }

    private void saveNoticeShowed(Date now) {
        try {
            keyChainDataSource.saveGoAndParkNoticeShowed(now);
        } catch (KeyChainDataSourceError ignored) {
            // A failed save only means the notice may come again next time.
        }
    }
}
