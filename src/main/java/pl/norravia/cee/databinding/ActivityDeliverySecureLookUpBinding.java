/*
 * Ties the delivery secure look-up screen's layout to typed view references. inflate builds the
 * view tree and hands its root to bind. bind looks up each required id under that root in a fixed
 * order and wraps the found views in one object whose fields never change. The included loading
 * indicator is wrapped in its own nested binding, so its inner views are reached through
 * loadingWithCircle rather than directly. A missing id makes bind throw before any instance is
 * built, so a partly filled binding is never returned.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import pl.norravia.cee.R;

/**
 * Binds R.layout.activity_delivery_secure_look_up: the toolbar, the code's field, the confirm button and the loading
 * indicator over them.
 */
public final class ActivityDeliverySecureLookUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final LoadingWithCircleBinding loadingWithCircle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDeliverySecureLookUpBinding(@NonNull FrameLayout rootView, @NonNull EditText code,
      @NonNull TextInputLayout codeLayout, @NonNull Button confirmBtn,
      @NonNull LoadingWithCircleBinding loadingWithCircle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.code = code;
    this.codeLayout = codeLayout;
    this.confirmBtn = confirmBtn;
    this.loadingWithCircle = loadingWithCircle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverySecureLookUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverySecureLookUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so layout params can be built from
    // it without attaching, and the call returns the layout's own root rather than the parent.
    // Attaching is then done by hand. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_delivery_secure_look_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverySecureLookUpBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being checked, so after a break the message names the first
    // missing view in lookup order. Example: with code present but codeLayout absent, the break
    // comes at the second check and the message names codeLayout.
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.loadingWithCircle;
      View loadingWithCircleView = ViewBindings.findChildViewById(rootView, id);
      if (loadingWithCircleView == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, so any exception from binding its
      // contents comes before the toolbar check.
      LoadingWithCircleBinding loadingWithCircle = LoadingWithCircleBinding.bind(loadingWithCircleView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException even after every id was found.
      return new ActivityDeliverySecureLookUpBinding((FrameLayout) rootView, code, codeLayout, confirmBtn,
          loadingWithCircle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
