/*
 * Fills the ad header layout from an AdHeaderUI. setAdHeader stores the model, ORs in dirty bit
 * 0x1 and requests a rebind. executeBindings takes and clears the dirty bits under the lock; when
 * 0x1 or the full-rebind bit 0x2 is set, it passes the image URL to bindImage and the two strings
 * to the text views. No observer is registered for the model, so changes made inside it reach the
 * views only after another setAdHeader or invalidateAll.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

public class PartialAdHeaderBindingImpl extends PartialAdHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView2 has no binding expression, so it is mapped by id into slot 4; slots 0 to 3
        // come from binding tags.
        sViewsWithIds.put(R.id.imageView2, 4);
    }

    /**
     * All bits set keeps hasPendingBindings true until the first pass; the constructor's
     * invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PartialAdHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PartialAdHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.adImage.setTag(null);
        this.adTitle.setTag(null);
        this.buyerLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 guard in executeBindings, so a full rebind re-reads the
                // model.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.adHeader is handled; any other id returns false and changes nothing.
        if (BR.adHeader == variableId) {
            setAdHeader((com.norravia.delivery.pl.impl.ui.models.AdHeaderUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdHeader(@Nullable com.norravia.delivery.pl.impl.ui.models.AdHeaderUI AdHeader) {
        this.mAdHeader = AdHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adHeader);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a setAdHeader call made during this pass from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adHeaderImageUrl = null;
        java.lang.String adHeaderTitle = null;
        com.norravia.delivery.pl.impl.ui.models.AdHeaderUI adHeader = mAdHeader;
        java.lang.String adHeaderSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, so the text views are cleared and
                // bindImage receives null.
                if (adHeader != null) {
                    // read adHeader.getImageUrl()
                    adHeaderImageUrl = adHeader.getImageUrl();
                    // read adHeader.getTitle()
                    adHeaderTitle = adHeader.getTitle();
                    // read adHeader.getSubtitle()
                    adHeaderSubtitle = adHeader.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.norravia.delivery.pl.impl.utils.BindingAdaptersKt.bindImage(this.adImage, adHeaderImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adTitle, adHeaderSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerLabel, adHeaderTitle);
        }
    }

}
