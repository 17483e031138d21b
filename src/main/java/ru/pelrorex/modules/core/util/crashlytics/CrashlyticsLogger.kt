/*
 * Keeps one nullable listener, set by init, and forwards every call to it. Before init, each call
 * is dropped silently. The device, ads and connection helpers all go through logCustomKey with
 * fixed key names.
 */
package ru.pelrorex.modules.core.util.crashlytics

import android.os.Build

/** The crash log: hands keys, the user id, log lines and throwables to the listener that init gives. */
object CrashlyticsLogger {
    interface Listener {
        fun setCustomKey(key: String, value: String)

        fun setUserId(id: String)

        fun log(message: String)

        fun logException(throwable: Throwable)
    }

    private var listener: Listener? = null

    /**
     * A second init replaces the earlier listener; only one receives calls.
     */
    fun init(listener: Listener) {
        this.listener = listener
    }

    fun logDeviceParams() {
        // For example, manufacturer "X" with model "Y" is logged as device = "X Y".
        logCustomKey("device", "${Build.MANUFACTURER} ${Build.MODEL}")
        logCustomKey("sdk_int", Build.VERSION.SDK_INT.toString())
    }

    fun logCustomKey(key: String, value: String) {
        listener?.setCustomKey(key, value)
    }

    /**
     * The boolean becomes "true" or "false", the strings the startup tests compare against.
     */
    fun logAdsEnabled(enabled: Boolean) = logCustomKey("ads_enabled", enabled.toString())

    fun logConnectionState(connected: Boolean) = logCustomKey("connected", connected.toString())

    fun setUserId(id: String) {
        listener?.setUserId(id)
    }

    fun log(message: String) {
        listener?.log(message)
    }

    fun logException(throwable: Throwable) {
        listener?.logException(throwable)
    }
}
