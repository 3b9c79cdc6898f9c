/*
 * Declares the binding contract for the buyer delivery intro layout: public final references to an
 * icon, two text views and three numbered items with badges, texts and two barriers, plus two
 * click callbacks held as bindable fields. The static bind and inflate helpers all use
 * R.layout.activity_delivery_intro_for_buyer. The helpers without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 * Instances are obtained through these helpers, after which callers set the two callbacks through
 * the abstract setters.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import pl.norravia.cee.R;

public abstract class ActivityDeliveryIntroForBuyerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView item1Badge;
    /**
     * Nothing in these classes sets the barriers; their positions come from the layout's
     * constraints.
     */
    @NonNull
    public final Barrier item1Bottom;
    @NonNull
    public final TextView item1Text;
    @NonNull
    public final TextView item2Badge;
    @NonNull
    public final Barrier item2Bottom;
    @NonNull
    public final TextView item2Text;
    @NonNull
    public final TextView item3Badge;
    @NonNull
    public final TextView item3Text;
    /**
     * Raw Function0 callbacks with no declared return type; a null value makes the matching button
     * do nothing in the implementation.
     */
    @Bindable
    protected Function0 mOnCloseClicked;
    @Bindable
    protected Function0 mOnContinueClicked;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;

    /**
     * Views are passed in and stored once; the implementation passes 0 local fields because
     * nothing here is observed.
     */
    public ActivityDeliveryIntroForBuyerBinding(Object bindingComponent, View view, int localFieldCount, ImageView icon, TextView item1Badge, Barrier item1Bottom, TextView item1Text, TextView item2Badge, Barrier item2Bottom, TextView item2Text, TextView item3Badge, TextView item3Text, TextView text1, TextView text2) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.item1Badge = item1Badge;
        this.item1Bottom = item1Bottom;
        this.item1Text = item1Text;
        this.item2Badge = item2Badge;
        this.item2Bottom = item2Bottom;
        this.item2Text = item2Text;
        this.item3Badge = item3Badge;
        this.item3Text = item3Text;
        this.text1 = text1;
        this.text2 = text2;
    }

    /**
     * Binds an already inflated view with the default component.
     */
    public static ActivityDeliveryIntroForBuyerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeliveryIntroForBuyerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both getters return null until the matching setter has run.
     */
    @Nullable
    public Function0 getOnCloseClicked() {
        return this.mOnCloseClicked;
    }

    @Nullable
    public Function0 getOnContinueClicked() {
        return this.mOnContinueClicked;
    }

    public abstract void setOnCloseClicked(@Nullable Function0 function0);

    public abstract void setOnContinueClicked(@Nullable Function0 function0);

    @Deprecated
    public static ActivityDeliveryIntroForBuyerBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id decides which binding class the library returns; the cast assumes it is
        // this one.
        return (ActivityDeliveryIntroForBuyerBinding) ViewDataBinding.bind(obj, view, R.layout.activity_delivery_intro_for_buyer);
    }

    @Deprecated
    @NonNull
    public static ActivityDeliveryIntroForBuyerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ActivityDeliveryIntroForBuyerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_delivery_intro_for_buyer, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ActivityDeliveryIntroForBuyerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeliveryIntroForBuyerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attach: the caller must place getRoot() in the view hierarchy.
        return (ActivityDeliveryIntroForBuyerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_delivery_intro_for_buyer, null, false, obj);
    }
}
