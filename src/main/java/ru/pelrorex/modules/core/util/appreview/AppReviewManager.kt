package ru.pelrorex.modules.core.util.appreview

import android.content.SharedPreferences

/** Decides when to ask for a review; a crash is remembered, so that no review is asked for right after one. */
class AppReviewManager(private val preferences: SharedPreferences) {
    fun onCrash() {
        // commit, not apply: the process is about to end.
        preferences.edit().putLong("last_crash_time", System.currentTimeMillis()).commit()
    }
}
