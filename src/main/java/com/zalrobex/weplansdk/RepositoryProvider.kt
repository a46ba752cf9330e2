/*
 * Lists the repositories the SDK reads its data and settings from, so callers depend on one
 * provider instead of on each factory. Several KPI areas appear twice, once as a repository and
 * once as its settings. Where the repository type extends its settings type, as for app stats,
 * ping and indoor KPIs, one object can fill both slots. The SDK repository is not stored but built
 * on each read from the account current at that moment.
 */
package com.zalrobex.weplansdk

import com.zalrobex.sdk.core.permissions.PermissionRepository

/**
 * Every repository of the SDK.
 */
interface RepositoryProvider {
    /**
     * Supplies the account that sdkRepository reads again on every access.
     */
    val sdkAccountRepository: SdkAccountRepository
    val sdkAccountDataSource: SdkAccountDataSource
    val credentialRepository: CredentialRepository
    val deviceInfoRepository: DeviceInfoRepository
    val settingsRepository: SettingsRepository
    val sdkPreferences: SdkPreferences
    val eventRepository: EventRepository
    val connectionRepository: ConnectionRepository
    val permissionRepository: PermissionRepository
    val networkRepository: NetworkRepository
    val locationRepository: LocationRepository
    val callRepository: CallRepository
    val simRepository: SimRepository
    val coverageRepository: CoverageRepository
    val batteryStatusRepository: BatteryStatusRepository
    val accountStatusRepository: AccountStatusRepository
    val sdkDataRepository: SdkDataRepository
    val cellDataRepository: CellDataRepository
    val usageKpiRepository: UsageKpiRepository
    val usageKpiSettings: UsageKpiSettings
    val scanKpiRepository: ScanKpiRepository
    val scanKpiSettings: ScanKpiSettings
    val pingKpiRepository: PingKpiRepository
    val pingKpiSettings: PingKpiSettings
    val appUsageRepository: AppUsageRepository
    val dataUsageRepository: DataUsageRepository
    val hotspotRepository: HotspotRepository
    val screenRepository: ScreenRepository
    val mobilityRepository: MobilityRepository
    val trafficRepository: TrafficRepository
    val profileRepository: ProfileRepository
    val wifiRepository: WifiRepository
    val syncRepository: SyncRepository
    val scheduleRepository: ScheduleRepository
    val appStatsKpiRepository: AppStatsKpiRepository
    val appStatsKpiSettings: AppStatsKpiSettings
    val serviceStateRepository: ServiceStateRepository
    val logRepository: LogRepository
    val radioRepository: RadioRepository
    val signalRepository: SignalRepository
    val videoKpiRepository: VideoKpiRepository
    val videoKpiSettings: VideoKpiSettings
    val webKpiRepository: WebKpiRepository
    val webKpiSettings: WebKpiSettings
    val cacheRepository: CacheRepository
    val alarmRepository: AlarmRepository
    val speedKpiRepository: SpeedKpiRepository
    val speedKpiSettings: SpeedKpiSettings
    val traceKpiRepository: TraceKpiRepository
    val traceKpiSettings: TraceKpiSettings
    val indoorKpiRepository: IndoorKpiRepository
    val indoorKpiSettings: IndoorKpiSettings
    val sdkAccountSession: SdkAccountSession

    /**
     * Each call builds a new repository, so two reads of sdkRepository give two objects. A
     * repository obtained before the account changes still holds the old account.
     */
    fun createSdkRepository(account: SdkAccount): SdkRepository

    /**
     * A new SDK repository for the account held at the time of the read.
     */
    val sdkRepository: SdkRepository
        get() = createSdkRepository(sdkAccountRepository.sdkAccount)
}
