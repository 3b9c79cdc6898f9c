/*
 * Data-binding base class for the fragment_filter_category_suggestion_item layout. It exposes
 * three views and two bindable variables: a CategorySuggestion and a no-argument click callback.
 * The generated subclass implements the abstract setters, and the getters return the stored
 * fields. The inflate overloads pass this layout's id to ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that has already been inflated from that layout, using the given or
 * default component.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.listing.AdsTotal;

import kotlin.jvm.functions.Function0;

import pl.norravia.cee.R;

public abstract class FragmentFilterCategorySuggestionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Returned by getSuggestion(). It is null until a suggestion is set.
   */
  @Bindable
  protected AdsTotal.CategorySuggestion mSuggestion;

  /**
   * Returned by getOnClick(). It is a raw no-argument callback that may be null.
   */
  @Bindable
  protected Function0 mOnClick;

  public FragmentFilterCategorySuggestionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.text1 = text1;
    this.text2 = text2;
  }

  /**
   * Implemented by the generated subclass, which stores the value for the next rebind.
   */
  public abstract void setSuggestion(@Nullable AdsTotal.CategorySuggestion Suggestion);

  @Nullable
  public AdsTotal.CategorySuggestion getSuggestion() {
    return mSuggestion;
  }

  public abstract void setOnClick(@Nullable Function0 OnClick);

  @Nullable
  public Function0 getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentFilterCategorySuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, and no parent is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilterCategorySuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and the attach flag unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterCategorySuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here or in the next method with the item layout's id.
    return ViewDataBinding.<FragmentFilterCategorySuggestionItemBinding>inflateInternal(inflater, R.layout.fragment_filter_category_suggestion_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFilterCategorySuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, and uses the given component.
    return ViewDataBinding.<FragmentFilterCategorySuggestionItemBinding>inflateInternal(inflater, R.layout.fragment_filter_category_suggestion_item, null, false, component);
  }

  public static FragmentFilterCategorySuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterCategorySuggestionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind resolves the binding for the item layout id, and the result is cast to this
    // type.
    return (FragmentFilterCategorySuggestionItemBinding)bind(component, view, R.layout.fragment_filter_category_suggestion_item);
  }
}
