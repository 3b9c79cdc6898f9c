/*
 * Declares the view references and bindable click callbacks for the success confirmation layout,
 * along with static factories that inflate that layout or attach to an existing view and return
 * the concrete binding. The view fields are fixed at construction from the array a subclass
 * builds. mOnConfirmClick and mLinkAction are written by the abstract setters and read back by the
 * getters and by the subclass when it binds. The short factory overloads pass DataBindingUtil's
 * default component to the deprecated ones, which name the layout resource.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Being abstract, an instance comes from a concrete subclass created through inflate or bind.
 */
public abstract class ActivitySuccessConfirmationV2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button cta;
    @NonNull
    public final android.widget.TextView kycBanner;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.ScrollView scrollview;
    @NonNull
    public final android.widget.TextView secureNotice;
    @NonNull
    public final android.widget.TextView step1Description;
    @NonNull
    public final android.widget.ImageView step1Dot;
    @NonNull
    public final android.widget.ImageView step1Image;
    @NonNull
    public final android.widget.TextView step1Label;
    @NonNull
    public final android.widget.TextView step1Title;
    @NonNull
    public final android.widget.TextView step2Description;
    @NonNull
    public final android.widget.ImageView step2Dot;
    @NonNull
    public final android.widget.ImageView step2Image;
    @NonNull
    public final android.widget.TextView step2Label;
    @NonNull
    public final android.widget.TextView step2Title;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier stepLabelBarrrier;
    @NonNull
    public final android.widget.TextView title;
      /**
       * A raw Function0, so its return value is untyped; the subclass invokes it when the button
       * is clicked.
       */
      @Bindable
      protected kotlin.jvm.functions.Function0 mOnConfirmClick;
      /**
       * Typed to return Unit; the subclass passes it to a link adapter together with the step 2
       * link string.
       */
      @Bindable
      protected kotlin.jvm.functions.Function0<kotlin.Unit> mLinkAction;


    /**
     * _localFieldCount tells the base class how many observable slots to track. The view arguments
     * are stored as given and cannot change afterwards, since the fields are final.
     */
    public ActivitySuccessConfirmationV2Binding(Object _bindingComponent, View _root, int _localFieldCount
         , android.widget.Button cta
         , android.widget.TextView kycBanner
         , android.view.View line
         , android.widget.ScrollView scrollview
         , android.widget.TextView secureNotice
         , android.widget.TextView step1Description
         , android.widget.ImageView step1Dot
         , android.widget.ImageView step1Image
         , android.widget.TextView step1Label
         , android.widget.TextView step1Title
         , android.widget.TextView step2Description
         , android.widget.ImageView step2Dot
         , android.widget.ImageView step2Image
         , android.widget.TextView step2Label
         , android.widget.TextView step2Title
         , androidx.constraintlayout.widget.Barrier stepLabelBarrrier
         , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cta = cta;
        this.kycBanner = kycBanner;
        this.line = line;
        this.scrollview = scrollview;
        this.secureNotice = secureNotice;
        this.step1Description = step1Description;
        this.step1Dot = step1Dot;
        this.step1Image = step1Image;
        this.step1Label = step1Label;
        this.step1Title = step1Title;
        this.step2Description = step2Description;
        this.step2Dot = step2Dot;
        this.step2Image = step2Image;
        this.step2Label = step2Label;
        this.step2Title = step2Title;
        this.stepLabelBarrrier = stepLabelBarrrier;
        this.title = title;
    }

    public abstract void setOnConfirmClick(@Nullable kotlin.jvm.functions.Function0 OnConfirmClick);
    public abstract void setLinkAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> LinkAction);


    @Nullable
    public kotlin.jvm.functions.Function0 getOnConfirmClick() {
        return mOnConfirmClick;
    }
    @Nullable
    public kotlin.jvm.functions.Function0<kotlin.Unit> getLinkAction() {
        return mLinkAction;
    }

    @NonNull
    public static ActivitySuccessConfirmationV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySuccessConfirmationV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to an already inflated view of this layout instead of inflating a new one.
     */
    public static ActivitySuccessConfirmationV2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySuccessConfirmationV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The component, when given, supplies the binding adapter instances this binding uses.
        return androidx.databinding.ViewDataBinding.<ActivitySuccessConfirmationV2Binding>inflateInternal(inflater, com.norravia.delivery.pl.impl.R.layout.activity_success_confirmation_v2, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySuccessConfirmationV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySuccessConfirmationV2Binding>inflateInternal(inflater, com.norravia.delivery.pl.impl.R.layout.activity_success_confirmation_v2, null, false, component);
    }
    @Deprecated
    public static ActivitySuccessConfirmationV2Binding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast holds because the layout id selects this binding's concrete class.
        return (ActivitySuccessConfirmationV2Binding)bind(component, view, com.norravia.delivery.pl.impl.R.layout.activity_success_confirmation_v2);
    }
}
