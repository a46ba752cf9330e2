/*
 * Builds a new park site record for a vehicle at a location, stores it in the key chain data
 * source, schedules a reminder alarm and returns the record on the main thread. execute packs the
 * vehicle, the location and the callback for runOnBackground. run reads the time once from
 * LocalTimeDataSource. It uses that same instant for the record's timestamp and for the alarm, so
 * the two always agree.
 */
package com.belbetec.belbetec.domain.usecases.parksite;

import com.belbetec.belbetec.data.datasources.alarm.AlarmDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.ParkSiteInfo;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The park site lives only on the device; its reminder comes a day after it was saved.
 */
public class SaveParkSiteInfoInteractor extends BaseInteractor implements SaveParkSiteInfoUseCase {

    /**
     * One day in milliseconds, 86,400,000; package-private, so code in the same package can read
     * it.
     */
    static final long LONG_TIME_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final String PARAM_VEHICLE = "PARAM_VEHICLE";
    private static final String PARAM_LOCATION = "PARAM_LOCATION";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final KeyChainDataSource keyChainDataSource;
    private final AlarmDataSource alarmDataSource;
    private final LocalTimeDataSource localTimeDataSource;

    @Inject
    public SaveParkSiteInfoInteractor(MainThread mainThread, Executor executor, KeyChainDataSource keyChainDataSource,
                                      AlarmDataSource alarmDataSource, LocalTimeDataSource localTimeDataSource) {
        super(mainThread, executor);
        this.keyChainDataSource = keyChainDataSource;
        this.alarmDataSource = alarmDataSource;
        this.localTimeDataSource = localTimeDataSource;
    }

    @Override
    public void execute(Vehicle vehicle, Location location, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_VEHICLE, vehicle);
        params.put(PARAM_LOCATION, location);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Vehicle vehicle = (Vehicle) params.get(PARAM_VEHICLE);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        long now = localTimeDataSource.getCurrenTimeInMilis();
        // Each save gets a fresh random UUID, and the time is wrapped with the device's default
        // time zone; the last constructor argument is left null.
        ParkSiteInfo parkSiteInfo = new ParkSiteInfo(UUID.randomUUID().toString(), vehicle,
                (Location) params.get(PARAM_LOCATION), new ZonedDateTime(new Date(now), TimeZone.getDefault()), null);
        try {
            // A failed store does not stop the method; the callback still receives the record
            // built above.
            keyChainDataSource.saveParkSiteInfo(parkSiteInfo);
        } catch (KeyChainDataSourceError ignored) {
            // Only the reminder is left of it.
        }
        // For example, now = 1,000 ms puts the alarm at 86,401,000 ms. vehicle must not be null,
        // since its number plate is read here.
        alarmDataSource.setParkSiteSavedLongTimeAlarm(vehicle.getNumberPlate(), now + LONG_TIME_MILLIS);
        getMainThread().post(() -> callback.saveParkSiteInfoOk(parkSiteInfo));
    }
}
