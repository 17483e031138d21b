/*
 * Provides the image loader and a sidebar delegate that claims every image and loads it through a
 * loader fetched lazily from dagger.Lazy.
 */
package ru.pelrorex.modules.match.legacy.di.module

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import dagger.Lazy
import ru.pelrorex.modules.core.ui.sidebar.ISidebarImageLoaderDelegate
import ru.pelrorex.modules.core.ui.util.ImageLoader

object LegacyMatchModule {
    /**
     * Each call makes a new ImageLoader.
     */
    fun provideImageLoader() = ImageLoader()

    /** Loads every sidebar image through the image loader, made on the first image. */
    fun provideSidebarImageLoaderDelegate(imageLoader: Lazy<ImageLoader>): ISidebarImageLoaderDelegate =
        object : ISidebarImageLoaderDelegate {
            // Returning true stops SidebarImageLoader at this delegate, so no delegate after it in
            // the set is asked.
            override fun set(imageView: ImageView, uri: Uri, placeholder: Drawable?, tag: String?): Boolean {
                imageLoader.get().load(uri, imageView, placeholder)
                return true
            }
        }
}
