/*
 * Binds the views of the fragment_delivery_card_dropdown layout to typed final fields. inflate
 * inflates the layout and passes the root to bind. bind resolves twelve child views by id in a
 * fixed order and also stores the root itself as one more field, cardContainer. Any lookup that
 * returns null ends the search, and that id's resource name goes into a NullPointerException, so a
 * built binding never holds a null view.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

import pl.norravia.cee.R;

public final class FragmentDeliveryCardDropdownBinding implements ViewBinding {
  /**
   * The same object as cardContainer, because bind passes the cast root into both constructor
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addNewCard;

  @NonNull
  public final Button cancelCard;

  /**
   * A ConstraintLayout Barrier is a helper View, so it is looked up and null-checked like the
   * visible views.
   */
  @NonNull
  public final Barrier cardBarrier;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView cardPaymentErrorStateTxt;

  @NonNull
  public final TextView cardPaymentRetryStateTxt;

  @NonNull
  public final Spinner cardSpinner;

  @NonNull
  public final OlxTextInputLayout cvv;

  @NonNull
  public final TextView cvvSubtitle;

  @NonNull
  public final OlxTextInputEditText cvvValue;

  /**
   * Only the container view is held here; the binding adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView newCardContainer;

  @NonNull
  public final Button saveCard;

  @NonNull
  public final TextView subtitle;

  /**
   * Private, so instances come only from bind, after each argument has been found.
   */
  private FragmentDeliveryCardDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addNewCard, @NonNull Button cancelCard, @NonNull Barrier cardBarrier,
      @NonNull ConstraintLayout cardContainer, @NonNull TextView cardPaymentErrorStateTxt,
      @NonNull TextView cardPaymentRetryStateTxt, @NonNull Spinner cardSpinner,
      @NonNull OlxTextInputLayout cvv, @NonNull TextView cvvSubtitle,
      @NonNull OlxTextInputEditText cvvValue, @NonNull FragmentContainerView newCardContainer,
      @NonNull Button saveCard, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.addNewCard = addNewCard;
    this.cancelCard = cancelCard;
    this.cardBarrier = cardBarrier;
    this.cardContainer = cardContainer;
    this.cardPaymentErrorStateTxt = cardPaymentErrorStateTxt;
    this.cardPaymentRetryStateTxt = cardPaymentRetryStateTxt;
    this.cardSpinner = cardSpinner;
    this.cvv = cvv;
    this.cvvSubtitle = cvvSubtitle;
    this.cvvValue = cvvValue;
    this.newCardContainer = newCardContainer;
    this.saveCard = saveCard;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryCardDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated on its own and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryCardDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added by hand below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delivery_card_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryCardDropdownBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error below.
    int id;
    // The first null lookup breaks to the throw below, with id still set to that view's id; the
    // return is reached only when every lookup succeeds.
    missingId: {
      id = R.id.addNewCard;
      Button addNewCard = ViewBindings.findChildViewById(rootView, id);
      if (addNewCard == null) {
        break missingId;
      }

      id = R.id.cancelCard;
      Button cancelCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      id = R.id.cardBarrier;
      Barrier cardBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardBarrier == null) {
        break missingId;
      }

      // The root itself is the card container, so it is cast instead of looked up, and id is not
      // updated for it, since findChildViewById checks only the root's descendants. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException before any later view is
      // looked up.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      id = R.id.cardPaymentErrorStateTxt;
      TextView cardPaymentErrorStateTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentErrorStateTxt == null) {
        break missingId;
      }

      id = R.id.cardPaymentRetryStateTxt;
      TextView cardPaymentRetryStateTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentRetryStateTxt == null) {
        break missingId;
      }

      id = R.id.cardSpinner;
      Spinner cardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cardSpinner == null) {
        break missingId;
      }

      id = R.id.cvv;
      OlxTextInputLayout cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.cvvSubtitle;
      TextView cvvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cvvSubtitle == null) {
        break missingId;
      }

      id = R.id.cvvValue;
      OlxTextInputEditText cvvValue = ViewBindings.findChildViewById(rootView, id);
      if (cvvValue == null) {
        break missingId;
      }

      id = R.id.newCardContainer;
      FragmentContainerView newCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (newCardContainer == null) {
        break missingId;
      }

      id = R.id.saveCard;
      Button saveCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The first argument and cardContainer are the same root object.
      return new FragmentDeliveryCardDropdownBinding((ConstraintLayout) rootView, addNewCard,
          cancelCard, cardBarrier, cardContainer, cardPaymentErrorStateTxt,
          cardPaymentRetryStateTxt, cardSpinner, cvv, cvvSubtitle, cvvValue, newCardContainer,
          saveCard, subtitle);
    }
    // Example: if no view has the saveCard id, the labelled block is left at that check and the
    // message names saveCard's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
