/*
 * Wraps R.layout.obssearch_param, a LinearLayout holding two text views, and exposes both as
 * fields. inflate builds the view and passes it to bind, which looks up both children and throws a
 * NullPointerException naming the first one missing.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;

public final class ObssearchParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paramName;

  @NonNull
  public final TextView paramValue;

  private ObssearchParamBinding(@NonNull LinearLayout rootView, @NonNull TextView paramName,
      @NonNull TextView paramValue) {
    this.rootView = rootView;
    this.paramName = paramName;
    this.paramValue = paramValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObssearchParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObssearchParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching happens below, so root stays the
    // LinearLayout. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.obssearch_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObssearchParamBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // If paramName is absent, the block exits at the first check and the error names its ID, even
    // when paramValue is absent too.
    missingId: {
      id = R.id.paramName;
      TextView paramName = ViewBindings.findChildViewById(rootView, id);
      if (paramName == null) {
        break missingId;
      }

      id = R.id.paramValue;
      TextView paramValue = ViewBindings.findChildViewById(rootView, id);
      if (paramValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new ObssearchParamBinding((LinearLayout) rootView, paramName, paramValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
