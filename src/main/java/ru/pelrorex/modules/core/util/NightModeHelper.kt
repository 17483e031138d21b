package ru.pelrorex.modules.core.util

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate

/** Applies the night mode saved in settings ("night_mode", an AppCompatDelegate mode). */
class NightModeHelper(private val preferences: SharedPreferences) {
    fun applyNightModeSettings() {
        AppCompatDelegate.setDefaultNightMode(
            preferences.getInt("night_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        )
    }
}
