/*
 * Data-binding base class for the fragment_filter_category_suggestion layout. It exposes five
 * views and three bindable variables: a pick-category click callback, a suggestion-selected
 * callback and the list of category suggestions. The setters are abstract. The generated subclass
 * implements them by storing the value and scheduling a rebind. The getters return the stored
 * fields directly. The static inflate and bind overloads create instances through ViewDataBinding,
 * using either the given binding component or DataBindingUtil's default.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.listing.AdsTotal;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pl.norravia.cee.R;

public abstract class FragmentFilterCategorySuggestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView box;

  @NonNull
  public final Button button1;

  @NonNull
  public final LinearLayout suggestionsContainer;

  @NonNull
  public final TextView text1;

  /**
   * Raw no-argument callback. The implementation invokes it when button1 is clicked.
   */
  @Bindable
  protected Function0 mOnPickCategoryClicked;

  /**
   * Called with a CategorySuggestion and an Integer. The implementation passes it to
   * AdsFilteringFragment.populateWithCategorySuggestions, which wires it to the suggestion views.
   */
  @Bindable
  protected Function2<AdsTotal.CategorySuggestion, Integer, Unit> mOnSuggestionSelected;

  /**
   * List rendered into suggestionsContainer on the next rebind. It may be null.
   */
  @Bindable
  protected List<AdsTotal.CategorySuggestion> mSuggestions;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the generated
   * implementation passes 0.
   */
  public FragmentFilterCategorySuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, ImageView box, Button button1,
      LinearLayout suggestionsContainer, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.box = box;
    this.button1 = button1;
    this.suggestionsContainer = suggestionsContainer;
    this.text1 = text1;
  }

  /**
   * Getters return the last value set, even before executeBindings has applied it to the views.
   */
  public abstract void setOnPickCategoryClicked(@Nullable Function0 OnPickCategoryClicked);

  @Nullable
  public Function0 getOnPickCategoryClicked() {
    return mOnPickCategoryClicked;
  }

  public abstract void setOnSuggestionSelected(@Nullable Function2<AdsTotal.CategorySuggestion, Integer, Unit> OnSuggestionSelected);

  @Nullable
  public Function2<AdsTotal.CategorySuggestion, Integer, Unit> getOnSuggestionSelected() {
    return mOnSuggestionSelected;
  }

  public abstract void setSuggestions(@Nullable List<AdsTotal.CategorySuggestion> Suggestions);

  @Nullable
  public List<AdsTotal.CategorySuggestion> getSuggestions() {
    return mSuggestions;
  }

  @NonNull
  public static FragmentFilterCategorySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The remaining overloads funnel into inflateInternal
    // with this layout id.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilterCategorySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterCategorySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root.
    return ViewDataBinding.<FragmentFilterCategorySuggestionBinding>inflateInternal(inflater, R.layout.fragment_filter_category_suggestion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFilterCategorySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterCategorySuggestionBinding>inflateInternal(inflater, R.layout.fragment_filter_category_suggestion, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout, using the default component.
   */
  public static FragmentFilterCategorySuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterCategorySuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind looks up the binding for this layout id, and the result is cast to this
    // type.
    return (FragmentFilterCategorySuggestionBinding)bind(component, view, R.layout.fragment_filter_category_suggestion);
  }
}
