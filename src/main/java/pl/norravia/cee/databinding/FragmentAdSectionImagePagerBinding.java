/*
 * Wraps the image gallery section's root FrameLayout with typed references to its photo container,
 * page indicator, pager and no-photo stub. inflate inflates
 * R.layout.fragment_ad_section_image_pager and passes the root to bind. bind finds the four views
 * in order and throws a NullPointerException naming the first missing id.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.norravia.ui.common.pager.CirclePageIndicator;
import pl.norravia.cee.R;

/**
 * Its five view references are final and set only in the private constructor.
 */
public final class FragmentAdSectionImagePagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adPhotoContainer;

  @NonNull
  public final CirclePageIndicator galleryIndicator;

  @NonNull
  public final ViewPager galleryPager;

  /**
   * The field keeps the stub itself; once the stub is inflated it leaves the tree.
   */
  @NonNull
  public final ViewStub noPhotoStub;

  private FragmentAdSectionImagePagerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adPhotoContainer, @NonNull CirclePageIndicator galleryIndicator,
      @NonNull ViewPager galleryPager, @NonNull ViewStub noPhotoStub) {
    this.rootView = rootView;
    this.adPhotoContainer = adPhotoContainer;
    this.galleryIndicator = galleryIndicator;
    this.galleryPager = galleryPager;
    this.noPhotoStub = noPhotoStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdSectionImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root, which is then added by hand
    // when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ad_section_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdSectionImagePagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the error below can name the one that failed.
    missingId: {
      id = R.id.adPhotoContainer;
      FrameLayout adPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adPhotoContainer == null) {
        break missingId;
      }
      id = R.id.galleryIndicator;
      CirclePageIndicator galleryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (galleryIndicator == null) {
        break missingId;
      }
      id = R.id.galleryPager;
      ViewPager galleryPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryPager == null) {
        break missingId;
      }
      id = R.id.noPhotoStub;
      ViewStub noPhotoStub = ViewBindings.findChildViewById(rootView, id);
      if (noPhotoStub == null) {
        break missingId;
      }
      // The root is cast only here, so a root that is not a FrameLayout fails with a
      // ClassCastException after all lookups succeed.
      return new FragmentAdSectionImagePagerBinding((FrameLayout) rootView, adPhotoContainer,
          galleryIndicator, galleryPager, noPhotoStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
