/*
 * Data binding base class for the returns_packege_info layout. It exposes each view of the layout
 * as a final field and declares two bindable variables, an isSeller flag and a close callback,
 * whose setters are left to the generated implementation. The static inflate and bind methods all
 * end in ViewDataBinding.inflateInternal or bind with the layout id. The short forms pass
 * DataBindingUtil's default component. Callers read views through the fields and change state only
 * through the setters, which schedule a rebind rather than updating views at once.
 */
package com.norravia.delivery.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.returns.R;

import kotlin.jvm.functions.Function0;

public abstract class ReturnsPackegeInfoBinding extends ViewDataBinding {

    @NonNull
    public final Button returnsCloseButton;

    @NonNull
    public final View returnsHandle;

    @NonNull
    public final TextView sdReturnsPackageDescFirst;

    @NonNull
    public final TextView sdReturnsPackageDescTitle;

    @NonNull
    public final TextView sdReturnsPackageFirstText;

    @NonNull
    public final TextView sdReturnsPackageFirstTitle;

    @NonNull
    public final TextView sdReturnsPackageSecondText;

    @NonNull
    public final TextView sdReturnsPackageSecondTitle;

    @NonNull
    public final TextView sdReturnsPackageThirdText;

    @NonNull
    public final TextView sdReturnsPackageThirdTitle;

    @NonNull
    public final ImageView sdReturnsShield;

    @NonNull
    public final TextView sdReturnsTermsAndConditions;

    @NonNull
    public final ImageView sdReturnsTickFirst;

    @NonNull
    public final ImageView sdReturnsTickSecond;

    @NonNull
    public final ImageView sdReturnsTickThird;

    /**
     * Backing value for getIsSeller, written by the subclass setter; when it is null the subclass
     * treats it like false and picks the buyer texts.
     */
    @Bindable
    protected Boolean mIsSeller;

    /**
     * Close-click action taking no arguments; it may be null, in which case a click on the close
     * button does nothing.
     */
    @Bindable
    protected Function0 mOnCloseClicked;

    /**
     * Receives every view already located by the subclass in the inflated hierarchy; the subclass
     * passes 0 for _localFieldCount because it tracks no observable fields.
     */
    public ReturnsPackegeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button returnsCloseButton, View returnsHandle, TextView sdReturnsPackageDescFirst,
        TextView sdReturnsPackageDescTitle, TextView sdReturnsPackageFirstText,
        TextView sdReturnsPackageFirstTitle, TextView sdReturnsPackageSecondText,
        TextView sdReturnsPackageSecondTitle, TextView sdReturnsPackageThirdText,
        TextView sdReturnsPackageThirdTitle, ImageView sdReturnsShield,
        TextView sdReturnsTermsAndConditions, ImageView sdReturnsTickFirst,
        ImageView sdReturnsTickSecond, ImageView sdReturnsTickThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.returnsCloseButton = returnsCloseButton;
        this.returnsHandle = returnsHandle;
        this.sdReturnsPackageDescFirst = sdReturnsPackageDescFirst;
        this.sdReturnsPackageDescTitle = sdReturnsPackageDescTitle;
        this.sdReturnsPackageFirstText = sdReturnsPackageFirstText;
        this.sdReturnsPackageFirstTitle = sdReturnsPackageFirstTitle;
        this.sdReturnsPackageSecondText = sdReturnsPackageSecondText;
        this.sdReturnsPackageSecondTitle = sdReturnsPackageSecondTitle;
        this.sdReturnsPackageThirdText = sdReturnsPackageThirdText;
        this.sdReturnsPackageThirdTitle = sdReturnsPackageThirdTitle;
        this.sdReturnsShield = sdReturnsShield;
        this.sdReturnsTermsAndConditions = sdReturnsTermsAndConditions;
        this.sdReturnsTickFirst = sdReturnsTickFirst;
        this.sdReturnsTickSecond = sdReturnsTickSecond;
        this.sdReturnsTickThird = sdReturnsTickThird;
    }

    /**
     * Implementations store the value and schedule a rebind, so the texts change on the next
     * executeBindings pass, not during this call.
     */
    public abstract void setIsSeller(@Nullable Boolean isSeller);

    @Nullable
    public Boolean getIsSeller() {
        return mIsSeller;
    }

    public abstract void setOnCloseClicked(@Nullable Function0 onCloseClicked);

    @Nullable
    public Function0 getOnCloseClicked() {
        return mOnCloseClicked;
    }

    @NonNull
    public static ReturnsPackegeInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component configured through DataBindingUtil; passing attachToRoot true
        // adds the inflated layout to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReturnsPackegeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no container's layout params are
        // applied to the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ReturnsPackegeInfoBinding bind(@NonNull View view) {
        // Binds an already inflated returns_packege_info view rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReturnsPackegeInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.returns_packege_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ReturnsPackegeInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ReturnsPackegeInfoBinding>inflateInternal(inflater, R.layout.returns_packege_info, null, false, component);
    }

    @Deprecated
    public static ReturnsPackegeInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from returns_packege_info, since the layout id
        // decides which binding class data binding builds.
        return (ReturnsPackegeInfoBinding)bind(component, view, R.layout.returns_packege_info);
    }
}
