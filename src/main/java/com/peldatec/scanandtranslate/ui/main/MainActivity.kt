/*
 * Hosts the app's navigation graph inside a drawer layout and keeps the toolbar, the drawer and
 * the ads/GDPR dialogs in step with the current destination. onCreate builds the binding, the
 * NavController and the AppBarConfiguration first, then subscribes to three Rx event streams and
 * one destination listener that all act on that shared navigation state. Drawer clicks flow from
 * DrawerViewModel events into navController actions, and each resulting destination change flows
 * back into DrawerViewModel to mark the selected item. All subscriptions are collected in one
 * CompositeDisposable and released in onDestroy.
 */
package com.peldatec.scanandtranslate.ui.main

import app.analytics.AnalyticsLogger
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import animation.AnimationType
import bootstrap.startup.BiInit
import app.state.AppCache
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import app.databinding.ActivityMainBinding
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils
import app.help.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint
import gdpr.GdprAlert
import gdpr.GdprAlertParams
import app.common.ContextHelper
import javax.inject.Inject
import protection.guard.Guard
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Hilt injects the fields below before onCreate's body runs, so they can be used from the start of
 * onCreate.
 */
@AndroidEntryPoint
class MainActivity : MainActivityHiltBase(), MainView {

    private val mainViewModel: MainActivityViewModel by viewModels()
    private val drawerViewModel: DrawerViewModel by viewModels()

    @Inject
    lateinit var customAlertUtils: CustomAlertUtils

    @Inject
    lateinit var adsRepository: AdsRepository

    @Inject
    lateinit var remoteConfig : AppCache

    @Inject
    lateinit var preferences : AnalyticsLogger

    @Inject
    lateinit var gdprAlert: GdprAlert

    /**
     * Holds every subscription made in onCreate so that onDestroy can release them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * These four destinations get the drawer toggle instead of an Up arrow, and the drawer's
     * selection state is only set for them.
     */
    private val topLevelDestinationIds = setOf(
        R.id.camera_fragment_id,
        R.id.translate_history_fragment_id,
        R.id.ocr_history_fragment_id,
        R.id.settings_fragment_id
    )

    /**
     * Both lateinit fields are assigned in onCreate, and setSupportActionBar must not run before
     * they are.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController

    /**
     * When isLoading is true, visibility is turned on and a bottom animation alert is queued. When
     * it is false, only visibility is turned off and any current alert stays as it is.
     */
    override fun setLoading(isLoading: Boolean) {
        mainViewModel.visible.set(isLoading)
        if(isLoading){
            mainViewModel.alerts.set(AnimationType.AnimationBottom(0L, null, null))
        }
    }

    /**
     * The toolbar is wired to navController and appBarConfiguration here, so any call made before
     * onCreate assigns them throws UninitializedPropertyAccessException.
     */
    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        NavigationUI.setupActionBarWithNavController(
            this,
            navController,
            appBarConfiguration
        )
        // Rebuilds the options menu so that it matches the newly attached action bar.
        invalidateOptionsMenu()
    }

    override fun showMessage(title: String) {
        supportActionBar?.title = title
    }

    override fun showResult(type: AnimationType) {
        mainViewModel.alerts.set(type)
    }

    /**
     * Back first closes an open start drawer and goes no further. Only when there is no drawer
     * layout, or the drawer is already closed, does the normal back handling run.
     */
    override fun onBackPressed() {
        val drawerLayout: DrawerLayout? = findViewById(R.id.main_drawer_layout)
        when(drawerLayout){
            null -> super.onBackPressed()
            else -> {
                when(drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    true -> drawerLayout.closeDrawer(GravityCompat.START)
                    false -> super.onBackPressed()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Guard.process(this)
        BiInit.start(this)

        super.onCreate(savedInstanceState)

        // On API 35 and above, content is laid out edge to edge behind the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        // Инициализируем рекламу при каждом создании активности: при первом запуске и при восстановлении
        if (RemoteConfigManager.shouldShowUpgradeBanners(this)) {
            adsRepository.initAds()
            adsRepository.loadAds()
        }

        // setContentView must come before the fragment lookup below, because the NavHostFragment
        // only exists once this layout has been inflated.
        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(
            this@MainActivity,
            R.layout.activity_main
        )
        // Registering the repository as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(adsRepository)
        binding.setMainActivityViewModel(mainViewModel)
        binding.setDrawerViewModel(drawerViewModel)

        val navHost = supportFragmentManager.findFragmentById(R.id.main_navigation_fragment)
        // The cast fails with ClassCastException if the layout does not hold a NavHostFragment
        // under that id.
        navController = (navHost as NavHostFragment).navController

        // Passing the drawer as the openable layout makes Up on a top-level destination open the
        // drawer.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds).setOpenableLayout(binding.drawerLayout).build()

        setSupportActionBar(binding.toolbar)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val windowInsetsController =
                WindowCompat.getInsetsController(window, window.decorView)
            // Настройка системных панелей для Android 15+
            windowInsetsController?.apply {
                // Hidden system bars reappear briefly when the user swipes, rather than staying
                // shown.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

        // These observers run after navController is ready, because every one of them navigates or
        // reads the destination.
        observeDrawerState()
        setupNavigationListener()
        observeMainState()
        observeAdsState()
    }

    /**
     * Dismiss always closes the GDPR alert. A show request is honoured only while the activity is
     * at least RESUMED; if one arrives in any other state, it is dropped and not replayed later.
     */
    private fun observeAdsState(){
        disposables.add(
            adsRepository.adStateStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { adsState->
                    when(adsState){
                        AdsRepository.Action.Dismiss -> {
                            gdprAlert.dismiss()
                        }
                        is AdsRepository.Action.ShowGdprAlert -> {
                            if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
                                gdprAlert.show(GdprAlertParams(adsState.action))
                            }
                        }
                    }
                }
        )
    }

    /**
     * Each drawer destination maps to its own graph action. The CloseDrawer singleton instead
     * opens the subscription banner, with "_Deck" as its opened type.
     */
    private fun observeDrawerState() {
        disposables.add(
            drawerViewModel.events
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { drawerEvent ->
                    when(drawerEvent){
                        is DrawerViewModel.DrawerEvent.NavigateTo -> {
                            when (drawerEvent.destination) {
                                DrawerViewModel.Destination.CAMERA -> {
                                    navController.navigate(R.id.action_camera_graph)
                                }

                                DrawerViewModel.Destination.TRANSLATE_HISTORY -> {
                                    navController.navigate(R.id.action_translate_history_graph)
                                }

                                DrawerViewModel.Destination.OCR_HISTORY -> {
                                    navController.navigate(R.id.action_ocr_history_graph)
                                }

                                DrawerViewModel.Destination.SETTINGS_HISTORY -> {
                                    navController.navigate(R.id.action_settings_graph)
                                }

                            }
                        }
                        DrawerViewModel.DrawerEvent.CloseDrawer.instance -> {
                            navigateToSubscriptionBanner("_Deck")
                        }
                    }
                }
        )
    }


    /**
     * Runs on every destination change. For example, reaching settings_fragment_id selects
     * SETTINGS_HISTORY and sets loading to true. Reaching any other id, such as the subscription
     * banner, clears the selection to null and sets loading to false.
     */
    private fun setupNavigationListener() {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            ContextHelper.onNavigated(this)
            drawerViewModel.setDestination(when (destination.id) {
                R.id.camera_fragment_id -> DrawerViewModel.Destination.CAMERA
                R.id.translate_history_fragment_id -> DrawerViewModel.Destination.TRANSLATE_HISTORY
                R.id.ocr_history_fragment_id -> DrawerViewModel.Destination.OCR_HISTORY
                R.id.settings_fragment_id -> DrawerViewModel.Destination.SETTINGS_HISTORY
                else -> null
            })
            drawerViewModel.loading.set(topLevelDestinationIds.contains(destination.id))
        }
    }

    /**
     * Only the grace-period event is handled here, and it shows the premium access alert with the
     * event's expiry time.
     */
    private fun observeMainState(){
        disposables.add(
            mainViewModel.events
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { mainEvent ->
                    when(mainEvent){
                        is MainActivityViewModel.MainEvent.ShowGracePeriodAlert -> {
                            customAlertUtils.showPremiumAccessAlert(mainEvent.expireTime)
                        }
                    }
                }
        )
    }

    /**
     * Uses a global action, so the banner can be opened from any destination, with openedType
     * passed in the arguments bundle.
     */
    private fun navigateToSubscriptionBanner(openedType : String){
        navController.navigate(
            R.id.action_global_subscriptionBannerFragment,
            bundleOf("openedType" to openedType)
        )
    }

    /**
     * On a top-level destination, Up opens the drawer through appBarConfiguration. Elsewhere it
     * goes through onBackPressed, so an open drawer is closed first. The method always reports the
     * event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (topLevelDestinationIds.contains(navController.currentDestination?.id)) {
            NavigationUI.navigateUp(navController, appBarConfiguration)
        } else {
            onBackPressed()
        }
        return true
    }
    override fun onDestroy() {
        // Disposing here stops the stream callbacks from touching views or navController after
        // destruction.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStop() {
        // Clears any pending alert whenever the activity leaves the foreground.
        mainViewModel.alerts.set(null)
        super.onStop()
    }

}
