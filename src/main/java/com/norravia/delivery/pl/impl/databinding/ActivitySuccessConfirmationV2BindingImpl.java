/*
 * Binds the success confirmation screen. The button runs the onConfirmClick function, the banner
 * is passed to a bold-span adapter with a string resource, and the step 2 description is passed to
 * a link adapter with a string resource and the linkAction function. Setters store the value, set
 * a dirty bit and request a rebind; executeBindings then applies only the blocks whose bits are
 * set. Clicks go through one shared OnClickListener, whose id routes back to
 * _internalCallbackOnClick, and that method reads the current callback at click time. No
 * observables are tracked, so onFieldChange always returns false.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.generated.callback.OnClickListener;

/**
 * Bits: 0x1 onConfirmClick set, 0x2 linkAction set, 0x4 full invalidation. 0x6 combines the last
 * two.
 */
public class ActivitySuccessConfirmationV2BindingImpl extends ActivitySuccessConfirmationV2Binding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions go to slots 4 to 17. Slots 0 to 3 are the root, the
        // banner, the step 2 description and the button, found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.secureNotice, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.step1Label, 7);
        sViewsWithIds.put(R.id.step1Dot, 8);
        sViewsWithIds.put(R.id.step1Image, 9);
        sViewsWithIds.put(R.id.step1Title, 10);
        sViewsWithIds.put(R.id.step1Description, 11);
        sViewsWithIds.put(R.id.stepLabelBarrrier, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.step2Label, 14);
        sViewsWithIds.put(R.id.step2Dot, 15);
        sViewsWithIds.put(R.id.step2Image, 16);
        sViewsWithIds.put(R.id.step2Title, 17);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // callbacks
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickCallback;
    // old state
    private long mDirtyFlags = -1L;
    public ActivitySuccessConfirmationV2BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 18 slots: four tagged views plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySuccessConfirmationV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable slots, because nothing here observes a flow or an observable field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        this.cta.setTag(null);
        this.kycBanner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.step2Description.setTag(null);
        setRootTag(root);
        // Id 1 is passed back as sourceId when the button is clicked.
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener and sets the banner, so
                // those steps happen only on a full invalidation, such as the one in the
                // constructor.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a wrong object type fails at the cast.
        if (BR.onConfirmClick == variableId) {
            setOnConfirmClick((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.linkAction == variableId) {
            setLinkAction((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnConfirmClick(@androidx.annotation.Nullable kotlin.jvm.functions.Function0 OnConfirmClick) {
        this.mOnConfirmClick = OnConfirmClick;
        synchronized(this) {
            // No branch in executeBindings tests 0x1. The click handler reads mOnConfirmClick when
            // clicked, so a new value applies without reattaching the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onConfirmClick);
        super.requestRebind();
    }
    @Override
    public void setLinkAction(@androidx.annotation.Nullable kotlin.jvm.functions.Function0<kotlin.Unit> LinkAction) {
        this.mLinkAction = LinkAction;
        synchronized(this) {
            // 0x2 makes the next pass rebuild the step 2 link with the new function.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.linkAction);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so a setter called during this pass lands in the
            // next one.
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> linkAction = mLinkAction;

        // Runs only on a full invalidation, because the listener and the banner text depend on no
        // variable.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cta.setOnClickListener(clickCallback);
            // read kycBanner.getResources().getString(com.norravia.ui.R.string.dlv_confirm_success_kyc_banner_text_bold)
            com.norravia.databinding.OlxBindingAdaptersKt.bindBoldSpan(this.kycBanner, this.kycBanner.getResources().getString(com.norravia.ui.R.string.dlv_confirm_success_kyc_banner_text_bold), false);
        }
        // 0x6 means a full pass or a linkAction change. For example, calling setLinkAction alone
        // leaves the flags at 0x2, so only this block runs. A null linkAction is passed on as
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

            // read step2Description.getResources().getString(com.norravia.ui.R.string.dlv_confirmation_success_step2_link)
            com.norravia.databinding.TextViewBindingAdapterKt.linkTextToAction(this.step2Description, this.step2Description.getResources().getString(com.norravia.ui.R.string.dlv_confirmation_success_step2_link), linkAction);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onConfirmClick
        kotlin.jvm.functions.Function0 onConfirmClick = mOnConfirmClick;
        // onConfirmClick != null
        boolean onConfirmClickJavaLangObjectNull = false;



        // The field is copied to a local first, so the null check and the call see the same value
        // even if the setter runs in between. With null, the click does nothing. sourceId is not
        // checked, since only id 1 exists.
        onConfirmClickJavaLangObjectNull = (onConfirmClick) != (null);
        if (onConfirmClickJavaLangObjectNull) {














            onConfirmClick.invoke();
        }
    }
}
