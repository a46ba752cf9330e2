/*
 * Builds and holds the SDK's repositories for one Android Context. Each repository is created on
 * first access through a Kotlin lazy delegate and then reused. The public properties only forward
 * to those private lazies, so callers never construct repositories themselves. Several
 * repositories are built with the shared SdkPreferences, so that object is created the first time
 * any of them is needed. The account session is built from the stored credential and kept once
 * that credential is valid, while createSdkRepository returns a fresh repository for each account
 * it is given.
 */
package com.zalrobex.weplansdk

import android.content.Context
import com.zalrobex.sdk.core.permissions.PermissionRepository
import com.zalrobex.sdk.core.repository.kpi.mobility.MobilityRepositoryFactory

/**
 * Every lazy here uses Kotlin's default synchronized mode, so each repository is created at most
 * once per ServiceLocator even when several threads reach it first at the same time. A second
 * ServiceLocator on the same Context builds its own separate set.
 */
internal class ServiceLocator(private val context: Context): RepositoryProvider {

    /**
     * Holds the session returned by sdkAccountSession. It stays null until a session is built from
     * a valid credential, and nothing in this class sets it back to null afterwards.
     */
    private var sdkAccount: SdkAccountSession? = null

    /**
     * The first read forces sdkAccountDataSource to be created, because SdkProvider builds this
     * repository on top of that data source.
     */
    private val deviceRepository: SdkAccountRepository by lazy {
        SdkProvider.getSdkAccountRepository(context, sdkAccountDataSource)
    }

    /**
     * Exposes the same instance as deviceRepository, so the account status lambda and outside
     * callers work with one repository.
     */
    override val sdkAccountRepository: SdkAccountRepository
        get() = deviceRepository

    private val sdkAccountDataSourceLazy by lazy { SdkAccountDataSourceFactory.create(context) }
    override val sdkAccountDataSource: SdkAccountDataSource
        get() = sdkAccountDataSourceLazy
    private val credentialRepositoryLazy by lazy {
        CredentialRepositoryFactory.create(context)
    }

    override val credentialRepository: CredentialRepository
        get() = credentialRepositoryLazy

    private val deviceInfoRepositoryLazy by lazy {
        DeviceInfoRepositoryFactory.create(context)
    }

    override val deviceInfoRepository: DeviceInfoRepository
        get() = deviceInfoRepositoryLazy

    private val settingsRepositoryLazy by lazy {
        DefaultSettingsRepository(context)
    }

    override val settingsRepository: SettingsRepository
        get() = settingsRepositoryLazy

    private val sdkPreferencesLazy by lazy {
        SdkPreferencesFactory.create(context)
    }

    override val sdkPreferences: SdkPreferences
        get() = sdkPreferencesLazy

    private val eventRepositoryLazy by lazy {
        EventRepositoryFactory.create(context)
    }

    override val eventRepository: EventRepository
        get() = eventRepositoryLazy

    private val connectionRepositoryLazy by lazy {
        ConnectionRepositoryFactory.create(context)
    }

    override val connectionRepository: ConnectionRepository
        get() = connectionRepositoryLazy

    private val permissionRepositoryLazy by lazy {
        PermissionRepositoryFactory.create(context)
    }
    override val permissionRepository: PermissionRepository
        get() = permissionRepositoryLazy

    private val statusRepository by lazy { StatusRepositoryFactory.create(context) }

    private val networkRepositoryLazy by lazy {
        NetworkRepositoryFactory.create(context)
    }

    override val networkRepository: NetworkRepository
        get() = networkRepositoryLazy

    private val locationRepositoryLazy by lazy {
        // Reading sdkPreferences here creates the shared preferences object if no earlier
        // repository needed it. The order of first access therefore decides when preferences are
        // built, but every repository still gets the same instance.
        LocationRepositoryFactory.create(context, sdkPreferences)
    }

    override val locationRepository: LocationRepository
        get() = locationRepositoryLazy

    private val callRepositoryLazy by lazy {
        CallRepositoryFactory.create(context)
    }

    override val callRepository: CallRepository
        get() = callRepositoryLazy

    private val simRepositoryLazy by lazy {
        SimRepositoryFactory.create(context)
    }

    override val simRepository: SimRepository
        get() = simRepositoryLazy

    private val coverageRepositoryLazy by lazy {
        CoverageRepositoryFactory.create(context, sdkPreferences)
    }

    override val coverageRepository: CoverageRepository
        get() = coverageRepositoryLazy

    private val batteryStatusRepositoryLazy by lazy {
        BatteryStatusRepositoryFactory.create(context)
    }

    override val batteryStatusRepository: BatteryStatusRepository
        get() = batteryStatusRepositoryLazy

    private val accountStatusRepositoryLazy by lazy {
        // The lambda is passed, not its result, so deviceRepository.sdkAccount is read again each
        // time the lambda is called and reflects the account at that moment rather than at
        // construction.
        AccountStatusRepositoryFactory.create(context) { deviceRepository.sdkAccount }
    }

    override val accountStatusRepository: AccountStatusRepository
        get() = accountStatusRepositoryLazy

    private val sdkDataRepositoryLazy by lazy {
        // sdkRepository is resolved only when this lazy first runs, not when the ServiceLocator is
        // constructed.
        SdkDataRepositoryFactory.create(context, sdkRepository)
    }

    override val sdkDataRepository: SdkDataRepository
        get() = sdkDataRepositoryLazy

    private val cellDataRepositoryLazy by lazy {
        CellDataRepositoryFactory.create(context)
    }

    override val cellDataRepository: CellDataRepository
        get() = cellDataRepositoryLazy

    private val usageKpiRepositoryLazy by lazy {
        UsageKpiRepositoryFactory.create(context)
    }

    override val usageKpiRepository: UsageKpiRepository
        get() = usageKpiRepositoryLazy

    private val scanKpiRepositoryLazy by lazy {
        ScanKpiRepositoryFactory.create(context)
    }

    override val scanKpiRepository: ScanKpiRepository
        get() = scanKpiRepositoryLazy

    private val pingKpiRepositoryLazy by lazy {
        PingKpiRepositoryFactory.create(context)
    }

    /**
     * Both this and pingKpiRepository return the one object from pingKpiRepositoryLazy, so the
     * settings view and the repository view are the same instance.
     */
    override val pingKpiSettings: PingKpiSettings
        get() = pingKpiRepositoryLazy
    override val pingKpiRepository: PingKpiRepository
        get() = pingKpiRepositoryLazy


    private val appUsageRepositoryLazy by lazy {
        AppUsageRepositoryFactory.create(context)
    }

    override val appUsageRepository: AppUsageRepository
        get() = appUsageRepositoryLazy

    private val dataUsageRepositoryLazy by lazy {
        DataUsageRepositoryFactory.create(context)
    }

    override val dataUsageRepository: DataUsageRepository
        get() = dataUsageRepositoryLazy

    private val hotspotRepositoryLazy by lazy {
        HotspotRepositoryFactory.create(context)
    }

    override val hotspotRepository: HotspotRepository
        get() = hotspotRepositoryLazy

    private val screenRepositoryLazy by lazy {
        ScreenRepositoryFactory.create(context)
    }

    override val screenRepository: ScreenRepository
        get() = screenRepositoryLazy

    private val mobilityRepositoryLazy by lazy {
        MobilityRepositoryFactory.create(context, sdkPreferences)
    }

    override val mobilityRepository: MobilityRepository
        get() = mobilityRepositoryLazy

    private val trafficRepositoryLazy: TrafficRepository by lazy {
        TrafficRepositoryFactory.create(context, sdkPreferences)
    }

    override val trafficRepository: TrafficRepository
        get() = trafficRepositoryLazy

    private val profileRepositoryLazy: ProfileRepository by lazy {
        // Profile and sync repositories are built from sdkPreferences alone, without the Context.
        ProfileRepositoryFactory.create(sdkPreferences)
    }

    override val profileRepository: ProfileRepository
        get() = profileRepositoryLazy

    private val wifiRepositoryLazy: WifiRepository by lazy {
        WifiRepositoryFactory.create(context)
    }

    override val wifiRepository: WifiRepository
        get() = wifiRepositoryLazy

    private val syncRepositoryLazy by lazy {
        SyncRepositoryFactory.create(sdkPreferences)
    }

    override val syncRepository: SyncRepository
        get() = syncRepositoryLazy

    private val scheduleRepositoryLazy by lazy {
        ScheduleRepositoryFactory.create(context, sdkPreferences)
    }

    override val scheduleRepository: ScheduleRepository
        get() = scheduleRepositoryLazy

    private val appStatsKpiRepositoryLazy by lazy {
        AppStatsKpiRepositoryFactory.create(context, sdkPreferences)
    }

    override val appStatsKpiRepository: AppStatsKpiRepository
        get() = appStatsKpiRepositoryLazy

    /**
     * Same pattern as ping: one lazily built object serves as both the repository and its
     * settings.
     */
    override val appStatsKpiSettings: AppStatsKpiSettings
        get() = appStatsKpiRepositoryLazy

    private val serviceStateRepositoryLazy by lazy {
        ServiceStateRepositoryFactory.create(context, sdkPreferences)
    }

    override val serviceStateRepository: ServiceStateRepository
        get() = serviceStateRepositoryLazy

    private val logRepositoryLazy by lazy {
        LogRepositoryFactory.create(context)
    }

    override val logRepository: LogRepository
        get() = logRepositoryLazy

    private val radioRepositoryLazy: RadioRepository by lazy {
        RadioRepositoryFactory.create(context, sdkPreferences)
    }

    override val radioRepository: RadioRepository
        get() = radioRepositoryLazy

    private val signalRepositoryLazy: SignalRepository by lazy {
        SignalRepositoryFactory.create(context, sdkPreferences)
    }

    override val signalRepository: SignalRepository
        get() = signalRepositoryLazy

    private val videoKpiRepositoryLazy: VideoKpiRepository by lazy {
        DefaultVideoKpiRepository(context, sdkPreferences)
    }

    override val videoKpiRepository: VideoKpiRepository
        get() = videoKpiRepositoryLazy

    /**
     * The video repository instance doubles as its settings. The same holds below for web, speed,
     * trace and indoor, and for the usage and scan KPI settings at the end.
     */
    override val videoKpiSettings: VideoKpiSettings
        get() = videoKpiRepositoryLazy

    private val webKpiRepositoryLazy: WebKpiRepository by lazy { WebKpiRepositoryFactory.create(context, sdkPreferences) }

    override val webKpiRepository: WebKpiRepository
        get() = webKpiRepositoryLazy

    override val webKpiSettings: WebKpiSettings
        get() = webKpiRepositoryLazy

    private val cacheRepositoryLazy: CacheRepository by lazy { DefaultCacheRepository(context) }

    override val cacheRepository: CacheRepository
        get() = cacheRepositoryLazy

    private val alarmRepositoryLazy: AlarmRepository by lazy { DefaultAlarmRepository(context) }

    override val alarmRepository: AlarmRepository
        get() = alarmRepositoryLazy

    private val speedKpiRepositoryLazy: SpeedKpiRepository by lazy { DefaultSpeedKpiRepository(context, sdkPreferences) }

    override val speedKpiRepository: SpeedKpiRepository
        get() = speedKpiRepositoryLazy

    override val speedKpiSettings: SpeedKpiSettings
        get() = speedKpiRepositoryLazy

    private val traceKpiRepositoryLazy: TraceKpiRepository by lazy { DefaultTraceKpiRepository(context, sdkPreferences) }

    override val traceKpiRepository: TraceKpiRepository
        get() = traceKpiRepositoryLazy

    override val traceKpiSettings: TraceKpiSettings
        get() = traceKpiRepositoryLazy

    private val indoorKpiRepositoryLazy: IndoorKpiRepository by lazy { DefaultIndoorKpiRepository(context, sdkPreferences) }

    override val indoorKpiRepository: IndoorKpiRepository
        get() = indoorKpiRepositoryLazy

    override val indoorKpiSettings: IndoorKpiSettings
        get() = indoorKpiRepositoryLazy

    /**
     * Reuses the usage and scan KPI repositories built earlier, so reading either settings
     * property first builds the full repository behind it.
     */
    override val usageKpiSettings: UsageKpiSettings
        get() = usageKpiRepositoryLazy

    override val scanKpiSettings: ScanKpiSettings
        get() = scanKpiRepositoryLazy

    override fun createSdkRepository(account: SdkAccount): SdkRepository {
        // Builds a new DefaultSdkRepository on every call and caches nothing, so a caller that
        // needs one shared instance per account must keep the result itself. The throughput
        // repository comes from ThroughputRepositoryProvider for this Context.
        return DefaultSdkRepository(context, SdkRepositoryParams(account, ThroughputRepositoryProvider.getInstance(context).getThroughputRepository()))
    }

    // The session is cached only once it was created from a valid credential
    override val sdkAccountSession: SdkAccountSession
        get() = sdkAccount ?: credentialRepository.getCredential().let {  credential ->
            SdkAccountSessionFactory.create(context, credential, sdkPreferences).apply {
                // With an invalid credential the session is returned but not stored. Every later
                // read then fetches the credential again and builds a new session, so a credential
                // saved later is picked up. The first session built from a valid credential is
                // kept for the lifetime of this object.
                if (credential.isValid()) {
                    sdkAccount = this
                }
            }
        }
}
