/*
 * Binds the fragment_change_phone layout: a LinearLayout root, its done Button and the
 * InputTextEdit for the new number. There is no inflate() here, so callers inflate the layout
 * themselves and pass its root to bind().
 */
package pl.norravia.cee.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norravia.common.legacy.widgets.inputs.api.InputTextEdit;
import pl.tablica.R;

/** Typed references to the views in R.layout.fragment_change_phone; bind() throws if one is missing. */
public final class FragmentChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final InputTextEdit newPhone;

  /**
   * Private; bind() is the only way to build one, and only after both views were found.
   */
  private FragmentChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton, @NonNull InputTextEdit newPhone) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.newPhone = newPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * doneButton is checked before newPhone, so if both are missing the exception names doneButton.
   * The final cast requires the root to be a LinearLayout.
   */
  @NonNull
  public static FragmentChangePhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      id = R.id.newPhone;
      InputTextEdit newPhone = ViewBindings.findChildViewById(rootView, id);
      if (newPhone == null) {
        break missingId;
      }
      return new FragmentChangePhoneBinding((LinearLayout) rootView, doneButton, newPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
