/*
 * View binding for the fragment_point_picker layout, whose LinearLayout root holds a pager, a
 * search field, its input layout and tabs. inflate() inflates the layout without attaching,
 * optionally adds the root to the parent, then calls bind(). bind() checks the four children in a
 * fixed order and fails on the first one missing.
 */
package com.norravia.delivery.pointpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norravia.delivery.pointpicker.R;
import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

public final class FragmentPointPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 scrollable;

  @NonNull
  public final OlxTextInputEditText searchInput;

  @NonNull
  public final OlxTextInputLayout searchInputLayout;

  @NonNull
  public final TabLayout tabs;

  private FragmentPointPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 scrollable, @NonNull OlxTextInputEditText searchInput,
      @NonNull OlxTextInputLayout searchInputLayout, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.scrollable = scrollable;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the root is added at most once, by the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_point_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order scrollable, searchInput, searchInputLayout, tabs. If both
    // searchInput and tabs are missing, the break happens while id is R.id.searchInput, so only
    // that name is reported.
    missingId: {
      id = R.id.scrollable;
      ViewPager2 scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.searchInput;
      OlxTextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      OlxTextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException
      // after all four lookups have succeeded.
      return new FragmentPointPickerBinding((LinearLayout) rootView, scrollable, searchInput,
          searchInputLayout, tabs);
    }
    // id names the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
