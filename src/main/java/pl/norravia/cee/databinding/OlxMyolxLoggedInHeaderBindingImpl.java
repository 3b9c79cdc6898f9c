/*
 * Keeps a logged-in header layout in step with a MyOlxViewModel and a MyOlxFragment through
 * Android data binding. The constructor maps the inflated views into a 20-slot array, links four
 * included button bindings as child bindings, creates three click callbacks and then calls
 * invalidateAll. Setters, LiveData observers and child changes each OR a bit into mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose mask is hit. Clicks come back through _internalCallbackOnClick,
 * which forwards them to whatever fragment is set at that moment.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.norravia.cee.R;

public class OlxMyolxLoggedInHeaderBindingImpl extends OlxMyolxLoggedInHeaderBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts: inside slot 0 (the root), the four button layouts land in
     * binding slots 10 to 13. The size 20 matches the array length passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"olx_myolx_discount_button", "olx_myolx_postad_button", "olx_myolx_buypackage_button", "olx_myolx_services_button"},
            new int[] {10, 11, 12, 13},
            new int[] {pl.norravia.cee.R.layout.olx_myolx_discount_button,
                pl.norravia.cee.R.layout.olx_myolx_postad_button,
                pl.norravia.cee.R.layout.olx_myolx_buypackage_button,
                pl.norravia.cee.R.layout.olx_myolx_services_button});
        // Views that have an id but no binding expression are placed by id into slots 14 to 19, so
        // the constructor can cast bindings[14] to bindings[19] to the guideline, background,
        // barrier and the three containers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.norravia.cee.R.id.fbConnectGuideline, 14);
        sViewsWithIds.put(pl.norravia.cee.R.id.bigOlxBackground, 15);
        sViewsWithIds.put(pl.norravia.cee.R.id.userSectionBarrier, 16);
        sViewsWithIds.put(pl.norravia.cee.R.id.businessStatusContainer, 17);
        sViewsWithIds.put(pl.norravia.cee.R.id.balanceContainer, 18);
        sViewsWithIds.put(pl.norravia.cee.R.id.creditsBonusContainer, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click listeners for fbConnectButton (1), editButton (2) and moreInfoIcon (3); each passes
     * its number to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 20-entry array by binding slot, which the
     * private constructor then unpacks into the typed fields.
     */
    public OlxMyolxLoggedInHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OlxMyolxLoggedInHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local slots, matching localFieldId 0 to 5 in
        // onFieldChange; the array indices must agree with the slot layout set up in the static
        // block.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (pl.norravia.cee.databinding.OlxMyolxBuypackageButtonBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (pl.norravia.cee.databinding.OlxMyolxDiscountButtonBinding) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (pl.norravia.cee.databinding.OlxMyolxServicesButtonBinding) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (pl.norravia.cee.databinding.OlxMyolxPostadButtonBinding) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            );
        // Tags on views that carry binding expressions are cleared once mapping has located them.
        this.avatarIcon.setTag(null);
        this.balanceValue.setTag(null);
        // Each included button binding is linked to this one as a child binding.
        setContainedBinding(this.buyPackageButton);
        this.creditsBonusValue.setTag(null);
        setContainedBinding(this.discountButton);
        this.editButton.setTag(null);
        this.fbConnectButton.setTag(null);
        setContainedBinding(this.getJobsButton);
        this.helpUAComposeView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreInfoIcon.setTag(null);
        setContainedBinding(this.postAdButton);
        this.userGreetingText.setTag(null);
        this.userIdInfo.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can return it.
        setRootTag(root);
        // listeners
        mCallback2 = new pl.norravia.cee.generated.callback.OnClickListener(this, 2);
        mCallback1 = new pl.norravia.cee.generated.callback.OnClickListener(this, 1);
        mCallback3 = new pl.norravia.cee.generated.callback.OnClickListener(this, 3);
        // Replaces the initial -1 with 0x100, so the first executeBindings runs every section.
        invalidateAll();
    }

    /**
     * 0x100 is contained in every mask tested in executeBindings (0x192, 0x182, 0x190, 0x180,
     * 0x140, 0x100), so it forces a full rebind. Assignment rather than OR drops any narrower bits
     * already set. The four children are invalidated as well so they also rebind fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        discountButton.invalidateAll();
        postAdButton.invalidateAll();
        buyPackageButton.invalidateAll();
        getJobsButton.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the four child bindings has
     * pending bindings; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (discountButton.hasPendingBindings()) {
            return true;
        }
        if (postAdButton.hasPendingBindings()) {
            return true;
        }
        if (buyPackageButton.hasPendingBindings()) {
            return true;
        }
        if (getJobsButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by id: 62 for the fragment and 266 for the viewmodel. Any other id returns
     * false, so a caller can tell the variable is not part of this layout. A value of the wrong
     * type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setFragment((pl.norravia.myolx.ui.MyOlxFragment) variable);
        }
        else if (266 == variableId) {
            setViewmodel((pl.norravia.myolx.data.MyOlxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is tested only by the 0x140 section of executeBindings, so a new fragment is
     * re-propagated to the four child bindings without touching the user info views.
     */
    public void setFragment(@Nullable pl.norravia.myolx.ui.MyOlxFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is part of masks 0x192, 0x182, 0x190 and 0x180. A new viewmodel therefore re-reads
     * user info, the discount and the country check, and re-registers both LiveData observers.
     */
    public void setViewmodel(@Nullable pl.norravia.myolx.data.MyOlxViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    /**
     * Passes the owner on to each child binding so that their LiveData observers follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        discountButton.setLifecycleOwner(lifecycleOwner);
        postAdButton.setLifecycleOwner(lifecycleOwner);
        buyPackageButton.setLifecycleOwner(lifecycleOwner);
        getJobsButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot an observable was registered under; in executeBindings, slot 1 is
     * registered to viewmodel.userInfo and slot 4 to viewmodel.discount. A true return means
     * something was marked dirty and a rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDiscountButton((pl.norravia.cee.databinding.OlxMyolxDiscountButtonBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelUserInfo((androidx.lifecycle.MutableLiveData<pl.norravia.myolx.data.MyOlxUserInfo>) object, fieldId);
            case 2 :
                return onChangeBuyPackageButton((pl.norravia.cee.databinding.OlxMyolxBuypackageButtonBinding) object, fieldId);
            case 3 :
                return onChangeGetJobsButton((pl.norravia.cee.databinding.OlxMyolxServicesButtonBinding) object, fieldId);
            case 4 :
                return onChangeViewmodelDiscount((androidx.lifecycle.LiveData<com.norravia.listing.ExtendedProfile.DiscountBanner>) object, fieldId);
            case 5 :
                return onChangePostAdButton((pl.norravia.cee.databinding.OlxMyolxPostadButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, meaning the whole observed object changed, and sets
     * the bit for its slot: 0x1, 0x2, 0x4, 0x8, 0x10 or 0x20 for slots 0 to 5. Any other fieldId
     * returns false and marks nothing.
     */
    private boolean onChangeDiscountButton(pl.norravia.cee.databinding.OlxMyolxDiscountButtonBinding ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUserInfo(androidx.lifecycle.MutableLiveData<pl.norravia.myolx.data.MyOlxUserInfo> ViewmodelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBuyPackageButton(pl.norravia.cee.databinding.OlxMyolxBuypackageButtonBinding ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGetJobsButton(pl.norravia.cee.databinding.OlxMyolxServicesButtonBinding ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDiscount(androidx.lifecycle.LiveData<com.norravia.listing.ExtendedProfile.DiscountBanner> ViewmodelDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostAdButton(pl.norravia.cee.databinding.OlxMyolxPostadButtonBinding ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot and clearing mDirtyFlags inside one lock means a change arriving
        // during this pass sets fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bound value is read once into a local. Every derived value starts at null, false or
        // 0, so a missing viewmodel or LiveData value yields null text and GONE visibility.
        pl.norravia.myolx.ui.MyOlxFragment fragment = mFragment;
        java.lang.String viewmodelUserInfoCreditBonus = null;
        java.lang.String viewmodelUserInfoBalance = null;
        int viewmodelUserInfoFacebookVisibleGoneMViewmodelUserInfoUserInfoShowFacebookConnect = 0;
        boolean viewmodelUserInfoLoggedIn = false;
        androidx.lifecycle.LiveData<com.norravia.listing.ExtendedProfile.DiscountBanner> viewmodelDiscount = null;
        pl.norravia.myolx.data.MyOlxViewModel viewmodel = mViewmodel;
        java.lang.String userIdInfoResourcesGetStringViewmodelUserInfoUserIdInfoId = null;
        java.lang.String userInfoName = null;
        java.lang.String userInfoId = null;
        com.norravia.listing.ExtendedProfile.DiscountBanner viewmodelDiscountValue = null;
        boolean viewmodelDiscountValueNotNull = false;
        boolean viewModelIsUACountryCode = false;
        boolean viewmodelUserInfoShowUserId = false;
        int viewmodelDiscountValueVisibleGone = 0;
        java.lang.String UserGreetingTextTextResourcesGetStringMyolxUserGreetingUserInfoName = null;
        boolean viewmodelUserInfoBuyPackageEnabled = false;
        pl.norravia.myolx.data.UserPhoto userInfoPhoto = null;
        boolean viewmodelUserInfoServicesBanner = false;
        pl.norravia.myolx.data.MyOlxUserInfo userInfo = null;
        androidx.lifecycle.LiveData<pl.norravia.myolx.data.MyOlxUserInfo> viewmodelUserInfo = null;
        int viewmodelUserInfoLoggedInVisibleGone = 0;
        int viewmodelUserInfoInfoVisibleGone = 0;
        boolean viewmodelUserInfoFacebookConnect = false;

        // 0x192 is 0x100 | 0x80 | 0x10 | 0x2: a full rebind, a new viewmodel, a discount change or
        // a user info change. Example: setFragment alone sets 0x40, so this whole block is
        // skipped.
        if ((dirtyFlags & 0x192L) != 0) {


            // 0x182 covers a full rebind, a new viewmodel or a userInfo change. Example: a new
            // userInfo value sets 0x2 through slot 1 in onFieldChange and enters here.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.userInfo
                        viewmodelUserInfo = viewmodel.getUserInfo();
                    }
                // Points slot 1 at the current LiveData, which is null when there is no viewmodel;
                // later value changes return through onFieldChange as localFieldId 1.
                updateLiveDataRegistration(1, viewmodelUserInfo);


                if (viewmodelUserInfo != null) {
                    // read viewmodel.userInfo.getValue()
                    userInfo = viewmodelUserInfo.getValue();
                }


                // Without a userInfo value, every field below keeps its default: texts stay null
                // and flags stay false.
                if (userInfo != null) {
                    // read viewmodel.userInfo.photo
                    userInfoPhoto = userInfo.getPhoto();
                    // read viewmodel.userInfo.creditBonus
                    viewmodelUserInfoCreditBonus = userInfo.getCreditBonus();
                    // read viewmodel.userInfo.balance
                    viewmodelUserInfoBalance = userInfo.getBalance();
                    // read viewmodel.userInfo.showFacebookConnect
                    viewmodelUserInfoFacebookConnect = userInfo.getShowFacebookConnect();
                    // read viewmodel.userInfo.showServicesBanner
                    viewmodelUserInfoServicesBanner = userInfo.getShowServicesBanner();
                    // read viewmodel.userInfo.isLoggedIn
                    viewmodelUserInfoLoggedIn = userInfo.isLoggedIn();
                    // read viewmodel.userInfo.id
                    userInfoId = userInfo.getId();
                    // read viewmodel.userInfo.showUserId
                    viewmodelUserInfoShowUserId = userInfo.getShowUserId();
                    // read viewmodel.userInfo.buyPackageEnabled
                    viewmodelUserInfoBuyPackageEnabled = userInfo.isBuyPackageEnabled();
                    // read viewmodel.userInfo.name
                    userInfoName = userInfo.getName();
                }
                // Marks in the local snapshot which side of showFacebookConnect was taken (0x400
                // true, 0x200 false); isLoggedIn and showUserId below record their own bit pairs
                // the same way.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewmodelUserInfoFacebookConnect) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewmodelUserInfoLoggedIn) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewmodelUserInfoShowUserId) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewmodel.userInfo.showFacebookConnect ? View.VISIBLE : View.GONE
                    viewmodelUserInfoFacebookVisibleGoneMViewmodelUserInfoUserInfoShowFacebookConnect = viewmodelUserInfoFacebookConnect ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewmodel.userInfo.isLoggedIn ? View.VISIBLE : View.GONE
                    viewmodelUserInfoLoggedInVisibleGone = viewmodelUserInfoLoggedIn ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read @string/logged_as_id , viewmodel.userInfo.id
                    userIdInfoResourcesGetStringViewmodelUserInfoUserIdInfoId = userIdInfo.getResources().getString(R.string.logged_as_id, userInfoId);
                    // read viewmodel.userInfo.showUserId ? View.VISIBLE : View.GONE
                    viewmodelUserInfoInfoVisibleGone = viewmodelUserInfoShowUserId ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read @string/myolx_user_greeting , viewmodel.userInfo.name
                    UserGreetingTextTextResourcesGetStringMyolxUserGreetingUserInfoName = userGreetingText.getResources().getString(R.string.myolx_user_greeting, userInfoName);
            }

            // 0x190 covers a full rebind, a new viewmodel or a change of the discount LiveData
            // (0x10).
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.discount
                        viewmodelDiscount = viewmodel.getDiscount();
                    }
                // Points slot 4 at the current discount LiveData, so its value changes come back
                // as localFieldId 4 and set 0x10.
                updateLiveDataRegistration(4, viewmodelDiscount);


                if (viewmodelDiscount != null) {
                    // read viewmodel.discount.getValue()
                    viewmodelDiscountValue = viewmodelDiscount.getValue();
                }


                // read viewmodel.discount.value != null
                viewmodelDiscountValueNotNull = viewmodelDiscountValue != null;
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewmodelDiscountValueNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewmodel.discount.value != null ? View.VISIBLE : View.GONE
                    viewmodelDiscountValueVisibleGone = viewmodelDiscountValueNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // isUACountryCode is a plain call, not an observed value, so it is re-read only on a
            // full rebind or a new viewmodel (0x180).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isUACountryCode()
                        viewModelIsUACountryCode = viewmodel.isUACountryCode();
                    }
            }
        }
        // The root view mboundView0 is VISIBLE only when isLoggedIn is true, so the whole header
        // hides for a logged-out user or when there is no user info. The greeting and id texts are
        // formatted from string resources with the name and id, which are still passed in when
        // they are null.
        if ((dirtyFlags & 0x182L) != 0) {
            pl.norravia.myolx.data.UserPhotoKt.setUserPhoto(this.avatarIcon, userInfoPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceValue, viewmodelUserInfoBalance);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.buyPackageButton.getRoot(), viewmodelUserInfoBuyPackageEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditsBonusValue, viewmodelUserInfoCreditBonus);
            this.fbConnectButton.setVisibility(viewmodelUserInfoFacebookVisibleGoneMViewmodelUserInfoUserInfoShowFacebookConnect);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.getJobsButton.getRoot(), viewmodelUserInfoServicesBanner);
            this.mboundView0.setVisibility(viewmodelUserInfoLoggedInVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userGreetingText, UserGreetingTextTextResourcesGetStringMyolxUserGreetingUserInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdInfo, userIdInfoResourcesGetStringViewmodelUserInfoUserIdInfoId);
            this.userIdInfo.setVisibility(viewmodelUserInfoInfoVisibleGone);
        }
        // On a full rebind or after setFragment, the fragment goes to all four child bindings.
        if ((dirtyFlags & 0x140L) != 0) {
            this.buyPackageButton.setFragment(fragment);
            this.discountButton.setFragment(fragment);
            this.getJobsButton.setFragment(fragment);
            this.postAdButton.setFragment(fragment);
        }
        // The discount button's root shows only while viewmodel.discount holds a non-null value.
        if ((dirtyFlags & 0x190L) != 0) {
            this.discountButton.getRoot().setVisibility(viewmodelDiscountValueVisibleGone);
        }
        // Only the discount child binding receives the viewmodel. helpUAComposeView receives false
        // when there is no viewmodel.
        if ((dirtyFlags & 0x180L) != 0) {
            this.discountButton.setViewmodel(viewmodel);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.helpUAComposeView, viewModelIsUACountryCode);
        }
        // The listeners are final, so they are attached only on the full rebind that the
        // constructor's invalidateAll triggers.
        if ((dirtyFlags & 0x100L) != 0) {
            this.editButton.setOnClickListener(mCallback2);
            this.fbConnectButton.setOnClickListener(mCallback1);
            this.moreInfoIcon.setOnClickListener(mCallback3);
        }
        // Child bindings run last, so their own pass sees the fragment and viewmodel just handed
        // to them.
        executeBindingsOn(discountButton);
        executeBindingsOn(postAdButton);
        executeBindingsOn(buyPackageButton);
        executeBindingsOn(getJobsButton);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor. Each case reads
        // mFragment at click time, so the click reaches the current fragment, and it is dropped
        // when none is set.
        switch(sourceId) {
            // Comes from fbConnectButton.
            case 1: {
                // localize variables for thread safety
                pl.norravia.myolx.ui.MyOlxFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.facebookConnectClicked();
                }
                break;
            }
            // Comes from editButton.
            case 2: {
                // localize variables for thread safety
                pl.norravia.myolx.ui.MyOlxFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.editProfileClicked();
                }
                break;
            }
            // Comes from moreInfoIcon.
            case 3: {
                // localize variables for thread safety
                pl.norravia.myolx.ui.MyOlxFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.moreInfoClicked();
                }
                break;
            }
        }
    }
}
