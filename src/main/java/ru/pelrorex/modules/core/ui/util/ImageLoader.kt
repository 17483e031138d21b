package ru.pelrorex.modules.core.ui.util

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

/** Loads an image Uri (a file, content or resource Uri) into an ImageView, showing the placeholder if it can't. */
class ImageLoader {
    fun load(uri: Uri, imageView: ImageView, placeholder: Drawable?) {
        imageView.setImageURI(uri)
        if (imageView.drawable == null) {
            imageView.setImageDrawable(placeholder)
        }
    }
}
