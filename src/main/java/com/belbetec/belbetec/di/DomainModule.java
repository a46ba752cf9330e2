/*
 * Dagger module that maps each data and domain interface to one implementation. All methods except
 * provideMainThread take the implementation, which Dagger builds through its injectable
 * constructor, and return it as the interface. Every binding is @Singleton, so one instance is
 * shared by the root graph and any activity graph added to it. complete = false allows those
 * constructors to depend on bindings from other modules, and library = true keeps unused bindings
 * from being reported.
 */
package com.belbetec.belbetec.di;

import android.os.Handler;
import android.os.Looper;

import com.belbetec.belbetec.data.datasources.alarm.AlarmDataSource;
import com.belbetec.belbetec.data.datasources.alarm.AndroidAlarmDataSource;
import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.ApiDataSourceImp;
import com.belbetec.belbetec.data.datasources.api.service.DefaultHeadersInterceptor;
import com.belbetec.belbetec.data.datasources.app.AppDataSource;
import com.belbetec.belbetec.data.datasources.app.AppDataSourceImp;
import com.belbetec.belbetec.data.datasources.device.info.AndroidDeviceInfoDataSource;
import com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceImp;
import com.belbetec.belbetec.data.datasources.notifications.AndroidLocalNotificationsDataSource;
import com.belbetec.belbetec.data.datasources.notifications.NotificationsDataSource;
import com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSource;
import com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSourceImp;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSourceImp;
import com.belbetec.belbetec.domain.executor.BackgroundExecutor;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.repository.AccessRepository;
import com.belbetec.belbetec.repository.AccessRepositoryImpl;
import com.belbetec.belbetec.repository.ContractsRepository;
import com.belbetec.belbetec.repository.ContractsRepositoryImpl;
import com.belbetec.belbetec.repository.FineRepository;
import com.belbetec.belbetec.repository.FineRepositoryImpl;
import com.belbetec.belbetec.repository.InvoicesRepository;
import com.belbetec.belbetec.repository.InvoicesRepositoryImpl;
import com.belbetec.belbetec.repository.PagateliaRepository;
import com.belbetec.belbetec.repository.PagateliaRepositoryImpl;
import com.belbetec.belbetec.repository.ParkingsRepository;
import com.belbetec.belbetec.repository.ParkingsRepositoryImpl;
import com.belbetec.belbetec.repository.PaymentsRepository;
import com.belbetec.belbetec.repository.PaymentsRepositoryImpl;
import com.belbetec.belbetec.repository.PlusDriverRepository;
import com.belbetec.belbetec.repository.PlusDriverRepositoryImpl;
import com.belbetec.belbetec.repository.SerRepository;
import com.belbetec.belbetec.repository.SerRepositoryImpl;
import com.belbetec.belbetec.repository.StayRepository;
import com.belbetec.belbetec.repository.StayRepositoryImpl;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.UserRepositoryImp;
import com.belbetec.belbetec.repository.VehicleInspectionRepository;
import com.belbetec.belbetec.repository.VehicleInspectionRepositoryImpl;
import com.belbetec.belbetec.repository.VehiclesRepository;
import com.belbetec.belbetec.repository.VehiclesRepositoryImpl;
import com.belbetec.belbetec.repository.WorkshopRepository;
import com.belbetec.belbetec.repository.WorkshopRepositoryImpl;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;

/**
 * Root-level bindings of the data and domain layers: repositories, data sources and the threads
 * the interactors run on. Nothing here depends on an activity.
 */
@Module(
        injects = {},
        complete = false,
        library = true
)
public class DomainModule {

    /* Execution */

    @Provides
    @Singleton
    Executor provideExecutor(BackgroundExecutor backgroundExecutor) {
        // Every request for Executor gets the same BackgroundExecutor, so work queued from all
        // screens goes through one instance.
        return backgroundExecutor;
    }

    @Provides
    @Singleton
    MainThread provideMainThread() {
        // Created only once because of @Singleton. Looper.getMainLooper ties the Handler to the UI
        // thread, whichever thread builds the graph.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // MainThread is a method reference to Handler.post. Each Runnable given to it is queued on
        // the main looper and runs later on the UI thread, never inline in the caller.
        return mainHandler::post;
    }

    /* Data sources */

    @Provides
    @Singleton
    ApiDataSource provideApiDataSource(ApiDataSourceImp apiDataSourceImp) {
        // Only the interface binding is cached by this @Singleton. Code that injects
        // ApiDataSourceImp directly gets whatever scoping that class itself declares, possibly a
        // second instance.
        return apiDataSourceImp;
    }

    @Provides
    @Singleton
    Interceptor provideDefaultHeadersInterceptor(DefaultHeadersInterceptor defaultHeadersInterceptor) {
        // This binds the plain okhttp3 Interceptor type, so any unqualified Interceptor injection
        // receives DefaultHeadersInterceptor. Dagger rejects a second unqualified Interceptor
        // binding in the same graph unless overrides are used.
        return defaultHeadersInterceptor;
    }

    @Provides
    @Singleton
    KeyChainDataSource provideKeyChainDataSource(KeyChainDataSourceImp keyChainDataSourceImp) {
        return keyChainDataSourceImp;
    }

    @Provides
    @Singleton
    AppDataSource provideAppDataSource(AppDataSourceImp appDataSourceImp) {
        return appDataSourceImp;
    }

    @Provides
    @Singleton
    DeviceInfoDataSource provideDeviceInfoDataSource(AndroidDeviceInfoDataSource androidDeviceInfoDataSource) {
        // Switching to another device-info implementation only means changing this parameter type;
        // callers depend only on DeviceInfoDataSource.
        return androidDeviceInfoDataSource;
    }

    @Provides
    @Singleton
    LocalTimeDataSource provideLocalTimeDataSource(LocalTimeDataSourceImp localTimeDataSourceImp) {
        // Every LocalTimeDataSource request, including the one AutoOpenNotificacionActivityModule
        // passes to its presenter, gets this one device-clock instance.
        return localTimeDataSourceImp;
    }

    @Provides
    @Singleton
    AlarmDataSource provideAlarmDataSource(AndroidAlarmDataSource androidAlarmDataSource) {
        // Like the other data sources, AndroidAlarmDataSource declares its own dependencies on its
        // injectable constructor, not here.
        return androidAlarmDataSource;
    }

    @Provides
    @Singleton
    NotificationsDataSource provideNotificationsDataSource(AndroidLocalNotificationsDataSource androidLocalNotificationsDataSource) {
        return androidLocalNotificationsDataSource;
    }

    @Provides
    @Singleton
    RemoteConfigDataSource provideRemoteConfigDataSource(RemoteConfigDataSourceImp remoteConfigDataSourceImp) {
        return remoteConfigDataSourceImp;
    }

    /* Repositories */

    @Provides
    @Singleton
    UserRepository provideUserRepository(UserRepositoryImp userRepositoryImp) {
        // The repositories follow the same pattern. Each is built on first request and then reused
        // for the life of the graph, so any data a repository keeps survives moving between
        // screens.
        return userRepositoryImp;
    }

    @Provides
    @Singleton
    PaymentsRepository providePaymentsRepository(PaymentsRepositoryImpl paymentsRepositoryImpl) {
        return paymentsRepositoryImpl;
    }

    @Provides
    @Singleton
    PagateliaRepository providePagateliaRepository(PagateliaRepositoryImpl pagateliaRepositoryImpl) {
        return pagateliaRepositoryImpl;
    }

    @Provides
    @Singleton
    VehiclesRepository provideVehiclesRepository(VehiclesRepositoryImpl vehiclesRepositoryImpl) {
        return vehiclesRepositoryImpl;
    }

    @Provides
    @Singleton
    FineRepository provideFineRepository(FineRepositoryImpl fineRepositoryImpl) {
        return fineRepositoryImpl;
    }

    @Provides
    @Singleton
    PlusDriverRepository providePlusDriverRepository(PlusDriverRepositoryImpl plusDriverRepositoryImpl) {
        return plusDriverRepositoryImpl;
    }

    @Provides
    @Singleton
    AccessRepository provideAccessRepository(AccessRepositoryImpl accessRepositoryImpl) {
        return accessRepositoryImpl;
    }

    @Provides
    @Singleton
    StayRepository provideStayRepository(StayRepositoryImpl stayRepositoryImpl) {
        return stayRepositoryImpl;
    }

    @Provides
    @Singleton
    ContractsRepository provideContractsRepository(ContractsRepositoryImpl contractsRepositoryImpl) {
        return contractsRepositoryImpl;
    }

    @Provides
    @Singleton
    InvoicesRepository provideInvoicesRepository(InvoicesRepositoryImpl invoicesRepositoryImpl) {
        return invoicesRepositoryImpl;
    }

    @Provides
    @Singleton
    ParkingsRepository provideParkingsRepository(ParkingsRepositoryImpl parkingsRepositoryImpl) {
        return parkingsRepositoryImpl;
    }

    @Provides
    @Singleton
    SerRepository provideSerRepository(SerRepositoryImpl serRepositoryImpl) {
        return serRepositoryImpl;
    }

    @Provides
    @Singleton
    VehicleInspectionRepository provideVehicleInspectionRepository(VehicleInspectionRepositoryImpl vehicleInspectionRepositoryImpl) {
        return vehicleInspectionRepositoryImpl;
    }

    @Provides
    @Singleton
    WorkshopRepository provideWorkshopRepository(WorkshopRepositoryImpl workshopRepositoryImpl) {
        // A new repository needs its interface, an injectable implementation and a method like
        // these. Without @Singleton, every injection would build a fresh instance and nothing it
        // holds would be shared.
        return workshopRepositoryImpl;
    }
}
