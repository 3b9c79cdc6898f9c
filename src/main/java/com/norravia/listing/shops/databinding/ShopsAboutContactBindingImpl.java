/*
 * Drives the shop's contact and address panel from a LegacyShopViewModel and two click callbacks.
 * Setters and StateFlow emissions set bits in mDirtyFlags and request a rebind. executeBindings
 * then clears the bits under the lock, re-registers both flows, reads their current values and
 * pushes texts, visibility flags and the phone list to the views, using masks so only the affected
 * views are touched. Clicks arrive in _internalCallbackOnClick by source id and read the view
 * model and callbacks at click time, so they see the latest values without a rebind.
 */
package com.norravia.listing.shops.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.listing.shops.BR;
import com.norravia.listing.shops.R;

/**
 * DataBinding-compatible implementation of the {@link ShopsAboutContactBinding} layout file.
 */
public class ShopsAboutContactBindingImpl extends ShopsAboutContactBinding  implements com.norravia.listing.shops.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // header and locationIndicator are found by id and placed in slots 9 and 10; their tags
        // are not cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.locationIndicator, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Unnamed view in slot 8 that shows the contact URL and carries the website click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ShopsAboutContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 for the root, 1 to 8 for the tagged views, and 9 and 10 for the views found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ShopsAboutContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 and 1 are the contact and address StateFlows; onFieldChange switches on
        // these same ids.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.GridLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag the layout used to locate this view, so the tag is free again once the
        // view sits in the bindings array.
        this.addressContainer.setTag(null);
        this.cityName.setTag(null);
        this.map.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.phones.setTag(null);
        this.showOnMap.setTag(null);
        this.streetName.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.norravia.listing.shops.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.norravia.listing.shops.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.norravia.listing.shops.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and lies in every mask executeBindings tests, so
                // the first pass fills every view and attaches the click listeners.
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
        // Unknown ids fall through to false, telling the caller the variable does not belong to
        // this layout.
        if (BR.websiteClicked == variableId) {
            setWebsiteClicked((kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>) variable);
        }
        else if (BR.mapClicked == variableId) {
            setMapClicked((kotlin.jvm.functions.Function1<com.norravia.listing.shops.models.about.AboutSection.AddressSection, kotlin.Unit>) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.norravia.listing.shops.LegacyShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWebsiteClicked(@Nullable kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> WebsiteClicked) {
        this.mWebsiteClicked = WebsiteClicked;
        synchronized(this) {
            // No block in executeBindings tests 0x4 or 0x8, so replacing a callback updates no
            // view; the click stubs read the field only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.websiteClicked);
        super.requestRebind();
    }
    public void setMapClicked(@Nullable kotlin.jvm.functions.Function1<com.norravia.listing.shops.models.about.AboutSection.AddressSection, kotlin.Unit> MapClicked) {
        this.mMapClicked = MapClicked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mapClicked);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.norravia.listing.shops.LegacyShopViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 lies inside both the 0x31 and 0x32 masks, so a new view model refreshes the
            // contact and address views and re-registers both flows.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class this binding is now dirty; ids 0 and 1 match the
        // registration slots used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelContactSection((kotlinx.coroutines.flow.StateFlow<com.norravia.listing.shops.models.about.AboutSection.ContactSection>) object, fieldId);
            case 1 :
                return onChangeViewmodelAddressSection((kotlinx.coroutines.flow.MutableStateFlow<com.norravia.listing.shops.models.about.AboutSection.AddressSection>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelContactSection(kotlinx.coroutines.flow.StateFlow<com.norravia.listing.shops.models.about.AboutSection.ContactSection> ViewmodelContactSection, int fieldId) {
        // Only BR._all counts as a change; any other field id leaves the flags alone and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAddressSection(kotlinx.coroutines.flow.MutableStateFlow<com.norravia.listing.shops.models.about.AboutSection.AddressSection> ViewmodelAddressSection, int fieldId) {
        // Same rule as the contact flow, but the change sets bit 0x2, which only the address mask
        // covers.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives during this pass
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> contactSectionPhonesList = null;
        java.lang.String contactSectionUrl = null;
        java.lang.String addressSectionCity = null;
        kotlinx.coroutines.flow.StateFlow<com.norravia.listing.shops.models.about.AboutSection.ContactSection> viewmodelContactSection = null;
        java.lang.String addressSectionStreet = null;
        java.lang.String addressSectionNumber = null;
        java.lang.String addressSectionPostalCode = null;
        kotlinx.coroutines.flow.MutableStateFlow<com.norravia.listing.shops.models.about.AboutSection.AddressSection> viewmodelAddressSection = null;
        boolean contactSectionUrlNotEmpty = false;
        boolean addressSectionNonNull = false;
        com.norravia.listing.shops.models.about.AboutSection.ContactSection viewmodelContactSectionValue = null;
        // The view model is read once, so the whole pass uses one instance even if setViewmodel
        // runs in the meantime.
        com.norravia.listing.shops.LegacyShopViewModel viewmodel = mViewmodel;
        com.norravia.listing.shops.models.about.AboutSection.AddressSection viewmodelAddressSectionValue = null;
        java.lang.String streetLine = null;
        java.lang.String cityLine = null;

        // 0x33 combines both branches below: 0x1 or 0x2 from a flow, 0x10 from the view model, and
        // 0x20 from a full refresh.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getContactSection()
                        viewmodelContactSection = viewmodel.getContactSection();
                    }
                    // Registers the current contact flow in slot 0, so its emissions reach
                    // onChangeViewmodelContactSection through onFieldChange.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(ShopsAboutContactBindingImpl.this, 0, viewmodelContactSection);


                    if (viewmodelContactSection != null) {
                        // read viewmodel.contactSection.value
                        viewmodelContactSectionValue = viewmodelContactSection.getValue();
                    }


                    // Without a contact value, the phone list and the URL both stay null.
                    if (viewmodelContactSectionValue != null) {
                        // read viewmodel.contactSection.value.phonesList
                        contactSectionPhonesList = viewmodelContactSectionValue.getPhonesList();
                        // read viewmodel.contactSection.value.url
                        contactSectionUrl = viewmodelContactSectionValue.getUrl();
                    }


                // read !viewmodel.contactSection.value.url.isEmpty()
                contactSectionUrlNotEmpty = !((contactSectionUrl != null) ? contactSectionUrl.isEmpty() : false);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getAddressSection()
                        viewmodelAddressSection = viewmodel.getAddressSection();
                    }
                    // Registers the current address flow in slot 1, so its emissions reach
                    // onChangeViewmodelAddressSection.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(ShopsAboutContactBindingImpl.this, 1, viewmodelAddressSection);


                    if (viewmodelAddressSection != null) {
                        // read viewmodel.addressSection.value
                        viewmodelAddressSectionValue = viewmodelAddressSection.getValue();
                    }


                    if (viewmodelAddressSectionValue != null) {
                        // read viewmodel.addressSection.value.city
                        addressSectionCity = viewmodelAddressSectionValue.getCity();
                        // read viewmodel.addressSection.value.street
                        addressSectionStreet = viewmodelAddressSectionValue.getStreet();
                        // read viewmodel.addressSection.value.number
                        addressSectionNumber = viewmodelAddressSectionValue.getNumber();
                        // read viewmodel.addressSection.value.postalCode
                        addressSectionPostalCode = viewmodelAddressSectionValue.getPostalCode();
                    }


                    // read viewmodel.addressSection.value != null
                    addressSectionNonNull = viewmodelAddressSectionValue != null;
                    // Street and number are joined with one space, with the postal code before the
                    // city: street "Main", number "5", code "100" and city "Town" give "Main 5"
                    // and "100 Town".
                    streetLine = addressSectionStreet + " " + addressSectionNumber;
                    cityLine = addressSectionPostalCode + " " + addressSectionCity;
            }
        }

        // The address views are touched only for bits 0x2, 0x10 or 0x20.
        if ((dirtyFlags & 0x32L) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.addressContainer, addressSectionNonNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityName, cityLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetName, streetLine);
        }
        // Runs only on a full refresh, because the listeners and the underline flag stay fixed
        // once they are set.
        if ((dirtyFlags & 0x20L) != 0) {

            this.map.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            // Passes Paint.UNDERLINE_TEXT_FLAG to appendPaintFlags for the URL text.
            com.norravia.databinding.TextViewBindingAdapterKt.appendPaintFlags(this.mboundView8, android.graphics.Paint.UNDERLINE_TEXT_FLAG);
            this.showOnMap.setOnClickListener(mCallback2);
        }
        // The contact views change only for bits 0x1, 0x10 or 0x20; the title shares the URL's
        // flag, so both follow whether a URL is present.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, contactSectionUrl);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView8, contactSectionUrlNotEmpty);
            // The phone list is handed to the grid exactly as read, including null when there is
            // no contact value.
            com.norravia.listing.shops.utils.BindingAdaptersKt.inflateData(this.phones, contactSectionPhonesList);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.title, contactSectionUrlNotEmpty);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // mapClicked != null
                boolean mapClickedJavaLangObjectNull = false;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // mapClicked
                kotlin.jvm.functions.Function1<com.norravia.listing.shops.models.about.AboutSection.AddressSection, kotlin.Unit> mapClicked1 = mMapClicked;
                // viewmodel.addressSection.value
                com.norravia.listing.shops.models.about.AboutSection.AddressSection viewmodelAddressSectionValue = null;
                // viewmodel.addressSection
                kotlinx.coroutines.flow.MutableStateFlow<com.norravia.listing.shops.models.about.AboutSection.AddressSection> viewmodelAddressSection = null;
                // viewmodel
                com.norravia.listing.shops.LegacyShopViewModel viewmodel1 = mViewmodel;



                mapClickedJavaLangObjectNull = (mapClicked1) != (null);
                viewmodelJavaLangObjectNull1 = (viewmodel1) != (null);
                // Both the callback and the view model must be set; otherwise the click is
                // ignored.
                if (mapClickedJavaLangObjectNull && viewmodelJavaLangObjectNull1) {


                    viewmodelAddressSection = viewmodel1.getAddressSection();

                    if (viewmodelAddressSection != null) {

                        // read viewmodel.addressSection.value
                        viewmodelAddressSectionValue = viewmodelAddressSection.getValue();


                        // The address value is passed even when the flow currently holds null,
                        // unlike the website case below.
                        mapClicked1.invoke(viewmodelAddressSectionValue);
                    }
                }
                break;
            }
            // Same path as case 1, reached from the map image instead of the showOnMap text.
            case 2: {
                // mapClicked != null
                boolean mapClickedJavaLangObjectNull3 = false;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull3 = false;
                // mapClicked
                kotlin.jvm.functions.Function1<com.norravia.listing.shops.models.about.AboutSection.AddressSection, kotlin.Unit> mapClicked3 = mMapClicked;
                // viewmodel.addressSection
                kotlinx.coroutines.flow.MutableStateFlow<com.norravia.listing.shops.models.about.AboutSection.AddressSection> viewmodelAddressSection2 = null;
                // viewmodel
                com.norravia.listing.shops.LegacyShopViewModel viewmodel3 = mViewmodel;
                // viewmodel.addressSection.value
                com.norravia.listing.shops.models.about.AboutSection.AddressSection viewmodelAddressSectionValue2 = null;



                mapClickedJavaLangObjectNull3 = (mapClicked3) != (null);
                viewmodelJavaLangObjectNull3 = (viewmodel3) != (null);
                if (mapClickedJavaLangObjectNull3 && viewmodelJavaLangObjectNull3) {


                    viewmodelAddressSection2 = viewmodel3.getAddressSection();

                    if (viewmodelAddressSection2 != null) {

                        // read viewmodel.addressSection.value
                        viewmodelAddressSectionValue2 = viewmodelAddressSection2.getValue();


                        mapClicked3.invoke(viewmodelAddressSectionValue2);
                    }
                }
                break;
            }
            case 3: {
                // viewmodel.contactSection.value != null
                boolean viewmodelContactSectionValueJavaLangObjectNull5 = false;
                // websiteClicked != null
                boolean websiteClickedJavaLangObjectNull5 = false;
                // viewmodel.contactSection.value.url
                java.lang.String viewmodelContactSectionValueUrl5 = null;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull5 = false;
                // websiteClicked
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> websiteClicked5 = mWebsiteClicked;
                // viewmodel.contactSection
                kotlinx.coroutines.flow.StateFlow<com.norravia.listing.shops.models.about.AboutSection.ContactSection> viewmodelContactSection5 = null;
                // viewmodel.contactSection.value
                com.norravia.listing.shops.models.about.AboutSection.ContactSection viewmodelContactSectionValue5 = null;
                // viewmodel
                com.norravia.listing.shops.LegacyShopViewModel viewmodel5 = mViewmodel;



                websiteClickedJavaLangObjectNull5 = (websiteClicked5) != (null);
                viewmodelJavaLangObjectNull5 = (viewmodel5) != (null);
                // Needs both the website callback and the view model; otherwise the click is
                // ignored.
                if (websiteClickedJavaLangObjectNull5 && viewmodelJavaLangObjectNull5) {


                    viewmodelContactSection5 = viewmodel5.getContactSection();

                    if (viewmodelContactSection5 != null) {

                        // read viewmodel.contactSection.value
                        viewmodelContactSectionValue5 = viewmodelContactSection5.getValue();


                        // read viewmodel.contactSection.value != null
                        viewmodelContactSectionValueJavaLangObjectNull5 = (viewmodelContactSectionValue5) != (null);
                        // The URL is read only from a contact value that exists; with no value the
                        // callback does not run.
                        if (viewmodelContactSectionValueJavaLangObjectNull5) {


                            // read viewmodel.contactSection.value.url
                            viewmodelContactSectionValueUrl5 = viewmodelContactSectionValue5.getUrl();


                            websiteClicked5.invoke(viewmodelContactSectionValueUrl5);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.contactSection
        flag 1 (0x2L): viewmodel.addressSection
        flag 2 (0x4L): websiteClicked
        flag 3 (0x8L): mapClicked
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
