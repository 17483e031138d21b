package ru.pelrorex.modules.core.ui.util

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

/** Loads an image Uri (file, content or resource) into an ImageView; shows the placeholder if it can't. */
class ImageLoader {
    fun load(uri: Uri, imageView: ImageView, placeholder: Drawable?) {
        val bitmap = runCatching {
            imageView.context.contentResolver.openInputStream(uri)!!.use(BitmapFactory::decodeStream)
        }.getOrNull()
        imageView.setImageDrawable(if (bitmap == null) placeholder else BitmapDrawable(imageView.resources, bitmap))
    }
}
