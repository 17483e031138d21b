package ru.pelrorex.modules.core.applinks

import android.content.Context
import android.net.Uri

object AppLinkProcessor {
    /** Hands the uri to the handler when the handler takes it; returns whether it did. */
    fun attemptToHandleUri(context: Context, uri: Uri, handler: IAppLinkHandler): Boolean {
        if (!handler.canHandle(uri)) {
            return false
        }
        handler.handle(context, uri)
        return true
    }
}
