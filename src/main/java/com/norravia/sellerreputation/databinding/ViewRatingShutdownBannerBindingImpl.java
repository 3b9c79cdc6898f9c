/*
 * Binds the shutdown banner to a data item that holds text and bold-text resource ids, a map of
 * clickable span texts and two click callbacks. Setters record one dirty bit each and request a
 * rebind. executeBindings snapshots the bits, resolves the bold text to a string through the root
 * view's context and updates only the affected parts of the banner text. Two listeners created in
 * the constructor route close and learn-more clicks, by source id, to whichever callbacks are set
 * when the click happens.
 */
package com.norravia.sellerreputation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.sellerreputation.BR;
import com.norravia.sellerreputation.R;
import com.norravia.sellerreputation.generated.callback.OnClickListener;

/**
 * The Listener implementation lets the two OnClickListener objects call back into this binding.
 */
public class ViewRatingShutdownBannerBindingImpl extends ViewRatingShutdownBannerBinding implements com.norravia.sellerreputation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is found by id, in slot 4; slots 0 to 3 hold the other views.
        sViewsWithIds.put(R.id.shutdownBannerIcon, 4);
    }

    public ViewRatingShutdownBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewRatingShutdownBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the root ConstraintLayout (shutdownBanner), 2 the close button, 4 the
        // icon, 3 the learn-more button and 1 the text, following the base constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are reset on the four views not found by id; the icon is left as is.
        this.shutdownBanner.setTag(null);
        this.shutdownBannerCloseButton.setTag(null);
        this.shutdownBannerLearnMoreCta.setTag(null);
        this.shutdownBannerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Source id 1 is close and 2 is learn more, matching the cases in
        // _internalCallbackOnClick.
        mCallback2 = new OnClickListener(this, 2);
        // Sets bit 0x10 so the first pass attaches listeners and binds all text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask executeBindings tests contains 0x10, so assigning it in place of the
                // pending bits skips no view update.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws at the cast.
        if (BR.clickableItem == variableId) {
            setClickableItem((java.util.Map<java.lang.String,kotlin.jvm.functions.Function0<kotlin.Unit>>) variable);
        }
        else if (BR.onLearnMoreClicked == variableId) {
            setOnLearnMoreClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onCloseClicked == variableId) {
            setOnCloseClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.data == variableId) {
            setData((com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.RatingShutdown) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickableItem(@Nullable java.util.Map<java.lang.String,kotlin.jvm.functions.Function0<kotlin.Unit>> ClickableItem) {
        this.mClickableItem = ClickableItem;
        synchronized(this) {
            // clickableItem shares the 0x11 mask with the full-refresh bit, so changing it
            // reapplies only the clickable spans.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickableItem);
        super.requestRebind();
    }
    @Override
    public void setOnLearnMoreClicked(@Nullable kotlin.jvm.functions.Function0 OnLearnMoreClicked) {
        this.mOnLearnMoreClicked = OnLearnMoreClicked;
        synchronized(this) {
            // Bits 0x2 and 0x4 are never tested in executeBindings; the callbacks are read only
            // when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onLearnMoreClicked);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClicked(@Nullable kotlin.jvm.functions.Function0 OnCloseClicked) {
        this.mOnCloseClicked = OnCloseClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCloseClicked);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.RatingShutdown Data) {
        this.mData = Data;
        synchronized(this) {
            // With mask 0x18, setData alone (0x8) reruns the text and bold span but not the
            // clickable-span call.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter running during this pass marks a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String,kotlin.jvm.functions.Function0<kotlin.Unit>> clickableItem = mClickableItem;
        com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.RatingShutdown data = mData;
        java.lang.String stringGetRootContextGetStringDataBoldText = null;
        int dataText = 0;
        int dataBoldText = 0;

        if ((dirtyFlags & 0x18L) != 0) {



                // text and boldText are int resource ids; the locals start at 0.
                if (data != null) {
                    // read com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.RatingShutdown.text
                    dataText = data.getText();
                    // read com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.RatingShutdown.boldText
                    dataBoldText = data.getBoldText();
                }


                // read the resource (or parameter) of android.content.Context#getString(int)
                stringGetRootContextGetStringDataBoldText = getRoot().getContext().getString(dataBoldText);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.shutdownBannerCloseButton.setOnClickListener(mCallback1);
            this.shutdownBannerLearnMoreCta.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // setText(int) looks up the string resource; the bold span is then applied to the same
            // view.
            this.shutdownBannerText.setText(dataText);
            com.norravia.databinding.OlxBindingAdaptersKt.bindBoldSpan(this.shutdownBannerText, stringGetRootContextGetStringDataBoldText, true);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Example: setClickableItem alone gives dirtyFlags 0x1; 0x1 & 0x18 is 0 while 0x1 &
            // 0x11 is 1, so only this call runs.
            com.norravia.databinding.OlxBindingAdaptersKt.bindUnderlineClickableSpans(this.shutdownBannerText, clickableItem);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onCloseClicked
        kotlin.jvm.functions.Function0 onCloseClicked = mOnCloseClicked;
        // onLearnMoreClicked != null
        boolean onLearnMoreClickedJavaLangObjectNull = false;
        // onCloseClicked != null
        boolean onCloseClickedJavaLangObjectNull = false;
        // onLearnMoreClicked
        kotlin.jvm.functions.Function0 onLearnMoreClicked = mOnLearnMoreClicked;



        // Locals snapshot the callbacks so the null check and invoke see one reference; a null
        // callback or an unknown id makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // onCloseClicked != null
                onCloseClickedJavaLangObjectNull = (onCloseClicked) != (null);
                if (onCloseClickedJavaLangObjectNull) {



                    onCloseClicked.invoke();
                }
                break;
            }
            case 2: {
                // onLearnMoreClicked != null
                onLearnMoreClickedJavaLangObjectNull = (onLearnMoreClicked) != (null);
                if (onLearnMoreClickedJavaLangObjectNull) {



                    onLearnMoreClicked.invoke();
                }
                break;
            }
        }
    }
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 (source 1) goes on the close button and mCallback2 (source 2) on the learn-more
     * button, each attached only on a pass with bit 0x10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): clickableItem
        flag 1 (0x2L): onLearnMoreClicked
        flag 2 (0x4L): onCloseClicked
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
