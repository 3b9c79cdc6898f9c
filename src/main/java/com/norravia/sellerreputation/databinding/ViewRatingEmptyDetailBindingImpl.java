/*
 * Binds the empty-rating detail layout to four variables: a Boolean that shows or hides the
 * shutdown-info text, sunset data that supplies that text with its bold and underlined clickable
 * spans, and two Kotlin callbacks fired by clicks. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears those bits and only touches the views whose inputs changed. The two click listeners are
 * made once in the constructor and attached on the first pass, and they read the callback fields
 * only when a click arrives.
 */
package com.norravia.sellerreputation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.sellerreputation.BR;
import com.norravia.sellerreputation.R;
import com.norravia.sellerreputation.generated.callback.OnClickListener;

/**
 * Implementing the click Listener lets both OnClickListener objects route clicks back through
 * _internalCallbackOnClick, each with its own source id.
 */
public class ViewRatingEmptyDetailBindingImpl extends ViewRatingEmptyDetailBinding implements com.norravia.sellerreputation.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts here, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 4, 5 and 6 are found by id, and the
        // other slots up to 6 are filled by mapBindings itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratingView, 4);
        sViewsWithIds.put(R.id.ratingIconView, 5);
        sViewsWithIds.put(R.id.imgInfoBoxIcon, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewRatingEmptyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a seven-element array, one slot for each index 0 to 6 used below,
        // then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewRatingEmptyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked, matching
        // onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root LinearLayout; it has no public field in the base binding, so it is
        // kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingDescView.setTag(null);
        this.ratingHelpButton.setTag(null);
        this.shutdownInfo.setTag(null);
        // The root gets setRootTag, so the binding can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 2);
        // Source id 1 leads to onClicked and id 2 to onHelpClicked in _internalCallbackOnClick;
        // these numbers must match those switch cases.
        mCallback8 = new OnClickListener(this, 1);
        // Marks a full first pass so the listeners are attached even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask executeBindings tests (0x11, 0x18, 0x10)
                // contains 0x10, so dropping other pending bits skips no view update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits 0x2 and 0x4, which executeBindings never
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller knows the variable does not belong to this
        // layout; a value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.showOldRatingShutdownInfo == variableId) {
            setShowOldRatingShutdownInfo((java.lang.Boolean) variable);
        }
        else if (BR.onHelpClicked == variableId) {
            setOnHelpClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onClicked == variableId) {
            setOnClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.sunsetData == variableId) {
            setSunsetData((com.norravia.sellerreputation.ratings.sunset.SunsetData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowOldRatingShutdownInfo(@Nullable java.lang.Boolean ShowOldRatingShutdownInfo) {
        this.mShowOldRatingShutdownInfo = ShowOldRatingShutdownInfo;
        synchronized(this) {
            // Bit 0x1 pairs with 0x10 in the 0x11 mask, so changing this value reruns only the
            // visibility adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showOldRatingShutdownInfo);
        super.requestRebind();
    }
    @Override
    public void setOnHelpClicked(@Nullable kotlin.jvm.functions.Function0 OnHelpClicked) {
        this.mOnHelpClicked = OnHelpClicked;
        synchronized(this) {
            // Bits 0x2 and 0x4 appear in no executeBindings mask; the click handler reads the
            // current field at click time, so a new callback takes effect without touching any
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onHelpClicked);
        super.requestRebind();
    }
    @Override
    public void setOnClicked(@Nullable kotlin.jvm.functions.Function0 OnClicked) {
        this.mOnClicked = OnClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClicked);
        super.requestRebind();
    }
    @Override
    public void setSunsetData(@Nullable com.norravia.sellerreputation.ratings.sunset.SunsetData SunsetData) {
        this.mSunsetData = SunsetData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sunsetData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter running during this
            // pass sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showOldRatingShutdownInfo = mShowOldRatingShutdownInfo;
        com.norravia.sellerreputation.ratings.sunset.SunsetData sunsetData = mSunsetData;
        java.lang.String sunsetDataBoldText = null;
        java.util.Map<java.lang.String,kotlin.jvm.functions.Function0<kotlin.Unit>> sunsetDataClickableTexts = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowOldRatingShutdownInfo = false;
        java.lang.String sunsetDataText = null;

        // safeUnbox turns a null Boolean into false, so with no value set the shutdown info is
        // hidden.
        if ((dirtyFlags & 0x11L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(showOldRatingShutdownInfo)
            androidxDatabindingViewDataBindingSafeUnboxShowOldRatingShutdownInfo = androidx.databinding.ViewDataBinding.safeUnbox(showOldRatingShutdownInfo);
        }
        // Example: setSunsetData alone leaves dirtyFlags at 0x8, and 0x8 & 0x18 is nonzero, so the
        // three getters run; with sunsetData null all three locals stay null and null is passed to
        // the adapters.
        if ((dirtyFlags & 0x18L) != 0) {

                if (sunsetData != null) {
                    // read com.norravia.sellerreputation.ratings.sunset.SunsetData.boldText
                    sunsetDataBoldText = sunsetData.getBoldText();
                    // read com.norravia.sellerreputation.ratings.sunset.SunsetData.text
                    sunsetDataText = sunsetData.getText();
                    // read com.norravia.sellerreputation.ratings.sunset.SunsetData.clickableTexts
                    sunsetDataClickableTexts = sunsetData.getClickableTexts();
                }
        }
        // Runs only on the first or an invalidateAll pass; the listener objects never change, so
        // attaching them once is enough.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ratingDescView.setOnClickListener(mCallback8);
            this.ratingHelpButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The text is set before the two span adapters are called on the same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shutdownInfo, sunsetDataText);
            com.norravia.databinding.OlxBindingAdaptersKt.bindUnderlineClickableSpans(this.shutdownInfo, sunsetDataClickableTexts);
            com.norravia.databinding.OlxBindingAdaptersKt.bindBoldSpan(this.shutdownInfo, sunsetDataBoldText, true);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Visibility depends only on the unboxed Boolean, not on whether sunset data is
            // present.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.shutdownInfo, androidxDatabindingViewDataBindingSafeUnboxShowOldRatingShutdownInfo);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onHelpClicked
        kotlin.jvm.functions.Function0 onHelpClicked = mOnHelpClicked;
        // onClicked
        kotlin.jvm.functions.Function0 onClicked = mOnClicked;
        // onClicked != null
        boolean onClickedJavaLangObjectNull = false;
        // onHelpClicked != null
        boolean onHelpClickedJavaLangObjectNull = false;



        // Callbacks are copied to locals first so the null check and the invoke use the same
        // reference even if a setter runs meanwhile; a null callback or an unknown source id makes
        // the click do nothing.
        switch(sourceId) {
            case 1: {
                // onClicked != null
                onClickedJavaLangObjectNull = (onClicked) != (null);
                if (onClickedJavaLangObjectNull) {



                    onClicked.invoke();
                }
                break;
            }
            case 2: {
                // onHelpClicked != null
                onHelpClickedJavaLangObjectNull = (onHelpClicked) != (null);
                if (onHelpClickedJavaLangObjectNull) {



                    onHelpClicked.invoke();
                }
                break;
            }
        }
    }
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Both listeners are final and built once in the constructor: mCallback8 carries source id 1
     * and mCallback9 source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): showOldRatingShutdownInfo
        flag 1 (0x2L): onHelpClicked
        flag 2 (0x4L): onClicked
        flag 3 (0x8L): sunsetData
        flag 4 (0x10L): null
    flag mapping end*/
}
