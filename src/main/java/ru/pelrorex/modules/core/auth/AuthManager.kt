package ru.pelrorex.modules.core.auth

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The signed-in user, kept in the preferences under "user_id" (below 0 when signed out). Signing in is a sign-in
 * service's work, which is not in this program: it writes that value.
 */
class AuthManager(private val preferences: SharedPreferences) {
    private val authorizationChanges = PublishSubject.create<Boolean>()
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == USER_ID) {
            authorizationChanges.onNext(id >= 0)
        }
    }

    init {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    val id: Long
        get() = preferences.getLong(USER_ID, -1L)

    /** Emits whether a user is signed in, each time that changes. */
    fun onAuthorizationStateChanged(): Observable<Boolean> = authorizationChanges

    companion object {
        const val USER_ID = "user_id"
    }
}
