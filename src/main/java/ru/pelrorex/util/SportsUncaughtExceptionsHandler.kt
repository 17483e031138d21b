package ru.pelrorex.util

import ru.pelrorex.modules.core.util.appreview.AppReviewManager

/** Tells AppReviewManager of a crash, then hands it on to the handler that was the default when this was made. */
class SportsUncaughtExceptionsHandler(
    private val appReviewManager: AppReviewManager
) : Thread.UncaughtExceptionHandler {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        appReviewManager.onCrash()
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
