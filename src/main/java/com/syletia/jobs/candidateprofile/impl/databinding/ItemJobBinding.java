/*
 * Declares the binding for the item_job layout: a card, its title text view and a bindable job
 * title that a subclass must push into the view through setJobTitle. The static inflate and bind
 * helpers create an instance or attach one to an existing view, and the overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemJobBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected so the subclass setter can store it; getJobTitle returns the last value set, or
     * null before any set.
     */
    @Nullable
    @Bindable
    protected String mJobTitle;

    /**
     * The local field count and the two views are passed in by the subclass constructor in this
     * order.
     */
    public ItemJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView cardJobTitle,
        android.widget.TextView jobTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardJobTitle = cardJobTitle;
        this.jobTitleTextView = jobTitleTextView;
    }
    public abstract void setJobTitle(@Nullable String jobTitle);
    @Nullable
    public String getJobTitle() {
        return mJobTitle;
    }
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardJobTitle;
    @NonNull
    public final android.widget.TextView jobTitleTextView;
    @NonNull
    public static ItemJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemJobBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemJobBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false for attach, so the new view is returned without being
        // added to any ViewGroup.
        return (ItemJobBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.syletia.jobs.candidateprofile.impl.R.layout.item_job, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemJobBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the item_job layout maps to a binding of this type.
        return (ItemJobBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.syletia.jobs.candidateprofile.impl.R.layout.item_job, root, attachToRoot, component);
    }

    public static ItemJobBinding bind(@NonNull View view) {
        // Attaches a binding to an existing view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemJobBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view, checked against the item_job layout id, and casts the
        // result.
        return (ItemJobBinding)bind(component, view, com.syletia.jobs.candidateprofile.impl.R.layout.item_job);
    }
}
