/*
 * Gives typed access to a scrolling screen of five answer texts and a read-more link. Its layout
 * and ids come from the R class imported from another package, not from this binding's own
 * package. inflate creates the view tree detached, optionally attaches it, and passes the root to
 * bind. bind checks each id in a fixed order and builds the binding only when all six views exist;
 * otherwise it throws naming the missing id.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.sellerreputation.R;

/**
 * View binding for activity_improve_rating (the ratings' questions and answers, and the "read
 * more" link); the ids are the seller reputation module's.
 */
public final class ActivityImproveRatingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvAns1;

  @NonNull
  public final TextView tvAns2;

  @NonNull
  public final TextView tvAns3;

  @NonNull
  public final TextView tvAns4;

  @NonNull
  public final TextView tvAns5;

  @NonNull
  public final TextView txtReadMore;

  private ActivityImproveRatingBinding(@NonNull ScrollView rootView, @NonNull TextView tvAns1, @NonNull TextView tvAns2, @NonNull TextView tvAns3, @NonNull TextView tvAns4, @NonNull TextView tvAns5, @NonNull TextView txtReadMore) {
    this.rootView = rootView;
    this.tvAns1 = tvAns1;
    this.tvAns2 = tvAns2;
    this.tvAns3 = tvAns3;
    this.tvAns4 = tvAns4;
    this.tvAns5 = tvAns5;
    this.txtReadMore = txtReadMore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImproveRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImproveRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the imported R, so this binding follows that module's resources.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_improve_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImproveRatingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvAns1 to tvAns5 and then txt_read_more, so when several ids are absent the
    // lowest-numbered answer is the one reported. The resource id txt_read_more is stored in the
    // txtReadMore field.
    missingId: {
      id = R.id.tvAns1;
      TextView tvAns1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAns1 == null) {
        break missingId;
      }

      id = R.id.tvAns2;
      TextView tvAns2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAns2 == null) {
        break missingId;
      }

      id = R.id.tvAns3;
      TextView tvAns3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAns3 == null) {
        break missingId;
      }

      id = R.id.tvAns4;
      TextView tvAns4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAns4 == null) {
        break missingId;
      }

      id = R.id.tvAns5;
      TextView tvAns5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAns5 == null) {
        break missingId;
      }

      id = R.id.txt_read_more;
      TextView txtReadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMore == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView; any other root type fails this cast with
      // ClassCastException.
      return new ActivityImproveRatingBinding((ScrollView) rootView, tvAns1, tvAns2, tvAns3, tvAns4, tvAns5, txtReadMore);
    }
    // id still holds the value that failed, so the resource name in the message is the missing
    // view's, looked up through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
