/*
 * Exposes a loading layout whose root RelativeLayout is also published as loadIndicator, plus the
 * progressWheel child found beneath it. inflate creates the layout and passes its root to bind.
 * bind casts the root, looks up the one required child, and throws a NullPointerException naming
 * its id when that child is absent.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.ui.view.OlxIndefiniteProgressBar;

import pl.norravia.cee.R;

public final class LoadingWithCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadIndicator;

  @NonNull
  public final OlxIndefiniteProgressBar progressWheel;

  private LoadingWithCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadIndicator, @NonNull OlxIndefiniteProgressBar progressWheel) {
    this.rootView = rootView;
    this.loadIndicator = loadIndicator;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingWithCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingWithCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so bind always gets the inflated root. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.loading_with_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingWithCircleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Casting before the lookup means a root that is not a RelativeLayout fails with
      // ClassCastException even when progressWheel exists.
      RelativeLayout loadIndicator = (RelativeLayout) rootView;

      id = R.id.progressWheel;
      OlxIndefiniteProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // rootView and loadIndicator end up as the same object.
      return new LoadingWithCircleBinding((RelativeLayout) rootView, loadIndicator, progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
