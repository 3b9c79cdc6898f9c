/*
 * Drives the rating bucket card. It turns the bound Rating into an icon, a tint colour and a
 * description text, sets the help button's visibility through a binding adapter, and forwards
 * clicks on the card and on the help button to the bound callbacks. Each setter stores its value,
 * sets one bit in mDirtyFlags, notifies observers and requests a rebind. executeBindings then
 * takes and clears the bits and recomputes only the views that depend on the bits that are set.
 * Bit 0x20 means a full refresh. invalidateAll sets it, and the constructor calls invalidateAll,
 * so the first pass fills every view and attaches both listeners.
 */
package com.norravia.sellerreputation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.sellerreputation.BR;
import com.norravia.sellerreputation.R;

public class ViewRatingBucketBindingImpl extends ViewRatingBucketBinding implements com.norravia.sellerreputation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the info box icon has an id without a binding. It takes slot 5, after the root (0),
        // ratingView (1), ratingIconView (2), ratingDescView (3) and ratingHelpButton (4).
        sViewsWithIds.put(R.id.imgInfoBoxIcon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ViewRatingBucketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewRatingBucketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingDescView.setTag(null);
        this.ratingHelpButton.setTag(null);
        this.ratingIconView.setTag(null);
        this.ratingView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.norravia.sellerreputation.generated.callback.OnClickListener(this, 1);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 1 for the
        // card (mCallback5) and 2 for the help button (mCallback6).
        mCallback6 = new com.norravia.sellerreputation.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; 0x20 is part of every mask tested in
                // executeBindings, so one pass redoes every view.
                mDirtyFlags = 0x20L;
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
        if (BR.onRatingClicked == variableId) {
            setOnRatingClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onHelpClicked == variableId) {
            setOnHelpClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.rating == variableId) {
            setRating((com.norravia.sellerreputation.ratings.Rating) variable);
        }
        else if (BR.userIsSeller == variableId) {
            setUserIsSeller((java.lang.Boolean) variable);
        }
        else if (BR.showHelpButton == variableId) {
            setShowHelpButton((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnHelpClicked(@Nullable kotlin.jvm.functions.Function0 OnHelpClicked) {
        this.mOnHelpClicked = OnHelpClicked;
        synchronized(this) {
            // The callback setters set 0x2 and 0x1, which no mask in executeBindings contains:
            // clicks read these fields when they happen, so no view needs updating.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onHelpClicked);
        super.requestRebind();
    }
    @Override
    public void setOnRatingClicked(@Nullable kotlin.jvm.functions.Function0 OnRatingClicked) {
        this.mOnRatingClicked = OnRatingClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onRatingClicked);
        super.requestRebind();
    }
    @Override
    public void setRating(@Nullable com.norravia.sellerreputation.ratings.Rating Rating) {
        this.mRating = Rating;
        synchronized(this) {
            // Bit 0x4 feeds both the colour and drawable block (mask 0x24) and the description
            // block (mask 0x2c).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }
    @Override
    public void setUserIsSeller(@Nullable java.lang.Boolean UserIsSeller) {
        this.mUserIsSeller = UserIsSeller;
        synchronized(this) {
            // Bit 0x8 affects only the description, because mask 0x24 leaves it out: the icon and
            // tint do not depend on userIsSeller.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userIsSeller);
        super.requestRebind();
    }
    @Override
    public void setShowHelpButton(@Nullable java.lang.Boolean ShowHelpButton) {
        this.mShowHelpButton = ShowHelpButton;
        synchronized(this) {
            // Bit 0x10 reaches only the help button's visibility, through mask 0x30.
            mDirtyFlags |= 0x10L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Example: setRating followed by setUserIsSeller before the next frame leaves 0xc.
            // Both 0xc & 0x2c and 0xc & 0x24 are non-zero, so the text, colour and icon are
            // redone. 0xc & 0x30 and 0xc & 0x20 are zero, so visibility and listeners stay as they
            // were.
            mDirtyFlags = 0;
        }
        com.norravia.sellerreputation.ratings.Rating rating = mRating;
        java.lang.Boolean userIsSeller = mUserIsSeller;
        android.graphics.drawable.Drawable ratingLevelDrawable = null;
        java.lang.Boolean showHelpButton = mShowHelpButton;
        android.text.SpannableString bucketDescString = null;
        com.norravia.sellerreputation.ratings.RatingLevel ratingLevel = null;
        boolean showHelpButtonUnboxed = false;
        int ratingLevelBucketColor = 0;

        // The description depends on both rating and userIsSeller, so it is rebuilt when either
        // bit or the full-refresh bit is set, with a null userIsSeller passed as false; the nested
        // check narrows the colour and drawable lookup to rating changes.
        if ((dirtyFlags & 0x2cL) != 0) {

            if ((dirtyFlags & 0x24L) != 0) {

                // read rating.level
                ratingLevel = ((rating) != null) ? rating.getLevel() : null;

                int bucketColorRes = 0;
                int drawableRes = 0;
                if (ratingLevel != null) {
                    // read ratingLevel.getBucketColor()
                    bucketColorRes = ratingLevel.getBucketColor();
                    // read ratingLevel.getDrawable()
                    drawableRes = ratingLevel.getDrawable();
                }


                // read androidx.core.content.ContextCompat.getColor(context, ratingLevel.getBucketColor())
                ratingLevelBucketColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), bucketColorRes);
                // read androidx.core.content.ContextCompat.getDrawable(context, ratingLevel.getDrawable())
                ratingLevelDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), drawableRes);
            }


                // read com.norravia.sellerreputation.ratings.RatingViewHelper.getBucketDescString(context, rating, userIsSeller)
                bucketDescString = com.norravia.sellerreputation.ratings.RatingViewHelper.getBucketDescString(getRoot().getContext(), rating, androidx.databinding.ViewDataBinding.safeUnbox(userIsSeller));
        }
        // safeUnbox turns a null showHelpButton into false.
        if ((dirtyFlags & 0x30L) != 0) {

                // read showHelpButton
                showHelpButtonUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showHelpButton);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingDescView, bucketDescString);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full refresh; they stay in place across later
            // passes because they read the callback fields at click time.
            this.ratingHelpButton.setOnClickListener(mCallback6);
            this.ratingView.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.ratingHelpButton, showHelpButtonUnboxed);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // setBackgroundTintList exists only from API 21, so on older devices the icon is set
            // without the level tint.
            if (getBuildSdkInt() >= 21) {
                this.ratingIconView.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ratingLevelBucketColor));
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ratingIconView, ratingLevelDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onRatingClicked
        kotlin.jvm.functions.Function0 onRatingClicked = mOnRatingClicked;
        // onRatingClicked != null
        boolean onRatingClickedJavaLangObjectNull = false;
        // onHelpClicked
        kotlin.jvm.functions.Function0 onHelpClicked = mOnHelpClicked;
        // onHelpClicked != null
        boolean onHelpClickedJavaLangObjectNull = false;



        // Both callbacks were copied to locals above, so each null check and invoke see the same
        // value even if a setter runs meanwhile; any sourceId other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // onRatingClicked != null
                onRatingClickedJavaLangObjectNull = (onRatingClicked) != (null);
                if (onRatingClickedJavaLangObjectNull) {


                    onRatingClicked.invoke();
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onRatingClicked
        flag 1 (0x2L): onHelpClicked
        flag 2 (0x4L): rating
        flag 3 (0x8L): userIsSeller
        flag 4 (0x10L): showHelpButton
        flag 5 (0x20L): null
    flag mapping end*/
}
