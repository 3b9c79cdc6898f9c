/*
 * Declares the binding for the item_job_edit layout: a card, delete and edit image buttons, and a
 * title text view. It holds three bindable values: the title, a no-argument delete callback and an
 * edit callback that takes a String. A subclass implements the three setters, while the getters
 * here return the stored values. The static inflate and bind helpers create an instance or attach
 * one to a view, using DataBindingUtil's default component when none is given.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ItemJobEditBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected so the subclass setter can store it; null until set.
     */
    @Nullable
    @Bindable
    protected String mJobTitle;
    /**
     * Takes no arguments, so the handler must know from elsewhere which entry was deleted.
     */
    @Bindable
    protected Function0<Unit> mOnJobDeleteClicked;
    /**
     * Gets a String; in the subclass it receives the title held at tap time.
     */
    @Bindable
    protected Function1<String, Unit> mOnJobEditClicked;

    /**
     * The views arrive in the order card, delete, edit and title text, and the subclass
     * constructor must pass them in that order.
     */
    public ItemJobEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cardJobTitle, android.widget.ImageView deleteButton,
        android.widget.ImageView editButton, android.widget.TextView jobTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardJobTitle = cardJobTitle;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.jobTitleTextView = jobTitleTextView;
    }
    /**
     * Implementations store the title and mark it for a text update.
     */
    public abstract void setJobTitle(@Nullable String jobTitle);
    @Nullable
    public String getJobTitle() {
        return mJobTitle;
    }
    /**
     * Implementations store the delete callback; a null value makes the delete tap do nothing.
     */
    public abstract void setOnJobDeleteClicked(@Nullable Function0<Unit> onJobDeleteClicked);
    @Nullable
    public Function0<Unit> getOnJobDeleteClicked() {
        return mOnJobDeleteClicked;
    }
    /**
     * Implementations store the edit callback; a null value makes the edit tap do nothing.
     */
    public abstract void setOnJobEditClicked(@Nullable Function1<String, Unit> onJobEditClicked);
    @Nullable
    public Function1<String, Unit> getOnJobEditClicked() {
        return mOnJobEditClicked;
    }
    @NonNull
    public final androidx.cardview.widget.CardView cardJobTitle;
    @NonNull
    public final android.widget.ImageView deleteButton;
    @NonNull
    public final android.widget.ImageView editButton;
    @NonNull
    public final android.widget.TextView jobTitleTextView;
    @NonNull
    public static ItemJobEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemJobEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the component overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemJobEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attach set to false, the returned view is not added to any
        // ViewGroup.
        return (ItemJobEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.syletia.jobs.candidateprofile.impl.R.layout.item_job_edit, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemJobEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if item_job_edit maps to a binding of this type.
        return (ItemJobEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.syletia.jobs.candidateprofile.impl.R.layout.item_job_edit, root, attachToRoot, component);
    }

    public static ItemJobEditBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemJobEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_job_edit and casts the result.
        return (ItemJobEditBinding)bind(component, view, com.syletia.jobs.candidateprofile.impl.R.layout.item_job_edit);
    }
}
