package ru.pelrorex.modules.core.ads.special

import android.content.SharedPreferences

/** The user's ad-targeting group, as saved in the preferences. */
class SpecialTargetingUserGroupProvider(private val preferences: SharedPreferences) {
    var userGroup: String? = null
        private set

    fun init() {
        userGroup = preferences.getString("special_targeting_user_group", null)
    }
}
