/*
 * Gives typed access to a FrameLayout-rooted layout holding an AppBarLayout, a collapsing toolbar
 * layout, a search bar, two ComposeView hosts, a SwipeRefreshLayout and a FragmentContainerView.
 * Inflating builds the layout and hands its root to bind. bind treats the root as a FrameLayout,
 * exposed as both getRoot and mainContainer, and looks up the seven other views beneath it. A
 * missing child stops binding with a NullPointerException naming it, so each field is non-null
 * once construction succeeds.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norravia.ui.view.OlxSearchBar;

import pl.norravia.base.ui.InsetPaddingCollapsingToolbarLayout;
import pl.norravia.cee.R;

public final class OlxHomefeedFragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView adListFragment;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final InsetPaddingCollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * The ComposeView fields are only hosts here; what they show depends on whoever calls setContent
   * on them.
   */
  @NonNull
  public final ComposeView notificationHubIcon;

  @NonNull
  public final OlxSearchBar searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ComposeView topBanner;

  private OlxHomefeedFragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView adListFragment, @NonNull AppBarLayout appbar,
      @NonNull InsetPaddingCollapsingToolbarLayout mainCollapsing,
      @NonNull FrameLayout mainContainer, @NonNull ComposeView notificationHubIcon,
      @NonNull OlxSearchBar searchBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ComposeView topBanner) {
    this.rootView = rootView;
    this.adListFragment = adListFragment;
    this.appbar = appbar;
    this.mainCollapsing = mainCollapsing;
    this.mainContainer = mainContainer;
    this.notificationHubIcon = notificationHubIcon;
    this.searchBar = searchBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OlxHomefeedFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OlxHomefeedFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attachment happens below, so bind receives
    // the inflated FrameLayout rather than parent.
    View root = inflater.inflate(R.layout.olx_homefeed_fragment_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OlxHomefeedFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null in field order: if both appbar and searchBar are absent, only
    // appbar is reported.
    missingId: {
      id = R.id.adListFragment;
      FragmentContainerView adListFragment = ViewBindings.findChildViewById(rootView, id);
      if (adListFragment == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.mainCollapsing;
      InsetPaddingCollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      // mainContainer takes the root itself with no lookup. The cast throws ClassCastException if
      // the root is not a FrameLayout, even though notificationHubIcon and the later views are
      // still unchecked.
      FrameLayout mainContainer = (FrameLayout) rootView;

      id = R.id.notificationHubIcon;
      ComposeView notificationHubIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationHubIcon == null) {
        break missingId;
      }

      id = R.id.searchBar;
      OlxSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This id is top_banner, with an underscore, while the field is topBanner, so renaming the
      // id in the layout means changing this constant.
      id = R.id.top_banner;
      ComposeView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so mainContainer and getRoot return
      // the same object.
      return new OlxHomefeedFragmentMainBinding((FrameLayout) rootView, adListFragment, appbar,
          mainCollapsing, mainContainer, notificationHubIcon, searchBar, swipeRefreshLayout,
          topBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
