/*
 * Holds direct references to the views of the my-ads fragment layout: a constraint-layout root,
 * the ads list, three Compose views, a progress bar and a swipe-refresh container. inflate builds
 * the view tree and passes it to bind. bind looks up each required child by id and builds the
 * holder, or throws an exception naming the first missing view.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.ui.view.OlxIndefiniteProgressBar;

import pl.norravia.cee.R;

/**
 * A view binding class for the layout file <code>fragment_my_ads.xml</code>.
 */
public final class FragmentMyAdsBinding implements ViewBinding {
  /**
   * The root is private and is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView adsList;

  @NonNull
  public final ComposeView bulkManage;

  @NonNull
  public final ComposeView bulkSelectAll;

  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final OlxIndefiniteProgressBar loadIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMyAdsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView adsList,
      @NonNull ComposeView bulkManage, @NonNull ComposeView bulkSelectAll,
      @NonNull ComposeView errorView, @NonNull OlxIndefiniteProgressBar loadIndicator,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.adsList = adsList;
    this.bulkManage = bulkManage;
    this.bulkSelectAll = bulkSelectAll;
    this.errorView = errorView;
    this.loadIndicator = loadIndicator;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static FragmentMyAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attachToParent is true, the root is added
   * afterwards with addView, and a null parent in that case throws NullPointerException.
   */
  @NonNull
  public static FragmentMyAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAdsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the labeled block it still holds
    // the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.adsList;
      // Any null result skips the rest of the block, so later views are not looked up once one is
      // missing.
      RecyclerView adsList = ViewBindings.findChildViewById(rootView, id);
      if (adsList == null) {
        break missingId;
      }

      id = R.id.bulkManage;
      ComposeView bulkManage = ViewBindings.findChildViewById(rootView, id);
      if (bulkManage == null) {
        break missingId;
      }

      id = R.id.bulkSelectAll;
      ComposeView bulkSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (bulkSelectAll == null) {
        break missingId;
      }

      id = R.id.errorView;
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadIndicator;
      OlxIndefiniteProgressBar loadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadIndicator == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here.
      return new FragmentMyAdsBinding((ConstraintLayout) rootView, adsList, bulkManage,
          bulkSelectAll, errorView, loadIndicator, swipeRefresh);
    }
    // For example, if the error view is missing, adsList, bulkManage and bulkSelectAll are found
    // first. id still holds R.id.errorView at the break, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
