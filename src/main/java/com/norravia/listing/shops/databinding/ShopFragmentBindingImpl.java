/*
 * Binds the shop screen's view tree to a LegacyShopViewModel and a phone-click lambda, and feeds
 * two included layouts, the toolbar section and the header. Setters and observer callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, refreshes
 * just the views whose inputs changed, then runs the included bindings. ObservableField and
 * StateFlow properties of the view model are registered under local field ids 1 to 7, so their
 * changes come back through onFieldChange. The call button shows only on the first tab when the
 * view model has at least one phone, and the pager's bottom padding follows the button's height.
 */
package com.norravia.listing.shops.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.listing.shops.BR;

/**
 * Implementing the callback listener interface lets the call button's clicks come back into
 * _internalCallbackOnClick on this binding.
 */
public class ShopFragmentBindingImpl extends ShopFragmentBinding implements com.norravia.listing.shops.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings that the shop_toolbar and shop_header layouts are included inside the view
     * at slot 3 and go into binding slots 9 and 10.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all: 0 to 8 hold this layout's own views, 9 and 10 the included
        // bindings, and 11 the toolbar found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(3, 
            new String[] {"shop_toolbar", "shop_header"},
            new int[] {9, 10},
            new int[] {com.norravia.listing.shops.R.layout.shop_toolbar,
                com.norravia.listing.shops.R.layout.shop_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is looked up by its id and stored at slot 11; this binding never gives it
        // values.
        sViewsWithIds.put(com.norravia.listing.shops.R.id.toolbar, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintContent;
    /**
     * Shown while uiState reports loading, when the header, pager, tabs and toolbar section are
     * hidden.
     */
    @NonNull
    private final com.norravia.ui.view.OlxIndefiniteProgressBar loadingIndicator;
    /**
     * One listener instance, created once in the constructor and attached to the call button on a
     * full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackClickListener;

    /**
     * mapBindings walks root and fills the 12-slot array that the private constructor unpacks by
     * index.
     */
    public ShopFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ShopFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 9 matches ids 0 to 8 handled in onFieldChange; the remaining
        // arguments pass slot-indexed views to the superclass fields.
        super(bindingComponent, root, 9
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (com.norravia.listing.shops.utils.InsetPaddingCollapsingToolbarLayout) bindings[2]
            , (com.norravia.listing.shops.databinding.ShopHeaderBinding) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.norravia.listing.shops.databinding.ShopToolbarBinding) bindings[9]
            );
        // Clearing each bound view's tag drops the marker that mapBindings used to locate it.
        this.appBar.setTag(null);
        this.callButton.setTag(null);
        this.callButtonContainer.setTag(null);
        this.collapsingToolbar.setTag(null);
        // Ties the included header to this binding, so the header's rebind requests are handled
        // through this one.
        setContainedBinding(this.header);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.constraintContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.constraintContent.setTag(null);
        this.loadingIndicator = (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[6];
        this.loadingIndicator.setTag(null);
        this.pager.setTag(null);
        this.tabs.setTag(null);
        setContainedBinding(this.toolbarSection);
        setRootTag(root);
        // listeners
        callbackClickListener = new com.norravia.listing.shops.generated.callback.OnClickListener(this, 1);
        // Forces a complete first pass, since no setter has run yet and no view holds a value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x800 is in every input mask tested by executeBindings, so
        // every view is refreshed and the orientation is read again.
        synchronized(this) {
            mDirtyFlags = 0x800L;
        }
        // The included bindings are invalidated as well, so their views are rebound in the same
        // cycle.
        toolbarSection.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still holds dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id. It returns false for ids this layout does not declare, so a caller can
     * tell the value was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.norravia.listing.shops.LegacyShopViewModel) variable);
        }
        else if (BR.onPhoneButtonClicked == variableId) {
            setOnPhoneButtonClicked((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is in every view-model mask, so replacing the view model re-reads every vm
     * property and moves each observer registration to the new fields.
     */
    public void setVm(@Nullable com.norravia.listing.shops.LegacyShopViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * The click callback reads mOnPhoneButtonClicked when the button is tapped, so a new lambda
     * takes effect on the next tap without any view update.
     */
    public void setOnPhoneButtonClicked(@Nullable kotlin.jvm.functions.Function0 OnPhoneButtonClicked) {
        this.mOnPhoneButtonClicked = OnPhoneButtonClicked;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onPhoneButtonClicked);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to both included bindings keeps their observers on this binding's
        // lifecycle; the StateFlow registrations made in executeBindings collect against this
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id used at registration back to its handler. The id equals the bit
        // position the handler sets, so field 5 (currentTab) sets 0x20. A true result makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.norravia.listing.shops.databinding.ShopHeaderBinding) object, fieldId);
            case 1 :
                return onChangeVmTitleVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmLogoSection((androidx.databinding.ObservableField<com.norravia.listing.shops.ui.models.LegacyLogoSection>) object, fieldId);
            case 3 :
                return onChangeVmShopName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmShopStatus((androidx.databinding.ObservableField<com.norravia.listing.shops.ui.models.LegacyShopStatus>) object, fieldId);
            case 5 :
                return onChangeVmCurrentTab((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmPhones((kotlinx.coroutines.flow.StateFlow<java.util.List<java.lang.String>>) object, fieldId);
            case 7 :
                return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<com.norravia.listing.shops.LegacyShopViewModel.UiState>) object, fieldId);
            case 8 :
                return onChangeToolbarSection((com.norravia.listing.shops.databinding.ShopToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * Reacts only to whole-object notifications (BR._all); a change reported for a single property
     * id returns false and leaves the flags untouched.
     */
    private boolean onChangeHeader(com.norravia.listing.shops.databinding.ShopHeaderBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleVisible(androidx.databinding.ObservableField<java.lang.Boolean> vmTitleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLogoSection(androidx.databinding.ObservableField<com.norravia.listing.shops.ui.models.LegacyLogoSection> vmLogoSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShopName(androidx.databinding.ObservableField<java.lang.String> vmShopName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShopStatus(androidx.databinding.ObservableField<com.norravia.listing.shops.ui.models.LegacyShopStatus> vmShopStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A StateFlow emission arrives here as a whole-object change and marks bit 0x20, which the
     * current-tab block of executeBindings tests.
     */
    private boolean onChangeVmCurrentTab(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> vmCurrentTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is part of mask 0xa60, so a new phone list reruns the call-button decision.
     */
    private boolean onChangeVmPhones(kotlinx.coroutines.flow.StateFlow<java.util.List<java.lang.String>> vmPhones, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<com.norravia.listing.shops.LegacyShopViewModel.UiState> vmUiState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSection(com.norravia.listing.shops.databinding.ShopToolbarBinding ToolbarSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A setter running during this pass therefore
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0. With a null vm the texts clear, the call button
        // hides, and the content shows because loading reads as false.
        java.lang.String vmShopNameValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmTitleVisible = null;
        com.norravia.listing.shops.LegacyShopViewModel vm = mVm;
        boolean showCallButton = false;
        java.lang.Integer vmCurrentTabValue = null;
        kotlinx.coroutines.flow.StateFlow<java.util.List<java.lang.String>> vmPhones = null;
        java.util.List<java.lang.String> phonesValue = null;
        java.lang.Boolean vmTitleVisibleBoolean = null;
        boolean vmTitleVisibleUnboxed = false;
        boolean layoutIsLandscapeBooleanNot = false;
        android.content.res.Configuration layoutIsLandscapeContextContextGetResourcesGetConfiguration = null;
        android.content.res.Resources contextContextGetResources = null;
        boolean phonesValueSizeGt0 = false;
        androidx.databinding.ObservableField<com.norravia.listing.shops.ui.models.LegacyShopStatus> vmShopStatus = null;
        com.norravia.listing.shops.ui.models.LegacyShopStatus vmShopStatusVmShopStatusValue = null;
        kotlinx.coroutines.flow.StateFlow<com.norravia.listing.shops.LegacyShopViewModel.UiState> vmUiState = null;
        com.norravia.listing.shops.LegacyShopViewModel.UiState vmUiStateValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmShopName = null;
        androidx.databinding.ObservableField<com.norravia.listing.shops.ui.models.LegacyLogoSection> vmLogoSection = null;
        com.norravia.listing.shops.ui.models.LegacyLogoSection vmLogoSectionValue = null;
        int callButtonPadding = 0;
        boolean layoutIsLandscape = false;
        boolean vmCurrentTabIsFirst = false;
        boolean vmUiStateIsLoading = false;
        boolean contentVisible = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> vmCurrentTab = null;

        // 0xafe covers bits 1 to 7 plus vm and invalidateAll. For example, after setVm on a clean
        // binding the flags are 0x200, and every property block below runs.
        if ((dirtyFlags & 0xafeL) != 0) {


                if ((dirtyFlags & 0xa02L) != 0) {

                        if (vm != null) {
                            // read vm.titleVisible
                            vmTitleVisible = vm.getTitleVisible();
                        }
                        // Registering under field id 1 moves the observer from any previous field
                        // to this one, or drops it when the field is null, so later changes reach
                        // onChangeVmTitleVisible.
                        updateRegistration(1, vmTitleVisible);


                        // A missing field or value leaves the Boolean null, which safeUnbox turns
                        // into false, disabling the collapsing title.
                        if (vmTitleVisible != null) {
                            // read vm.titleVisible.get()
                            vmTitleVisibleBoolean = vmTitleVisible.get();
                        }

                        // read safeUnbox(vm.titleVisible.get())
                        vmTitleVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmTitleVisibleBoolean);
                }
                if ((dirtyFlags & 0xa04L) != 0) {

                        if (vm != null) {
                            // read vm.logoSection
                            vmLogoSection = vm.getLogoSection();
                        }
                        updateRegistration(2, vmLogoSection);


                        if (vmLogoSection != null) {
                            // read vm.logoSection.get()
                            vmLogoSectionValue = vmLogoSection.get();
                        }
                }
                if ((dirtyFlags & 0xa08L) != 0) {

                        if (vm != null) {
                            // read vm.shopName
                            vmShopName = vm.getShopName();
                        }
                        updateRegistration(3, vmShopName);


                        if (vmShopName != null) {
                            // read vm.shopName.get()
                            vmShopNameValue = vmShopName.get();
                        }
                }
                if ((dirtyFlags & 0xa10L) != 0) {

                        if (vm != null) {
                            // read vm.shopStatus
                            vmShopStatus = vm.getShopStatus();
                        }
                        updateRegistration(4, vmShopStatus);


                        if (vmShopStatus != null) {
                            // read vm.shopStatus.get()
                            vmShopStatusVmShopStatusValue = vmShopStatus.get();
                        }
                }
                // This block also runs when only the phones change (0x40), because the call button
                // depends on both the tab and the phone list.
                if ((dirtyFlags & 0xa60L) != 0) {

                        if (vm != null) {
                            // read vm.currentTab
                            vmCurrentTab = vm.getCurrentTab();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmCurrentTab);


                        // safeUnbox maps a null tab value to 0, so an unset tab counts as the
                        // first tab.
                        if (vmCurrentTab != null) {
                            // read vm.currentTab.getValue()
                            vmCurrentTabValue = vmCurrentTab.getValue();
                        }

                        // read safeUnbox(vm.currentTab.getValue()) == 0
                        vmCurrentTabIsFirst = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentTabValue) == 0;
                        // Records the tab test as bit 0x2000 or 0x1000, so the phones block runs
                        // only for the first tab. On tab 2, 0x1000 is set, the phones are not read
                        // and showCallButton ends false.
                        if((dirtyFlags & 0xa60L) != 0) {
                            if(vmCurrentTabIsFirst) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                }
                if ((dirtyFlags & 0xa80L) != 0) {

                        if (vm != null) {
                            // read vm.uiState
                            vmUiState = vm.getUiState();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, vmUiState);


                        if (vmUiState != null) {
                            // read vm.uiState.getValue()
                            vmUiStateValue = vmUiState.getValue();
                        }


                        // A null state reads as not loading, so the content is shown and the
                        // loader hidden.
                        if (vmUiStateValue != null) {
                            // read vm.uiState.getValue().isLoading()
                            vmUiStateIsLoading = vmUiStateValue.isLoading();
                        }

                        // read !vm.uiState.getValue().isLoading()
                        contentVisible = !vmUiStateIsLoading;
                }
        }
        // Orientation is read only on a full invalidation; other passes leave the app bar's
        // expanded state alone.
        if ((dirtyFlags & 0x800L) != 0) {

                // read getRoot().getContext().getResources()
                contextContextGetResources = getRoot().getContext().getResources();
                if (contextContextGetResources != null) {
                    // read getRoot().getContext().getResources().getConfiguration()
                    layoutIsLandscapeContextContextGetResourcesGetConfiguration = contextContextGetResources.getConfiguration();
                }
                // Without a configuration, layoutIsLandscape stays false, so the app bar is
                // treated as portrait and expanded.
                if (layoutIsLandscapeContextContextGetResourcesGetConfiguration != null) {
                    // read getRoot().getContext().getResources().getConfiguration().orientation
                    layoutIsLandscape = layoutIsLandscapeContextContextGetResourcesGetConfiguration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
                }


                // read !getRoot().getContext().getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                layoutIsLandscapeBooleanNot = !layoutIsLandscape;
        }
        // Entered only when the current-tab block found the first tab during this pass.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (vm != null) {
                    // read vm.phones
                    vmPhones = vm.getPhones();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, vmPhones);


                if (vmPhones != null) {
                    // read vm.phones.getValue()
                    phonesValue = vmPhones.getValue();
                }


                int phonesValueSize = 0;

                // A null list keeps the size at 0, which hides the call button.
                if (phonesValue != null) {
                    // read vm.phones.getValue().size()
                    phonesValueSize = phonesValue.size();
                }


                // read vm.phones.getValue().size() > 0
                phonesValueSizeGt0 = phonesValueSize > 0;
        }
        // Example: tab 0 with two phones gives showCallButton true; tab 0 with an empty list, or
        // any other tab, gives false.
        if ((dirtyFlags & 0xa60L) != 0) {

                // read vm.currentTab.getValue() == 0 ? vm.phones.getValue().size() > 0 : false
                showCallButton = (vmCurrentTabIsFirst) ? (phonesValueSizeGt0) : (false);
                if((dirtyFlags & 0xa60L) != 0) {
                    if(showCallButton) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // the pager leaves room for the call button while it is shown
                callButtonPadding = (showCallButton) ? (this.callButtonContainer.getHeight()) : (0);
        }
        // The click listener instance never changes, so attaching it on a full invalidation is
        // enough for later passes.
        if ((dirtyFlags & 0x800L) != 0) {

            // Expands the app bar in portrait and collapses it in landscape.
            this.appBar.setExpanded(layoutIsLandscapeBooleanNot);
            this.callButton.setOnClickListener(callbackClickListener);
        }
        // Shows or hides the call button container and sizes the pager's bottom padding to match:
        // the container's current height when shown, 0 when hidden.
        if ((dirtyFlags & 0xa60L) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.callButtonContainer, showCallButton);
            setPagerBottomPadding(showCallButton, callButtonPadding);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            // The same name goes to the collapsing toolbar title and to the header, whose own pass
            // applies it when executeBindingsOn runs below.
            this.collapsingToolbar.setTitle(vmShopNameValue);
            this.header.setShopName(vmShopNameValue);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // A false or missing titleVisible disables the collapsing toolbar's title.
            this.collapsingToolbar.setTitleEnabled(vmTitleVisibleUnboxed);
        }
        // One loading flag drives five views: the header, pager, tabs and toolbar section show
        // when not loading, and the loader shows only while loading.
        if ((dirtyFlags & 0xa80L) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.header.getRoot(), contentVisible);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.loadingIndicator, vmUiStateIsLoading);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.pager, contentVisible);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.tabs, contentVisible);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.toolbarSection.getRoot(), contentVisible);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            this.header.setShopStatus(vmShopStatusVmShopStatusValue);
        }
        // Only tab changes move the pager; phone changes do not. A null tab value is passed to the
        // adapter as null.
        if ((dirtyFlags & 0xa20L) != 0) {

            com.norravia.databinding.ViewPagerBindingAdaptersKt.setNewTab(this.pager, vmCurrentTabValue);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            // Hands the logo section to the toolbar section binding, which applies it during its
            // own pass.
            this.toolbarSection.setLogoSection(vmLogoSectionValue);
        }
        // The included bindings run last, so the values set on them above are applied in this same
        // pass.
        executeBindingsOn(toolbarSection);
        executeBindingsOn(header);
    }
    /**
     * Sets the pager's bottom padding at once. When the button is shown but reported height 0, the
     * real height is applied later from a layout listener.
     */
    private void setPagerBottomPadding(boolean shown, int padding) {
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.pager, padding);
        if (shown && padding == 0) {
            // the call button has not been laid out yet, so apply its height once it is
            this.callButtonContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removing itself first makes the listener fire only once, so later layouts of
                    // the container do not reset the pager padding.
                    v.removeOnLayoutChangeListener(this);
                    // If the container was hidden again before it was laid out, the padding stays
                    // as the latest pass left it.
                    if (v.getVisibility() == View.VISIBLE) {
                        // bottom minus top is the container's laid-out height; for example, 480
                        // minus 320 gives 160 pixels of padding.
                        androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(pager, bottom - top);
                    }
                }
            });
        }
    }
    /**
     * Called by the listener created in the constructor with source id 1; sourceId itself is not
     * read.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0 onPhoneButtonClicked = mOnPhoneButtonClicked;
        // onPhoneButtonClicked != null


        boolean onPhoneButtonClickedJavaLangObjectNull = false;


        onPhoneButtonClickedJavaLangObjectNull = (onPhoneButtonClicked) != (null);
        // With no lambda set, a tap does nothing.
        if (onPhoneButtonClickedJavaLangObjectNull) {



            onPhoneButtonClicked.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): vm.titleVisible
        flag 2 (0x4L): vm.logoSection
        flag 3 (0x8L): vm.shopName
        flag 4 (0x10L): vm.shopStatus
        flag 5 (0x20L): vm.currentTab
        flag 6 (0x40L): vm.phones
        flag 7 (0x80L): vm.uiState
        flag 8 (0x100L): toolbarSection
        flag 9 (0x200L): vm
        flag 10 (0x400L): onPhoneButtonClicked
        flag 11 (0x800L): invalidateAll
        flag 12 (0x1000L): safeUnbox(vm.currentTab.getValue()) == 0 is false
        flag 13 (0x2000L): safeUnbox(vm.currentTab.getValue()) == 0 is true
        flag 14 (0x4000L): call button hidden
        flag 15 (0x8000L): call button shown
    flag mapping end*/
}
