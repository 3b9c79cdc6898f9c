/*
 * Maps the welcome screen layout onto three typed button fields under a LinearLayout root. inflate
 * builds the view tree detached, attaches it only on request, and passes the root to bind. bind
 * finds each button by id in a fixed order and returns a filled instance only when all three
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;

/**
 * View binding for activity_welcome_screen: the login, create-account and skip buttons.
 */
public final class ActivityWelcomeScreenBinding implements ViewBinding {

    /**
     * Kept private and returned through getRoot(), so callers get the layout root with its
     * concrete LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button createAccountBtnExp;

    @NonNull
    public final Button dismissBtnTop;

    @NonNull
    public final Button loginBtnExp;

    private ActivityWelcomeScreenBinding(@NonNull LinearLayout rootView,
            @NonNull Button createAccountBtnExp, @NonNull Button dismissBtnTop,
            @NonNull Button loginBtnExp) {
        this.rootView = rootView;
        this.createAccountBtnExp = createAccountBtnExp;
        this.dismissBtnTop = dismissBtnTop;
        this.loginBtnExp = loginBtnExp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent. A
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_welcome_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeScreenBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is createAccountBtnExp, dismissBtnTop, then loginBtnExp. If both of the
        // last two are missing, the message names dismissBtnTop, because id was last set to it.
        missingId: {
            id = R.id.createAccountBtnExp;
            Button createAccountBtnExp = ViewBindings.findChildViewById(rootView, id);
            if (createAccountBtnExp == null) {
                break missingId;
            }

            id = R.id.dismissBtnTop;
            Button dismissBtnTop = ViewBindings.findChildViewById(rootView, id);
            if (dismissBtnTop == null) {
                break missingId;
            }

            id = R.id.loginBtnExp;
            Button loginBtnExp = ViewBindings.findChildViewById(rootView, id);
            if (loginBtnExp == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException
            // even though all three buttons were found.
            return new ActivityWelcomeScreenBinding((LinearLayout) rootView, createAccountBtnExp,
                    dismissBtnTop, loginBtnExp);
        }
        // Only reached through a break, so id is the missing button's id. getResourceName gives
        // its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
