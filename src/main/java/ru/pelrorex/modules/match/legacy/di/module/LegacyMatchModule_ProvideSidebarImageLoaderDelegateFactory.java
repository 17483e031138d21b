/*
 * Dagger factory that supplies the sidebar image loader delegate from LegacyMatchModule. Each
 * get() wraps a new image loader factory in DoubleCheck.lazy. The ImageLoader is therefore created
 * only when the delegate first asks for it, and that Lazy reuses it afterward. A null result from
 * the module throws.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.ui.sidebar.ISidebarImageLoaderDelegate;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class LegacyMatchModule_ProvideSidebarImageLoaderDelegateFactory implements Factory<ISidebarImageLoaderDelegate> {
  @Override
  public ISidebarImageLoaderDelegate get() {
    return provideSidebarImageLoaderDelegate(DoubleCheck.lazy(LegacyMatchModule_ProvideImageLoaderFactory.create()));
  }

  public static ISidebarImageLoaderDelegate provideSidebarImageLoaderDelegate(
      Lazy<ImageLoader> imageLoader) {
    return Preconditions.checkNotNullFromProvides(LegacyMatchModule.INSTANCE.provideSidebarImageLoaderDelegate(imageLoader));
  }
}
