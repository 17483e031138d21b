package ru.pelrorex.modules.core.ui.sidebar

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader

/** The drawer's image loader: hands each image to the first delegate that takes it. */
class SidebarImageLoader(
    private val delegates: Set<ISidebarImageLoaderDelegate>
) : AbstractDrawerImageLoader() {
    override fun set(imageView: ImageView, uri: Uri, placeholder: Drawable?, tag: String?) {
        delegates.any { it.set(imageView, uri, placeholder, tag) }
    }
}
