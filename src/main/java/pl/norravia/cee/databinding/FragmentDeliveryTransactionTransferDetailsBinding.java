/*
 * Binds fragment_delivery_transaction_transfer_details: a LinearLayout root, a TextView for the
 * cards title and three buttons. bind() works in two passes. It first checks, in array order, that
 * each id has a descendant, and throws with the resource name of the first id that does not. It
 * then fetches the four views and builds the instance.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.tablica.R;

/**
 * Binds R.layout.fragment_delivery_transaction_transfer_details: the cards' title, the card step's container and its
 * buttons (add a card, use an existing one, select).
 */
public final class FragmentDeliveryTransactionTransferDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardsTitle;

  @NonNull
  public final Button addCardBtn;

  @NonNull
  public final Button useExistingCard;

  @NonNull
  public final Button selectCardBtn;

  private FragmentDeliveryTransactionTransferDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView cardsTitle,
      @NonNull Button addCardBtn, @NonNull Button useExistingCard, @NonNull Button selectCardBtn) {
    this.rootView = rootView;
    this.cardsTitle = cardsTitle;
    this.addCardBtn = addCardBtn;
    this.useExistingCard = useExistingCard;
    this.selectCardBtn = selectCardBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryTransactionTransferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delivery_transaction_transfer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryTransactionTransferDetailsBinding bind(@NonNull View rootView) {
    // The array order decides which id is reported: with addCardBtn and selectCardBtn both absent,
    // the message names addCardBtn.
    int[] ids = {R.id.cardsTitle, R.id.addCardBtn, R.id.useExistingCard, R.id.selectCardBtn};
    for (int id : ids) {
      // Presence check only; the found view is not kept and is fetched again below.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }
    }
    // findViewById, unlike findChildViewById, also tests the root itself. Its generic result is
    // cast to each parameter's type, so a view of the wrong class throws ClassCastException here,
    // and the root must be a LinearLayout.
    return new FragmentDeliveryTransactionTransferDetailsBinding((LinearLayout) rootView, rootView.findViewById(R.id.cardsTitle),
        rootView.findViewById(R.id.addCardBtn), rootView.findViewById(R.id.useExistingCard), rootView.findViewById(R.id.selectCardBtn));
  }
}
