/*
 * Binds a description text and an expander message text that the layout adds straight into a
 * caller-supplied parent. inflate inflates into parent and then binds parent itself, so the
 * binding root is the parent rather than a view from the layout. bind can also be used on a parent
 * that already holds these views.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;
import pl.velvolin.widgets.NoScrollTextView;

public final class WidgetAdSectionDescriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NoScrollTextView adDescription;

  @NonNull
  public final TextView textExpanderMsg;

  private WidgetAdSectionDescriptionBinding(@NonNull View rootView,
      @NonNull NoScrollTextView adDescription, @NonNull TextView textExpanderMsg) {
    this.rootView = rootView;
    this.adDescription = adDescription;
    this.textExpanderMsg = textExpanderMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAdSectionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a clear name, because the views must be attached to a real
    // container before bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, and not
    // the return value, is bound next.
    inflater.inflate(R.layout.widget_ad_section_description, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAdSectionDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.adDescription;
      NoScrollTextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.text_expander_msg;
      TextView textExpanderMsg = ViewBindings.findChildViewById(rootView, id);
      if (textExpanderMsg == null) {
        break missingId;
      }

      // rootView keeps the view passed in with no cast, so getRoot can return a view of any type.
      return new WidgetAdSectionDescriptionBinding(rootView, adDescription, textExpanderMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
