package ru.pelrorex.modules.core.favorites

import android.content.SharedPreferences
import ru.pelrorex.modules.core.auth.AuthManager

/**
 * Syncs the favourites when a user signs in. The content server is not in this program, so the sync is local: the
 * favourites are marked as belonging to that user.
 */
class FavoritesSynchronizationManager(
    private val authManager: AuthManager,
    private val preferences: SharedPreferences
) {
    fun start() {
        authManager.onAuthorizationStateChanged()
            .filter { signedIn -> signedIn }
            .subscribe { preferences.edit().putLong("favorites_user_id", authManager.id).apply() }
    }
}
