/*
 * Binds a rating badge layout to seven variables: a rating, a seller flag, sunset notice data, two
 * visibility flags and two click lambdas. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, then updates only the views whose input bits are set. Bit 0x80 stands for a full
 * refresh and is part of every mask, so the constructor's invalidateAll call makes the first pass
 * write every view and attach both click listeners. Clicks reach _internalCallbackOnClick, which
 * runs the lambda held when the click happens.
 */
package com.norravia.sellerreputation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.sellerreputation.BR;
import com.norravia.sellerreputation.R;
import com.norravia.sellerreputation.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so both click wrappers built in the constructor route back
 * into _internalCallbackOnClick, each with its own source id.
 */
public class ViewRatingBucketExperimentBindingImpl extends ViewRatingBucketExperimentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding tag; mapBindings finds imgInfoBoxIcon by id and
     * puts it in slot 6, after the six tagged views in slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgInfoBoxIcon, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback4 carries source id 2 and is attached to the help button, mCallback3 carries source
     * id 1 and is attached to the rating view; both are created once and attached only on a full
     * refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree and fills a seven-slot array, one slot per located view,
     * which the private constructor casts into the typed fields.
     */
    public ViewRatingBucketExperimentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewRatingBucketExperimentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags drops the markers that were used to find the views; setRootTag then
        // links the root view to this binding.
        this.mboundView0.setTag(null);
        this.ratingDescView.setTag(null);
        this.ratingHelpButton.setTag(null);
        this.ratingIconView.setTag(null);
        this.ratingView.setTag(null);
        this.shutdownInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Runs after both callbacks exist because the full refresh it schedules attaches them; it
        // replaces the all-ones starting value of mDirtyFlags with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone forces a full pass because every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the click-lambda bits that no view reads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a BR id to its typed setter; an unknown id returns false and changes nothing,
        // while a value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.rating == variableId) {
            setRating((com.norravia.sellerreputation.ratings.Rating) variable);
        }
        else if (BR.showOldRatingShutdownInfo == variableId) {
            setShowOldRatingShutdownInfo((Boolean) variable);
        }
        else if (BR.onRatingClicked == variableId) {
            setOnRatingClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onHelpClicked == variableId) {
            setOnHelpClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.userIsSeller == variableId) {
            setUserIsSeller((Boolean) variable);
        }
        else if (BR.sunsetData == variableId) {
            setSunsetData((com.norravia.sellerreputation.ratings.sunset.SunsetData) variable);
        }
        else if (BR.showHelpButton == variableId) {
            setShowHelpButton((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRating(@Nullable com.norravia.sellerreputation.ratings.Rating Rating) {
        // Every setter follows this order: store the value, mark its bit, notify property
        // observers, then schedule a rebind; only the flag update is inside the lock.
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }
    @Override
    public void setShowOldRatingShutdownInfo(@Nullable Boolean ShowOldRatingShutdownInfo) {
        this.mShowOldRatingShutdownInfo = ShowOldRatingShutdownInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showOldRatingShutdownInfo);
        super.requestRebind();
    }
    @Override
    public void setOnRatingClicked(@Nullable kotlin.jvm.functions.Function0 OnRatingClicked) {
        // Bits 0x4 and 0x8 appear in no mask in executeBindings, so changing a click lambda
        // updates no view; the click handler reads the field when the click happens.
        this.mOnRatingClicked = OnRatingClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onRatingClicked);
        super.requestRebind();
    }
    @Override
    public void setOnHelpClicked(@Nullable kotlin.jvm.functions.Function0 OnHelpClicked) {
        this.mOnHelpClicked = OnHelpClicked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onHelpClicked);
        super.requestRebind();
    }
    @Override
    public void setUserIsSeller(@Nullable Boolean UserIsSeller) {
        this.mUserIsSeller = UserIsSeller;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userIsSeller);
        super.requestRebind();
    }
    @Override
    public void setSunsetData(@Nullable com.norravia.sellerreputation.ratings.sunset.SunsetData SunsetData) {
        this.mSunsetData = SunsetData;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sunsetData);
        super.requestRebind();
    }
    @Override
    public void setShowHelpButton(@Nullable Boolean ShowHelpButton) {
        this.mShowHelpButton = ShowHelpButton;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showHelpButton);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravia.sellerreputation.ratings.Rating rating = mRating;
        java.lang.Boolean showOldRatingShutdownInfo = mShowOldRatingShutdownInfo;
        java.lang.Boolean userIsSeller = mUserIsSeller;
        com.norravia.sellerreputation.ratings.sunset.SunsetData sunsetData = mSunsetData;
        java.lang.Boolean showHelpButton = mShowHelpButton;
        // These defaults are what the views receive when inputs are null: resource id 0, null
        // drawable and strings, and false for each unboxed Boolean.
        com.norravia.sellerreputation.ratings.RatingLevel ratingLevel = null;
        int ratingLevelSellerBoxColorInt = 0;
        int ratingLevelDrawableInt = 0;
        int ratingLevelBucketColorInt = 0;
        android.graphics.drawable.Drawable ratingLevelDrawableInt1Drawable = null;
        int colorToColorStateList1Int = 0;
        int colorToColorStateList2Int = 0;
        android.text.SpannableString ratingViewHelperGetBucketDescStringRatingBoolean1AndroidStringTextUtilsTruncateAtEn = null;
        java.lang.String sunsetDataText = null;
        java.lang.String sunsetDataBoldText = null;
        java.util.Map<java.lang.String,kotlin.jvm.functions.Function0<kotlin.Unit>> sunsetDataClickableTexts = null;
        boolean userIsSellerSafeUnbox1 = false;
        boolean showOldRatingShutdownInfoSafeUnbox2 = false;
        boolean showHelpButtonSafeUnbox = false;

        // 0x91 covers rating, userIsSeller and full refresh, the inputs of the description text;
        // the inner 0x81 test limits colour and drawable work to rating changes. Example:
        // setUserIsSeller alone gives 0x10, so 0x10 & 0x91 is nonzero but 0x10 & 0x81 is 0, and
        // only the description is rebuilt.
        if ((dirtyFlags & 0x91L) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                if (rating != null) {
                    // read rating.level
                    ratingLevel = rating.getLevel();
                }
                if (ratingLevel != null) {
                    ratingLevelSellerBoxColorInt = ratingLevel.getSellerBoxColor();
                    ratingLevelDrawableInt = ratingLevel.getDrawable();
                    ratingLevelBucketColorInt = ratingLevel.getBucketColor();
                }
                // resolve the level's resource ids
                colorToColorStateList1Int = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ratingLevelSellerBoxColorInt);
                ratingLevelDrawableInt1Drawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), ratingLevelDrawableInt);
                colorToColorStateList2Int = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ratingLevelBucketColorInt);
            }
            // safeUnbox turns a null Boolean into false, so getBucketDescString receives false
            // when userIsSeller is null.
            userIsSellerSafeUnbox1 = ViewDataBinding.safeUnbox(userIsSeller);
            ratingViewHelperGetBucketDescStringRatingBoolean1AndroidStringTextUtilsTruncateAtEn = com.norravia.sellerreputation.ratings.RatingViewHelper.getBucketDescString(getRoot().getContext(), rating, userIsSellerSafeUnbox1);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            showOldRatingShutdownInfoSafeUnbox2 = ViewDataBinding.safeUnbox(showOldRatingShutdownInfo);
        }
        // A null sunsetData leaves the text, bold text and clickable map null, and those nulls are
        // passed on to shutdownInfo.
        if ((dirtyFlags & 0xa0L) != 0) {



                if (sunsetData != null) {
                    // read sunsetData.text
                    sunsetDataText = sunsetData.getText();
                    // read sunsetData.boldText
                    sunsetDataBoldText = sunsetData.getBoldText();
                    // read sunsetData.clickableTexts
                    sunsetDataClickableTexts = sunsetData.getClickableTexts();
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            showHelpButtonSafeUnbox = ViewDataBinding.safeUnbox(showHelpButton);
        }

        // Background tint lists need API 21, so older builds skip the two tints but still receive
        // the level drawable.
        if ((dirtyFlags & 0x81L) != 0) {

            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.mboundView0.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorToColorStateList1Int));
                this.ratingIconView.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorToColorStateList2Int));
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ratingIconView, ratingLevelDrawableInt1Drawable);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingDescView, ratingViewHelperGetBucketDescStringRatingBoolean1AndroidStringTextUtilsTruncateAtEn);
        }
        // Listeners are attached only on a full refresh; since they read the current lambdas at
        // click time, a later lambda change needs no reattach.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.ratingHelpButton.setOnClickListener(mCallback4);
            this.ratingView.setOnClickListener(mCallback3);
        }
        // The help button's visibility goes through the visible adapter with the unboxed flag, so
        // a null showHelpButton is passed as false.
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.ratingHelpButton, showHelpButtonSafeUnbox);
        }
        // setText runs before the clickable and bold span adapters, which receive the view and
        // their span data but not the text.
        if ((dirtyFlags & 0xa0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shutdownInfo, sunsetDataText);
            com.norravia.databinding.OlxBindingAdaptersKt.bindUnderlineClickableSpans(this.shutdownInfo, sunsetDataClickableTexts);
            com.norravia.databinding.OlxBindingAdaptersKt.bindBoldSpan(this.shutdownInfo, sunsetDataBoldText, true);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // api target 1

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.shutdownInfo, showOldRatingShutdownInfoSafeUnbox2);
        }
    }
    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match those given to OnClickListener in the constructor: 2 is the help
        // button, 1 is the rating view.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // onHelpClicked
                kotlin.jvm.functions.Function0 onHelpClicked = mOnHelpClicked;
                // onHelpClicked != null
                boolean onHelpClickedJavaLangObjectNull = false;



                onHelpClickedJavaLangObjectNull = (onHelpClicked) != (null);
                // With no onHelpClicked lambda set, a click on the help button does nothing.
                if (onHelpClickedJavaLangObjectNull) {




                    onHelpClicked.invoke();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // onRatingClicked
                kotlin.jvm.functions.Function0 onRatingClicked = mOnRatingClicked;
                // onRatingClicked != null
                boolean onRatingClickedJavaLangObjectNull = false;



                onRatingClickedJavaLangObjectNull = (onRatingClicked) != (null);
                // With no onRatingClicked lambda set, a click on the rating view does nothing.
                if (onRatingClickedJavaLangObjectNull) {




                    onRatingClicked.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rating
        flag 1 (0x2L): showOldRatingShutdownInfo
        flag 2 (0x4L): onRatingClicked
        flag 3 (0x8L): onHelpClicked
        flag 4 (0x10L): userIsSeller
        flag 5 (0x20L): sunsetData
        flag 6 (0x40L): showHelpButton
        flag 7 (0x80L): null
    flag mapping end*/
}
