/*
 * Nothing is cached: each getter reads the held Resources on every call. Construction does no
 * work, and each read costs one resource lookup.
 */
package ru.pelrorex.modules.core.config.app

import android.content.res.Resources
import ru.pelrorex.modules.core.R

/** The app's settings, read from its resources (res/values/config.xml). */
class ApplicationConfig(private val resources: Resources) {
    val isDebug: Boolean
        get() = resources.getBoolean(R.bool.debug)

    fun getApplicationDebugMode() = resources.getBoolean(R.bool.application_debug_mode)

    fun getYandexAppmetrica(): String = resources.getString(R.string.yandex_appmetrica_key)

    fun getPubNativeAppToken(): String = resources.getString(R.string.pubnative_app_token)
}
