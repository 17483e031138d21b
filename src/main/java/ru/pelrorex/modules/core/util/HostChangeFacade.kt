package ru.pelrorex.modules.core.util

import android.content.SharedPreferences
import ru.pelrorex.modules.core.ads.ContentUrlHelper

/** Applies the content host chosen in settings ("host") to ContentUrlHelper. */
class HostChangeFacade(
    private val preferences: SharedPreferences,
    private val contentUrlHelper: ContentUrlHelper
) {
    fun sync() {
        contentUrlHelper.url = preferences.getString("host", null) ?: contentUrlHelper.url
    }
}
