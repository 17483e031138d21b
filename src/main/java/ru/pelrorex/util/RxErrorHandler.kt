package ru.pelrorex.util

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Takes the Rx errors that no subscriber handles, so that they are logged instead of crashing the app. */
class RxErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "Undeliverable Rx error")
    }
}
