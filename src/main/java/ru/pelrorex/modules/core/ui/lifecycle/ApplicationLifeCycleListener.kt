package ru.pelrorex.modules.core.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Keeps whether the app is in the foreground, from the process lifecycle. */
class ApplicationLifeCycleListener : LifecycleEventObserver {
    var isInForeground = false
        private set

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        isInForeground = source.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }
}
