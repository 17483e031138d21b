package ru.pelrorex.modules.utils

import android.content.res.AssetManager
import android.content.Context

/** The app's typefaces, loaded from its assets. */
object Typefaces {
    private lateinit var assets: AssetManager

    fun init(context: Context) {
        assets = context.applicationContext.assets
    }
}
