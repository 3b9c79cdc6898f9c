/*
 * Holds typed references to the views of the contact bottom dialog layout, so callers reach each
 * button, text and group without their own id lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds every required child under that root and throws if
 * one is absent, and it can also be called directly on a root that already exists. The root must
 * be a ConstraintLayout and is exposed both through getRoot and as dialogContainer.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;

public final class ContactBottomDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSms;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final RadioGroup phonesGroup;

  @NonNull
  public final FrameLayout phonesLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvPhoneNumber;

  private ContactBottomDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCall, @NonNull Button btnClose, @NonNull Button btnSms,
      @NonNull ConstraintLayout dialogContainer, @NonNull RadioGroup phonesGroup,
      @NonNull FrameLayout phonesLayout, @NonNull TextView title, @NonNull View topView,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnClose = btnClose;
    this.btnSms = btnSms;
    this.dialogContainer = dialogContainer;
    this.phonesGroup = phonesGroup;
    this.phonesLayout = phonesLayout;
    this.title = title;
    this.topView = topView;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a non-null parent still supplies layout params for the root.
    // Attaching is done by hand below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.contact_bottom_dialog_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBottomDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first one that returns null breaks out of the block,
    // skipping the remaining lookups and the return, so id then holds the missing view's id.
    missingId: {
      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSms;
      Button btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      // dialogContainer is not looked up because it is the root itself. A root that is not a
      // ConstraintLayout fails here with ClassCastException before phonesGroup or any later view
      // is checked.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.phonesGroup;
      RadioGroup phonesGroup = ViewBindings.findChildViewById(rootView, id);
      if (phonesGroup == null) {
        break missingId;
      }

      id = R.id.phonesLayout;
      FrameLayout phonesLayout = ViewBindings.findChildViewById(rootView, id);
      if (phonesLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new ContactBottomDialogFragmentBinding((ConstraintLayout) rootView, btnCall, btnClose,
          btnSms, dialogContainer, phonesGroup, phonesLayout, title, topView, tvPhoneNumber);
    }
    // getResourceName turns the stored id into its full resource name, of the form
    // package:id/btnSms when the sms button is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
