/*
 * Gives typed access to the views of the purchase-completed layout, whose root is a LinearLayout.
 * inflate builds the view tree without attaching it, adds it to a parent only on request, and then
 * hands it to bind. bind looks up each required child by id in a fixed order. It stops at the
 * first id it cannot find and throws a NullPointerException that names that resource. The chatBar
 * child is wrapped in its own FragmentAdChatBarBinding, and once construction succeeds every field
 * is final and non-null.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;

public final class ActivityDeliveryPurchaseCompletedBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView acceptDeliveryIcon;

    @NonNull
    public final LinearLayout acceptDeliverySection;

    @NonNull
    public final TextView acceptDeliveryText;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appText;

    /**
     * Holds the nested binding of the included chat bar, not the bar's root view itself.
     */
    @NonNull
    public final FragmentAdChatBarBinding chatBar;

    @NonNull
    public final Button checkPurchase;

    @NonNull
    public final ImageButton closeBtn;

    @NonNull
    public final ImageView confirmedImage;

    @NonNull
    public final TextView confirmedTitle;

    @NonNull
    public final View headerView;

    @NonNull
    public final ImageView moneyIcon;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final LinearLayout moneyTransferSection;

    @NonNull
    public final LinearLayout npAppSection;

    @NonNull
    public final LinearLayout npReturnSection;

    @NonNull
    public final ImageView returnIcon;

    @NonNull
    public final TextView returnText;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * its null check.
     */
    private ActivityDeliveryPurchaseCompletedBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView acceptDeliveryIcon, @NonNull LinearLayout acceptDeliverySection,
            @NonNull TextView acceptDeliveryText, @NonNull ImageView appIcon,
            @NonNull TextView appText, @NonNull FragmentAdChatBarBinding chatBar,
            @NonNull Button checkPurchase, @NonNull ImageButton closeBtn,
            @NonNull ImageView confirmedImage, @NonNull TextView confirmedTitle,
            @NonNull View headerView, @NonNull ImageView moneyIcon, @NonNull TextView moneyText,
            @NonNull LinearLayout moneyTransferSection, @NonNull LinearLayout npAppSection,
            @NonNull LinearLayout npReturnSection, @NonNull ImageView returnIcon,
            @NonNull TextView returnText) {
        this.rootView = rootView;
        this.acceptDeliveryIcon = acceptDeliveryIcon;
        this.acceptDeliverySection = acceptDeliverySection;
        this.acceptDeliveryText = acceptDeliveryText;
        this.appIcon = appIcon;
        this.appText = appText;
        this.chatBar = chatBar;
        this.checkPurchase = checkPurchase;
        this.closeBtn = closeBtn;
        this.confirmedImage = confirmedImage;
        this.confirmedTitle = confirmedTitle;
        this.headerView = headerView;
        this.moneyIcon = moneyIcon;
        this.moneyText = moneyText;
        this.moneyTransferSection = moneyTransferSection;
        this.npAppSection = npAppSection;
        this.npReturnSection = npReturnSection;
        this.returnIcon = returnIcon;
        this.returnText = returnText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attachment, so the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ActivityDeliveryPurchaseCompletedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeliveryPurchaseCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. With true, LayoutInflater would return the
        // parent instead of the layout's own root, and bind would then search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.activity_delivery_purchase_completed, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeliveryPurchaseCompletedBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so the error after the labeled block names the exact
        // view that was absent.
        int id;
        // Any break leaves this block and skips the return, sending control to the exception
        // below. Only a run in which every lookup succeeds reaches the constructor.
        missingId: {
            id = R.id.acceptDeliveryIcon;
            // Searches the descendants of rootView for this id and returns null when no view has
            // it.
            ImageView acceptDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
            if (acceptDeliveryIcon == null) {
                break missingId;
            }

            id = R.id.acceptDeliverySection;
            LinearLayout acceptDeliverySection = ViewBindings.findChildViewById(rootView, id);
            if (acceptDeliverySection == null) {
                break missingId;
            }

            id = R.id.acceptDeliveryText;
            TextView acceptDeliveryText = ViewBindings.findChildViewById(rootView, id);
            if (acceptDeliveryText == null) {
                break missingId;
            }

            id = R.id.appIcon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.appText;
            TextView appText = ViewBindings.findChildViewById(rootView, id);
            if (appText == null) {
                break missingId;
            }

            id = R.id.chatBar;
            // Fetched as a plain View because it only serves as input to the nested binding on the
            // next step.
            View chatBar = ViewBindings.findChildViewById(rootView, id);
            if (chatBar == null) {
                break missingId;
            }
            // The inner views of the chat bar are resolved by its own binding. A failure there is
            // raised by that class, not by the missingId path here.
            FragmentAdChatBarBinding binding_chatBar = FragmentAdChatBarBinding.bind(chatBar);

            id = R.id.checkPurchase;
            Button checkPurchase = ViewBindings.findChildViewById(rootView, id);
            if (checkPurchase == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            // The resource id is confirmed_image while the field is confirmedImage, so any rename
            // of one must be matched in this line.
            id = R.id.confirmed_image;
            ImageView confirmedImage = ViewBindings.findChildViewById(rootView, id);
            if (confirmedImage == null) {
                break missingId;
            }

            id = R.id.confirmedTitle;
            TextView confirmedTitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmedTitle == null) {
                break missingId;
            }

            id = R.id.headerView;
            // Typed as a plain View, so any view class placed under this id in the layout
            // satisfies the lookup.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.moneyIcon;
            ImageView moneyIcon = ViewBindings.findChildViewById(rootView, id);
            if (moneyIcon == null) {
                break missingId;
            }

            id = R.id.moneyText;
            TextView moneyText = ViewBindings.findChildViewById(rootView, id);
            if (moneyText == null) {
                break missingId;
            }

            id = R.id.moneyTransferSection;
            LinearLayout moneyTransferSection = ViewBindings.findChildViewById(rootView, id);
            if (moneyTransferSection == null) {
                break missingId;
            }

            id = R.id.npAppSection;
            LinearLayout npAppSection = ViewBindings.findChildViewById(rootView, id);
            if (npAppSection == null) {
                break missingId;
            }

            id = R.id.npReturnSection;
            LinearLayout npReturnSection = ViewBindings.findChildViewById(rootView, id);
            if (npReturnSection == null) {
                break missingId;
            }

            id = R.id.returnIcon;
            ImageView returnIcon = ViewBindings.findChildViewById(rootView, id);
            if (returnIcon == null) {
                break missingId;
            }

            id = R.id.returnText;
            TextView returnText = ViewBindings.findChildViewById(rootView, id);
            if (returnText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is ever changed from a
            // LinearLayout.
            return new ActivityDeliveryPurchaseCompletedBinding((LinearLayout) rootView,
                    acceptDeliveryIcon, acceptDeliverySection, acceptDeliveryText, appIcon, appText,
                    binding_chatBar, checkPurchase, closeBtn, confirmedImage, confirmedTitle,
                    headerView, moneyIcon, moneyText, moneyTransferSection, npAppSection,
                    npReturnSection, returnIcon, returnText);
        }
        // getResourceName returns the full package:type/name string. For example, if returnText
        // were absent, the message would end in id/returnText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
