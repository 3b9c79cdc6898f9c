/*
 * Declares the typed view fields of the chat bar layout and the static ways to inflate or bind it,
 * all of which go through ViewDataBinding with a binding component. ViewDataBinding creates the
 * binding registered for the layout id and returns it cast to this abstract type.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.norravia.cee.R;

/**
 * Binding for R.layout.fragment_ad_chat_bar, the contact bar at the bottom of the ad and transaction screens: the contact form
 * container, the message button and the seller's online line.
 */
public abstract class FragmentAdChatBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnMsg;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contactChatContainer;

    @NonNull
    public final android.widget.FrameLayout contactFormContainer;

    @NonNull
    public final android.widget.TextView textIsOnline;

    /**
     * Protected: only a subclass calls it, passing its own local field count and the views mapped
     * from the layout.
     */
    protected FragmentAdChatBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnMsg,
            androidx.constraintlayout.widget.ConstraintLayout contactChatContainer,
            android.widget.FrameLayout contactFormContainer,
            android.widget.TextView textIsOnline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMsg = btnMsg;
        this.contactChatContainer = contactChatContainer;
        this.contactFormContainer = contactFormContainer;
        this.textIsOnline = textIsOnline;
    }

    @NonNull
    public static FragmentAdChatBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent(), which is
        // null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdChatBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAdChatBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_ad_chat_bar and returns the binding created
        // for its root; attachToRoot is passed through unchanged.
        return ViewDataBinding.<FragmentAdChatBarBinding>inflateInternal(inflater, R.layout.fragment_ad_chat_bar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAdChatBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAdChatBarBinding>inflateInternal(inflater, R.layout.fragment_ad_chat_bar, null, false, component);
    }

    /**
     * Used by FragmentAdBinding.bind for the included chat bar view.
     */
    public static FragmentAdChatBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAdChatBarBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for the given layout id, so the view must be
        // the root of that layout; the result is cast to this type.
        return (FragmentAdChatBarBinding) ViewDataBinding.bind(component, view, R.layout.fragment_ad_chat_bar);
    }
}
