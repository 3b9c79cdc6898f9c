/*
 * Declares the abstract binding for a logged-out header layout, holding final references to seven
 * of its views, the bindable fragment and viewmodel fields, and static factories. The inflate and
 * bind overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one. Those overloads inflate or bind
 * R.layout.olx_myolx_logged_out_header. A subclass must supply setFragment and setViewmodel.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.norravia.myolx.data.MyOlxViewModel;
import pl.norravia.myolx.ui.MyOlxFragment;

public abstract class OlxMyolxLoggedOutHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView bigOlxBackground;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginInfo;

  @NonNull
  public final Space spaceAnchor;

  @NonNull
  public final TextView userGreetingText;

  @NonNull
  public final Barrier userSectionBarrier;

  /**
   * getFragment and getViewmodel return these fields, which stay null until set.
   */
  @Bindable
  public MyOlxFragment mFragment;

  @Bindable
  public MyOlxViewModel mViewmodel;

  /**
   * The subclass passes in the views it located in the inflated layout; _localFieldCount is the
   * number of observable slots it tracks.
   */
  public OlxMyolxLoggedOutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIcon, ImageView bigOlxBackground, Button loginButton, TextView loginInfo,
      Space spaceAnchor, TextView userGreetingText, Barrier userSectionBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIcon = avatarIcon;
    this.bigOlxBackground = bigOlxBackground;
    this.loginButton = loginButton;
    this.loginInfo = loginInfo;
    this.spaceAnchor = spaceAnchor;
    this.userGreetingText = userGreetingText;
    this.userSectionBarrier = userSectionBarrier;
  }

  public abstract void setFragment(@Nullable MyOlxFragment fragment);

  @Nullable
  public MyOlxFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewmodel(@Nullable MyOlxViewModel viewmodel);

  @Nullable
  public MyOlxViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static OlxMyolxLoggedOutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static OlxMyolxLoggedOutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static OlxMyolxLoggedOutHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OlxMyolxLoggedOutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed layout id; attachToRoot decides whether the new
    // view is added to root.
    return ViewDataBinding.<OlxMyolxLoggedOutHeaderBinding>inflateInternal(inflater, pl.norravia.cee.R.layout.olx_myolx_logged_out_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OlxMyolxLoggedOutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OlxMyolxLoggedOutHeaderBinding>inflateInternal(inflater, pl.norravia.cee.R.layout.olx_myolx_logged_out_header, null, false, component);
  }

  @Deprecated
  public static OlxMyolxLoggedOutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (OlxMyolxLoggedOutHeaderBinding)bind(component, view, pl.norravia.cee.R.layout.olx_myolx_logged_out_header);
  }
}
