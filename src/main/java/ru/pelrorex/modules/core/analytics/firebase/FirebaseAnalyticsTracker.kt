/*
 * init subscribes to the shared event stream and copies each values map into a Bundle of strings
 * for logEvent. It disposes that subscription when the given lifecycle reaches ON_DESTROY.
 */
package ru.pelrorex.modules.core.analytics.firebase

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.firebase.analytics.FirebaseAnalytics
import ru.pelrorex.modules.core.analytics.RxAnalytics

/** Reports each analytics event to Firebase Analytics while the lifecycle lasts. */
class FirebaseAnalyticsTracker(
    context: Context,
    private val lifecycle: Lifecycle,
    private val rxAnalytics: RxAnalytics
) {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun init() {
        val subscription = rxAnalytics.events.subscribe { (name, values) ->
            val params = Bundle()
            // Every value goes in as a string; an empty map logs the event with an empty Bundle.
            values.forEach { (key, value) -> params.putString(key, value) }
            firebaseAnalytics.logEvent(name, params)
        }
        // Without this observer the subscription would keep logging after the lifecycle is
        // destroyed.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                subscription.dispose()
            }
        })
    }
}
