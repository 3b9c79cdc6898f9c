/*
 * Gives typed access to fragment_delivery_provider_config: a FrameLayout root with a RecyclerView
 * under R.id.list and a loading overlay wrapped by its own nested binding. inflate() builds the
 * tree unattached, adds it to parent only when asked, and then calls bind(). bind() checks list
 * first and loadingWithCircle second, throws naming the first missing id, and constructs the
 * instance only when both are found and the root is a FrameLayout.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norravia.ui.databinding.OlxLoadingWithCircleBinding;
import pl.norravia.cee.R;

/**
 * View binding for fragment_delivery_provider_config: the list of shipping methods and the loading overlay.
 */
public final class FragmentDeliveryProviderConfigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final OlxLoadingWithCircleBinding loadingWithCircle;

  private FragmentDeliveryProviderConfigBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list, @NonNull OlxLoadingWithCircleBinding loadingWithCircle) {
    this.rootView = rootView;
    this.list = list;
    this.loadingWithCircle = loadingWithCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryProviderConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); with no parent, no layout params are created
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryProviderConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from attaching; the addView below attaches instead
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delivery_provider_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryProviderConfigBinding bind(@NonNull View rootView) {
    // A missing view throws with the name of its id, as the generated bindings do.
    int id;
    // After a break, id holds the id that failed, so if list is missing the message names list
    // even when loadingWithCircle is missing too.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingWithCircle;
      View loadingWithCircleView = ViewBindings.findChildViewById(rootView, id);
      if (loadingWithCircleView == null) {
        break missingId;
      }
      // Only the overlay's root view is checked here; its inner views are left to that binding's
      // own bind().
      OlxLoadingWithCircleBinding loadingWithCircle = OlxLoadingWithCircleBinding.bind(loadingWithCircleView);

      // A root of any class other than FrameLayout throws ClassCastException here.
      return new FragmentDeliveryProviderConfigBinding((FrameLayout) rootView, list, loadingWithCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
