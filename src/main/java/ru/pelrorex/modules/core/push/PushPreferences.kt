package ru.pelrorex.modules.core.push

import android.content.SharedPreferences

/** The push settings. */
class PushPreferences(private val preferences: SharedPreferences) {
    /** Writes the default push settings the first time; a later change by the user stays. */
    fun initDefaults() {
        if (!preferences.contains(PUSH_ENABLED)) {
            preferences.edit().putBoolean(PUSH_ENABLED, true).putBoolean(PUSH_COMMENT_REPLIES, true).apply()
        }
    }

    companion object {
        const val PUSH_ENABLED = "push_enabled"
        const val PUSH_COMMENT_REPLIES = "push_comment_replies"
    }
}
