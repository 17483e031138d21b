package ru.pelrorex.modules.core.analytics

import android.content.Context
import android.os.Handler
import ru.pelrorex.modules.core.auth.AuthManager

/** Puts the app's analytics events on RxAnalytics. */
class Analytics(
    private val rxAnalytics: RxAnalytics,
    private val authManager: AuthManager,
    private val androidId: String
) {
    private lateinit var handler: Handler

    fun init(context: Context) {
        handler = Handler(context.mainLooper)
    }

    fun track(name: String, values: Map<String, String> = emptyMap()) {
        rxAnalytics.events.onNext(name to values)
    }

    fun trackUserProfile() {
        track("user_profile", mapOf("device_id" to androidId, "user_id" to maxOf(0L, authManager.id).toString()))
    }

    /** Sends the event later, from the main looper, not during the call. */
    fun trackDeferred(name: String, value: Long) {
        handler.post { track(name, mapOf("value" to value.toString())) }
    }
}
