package pl.velvolin.fragments;

import dagger.hilt.internal.UnsafeCasts;

import pl.velvolin.fragments.gallery.picker.GalleryWithSelectionFragment;

/**
 * Hilt base of GalleryWithCameraFragment: its superclass is already a Hilt fragment, which holds the
 * component; this base only injects the fragment's own members in place of the superclass's.
 */
public abstract class Hilt_GalleryWithCameraFragment extends GalleryWithSelectionFragment {
  private boolean injected = false;

  Hilt_GalleryWithCameraFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GalleryWithCameraFragment_GeneratedInjector) this.generatedComponent()).injectGalleryWithCameraFragment(UnsafeCasts.<GalleryWithCameraFragment>unsafeCast(this));
    }
  }
}
