/*
 * Keeps the toolbar's banner and logo images in step with a LegacyLogoSection. setLogoSection and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the banner and logo URLs, and hands them to the image
 * adapter along with visibility flags it derives from them. The lock guards only the flags, so a
 * setter can run while a rebind is pending without its change being lost.
 */
package com.norravia.listing.shops.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.listing.shops.BR;

/**
 * DataBinding-compatible implementation of the {@link ShopToolbarBinding} layout file.
 */
public class ShopToolbarBindingImpl extends ShopToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShopToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the ConstraintLayout root, slot 1 the banner and slot 2 the logo; the
        // length 3 covers every tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShopToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable input is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            );
        // Clears the tag the layout used to locate this view, so the tag is free again once the
        // view is in the bindings array.
        this.banner.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Marks the layout dirty so the first pass fills both images even if setLogoSection is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; it overwrites rather than ORs, and 0x2 lies
                // inside the 0x3 mask that every block in executeBindings tests.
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
        // Unknown ids return false so a caller can tell the variable does not belong to this
        // layout.
        if (BR.logoSection == variableId) {
            setLogoSection((com.norravia.listing.shops.ui.models.LegacyLogoSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogoSection(@Nullable com.norravia.listing.shops.ui.models.LegacyLogoSection LogoSection) {
        this.mLogoSection = LogoSection;
        synchronized(this) {
            // Bit 0x1 marks the section as changed; together with 0x2 it makes up the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.logoSection);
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
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerUrl = null;
        // The section is read once into a local, so a later setter call does not change the values
        // this pass works with.
        com.norravia.listing.shops.ui.models.LegacyLogoSection logoSection = mLogoSection;
        java.lang.String logoUrl = null;
        boolean bannerNotEmpty = false;
        boolean visible = false;
        boolean logoSectionBannerIsEmpty = false;
        boolean logoEmpty = false;
        boolean logoNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null section both URLs stay null and are still handed on to the adapters
                // below.
                if (logoSection != null) {
                    // read logoSection.banner
                    bannerUrl = logoSection.getBanner();
                    // read logoSection.logo
                    logoUrl = logoSection.getLogo();
                }


                // read logoSection.banner.isEmpty()
                logoSectionBannerIsEmpty = (bannerUrl != null) ? bannerUrl.isEmpty() : false;
                // read logoSection.logo.isEmpty()
                logoEmpty = (logoUrl != null) ? logoUrl.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(!logoSectionBannerIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !logoSection.banner.isEmpty()
                bannerNotEmpty = !logoSectionBannerIsEmpty;
                // read !logo.isEmpty()
                logoNotEmpty = !logoEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read !logoSection.banner.isEmpty() ? true : !logo.isEmpty()
                visible = ((bannerNotEmpty) ? (true) : (logoNotEmpty));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Each image gets its own URL, and only a 0x1 or 0x2 bit lets this block run.
            com.norravia.listing.shops.utils.BindingAdaptersKt.bindImage(this.banner, bannerUrl);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.banner, visible);
            com.norravia.listing.shops.utils.BindingAdaptersKt.bindImage(this.logo, logoUrl);
            // The logo's flag depends only on its own URL, while the banner uses the combined
            // flag.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.logo, logoNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logoSection
        flag 1 (0x2L): null
        flag 2 (0x4L): logoSection.banner.isEmpty()
        flag 3 (0x8L): !logoSection.banner.isEmpty()
    flag mapping end*/
}
