/*
 * Maps the delivery secure view layout onto typed fields: the toolbar, a WebView, and a nested
 * binding for the included loading indicator. inflate creates the tree without attaching it,
 * optionally adds it to the parent, then calls bind. bind resolves each id in order and either
 * returns a complete instance or throws with the name of the first id it could not find.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;

/**
 * Binds R.layout.activity_delivery_secure_view: the toolbar, the bank's page and the loading indicator over it.
 */
public final class ActivityDeliverySecureViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingWithCircleBinding loadingWithCircle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityDeliverySecureViewBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingWithCircleBinding loadingWithCircle, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingWithCircle = loadingWithCircle;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverySecureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverySecureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root itself, which
    // bind needs. Attaching manually afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_delivery_secure_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverySecureViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingWithCircle;
      View loadingWithCircleView = ViewBindings.findChildViewById(rootView, id);
      if (loadingWithCircleView == null) {
        break missingId;
      }
      // Binding the include here means any exception from the included layout's own lookups comes
      // before the toolbar and webView checks.
      LoadingWithCircleBinding loadingWithCircle = LoadingWithCircleBinding.bind(loadingWithCircleView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new ActivityDeliverySecureViewBinding((FrameLayout) rootView, loadingWithCircle, toolbar, webView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
