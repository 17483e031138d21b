/*
 * Wraps LegacyMatchModule.provideImageLoader as a Factory. create returns one shared factory,
 * while each get asks the module again, so it yields a new ImageLoader every time.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class LegacyMatchModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  @Override
  public ImageLoader get() {
    return provideImageLoader();
  }

  public static LegacyMatchModule_ProvideImageLoaderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageLoader provideImageLoader() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LegacyMatchModule.INSTANCE.provideImageLoader());
  }

  /**
   * The JVM initializes this holder on its first access, so the shared factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final LegacyMatchModule_ProvideImageLoaderFactory INSTANCE =
        new LegacyMatchModule_ProvideImageLoaderFactory();
  }
}
