/*
 * Passes each CrashlyticsLogger call unchanged to the FirebaseCrashlytics instance fetched when
 * this listener is made. Nothing reaches Firebase until the listener is handed to
 * CrashlyticsLogger.init, which stores it.
 */
package ru.pelrorex

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger

/** Writes what CrashlyticsLogger logs to Firebase Crashlytics. */
class InitCrashlyticsListener : CrashlyticsLogger.Listener {
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun setCustomKey(key: String, value: String) = crashlytics.setCustomKey(key, value)

    override fun setUserId(id: String) = crashlytics.setUserId(id)

    override fun log(message: String) = crashlytics.log(message)

    override fun logException(throwable: Throwable) = crashlytics.recordException(throwable)
}
