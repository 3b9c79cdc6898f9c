/*
 * Implements the service point row binding: it maps the row's four views, fills the title, street
 * and opening-hours texts from the bound NearByPoint, and forwards row clicks to the listener
 * along with the current point. mDirtyFlags tracks changes: 0x1 for a new point, 0x2 for a new
 * listener and 0x4 for full invalidation. Setters set their bit under the object's lock and
 * request a rebind. executeBindings takes and clears the bits, rebinds the texts when 0x1 or 0x4
 * is set, and attaches the row click listener only on 0x4.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;

public class RowServicePointBindingImpl extends RowServicePointBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all four views through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback107;

    public RowServicePointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, title at 1, street at 2 and opening hours at 3, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowServicePointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on each mapped view before setRootTag marks the root as
        // belonging to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openingHours.setTag(null);
        this.servicePointTitle.setTag(null);
        this.streetName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // Sets only the invalidation bit, which still refreshes the texts because executeBindings
        // tests the mask 0x5, and 0x5 includes 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending point or listener bits are replaced by 0x4,
                // which already covers everything executeBindings updates.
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
        // Unrecognised ids return false; a value of the wrong type fails the cast in the matching
        // branch.
        if (BR.point == variableId) {
            setPoint((com.norravia.delivery.pl.impl.ui.point.picker.list.NearByPoint) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.norravia.delivery.pl.impl.ui.point.picker.list.ServicePointClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.norravia.delivery.pl.impl.ui.point.picker.list.ServicePointClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Nothing in executeBindings tests 0x2, since clicks read mClickListener directly; the
            // rebind only clears the bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setPoint(@Nullable com.norravia.delivery.pl.impl.ui.point.picker.list.NearByPoint Point) {
        this.mPoint = Point;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.point);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter called during binding leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when point is null: the three strings remain null and the
        // distance stays 0.0F.
        float pointDistance = 0.0F;
        java.lang.String pointOpeningHours = null;
        java.lang.String pointLabel = null;
        java.lang.String pointAddress = null;
        com.norravia.delivery.pl.impl.ui.point.picker.list.NearByPoint point = mPoint;

        // True after setPoint (0x1) or invalidateAll (0x4), but not after a listener-only change
        // (0x2). The street text joins the address, " | " and the formatted distance; for example,
        // address "Main St 1" becomes "Main St 1 | " followed by whatever formatDistance returns
        // for the distance.
        if ((dirtyFlags & 0x5L) != 0) {



                if (point != null) {
                    // read point.address
                    pointAddress = point.getAddress();
                    // read point.openingHours
                    pointOpeningHours = point.getOpeningHours();
                    // read point.label
                    pointLabel = point.getLabel();
                    // read point.distance
                    pointDistance = point.getDistance();
                }


                // read point.address + " | "
                pointAddress = (pointAddress) + (" | ");
                // read (point.address + " | ") + (formatDistance(point.distance))
                pointAddress = (pointAddress) + (com.norravia.delivery.pl.impl.ui.point.picker.list.NearByPointKt.formatDistance(pointDistance));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached to the whole row rather than to one text, so a tap anywhere on the row
            // reports the point.
            this.mboundView0.setOnClickListener(mCallback107);
        }
        // The texts are written only under the same mask that computed them, so unset locals never
        // reach the views.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openingHours, pointOpeningHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.servicePointTitle, pointLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetName, pointAddress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.norravia.delivery.pl.impl.ui.point.picker.list.ServicePointClickListener clickListener = mClickListener;
        // point
        com.norravia.delivery.pl.impl.ui.point.picker.list.NearByPoint point = mPoint;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The listener and point were read into locals at the same moment. A null listener makes
        // the tap a no-op, while a null point is passed to onServicePointClick as is.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onServicePointClick(point);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
