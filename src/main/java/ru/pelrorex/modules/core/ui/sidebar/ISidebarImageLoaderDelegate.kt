package ru.pelrorex.modules.core.ui.sidebar

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

interface ISidebarImageLoaderDelegate {
    /** Loads the image when this delegate takes it; returns whether it did. */
    fun set(imageView: ImageView, uri: Uri, placeholder: Drawable?, tag: String?): Boolean
}
