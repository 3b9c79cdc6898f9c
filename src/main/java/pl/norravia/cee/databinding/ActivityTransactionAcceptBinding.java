/*
 * Binds the accept screen's layout: a fragment container plus a loading overlay whose own views
 * sit in a nested binding from a shared UI package. inflate builds the tree without attaching,
 * adds it to the parent only on request, then runs bind. bind checks the container first and the
 * overlay second, and builds the object only when both exist.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.ui.databinding.OlxLoadingWithCircleBinding;

import java.lang.NullPointerException;
import java.lang.String;

import pl.norravia.cee.R;

/**
 * View binding for activity_transaction_accept: the container that holds the accept flow's
 * current step (contact or summary) and the loading overlay above it.
 */
public final class ActivityTransactionAcceptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final OlxLoadingWithCircleBinding loadingWithCircle;

  private ActivityTransactionAcceptBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView container, @NonNull OlxLoadingWithCircleBinding loadingWithCircle) {
    this.rootView = rootView;
    this.container = container;
    this.loadingWithCircle = loadingWithCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself. If attachToParent
    // is true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_transaction_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with the name of the first id the view does not hold.
   */
  @NonNull
  public static ActivityTransactionAcceptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // The binding exposes only the container and does not place any fragment into it.
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loadingWithCircle;
      View loadingWithCircle = ViewBindings.findChildViewById(rootView, id);
      if (loadingWithCircle == null) {
        break missingId;
      }
      // The overlay's views are reached through this nested binding. It is bound before the outer
      // binding exists, so any exception it raises leaves nothing half-built.
      OlxLoadingWithCircleBinding binding_loadingWithCircle = OlxLoadingWithCircleBinding.bind(loadingWithCircle);

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new ActivityTransactionAcceptBinding((FrameLayout) rootView, container,
          binding_loadingWithCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
