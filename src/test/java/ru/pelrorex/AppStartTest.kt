/*
 * Starts the real SportsApplication under Robolectric and checks what startup leaves behind: the
 * notification channel, injected fields, shared singletons, preferences, analytics events, crash
 * log keys, the crash handler chain, foreground tracking, drawer images and app links. A shadow of
 * FirebaseCrashlytics records keys and exceptions in static collections, so values written during
 * application start are visible to each test.
 */
package ru.pelrorex

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.widget.ImageView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mikepenz.materialdrawer.util.DrawerImageLoader
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.util.ReflectionHelpers
import ru.pelrorex.modules.core.ads.unitead.UniteAdLoaderAdvanced
import ru.pelrorex.modules.core.applinks.AppLinkProcessor
import ru.pelrorex.modules.core.util.TourUtil
import ru.pelrorex.util.SportsUncaughtExceptionsHandler

/** The app's start; `mvn test -Dtest=AppStartTest#mainProcessSetupRuns -Drobolectric.logging=stdout` runs it. */
@RunWith(HostTestRunner::class)
@Config(shadows = [AppStartTest.Crashlytics::class], instrumentedPackages = ["com.google.firebase.crashlytics"])
class AppStartTest {
    /** Keeps what reaches Firebase Crashlytics. */
    @Implements(FirebaseCrashlytics::class)
    class Crashlytics {
        @Implementation
        fun setCustomKey(key: String, value: String) = keys.put(key, value)

        /**
         * Stored in the same map under "user id", the key the crash-log test reads back.
         */
        @Implementation
        fun setUserId(id: String) = keys.put("user id", id)

        @Implementation
        fun recordException(throwable: Throwable) = errors.add(throwable)

        /**
         * Static, so the tests can read what the shadow recorded without holding its instance.
         */
        companion object {
            val keys = HashMap<String, String>()
            val errors = ArrayList<Throwable>()
        }
    }

    /**
     * Launches nothing: Robolectric has already created the application before the test body runs.
     */
    private fun start() = RuntimeEnvironment.getApplication() as SportsApplication

    /**
     * Runs the tasks queued on the main looper, such as trackDeferred's Handler posts and
     * broadcast deliveries.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun mainProcessSetupRuns() {
        val app = start()
        // PublishSubject replays nothing, so only events emitted after this subscription are
        // captured.
        val events = app.rxAnalytics.events.test()
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("default")
        assertEquals("News and matches", channel.name)
        assertEquals("Match events, news and replies to your comments", channel.description)
        // Uses reflection to check that each @Inject field of SportsApplication holds a value.
        SportsApplication::class.java.declaredFields.filter { it.isAnnotationPresent(Inject::class.java) }
            .forEach { assertNotNull(it.name, it.apply { isAccessible = true }.get(app)) }
        assertEquals(emptyMap<String, Any>(), TourUtil.runnerFactories)
        assertTrue(app.getSharedPreferences("app", 0).getBoolean("push_enabled", false))
        assertEquals(app.abTests, UniteAdLoaderAdvanced.Creator.abTests)
        assertEquals("https://lokomotiv.pelrorex.ru/", UniteAdLoaderAdvanced.Creator.contentUrl)
        // RemoteConfig.init has not run yet at this point; the loop below waits for it.
        assertNull(app.remoteConfig.values)
        // No event has arrived yet; the expected ones come only once queued main-looper work runs.
        events.assertNoValues()
        // Up to 201 rounds 50 ms apart, about ten seconds, each one idling the main looper until
        // the remote config values appear.
        for (i in 0..200) {
            idle()
            if (app.remoteConfig.values != null) break
            Thread.sleep(50)
        }
        assertEquals("true", app.remoteConfig.values!!["comments_enabled"])
        // The order is part of the check: mobile_ads_init_time must come before app_startup_time.
        assertEquals(listOf("mobile_ads_init_time", "app_startup_time"), events.values().map { it.first })
        // getValue throws when "value" is missing, so this also checks that both events carry it.
        assertTrue(events.values().all { it.second.getValue("value").toLong() >= 0 })
    }

    @Test
    fun otherProcessSkipsMainProcessSetup() {
        // A process record with this test's pid and a name ending in ":push", which the app's
        // process check should treat as a non-main process.
        val process = ActivityManager.RunningAppProcessInfo("ru.pelrorex.lokomotiv:push", Process.myPid(), null)
        ReflectionHelpers.getStaticField<MutableList<Any>>(ShadowActivityManager::class.java, "processes").add(process)
        // A missing default channel shows that the main-process setup, which creates it, did not
        // run.
        assertNull(start().getSystemService(NotificationManager::class.java).getNotificationChannel("default"))
    }

    @Test
    fun crashLogGetsDeviceAdsUserAndEachConnectionState() {
        val app = start()
        assertEquals(HostTestRunner.ANDROID_ID, Crashlytics.keys["ANDROID_ID"])
        assertEquals("true", Crashlytics.keys["ads_enabled"])
        assertEquals("0", Crashlytics.keys["user id"])
        assertEquals("true", Crashlytics.keys["connected"])
        // With no active network info, ConnectivityUtils emits false on the next broadcast.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // key changes.
        idle()
        assertEquals("false", Crashlytics.keys["connected"])
        val error = IllegalStateException("lost")
        // With no onError given, RxJava wraps the error and passes it to the global error handler.
        // That is why the recorded throwable's cause, not the throwable itself, is this error.
        Observable.error<Int>(error).subscribe()
        assertSame(error, Crashlytics.errors.last().cause)
    }

    @Test
    fun crashIsToldToAppReviewAndHandedOn() {
        val app = start()
        val handedOn = ArrayList<Throwable>()
        // Installed before the handler is built, because SportsUncaughtExceptionsHandler captures
        // the default handler at construction.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn.add(e) }
        val crash = RuntimeException("crash")
        SportsUncaughtExceptionsHandler(app.appReviewManager).uncaughtException(Thread.currentThread(), crash)
        assertEquals(listOf(crash), handedOn)
        // onCrash writes with commit, which is synchronous, so the key is there at once.
        assertTrue(app.getSharedPreferences("app", 0).contains("last_crash_time"))
    }

    @Test
    fun foregroundIsKeptAndPinged() {
        val app = start()
        val events = app.rxAnalytics.events.test()
        // Taking an activity through setup is what brings the app to the foreground for both
        // lifecycle observers.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(app.lifeCycleListener.isInForeground)
        assertTrue(events.values().any { it.first == "ping_screen" })
    }

    @Test
    fun drawerImageGoesThroughLegacyDelegate() {
        val app = start()
        val file = File(app.cacheDir, "avatar.png")
        // A 4 by 4 PNG, so a drawable decoded from it reports an intrinsic width of 4.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = ImageView(app)
        // Uses the drawer library's global loader. The placeholder is null here, so a width of 4
        // can only come from the decoded file.
        DrawerImageLoader.getInstance().imageLoader.set(view, Uri.fromFile(file), null, "PROFILE")
        assertEquals(4, view.drawable.intrinsicWidth)
    }

    @Test
    fun appLinksOfTheContentSiteAreOpened() {
        val app = start()
        val link = Uri.parse("https://lokomotiv.pelrorex.ru/news/1")
        assertTrue(AppLinkProcessor.attemptToHandleUri(app, link, app.appLinkHandler))
        // nextStartedActivity removes the recorded intent, so the null check below sees only what
        // the second call started.
        assertEquals(link, shadowOf(app).nextStartedActivity.data)
        // A host other than the content site's is refused and starts nothing.
        assertFalse(AppLinkProcessor.attemptToHandleUri(app, Uri.parse("https://example.org/x"), app.appLinkHandler))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
