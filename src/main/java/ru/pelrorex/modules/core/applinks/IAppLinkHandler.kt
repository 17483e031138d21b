package ru.pelrorex.modules.core.applinks

import android.content.Context
import android.net.Uri

/** What handles the app's deep links; the program supplies one. */
interface IAppLinkHandler {
    fun canHandle(uri: Uri): Boolean

    fun handle(context: Context, uri: Uri)
}
