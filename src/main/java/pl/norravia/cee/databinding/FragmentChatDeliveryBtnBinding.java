/*
 * View binding for the fragment_chat_delivery_btn layout, whose root is a FrameLayout with one
 * required child, R.id.content. That child is wrapped in its own PartialAdOlxDeliveryBtnBinding.
 * Every inflate path ends in bind, which resolves the child and either returns a binding or throws
 * naming the missing id.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;

public final class FragmentChatDeliveryBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding over the child view, so that child's inner views are reached through
   * content rather than through fields of this class.
   */
  @NonNull
  public final PartialAdOlxDeliveryBtnBinding content;

  private FragmentChatDeliveryBtnBinding(@NonNull FrameLayout rootView,
      @NonNull PartialAdOlxDeliveryBtnBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDeliveryBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDeliveryBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching is done
    // explicitly below, and bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_chat_delivery_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDeliveryBtnBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the id that was not
    // found, and the exception message below reports that id.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      PartialAdOlxDeliveryBtnBinding binding_content = PartialAdOlxDeliveryBtnBinding.bind(content);

      // The cast assumes the layout's root is a FrameLayout.
      return new FragmentChatDeliveryBtnBinding((FrameLayout) rootView, binding_content);
    }
    // Converts the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
