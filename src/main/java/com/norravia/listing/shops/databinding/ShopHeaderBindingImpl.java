/*
 * Shows a shop's name and status in the header. The name goes to one text view. The status yields
 * seniority text, an online-status line, that line's colour and a start drawable. setShopName and
 * setShopStatus store the value, set their own dirty bit and request a rebind. executeBindings
 * then takes the bits and updates only the views tied to the changed value. Nothing here is
 * observed, so updates arrive only through the setters or invalidateAll, such as the calls made by
 * ShopFragmentBindingImpl.
 */
package com.norravia.listing.shops.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.listing.shops.BR;
import com.norravia.listing.shops.R;

public class ShopHeaderBindingImpl extends ShopHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes nothing. The four views that take no values are found by id into
        // slots 4 to 7.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userScoreView, 4);
        sViewsWithIds.put(R.id.ratingContainer, 5);
        sViewsWithIds.put(R.id.feedbackContainer, 6);
        sViewsWithIds.put(R.id.badgeContainer, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ShopHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 3 are the text views that receive values, and 4 to 7
        // are the containers found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShopHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is ever registered, which is why onFieldChange can only
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared only on the views that mapBindings found by tag.
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.userSeniority.setTag(null);
        this.userStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks, 0x5 and 0x6, so a full pass sets the name and every
                // status view.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave both values as they were.
        boolean variableSet = true;
        if (BR.shopStatus == variableId) {
            setShopStatus((com.norravia.listing.shops.ui.models.LegacyShopStatus) variable);
        }
        else if (BR.shopName == variableId) {
            setShopName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopName(@Nullable java.lang.String ShopName) {
        this.mShopName = ShopName;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x6, so a new name refreshes the name text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shopName);
        super.requestRebind();
    }
    public void setShopStatus(@Nullable com.norravia.listing.shops.ui.models.LegacyShopStatus ShopStatus) {
        this.mShopStatus = ShopStatus;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x5, so a new status rebuilds the seniority, status text,
            // colour and drawable without touching the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shopStatus);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was registered, so no change notification can come through here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a setter that runs during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravia.listing.shops.ui.models.LegacyShopStatus shopStatus = mShopStatus;
        java.util.Date shopStatusCreated = null;
        int shopStatusUserStatusColor = 0;
        java.lang.String generateOnlineStatus = null;
        java.util.Locale shopStatusLocale = null;
        java.lang.String shopName = mShopName;
        android.text.SpannedString generateSeniority = null;
        java.util.Date shopStatusLastSeen = null;
        int androidContentContextCompatGetColorGetRootContextShopStatusUserStatusColor = 0;
        int shopStatusDrawable = 0;
        boolean generateOnlineStatusShopStatusOnline = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null status leaves the locale and both dates null, online false, and the
                // colour and drawable ids 0. These defaults still go to the helpers and setters
                // below.
                if (shopStatus != null) {
                    // read shopStatus.locale
                    shopStatusLocale = shopStatus.getLocale();
                    // read shopStatus.created
                    shopStatusCreated = shopStatus.getCreated();
                    // read shopStatus.online
                    generateOnlineStatusShopStatusOnline = shopStatus.isOnline();
                    // read shopStatus.lastSeen
                    shopStatusLastSeen = shopStatus.getLastSeen();
                    // read shopStatus.userStatusColor
                    shopStatusUserStatusColor = shopStatus.getUserStatusColor();
                    // read shopStatus.drawable
                    shopStatusDrawable = shopStatus.getDrawable();
                }


                // read getRoot().getContext()
                android.content.Context rootGetContext = getRoot().getContext();

                // read com.norravia.listing.UserDetailsHelper.generateSeniority(getRoot().getContext(), shopStatus.locale, shopStatus.created)
                generateSeniority = com.norravia.listing.UserDetailsHelper.generateSeniority(rootGetContext, shopStatusLocale, shopStatusCreated);
                // read com.norravia.listing.UserDetailsHelper.generateOnlineStatus(getRoot().getContext(), shopStatus.locale, shopStatus.online, shopStatus.lastSeen)
                generateOnlineStatus = com.norravia.listing.UserDetailsHelper.generateOnlineStatus(rootGetContext, shopStatusLocale, generateOnlineStatusShopStatusOnline, shopStatusLastSeen);
                // read getRoot().getContext()
                android.content.Context rootGetContext0 = getRoot().getContext();
                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), shopStatus.userStatusColor)
                androidContentContextCompatGetColorGetRootContextShopStatusUserStatusColor = androidx.core.content.ContextCompat.getColor(rootGetContext0, shopStatusUserStatusColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter skips setText when the new text equals the current text, so an unchanged
            // name causes no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, shopName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userSeniority, generateSeniority);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userStatus, generateOnlineStatus);
            // The colour is resolved from the status's resource id against the root's context,
            // then applied to the status line.
            this.userStatus.setTextColor(androidContentContextCompatGetColorGetRootContextShopStatusUserStatusColor);
            // Hands the status drawable id to the shared adapter, which places it at the start of
            // the status text.
            com.norravia.listing.shops.utils.BindingAdaptersKt.bindDrawableStart(this.userStatus, shopStatusDrawable);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): shopStatus
        flag 1 (0x2L): shopName
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
