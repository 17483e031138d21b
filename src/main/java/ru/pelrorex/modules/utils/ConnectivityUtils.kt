/*
 * Wraps the connectivity broadcast as a cold Observable. Each subscriber gets its own receiver and
 * a first value at once, and its receiver is unregistered when the subscriber disposes.
 */
package ru.pelrorex.modules.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import io.reactivex.Observable

object ConnectivityUtils {
    /** Emits whether the device is connected: now, and again on each connectivity change. */
    @Suppress("DEPRECATION")
    fun observeConnectedState(context: Context): Observable<Boolean> = Observable.create { emitter ->
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network counts as disconnected, since a null network info makes the comparison
        // false.
        fun emitState() = emitter.onNext(connectivityManager.activeNetworkInfo?.isConnected == true)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = emitState()
        }
        // Emitted before registering, so a subscriber has a value even if no broadcast ever
        // arrives.
        emitState()
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Without this, the receiver would stay registered after the subscriber disposes.
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }
}
