package ru.pelrorex.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.pelrorex.modules.core.analytics.Analytics

/** Reports an analytics event each time the app comes to the foreground. */
class PingScreenTracker(private val analytics: Analytics) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            analytics.track("ping_screen")
        }
    }
}
