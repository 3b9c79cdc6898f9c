/*
 * Binds fragment_delivery_card_list, whose root view is itself the RecyclerView, so rootView and
 * recyclerView hold the same object. inflate() builds the tree unattached, adds it to parent only
 * on request, and calls bind(), which checks only the root's class.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.tablica.R;

/** Binds R.layout.fragment_delivery_card_list: the list of the user's saved cards. */
public final class FragmentDeliveryCardListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDeliveryCardListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    // Both fields point to one RecyclerView; no child lookup happens.
    this.recyclerView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryCardListBinding bind(@NonNull View rootView) {
    // No id is looked up. A root of any other class throws with a fixed message naming
    // recyclerView, without consulting resources.
    if (!(rootView instanceof RecyclerView)) {
      throw new NullPointerException("Missing required view with ID: recyclerView");
    }
    return new FragmentDeliveryCardListBinding((RecyclerView) rootView);
  }
}
