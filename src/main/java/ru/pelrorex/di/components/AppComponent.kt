/*
 * Builds the shared objects in the constructor and assigns them, with objects made in inject, to
 * the SportsApplication fields. One private SharedPreferences file, "app", backs auth, favourites,
 * push settings, host choice, night mode, ad targeting and review. The same RxAnalytics,
 * AuthManager and ContentUrlHelper instances go both to their consumers and to the application, so
 * all of them see one state. Each inject call makes new instances of the objects it creates
 * itself, while the constructor's objects stay shared.
 */
package ru.pelrorex.di.components

import android.content.Context
import ru.pelrorex.SportsApplication
import ru.pelrorex.applinks.AppLinkHandler
import ru.pelrorex.lokomotiv.R
import ru.pelrorex.modules.core.ads.ContentUrlHelper
import ru.pelrorex.modules.core.ads.special.SpecialTargetingUserGroupProvider
import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.analytics.RxAnalytics
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig
import ru.pelrorex.modules.core.favorites.FavoritesSynchronizationManager
import ru.pelrorex.modules.core.push.PushPreferences
import ru.pelrorex.modules.core.ui.lifecycle.ApplicationLifeCycleListener
import ru.pelrorex.modules.core.util.HostChangeFacade
import ru.pelrorex.modules.core.util.NightModeHelper
import ru.pelrorex.modules.core.util.ads.ShowAdHolder
import ru.pelrorex.modules.core.util.appreview.AppReviewManager
import ru.pelrorex.modules.match.legacy.di.module.LegacyMatchModule_ProvideSidebarImageLoaderDelegateFactory
import ru.pelrorex.util.PingScreenTracker

/** The app's object graph, written by hand: each object is made once and handed to the application's fields. */
class AppComponent(context: Context, androidId: String) {
    /**
     * The tests read push_enabled and last_crash_time back from this same "app" file.
     */
    private val preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)
    private val rxAnalytics = RxAnalytics()
    /**
     * Made before Analytics and FavoritesSynchronizationManager, which both take it; its
     * constructor registers the preference listener, so sign-in changes are seen from here on.
     */
    private val authManager = AuthManager(preferences)
    private val analytics = Analytics(rxAnalytics, authManager, androidId)
    /**
     * Starts from the content_base_url resource. HostChangeFacade may later overwrite url with the
     * "host" setting, and AppLinkHandler reads it on every canHandle call, so both see that
     * change.
     */
    private val contentUrlHelper = ContentUrlHelper(context.getString(R.string.content_base_url))
    private val favoritesSynchronizationManager = FavoritesSynchronizationManager(authManager, preferences)
    /**
     * Public because AppInjector hands it out.
     */
    val pushPreferences = PushPreferences(preferences)

    fun inject(application: SportsApplication) {
        application.appConfig = ApplicationConfig(application.resources)
        // A one-element set. SidebarImageLoader asks delegates in set order, and this delegate
        // claims every image.
        application.sidebarImageLoaderDelegates =
            setOf(LegacyMatchModule_ProvideSidebarImageLoaderDelegateFactory().get())
        application.rxAnalytics = rxAnalytics
        application.lifeCycleListener = ApplicationLifeCycleListener()
        application.pingScreenTracker = PingScreenTracker(analytics)
        application.hostChangeFacade = HostChangeFacade(preferences, contentUrlHelper)
        application.analytics = analytics
        // The program defines no A/B tests and no tour runners.
        application.abTests = emptySet()
        application.nightModeHelper = NightModeHelper(preferences)
        application.contentUrlHelper = contentUrlHelper
        application.showAdHolder = ShowAdHolder()
        application.remoteConfig = RemoteConfig(application.resources)
        application.specialTargetingUserGroupProvider = SpecialTargetingUserGroupProvider(preferences)
        application.appReviewManager = AppReviewManager(preferences)
        application.authManager = authManager
        application.appLinkHandler = AppLinkHandler(contentUrlHelper)
        application.initTour(emptyMap())
    }

    /**
     * The sync only records sign-ins once someone calls start on this manager.
     */
    fun getFavoritesSynchronizationManager() = favoritesSynchronizationManager
}
