/*
 * Concrete binding for the ad header: it finds the views once, stores the ad header model, and
 * copies the model's image URL, title and subtitle into the views when a rebind runs. Setters and
 * invalidateAll set bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later reads the flags and resets them to zero under the same lock, then applies
 * the model outside the lock.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.models.AdHeaderUI;
import com.norravia.delivery.pl.impl.utils.BindingAdaptersKt;

public class PartialAdHeaderV2BindingImpl extends PartialAdHeaderV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included. Only the delivery icon is located by its id, into slot 4 of the
        // bindings array; the other views are found through their binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deliveryIcon, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PartialAdHeaderV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 is the root ConstraintLayout, 1 the image, 2 the
        // title, 3 the location/date text and 4 the delivery icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartialAdHeaderV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags that were used for mapping on the views found by tag. The delivery icon
        // is skipped because it was found by id.
        this.adImage.setTag(null);
        this.adLocationDate.setTag(null);
        this.adTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root so that a later bind on it resolves to this binding. invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the full-rebind bit, instead of ORing it in. Any pending 0x1 bit is
                // dropped because a full bind covers it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so callers can tell the variable is not part of
        // this layout. A value of the wrong type for adHeader throws ClassCastException.
        if (BR.adHeader == variableId) {
            setAdHeader((com.norravia.delivery.pl.impl.ui.models.AdHeaderUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdHeader(@Nullable com.norravia.delivery.pl.impl.ui.models.AdHeaderUI AdHeader) {
        // The field is written before the flag is raised, so the scheduled rebind reads the new
        // model.
        this.mAdHeader = AdHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adHeader);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the lock means a setter that runs during
            // binding sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String adHeaderImageUrl = null;
        java.lang.String adHeaderTitle = null;
        com.norravia.delivery.pl.impl.ui.models.AdHeaderUI adHeader = mAdHeader;
        java.lang.String adHeaderSubtitle = null;

        // The 0x3 mask covers both a model change and a full rebind. For example, after
        // setAdHeader the flags are 0x1 and 0x1 & 0x3 is nonzero. A null model leaves all three
        // strings null, and those nulls are still pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (adHeader != null) {
                    // read adHeader.imageUrl
                    adHeaderImageUrl = adHeader.getImageUrl();
                    // read adHeader.title
                    adHeaderTitle = adHeader.getTitle();
                    // read adHeader.subtitle
                    adHeaderSubtitle = adHeader.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.norravia.delivery.pl.impl.utils.BindingAdaptersKt.bindImage(this.adImage, adHeaderImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adLocationDate, adHeaderSubtitle);
            // Receives the same subtitle value that was just set as the location/date text.
            com.norravia.databinding.OlxBindingAdaptersKt.goneIfNull(this.adLocationDate, adHeaderSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adTitle, adHeaderTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
