/*
 * View binding for the fragment_map_picker layout: a FrameLayout root holding one required
 * progress bar. inflate() inflates the layout and calls bind(), which finds the progress view by
 * ID and throws NullPointerException with the resource name if it is absent.
 */
package com.norravia.delivery.pointpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.delivery.pointpicker.R;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

public final class FragmentMapPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OlxIndefiniteProgressBar progress;

  private FragmentMapPickerBinding(@NonNull FrameLayout rootView,
      @NonNull OlxIndefiniteProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout params, so the caller must
    // attach the view to a container that supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapPickerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exists so that a missing view breaks out to the shared error path below.
    missingId: {
      id = R.id.progress;
      OlxIndefiniteProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a FrameLayout.
      return new FragmentMapPickerBinding((FrameLayout) rootView, progress);
    }
    // Reached only when the lookup above found nothing; id then still holds R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
