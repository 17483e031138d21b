/*
 * Bootstraps the application when its process starts, before any activity runs. onCreate builds
 * the dependency injector from the device's Android ID and injects the fields below; every field
 * and the initTour method depend on that step having run. Metrics activation happens in every
 * process of the app. Ad SDKs, crash reporting, logging, notification channels, the database,
 * analytics, deferred app links and host sync are set up only in the main process, and the startup
 * duration is then reported. Other components obtain the injector through the InjectorProvider
 * property.
 */
package ru.pelrorex

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.util.Base64
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.facebook.applinks.AppLinkData
import com.github.anrwatchdog.ANRWatchDog
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.mikepenz.materialdrawer.util.DrawerImageLoader
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.vk.api.sdk.VK
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.push.YandexMetricaPush
import io.reactivex.plugins.RxJavaPlugins
import java.security.MessageDigest
import javax.inject.Inject
import net.pubnative.lite.sdk.HyBid
import ru.pelrorex.di.AppInjector
import ru.pelrorex.di.components.AppComponent
import ru.pelrorex.lokomotiv.R
import ru.pelrorex.modules.comments.push.directreply.PushDirectReplyCommentHandler
import ru.pelrorex.modules.core.ab.ABTest
import ru.pelrorex.modules.core.ads.ContentUrlHelper
import ru.pelrorex.modules.core.ads.special.SpecialTargetingUserGroupProvider
import ru.pelrorex.modules.core.ads.unitead.UniteAdLoaderAdvanced
import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.analytics.RxAnalytics
import ru.pelrorex.modules.core.analytics.appmetrica.AppmetricaTracker
import ru.pelrorex.modules.core.analytics.firebase.FirebaseAnalyticsTracker
import ru.pelrorex.modules.core.applinks.AppLinkProcessor
import ru.pelrorex.modules.core.applinks.IAppLinkHandler
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.IRunnerFactory
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.lifecycle.ApplicationLifeCycleListener
import ru.pelrorex.modules.core.ui.sidebar.ISidebarImageLoaderDelegate
import ru.pelrorex.modules.core.ui.sidebar.SidebarImageLoader
import ru.pelrorex.modules.core.util.HostChangeFacade
import ru.pelrorex.modules.core.util.NightModeHelper
import ru.pelrorex.modules.core.util.TourUtil
import ru.pelrorex.modules.core.util.ads.ShowAdHolder
import ru.pelrorex.modules.core.util.appreview.AppReviewManager
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger
import ru.pelrorex.modules.utils.ConnectivityUtils
import ru.pelrorex.modules.utils.Typefaces
import ru.pelrorex.modules.utils.text.StringUtils
import ru.pelrorex.util.PingScreenTracker
import ru.pelrorex.util.RxErrorHandler
import ru.pelrorex.util.SportsUncaughtExceptionsHandler
import timber.log.Timber

class SportsApplication : MultiDexApplication(), InjectorProvider {
    /**
     * Assigned early in onCreate and never cleared, so injector returns null only if it is read
     * before onCreate.
     */
    private var appInjector: AppInjector? = null
    /**
     * Both trackers are kept in fields so the instances built in initAnalytics stay referenced by
     * the application.
     */
    private var firebaseAnalyticsTracker: FirebaseAnalyticsTracker? = null
    private var appMetricaTracker: AppmetricaTracker? = null

    /**
     * Every lateinit field is filled by inject(this) in onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appConfig: ApplicationConfig

    @Inject
    lateinit var sidebarImageLoaderDelegates: Set<ISidebarImageLoaderDelegate>

    @Inject
    lateinit var rxAnalytics: RxAnalytics

    @Inject
    lateinit var lifeCycleListener: ApplicationLifeCycleListener

    @Inject
    lateinit var pingScreenTracker: PingScreenTracker

    @Inject
    lateinit var hostChangeFacade: HostChangeFacade

    @Inject
    lateinit var analytics: Analytics

    /**
     * JvmSuppressWildcards makes the Java type Set<ABTest> rather than Set<? extends ABTest>,
     * which Dagger needs in order to match the multibound set.
     */
    @Inject
    lateinit var abTests: Set<@JvmSuppressWildcards ABTest>

    @Inject
    lateinit var nightModeHelper: NightModeHelper

    @Inject
    lateinit var contentUrlHelper: ContentUrlHelper

    @Inject
    lateinit var showAdHolder: ShowAdHolder

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var specialTargetingUserGroupProvider: SpecialTargetingUserGroupProvider

    @Inject
    lateinit var appReviewManager: AppReviewManager

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var appLinkHandler: IAppLinkHandler

    /**
     * Set when the instance is constructed, before onCreate runs, so app_startup_time also covers
     * super.onCreate and every step after it.
     */
    private val appStartTime: Long = System.currentTimeMillis()

    override fun onCreate() {
        super.onCreate()
        // Installed first so that errors from Rx subscriptions created later in startup reach this
        // handler.
        RxJavaPlugins.setErrorHandler(RxErrorHandler())
        // Initialized explicitly before the Firebase-backed calls below: the Crashlytics logging,
        // the installation token and ANR reporting.
        FirebaseApp.initializeApp(this)
        val androidId = getAndroidId(this)
        val appInjector = AppInjector(this, androidId)
        this.appInjector = appInjector
        (appInjector.component() as AppComponent).inject(this)
        // Runs before the process check, so metrics are activated in secondary processes as well.
        val appMetricaConfigBuilder =
            YandexMetricaConfig.newConfigBuilder(appConfig.getYandexAppmetrica())
        YandexMetrica.activate(this, appMetricaConfigBuilder.build())
        YandexMetrica.enableActivityAutoTracking(this)
        // Everything in this block is skipped when isMainProcess is false, including when the
        // process name cannot be read.
        if (isMainProcess) {
            startAnrWatchDog()
            nightModeHelper.applyNightModeSettings()
            HyBid.initialize(appConfig.getPubNativeAppToken(), this)
            HyBid.setTestMode(false)
            // MobileAds.initialize is timed here, but the result is sent only at the end, through
            // trackDeferred.
            val adsInitStart = System.currentTimeMillis()
            MobileAds.initialize(applicationContext)
            val adsInitTime = System.currentTimeMillis() - adsInitStart
            // The app volume is set to zero and the app muted, so ad audio starts silent.
            MobileAds.setAppVolume(0f)
            MobileAds.setAppMuted(true)
            // Replaces the default handler for uncaught exceptions on every thread; the new
            // handler is given the review manager.
            Thread.setDefaultUncaughtExceptionHandler(
                SportsUncaughtExceptionsHandler(
                    appReviewManager
                )
            )
            setupLifeCycleListener()
            initTimber(appConfig)
            initCrashlytics(androidId)
            initChannels(this)
            FlowManager.init(FlowConfig.Builder(this).build())
            VK.initialize(this)
            YandexMetricaPush.init(applicationContext)
            Typefaces.init(this)
            initDrawer()
            initPreferences()
            registerForDeferredApplinks()
            if (appConfig.isDebug) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            (appInjector.component() as AppComponent).getFavoritesSynchronizationManager().start()
            initAnalytics()
            initFirebaseToken()
            initDirectReplyHandlers()
            // Gives the ad loader's creator the injected A/B tests and the base content URL before
            // any loader is built.
            with(UniteAdLoaderAdvanced.Creator) {
                setTests(abTests)
                setDefaultContentUrl(contentUrlHelper.getBaseUrl())
            }
            specialTargetingUserGroupProvider.init()
            // The signing-key hash is logged only in debug builds or when the config enables debug
            // mode.
            if (appConfig.isDebug || appConfig.getApplicationDebugMode()) {
                printHashKey(this)
            }
            hostChangeFacade.sync()
            analytics.trackDeferred("mobile_ads_init_time", adsInitTime)
            // Example: if the instance was built at t=1000 ms and this line runs at t=1850 ms, the
            // tracked value is 850.
            val appStartupTime = System.currentTimeMillis() - appStartTime
            analytics.trackDeferred("app_startup_time", appStartupTime)
        }
    }

    private fun initDirectReplyHandlers() {
        PushDirectReplyCommentHandler.init()
    }

    /**
     * Forces a token refresh; remoteConfig.init runs in the completion listener whether the
     * request succeeds or fails, so remote config waits for the attempt but not for its success.
     */
    private fun initFirebaseToken() {
        FirebaseInstallations.getInstance().getToken(true)
            .addOnCompleteListener { task ->
                remoteConfig.init()
                if (task.isSuccessful) {
                    Timber.d("Installations: Auth token received")
                } else {
                    Timber.e("Installations: Unable to get Installation auth token")
                }
            }
    }

    private fun initAnalytics() {
        // Both trackers are built on the same rxAnalytics and initialized before analytics.init,
        // so they are in place when trackUserProfile runs.
        firebaseAnalyticsTracker =
            FirebaseAnalyticsTracker(this, ProcessLifecycleOwner.get().lifecycle, rxAnalytics)
        firebaseAnalyticsTracker!!.init()
        appMetricaTracker = AppmetricaTracker(rxAnalytics)
        appMetricaTracker!!.init()
        analytics.init(this)
        analytics.trackUserProfile()
    }

    /**
     * Logs a Base64 SHA digest of each signing certificate; any exception is caught and logged, so
     * a failure here does not stop startup.
     */
    private fun printHashKey(context: Context) {
        try {
            val info = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                // A new digest is made per signature so that hashes from several certificates do
                // not mix.
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Base64.DEFAULT turns the 20 bytes into 28 characters followed by a newline.
                val hashKey = String(Base64.encode(md.digest(), Base64.DEFAULT), Charsets.UTF_8)
                Timber.d("printHashKey() Hash Key: %s", hashKey)
            }
        } catch (e: Exception) {
            Timber.d("printHashKey() exception: %s", e.message)
        }
    }

    /**
     * Both observers are attached to the whole-process lifecycle rather than to one activity.
     */
    private fun setupLifeCycleListener() {
        val lifeCycleOwner = ProcessLifecycleOwner.get()
        val lifecycle = lifeCycleOwner.lifecycle
        lifecycle.addObserver(lifeCycleListener)
        lifecycle.addObserver(pingScreenTracker)
    }

    override val injector: Injector?
        get() {
            return appInjector
        }

    /**
     * The callback forwards a URI to AppLinkProcessor only when the link data, its argument bundle
     * and the native URL string are all present and non-empty; otherwise nothing happens.
     */
    private fun registerForDeferredApplinks() {
        AppLinkData.fetchDeferredAppLinkData(this) { appLinkData ->
            if (appLinkData != null && appLinkData.argumentBundle != null) {
                val deepLink = appLinkData.argumentBundle?.getString("com.facebook.platform.APPLINK_NATIVE_URL")
                if (!StringUtils.emptyOrNull(deepLink)) {
                    AppLinkProcessor.attemptToHandleUri(
                        applicationContext, Uri.parse(deepLink),
                        appLinkHandler
                    )
                }
            }
        }
    }

    /**
     * DebugTree is planted only in debug builds, while InitTimberTree is planted in every build.
     */
    private fun initTimber(appConfig: ApplicationConfig) {
        if (appConfig.isDebug) {
            Timber.plant(Timber.DebugTree())
        }
        Timber.plant(InitTimberTree())
    }

    /**
     * CheckResult is suppressed because the Disposables from both subscribe calls are not kept.
     */
    @SuppressLint("CheckResult")
    private fun initCrashlytics(androidId: String) {
        CrashlyticsLogger.init(InitCrashlyticsListener())
        CrashlyticsLogger.logDeviceParams()
        CrashlyticsLogger.logCustomKey("ANDROID_ID", androidId)
        CrashlyticsLogger.logAdsEnabled(showAdHolder.get())
        // Every connectivity change from the observable is logged to Crashlytics.
        ConnectivityUtils.observeConnectedState(this)
            .subscribe { isConnected: Boolean ->
                CrashlyticsLogger.logConnectionState(
                    isConnected
                )
            }
        // startWith(false) emits at once, so a user id is set at startup without waiting for an
        // auth change; Math.max clamps negatives, so an id of -1 becomes "0" and 42 becomes "42".
        authManager.onAuthorizationStateChanged()
            .startWith(false)
            .subscribe { _ ->
                CrashlyticsLogger.setUserId(
                    Math.max(
                        0L, authManager.id
                    ).toString()
                )
            }
    }

    private fun initPreferences() {
        // appInjector was assigned earlier in onCreate, so the !! has a value here.
        appInjector!!.getPushPreferences().initDefaults()
    }

    private fun initDrawer() {
        // The drawer library loads its images through SidebarImageLoader, which wraps the injected
        // delegates.
        DrawerImageLoader.init(SidebarImageLoader(sidebarImageLoaderDelegates))
    }

    private fun initChannels(packageContext: Context) {
        // Notification channels exist only from API 26 (Android O), so older versions return
        // without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationManager = packageContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val title = getString(R.string.notification_channel)
        val description = getString(R.string.notification_channel_description)
        // A single channel with the id "default" and default importance is created with a
        // localized title and description.
        val channel = NotificationChannel(
            "default",
            title,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = description
        notificationManager.createNotificationChannel(channel)
    }

    private fun startAnrWatchDog() {
        // Only main-thread stalls are reported, and each one is recorded in Crashlytics as a
        // non-fatal exception.
        ANRWatchDog()
            .setReportMainThreadOnly()
            .setANRListener { error ->
                FirebaseCrashlytics.getInstance()
                    .recordException(error)
            }
            .start()
    }

    /**
     * Called by Dagger during inject(this) with the runner factories keyed by string, which are
     * passed to TourUtil.
     */
    @Inject
    fun initTour(runnerFactoryMap: Map<String, @JvmSuppressWildcards IRunnerFactory>) {
        TourUtil.init(runnerFactoryMap)
    }

    private val isMainProcess: Boolean
        get() {
            val processName = currentProcessName
            // The current process name must equal this exact literal; an empty name from
            // currentProcessName gives false.
            return "ru.pelrorex.lokomotiv" == processName
        }

    private val currentProcessName: String
        get() {
            // Scans the running processes for this pid; if there is no match or any Throwable is
            // raised, it returns an empty string.
            return try {
                val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                for (info in manager.runningAppProcesses) {
                    if (info.pid == Process.myPid()) {
                        return info.processName
                    }
                }
                ""
            } catch (e: Throwable) {
                ""
            }
        }

    companion object {
        private fun getAndroidId(context: Context): String {
            // Reads Settings.Secure.ANDROID_ID; it goes to the injector and to Crashlytics as a
            // custom key.
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
    }
}
