package ru.pelrorex.applinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.pelrorex.modules.core.ads.ContentUrlHelper
import ru.pelrorex.modules.core.applinks.IAppLinkHandler

/** The app's deep links are links into the content site: each one is opened in the app. */
class AppLinkHandler(private val contentUrlHelper: ContentUrlHelper) : IAppLinkHandler {
    override fun canHandle(uri: Uri) = uri.host == Uri.parse(contentUrlHelper.getBaseUrl()).host

    override fun handle(context: Context, uri: Uri) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
