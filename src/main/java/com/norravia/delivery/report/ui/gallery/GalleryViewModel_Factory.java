/*
 * Builds GalleryViewModel instances for Dagger from a single ImageLoader dependency: create or the
 * constructor stores the loader provider, and each get asks that provider for a loader and passes
 * it to newInstance, which calls the view model's constructor.
 */
package com.norravia.delivery.report.ui.gallery;

import coil.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public GalleryViewModel_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public GalleryViewModel get() {
    // A new view model is made on every call; whether the loader itself is shared depends on the
    // provider's scope.
    return newInstance(imageLoaderProvider.get());
  }

  public static GalleryViewModel_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new GalleryViewModel_Factory(imageLoaderProvider);
  }

  public static GalleryViewModel newInstance(ImageLoader imageLoader) {
    return new GalleryViewModel(imageLoader);
  }
}
