package ru.pelrorex.modules.core.config.remoteconfig

import android.content.res.Resources
import ru.pelrorex.modules.core.R

/** The remote config values. No config server is in this program, so the shipped defaults are the values. */
class RemoteConfig(private val resources: Resources) {
    var values: Map<String, String>? = null
        private set

    fun init() {
        values = resources.getStringArray(R.array.remote_config_defaults)
            .associate { it.substringBefore('=') to it.substringAfter('=') }
    }
}
