/*
 * Keeps cached remote config fresh. Each "connected" event from the network monitor, and each
 * direct call, checks whether the cached update time is more than 12 hours old, and if so fetches
 * app info for this package. Analytics events are logged as init or update depending on whether
 * any fetch has succeeded before. On success it stamps the time, saves products, daily bonuses and
 * config values, then emits true on connectivitySubject. The property getters read straight from
 * the cache.
 */
package app.remoteconfig

import android.content.Context
import app.analytics.AnalyticsLogger
import app.billing.error.NetworkMonitor
import app.billing.error.NetworkState
import app.billing.error.Result
import app.remoteconfig.requests.RemoteConfigRequestsHandler
import app.remoteconfig3.RemoteConfigCache
import com.peldatec.scanandtranslate.data.remoteconfig.model.AppInfoResponse
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers

class RemoteConfigRepository(
    private val context: Context,
    networkConnexionManager: NetworkMonitor,
    private val remoteConfigCache: RemoteConfigCache,
    private val remoteConfigRequestsHandler: RemoteConfigRequestsHandler,
    private val appCenterEventUtils: AnalyticsLogger,
) {
    private val disposables = CompositeDisposable()
    val connectivitySubject: PublishSubject<Boolean> = PublishSubject.create()

    init {
        // Subscribed at construction, so every true status from the monitor triggers a staleness
        // check while this subscription is held.
        disposables.add(networkConnexionManager.statusSubject
            .subscribe({ connected -> onConnectivityChanged(connected) })
        )
    }

    private fun onConnectivityChanged(connected: Boolean) {
        if (connected) {
            updateRemoteConfigValuesIfRequired()
        }
    }

    /**
     * Each getter reads the cache on every access, so callers see new values after a successful
     * fetch without re-creating the repository.
     */
    val pagesLimit: Int
        get() = remoteConfigCache.attemptsForCycle
    val totalCount: Int
        get() = remoteConfigCache.startBannerType
    val maxValue: Int
        get() = remoteConfigCache.dailyAttemptsCount
    val minValue: Int
        get() = remoteConfigCache.cyclesCount
    val lastUpdateTime: Long
        get() = remoteConfigCache.lastUpdateTime

    /**
     * Requests remote config data from the back end and stores the result in the cache.
     */
    suspend fun updateRemoteConfigDataInBackground() {
        // Zero means no fetch has ever succeeded, because the timestamp is set only on Success, so
        // failed first attempts keep logging as init.
        val isInitialUpdate: Boolean = remoteConfigCache.lastUpdateTime == 0L

        //Init is the first app start. Request data by first time.
        if (isInitialUpdate) {
            appCenterEventUtils.logRemoteConfigInit()
        } else {
            appCenterEventUtils.logRemoteConfigUpdate()
        }
        val packageName = context.getPackageName()
        // Request data
        val result: Result<AppInfoResponse> = remoteConfigRequestsHandler.fetchAppInfo(packageName)

        when (result) {
            is Result.Success -> {
                if (isInitialUpdate) {
                    appCenterEventUtils.logRemoteConfigInitSuccess()
                } else {
                    appCenterEventUtils.logRemoteConfigUpdateSuccess()
                }
                // Stamped even when responseData is null, so any success restarts the 12-hour
                // window.
                remoteConfigCache.lastUpdateTime = System.currentTimeMillis()
                val responseData = result.data.responseData
                responseData?.let {
                    responseData.products?.let { products ->
                        remoteConfigCache.saveProducts(products)
                    }
                    responseData.appDailyBonuses?.let { appDailyBonuses ->
                        remoteConfigCache.saveDailyBonuses(appDailyBonuses)
                    }
                    remoteConfigCache.saveRemoteConfig(responseData.remoteConfigValues)
                }
                // Emitted only after Success; Failure and Empty emit nothing.
                connectivitySubject.onNext(true)
            }
            is Result.Failure -> {
                val error = result.error
                if (isInitialUpdate) {
                    appCenterEventUtils.logRemoteConfigInitError(error.code, error.message)
                } else {
                    appCenterEventUtils.logRemoteConfigUpdateError(error.code, error.message)
                }
            }
            // Kotlin 2 requires every case of the sealed Result; Empty does nothing here
            Result.Empty -> Unit
        }
    }

    /**
     * When the network is connected, requests fresh data from the back end
     * if the last update is older than 12 hours.
     */
    fun updateRemoteConfigValuesIfRequired() {
        // Gates on the shared NetworkState instance rather than the value delivered by the
        // monitor's event.
        if (NetworkState.instance.isNetworkConnected) {
            // The age check and fetch run on the IO dispatcher, off the caller's thread.
            MainScope().launch(Dispatchers.IO) {

                // With lastUpdateTime 0 the delay equals the current epoch time, far above 12
                // hours, so a first run always fetches; 11 hours ago gives 39,600,000 ms and is
                // skipped.
                val delay = System.currentTimeMillis() - remoteConfigCache.lastUpdateTime
                // 12 hours
                if (delay > 43200000L) {
                    updateRemoteConfigDataInBackground()
                }
            }
        }
    }
}
