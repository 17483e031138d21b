package ru.pelrorex

import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger
import timber.log.Timber

/** Passes every log line, and its throwable, to the crash log. */
class InitTimberTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        CrashlyticsLogger.log(message)
        if (t != null) {
            CrashlyticsLogger.logException(t)
        }
    }
}
