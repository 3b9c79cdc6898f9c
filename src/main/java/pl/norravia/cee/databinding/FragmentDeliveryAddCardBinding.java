/*
 * Gives typed access to the fragment_delivery_add_card layout: a FrameLayout root holding a
 * WebView and a view that a nested LoadingWithCircleBinding wraps. inflate() builds the view tree
 * unattached, adds it to parent only on request, and passes the root to bind(). bind() looks up
 * addCardFrame and then loadingWithCircle among the root's descendants, throws naming the first
 * one absent, and builds the instance only when both exist.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;

/**
 * Binds R.layout.fragment_delivery_add_card: the card form page and the loading indicator over it.
 */
public final class FragmentDeliveryAddCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView addCardFrame;

  /**
   * Made by handing the view under R.id.loadingWithCircle to that binding's bind(), so the
   * overlay's inner views are reached through it.
   */
  @NonNull
  public final LoadingWithCircleBinding loadingWithCircle;

  private FragmentDeliveryAddCardBinding(@NonNull FrameLayout rootView,
      @NonNull WebView addCardFrame,
      @NonNull LoadingWithCircleBinding loadingWithCircle) {
    this.rootView = rootView;
    this.addCardFrame = addCardFrame;
    this.loadingWithCircle = loadingWithCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delivery_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryAddCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addCardFrame;
      WebView addCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (addCardFrame == null) {
        break missingId;
      }

      id = R.id.loadingWithCircle;
      View loadingWithCircleView = ViewBindings.findChildViewById(rootView, id);
      if (loadingWithCircleView == null) {
        break missingId;
      }
      LoadingWithCircleBinding loadingWithCircle = LoadingWithCircleBinding.bind(loadingWithCircleView);

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // passed.
      return new FragmentDeliveryAddCardBinding((FrameLayout) rootView, addCardFrame, loadingWithCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
