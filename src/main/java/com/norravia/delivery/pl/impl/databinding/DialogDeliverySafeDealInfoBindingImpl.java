/*
 * Fills a dialog layout whose seven text views show either the seller or the buyer variant of each
 * string, chosen by a nullable Boolean, and passes clicks on its single button to a Kotlin
 * callback. Both setters store their value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits under the lock, clears them, and updates
 * only the views whose inputs changed. The constructor creates the click listener before calling
 * invalidateAll, so the first binding pass has a listener to attach.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.generated.callback.OnClickListener;

public class DialogDeliverySafeDealInfoBindingImpl extends DialogDeliverySafeDealInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views reached only by id take slots 9 to 12. The views that receive bound values take
        // slots 0 to 8. Together they fill the 13-slot array built by mapBindings.
        sViewsWithIds.put(R.id.viewTopHandle, 9);
        sViewsWithIds.put(R.id.wrapperInfo, 10);
        sViewsWithIds.put(R.id.infoText2, 11);
        sViewsWithIds.put(R.id.infoText3, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogDeliverySafeDealInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 must be larger than the highest slot used, which is 12. If it is smaller,
        // indexing the bindings array below fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogDeliverySafeDealInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange has nothing to handle.
        // Slots 11, 12, 1, 9 and 10 are passed in the order of the base class's public view
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared once the view has been taken from the array. Every other bound view
        // below, and txtTitle, is treated the same way.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for no variable and marks a full refresh. Because 0x4 & 0x5 is 4,
                // the texts are also recomputed, and because 0x4 & 0x4 is 4, the button listener
                // is attached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than isSeller and onCancelClicked. A value of the wrong type
     * makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSeller == variableId) {
            setIsSeller((java.lang.Boolean) variable);
        }
        else if (BR.onCancelClicked == variableId) {
            setOnCancelClicked((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        /**
         * Bit 0x1 alone reloads all seven texts but does not reattach the listener. For example,
         * setIsSeller(true) gives 0x1, 0x1 & 0x5 is 1 and 0x1 & 0x4 is 0.
         */
        public void setIsSeller(@Nullable java.lang.Boolean IsSeller) {
            this.mIsSeller = IsSeller;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.isSeller);
            super.requestRebind();
        }
        /**
         * Bit 0x2 is never tested in executeBindings, because the click handler reads
         * mOnCancelClicked at click time. Setting it only causes a pass that changes no view.
         */
        public void setOnCancelClicked(@Nullable kotlin.jvm.functions.Function0 OnCancelClicked) {
            this.mOnCancelClicked = OnCancelClicked;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.onCancelClicked);
            super.requestRebind();
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the constructor registered zero observable fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside the same lock. A setter that runs during the
            // pass therefore sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSeller = mIsSeller;
        java.lang.String mboundView6AndroidStringSdInfoSellerTitle4 = null;
        java.lang.String mboundView7AndroidStringSdInfoSellerText4 = null;
        java.lang.String mboundView3AndroidStringSdInfoSellerText1 = null;
        java.lang.String mboundView4AndroidStringSdInfoSellerTitle2 = null;
        java.lang.String txtTitleAndroidStringSdSellerInfoDialogTitle = null;
        java.lang.String mboundView2AndroidStringSdInfoSellerTitle1 = null;
        java.lang.String mboundView5AndroidStringSdInfoSellerTitle3 = null;
        boolean safeUnboxIsSeller = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox maps a null isSeller to false, so until the flag is set the dialog
                // shows the buyer texts.
                safeUnboxIsSeller = safeUnbox(isSeller);
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= safeUnboxIsSeller ? 0x15550L : 0xaaa8L;
            }
                // pick the seller or buyer variant of every text
                mboundView6AndroidStringSdInfoSellerTitle4 = mboundView6.getResources().getString(safeUnboxIsSeller ? com.norravia.ui.R.string.sd_info_seller_title_4 : com.norravia.ui.R.string.sd_info_buyer_title_4);
                mboundView7AndroidStringSdInfoSellerText4 = mboundView7.getResources().getString(safeUnboxIsSeller ? com.norravia.ui.R.string.sd_info_seller_text_4 : com.norravia.ui.R.string.sd_info_buyer_text_4);
                mboundView3AndroidStringSdInfoSellerText1 = mboundView3.getResources().getString(safeUnboxIsSeller ? com.norravia.ui.R.string.sd_info_seller_text_1 : com.norravia.ui.R.string.sd_info_buyer_text_1);
                mboundView4AndroidStringSdInfoSellerTitle2 = mboundView4.getResources().getString(safeUnboxIsSeller ? com.norravia.ui.R.string.sd_info_seller_title_2 : com.norravia.ui.R.string.sd_info_buyer_title_2);
                // txtTitle is a base class field taken from slot 1, not one of the mboundView
                // fields.
                txtTitleAndroidStringSdSellerInfoDialogTitle = txtTitle.getResources().getString(safeUnboxIsSeller ? com.norravia.ui.R.string.sd_seller_info_dialog_title : com.norravia.ui.R.string.sd_buyer_info_dialog_title);
                mboundView2AndroidStringSdInfoSellerTitle1 = mboundView2.getResources().getString(safeUnboxIsSeller ? com.norravia.ui.R.string.sd_info_seller_title_1 : com.norravia.ui.R.string.sd_info_buyer_title_1);
                mboundView5AndroidStringSdInfoSellerTitle3 = mboundView5.getResources().getString(safeUnboxIsSeller ? com.norravia.ui.R.string.sd_info_seller_title_3 : com.norravia.ui.R.string.sd_info_buyer_title_3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The texts are written only when bit 0x1 or 0x4 was set. In every other pass the
            // local strings stay null and are not used.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringSdInfoSellerTitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringSdInfoSellerText1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringSdInfoSellerTitle2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringSdInfoSellerTitle3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6AndroidStringSdInfoSellerTitle4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7AndroidStringSdInfoSellerText4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, txtTitleAndroidStringSdSellerInfoDialogTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full refresh, because setting the callback
            // variable does not require a new listener.
            this.mboundView8.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0 onCancelClicked = mOnCancelClicked;
        // If no callback has been set, the click does nothing.
        if (onCancelClicked != null) {
            onCancelClicked.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSeller
        flag 1 (0x2L): onCancelClicked
        flag 2 (0x4L): null
    flag mapping end*/
}
