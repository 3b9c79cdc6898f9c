/*
 * Fills one service-point row from its point and forwards row clicks. setPoint and
 * setClickListener mark dirty bits and schedule a pass. executeBindings writes the opening hours
 * and an address-plus-distance line, and the click callback on the root layout hands the current
 * point to the current listener. Neither variable is observed, so the texts change only through
 * setPoint.
 */
package com.norravia.delivery.returns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.returns.BR;

public class RowReturnsServicePointBindingImpl extends RowReturnsServicePointBinding implements com.norravia.delivery.returns.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public RowReturnsServicePointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 3 sizes the view array: root layout at 0, street name at 1 and opening hours at 2,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowReturnsServicePointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because the row observes no LiveData or observable fields, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openingHours.setTag(null);
        this.streetName.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.norravia.delivery.returns.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x4, which matches both the 0x5 text mask
                // and the 0x4 listener check, so the first pass fills the texts and attaches the
                // click listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only point and clickListener are accepted; any other id returns false.
        if (BR.point == variableId) {
            setPoint((com.norravia.delivery.returns.point.picker.list.ReturnsNearByPoint) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.norravia.delivery.returns.point.picker.list.ServicePointClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPoint(@Nullable com.norravia.delivery.returns.point.picker.list.ReturnsNearByPoint Point) {
        this.mPoint = Point;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.point);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.norravia.delivery.returns.point.picker.list.ServicePointClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings, so a new listener causes no view
            // update and is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // Taking and clearing the flags under the lock lets a setter call during the pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        com.norravia.delivery.returns.point.picker.list.ReturnsNearByPoint point = mPoint;
        float pointDistance = 0;
        java.lang.String pointOpeningHours = null;
        java.lang.String pointAddress = null;

        // Mask 0x5 means a new point or a full invalidation; a listener change alone skips the
        // text work.
        if ((dirtyFlags & 0x5L) != 0) {



                if (point != null) {
                    // read point.address
                    pointAddress = point.getAddress();
                    // read point.openingHours
                    pointOpeningHours = point.getOpeningHours();
                    // read point.distance
                    pointDistance = point.getDistance();
                }


                // read (point.address) + (" | ")
                pointAddress = pointAddress + " | ";


                // read (point.address) + (" | ") + (com.norravia.delivery.returns.point.picker.list.ReturnsNearByPointKt.formatDistance(point.distance))
                pointAddress = pointAddress + (com.norravia.delivery.returns.point.picker.list.ReturnsNearByPointKt.formatDistance(pointDistance));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only when bit 0x4 is present, so at construction and after invalidateAll.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openingHours, pointOpeningHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetName, pointAddress);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // point
        com.norravia.delivery.returns.point.picker.list.ReturnsNearByPoint point = mPoint;
        // clickListener
        com.norravia.delivery.returns.point.picker.list.ServicePointClickListener clickListener = mClickListener;



        // clickListener != null
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // Point and listener are read at click time, so the latest values set are used. With no
        // listener the click is dropped, while a null point is still passed on.
        if (clickListenerJavaLangObjectNull) {




            clickListener.onServicePointClick(point);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): point
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
