/*
 * Keeps a screen layout in step with a fragment and a view model. Setters and LiveData callbacks
 * set bits in mDirtyFlags and request a rebind; executeBindings later reads and clears those bits
 * and refreshes only the views whose inputs changed. The user-info LiveData decides whether the
 * progress bar, the scrolling content and the logout button are visible, and the menu-list
 * LiveData feeds the RecyclerView. The fragment and view model are also pushed into two included
 * header bindings, whose pending work runs at the end of each pass. A logout click goes through
 * _internalCallbackOnClick to whatever fragment is held at click time.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.databinding.BindableAdapterKt;

import pl.norravia.cee.R;

public class OlxFragmentMyolxBindingImpl extends OlxFragmentMyolxBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two header layouts included in this layout; mapBindings uses it to create
     * their bindings in slots 6 and 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings collects no views by id alone for this layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eight slots match the count of 8 passed to mapBindings; only slot 3 has includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The headers sit inside the view in slot 3, the LinearLayout. Their bindings land in
        // slots 6 and 7, in the same order as the layout names.
        sIncludes.setIncludes(3,
            new String[] {"olx_myolx_logged_in_header", "olx_myolx_logged_out_header"},
            new int[] {6, 7},
            new int[] {R.layout.olx_myolx_logged_in_header,
                R.layout.olx_myolx_logged_out_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final com.norravia.ui.view.OlxIndefiniteProgressBar progressBar;
    @NonNull
    private final android.widget.LinearLayout linearContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener logoutClickListener;

    /**
     * Maps the inflated view tree into an array of 8 entries, views and included bindings, and
     * hands it to the private constructor.
     */
    public OlxFragmentMyolxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OlxFragmentMyolxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields: the menu list and user info LiveData (0 and
        // 1) and the two header bindings (2 and 3), matching the cases in onFieldChange. Slots 5,
        // 4 and 2 go to the base class as the logout button, RecyclerView and scroll view.
        super(bindingComponent, root, 4
            , (pl.norravia.cee.databinding.OlxMyolxLoggedInHeaderBinding) bindings[6]
            , (pl.norravia.cee.databinding.OlxMyolxLoggedOutHeaderBinding) bindings[7]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        // Marks each header binding as contained by this one, so a rebind a header requests is
        // handled through this binding.
        setContainedBinding(this.loggedInHeader);
        setContainedBinding(this.loggedOutHeader);
        // Clears the tag each bound view carried for mapBindings to find it; from here on the
        // views are reached through fields.
        this.logoutButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[3];
        this.linearContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.scroll.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        logoutClickListener = new pl.norravia.cee.generated.callback.OnClickListener(this, 1);
        // Runs after the listener is created, because the full-refresh pass it schedules is the
        // one that attaches that listener.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x40 alone rather than adding to them. Every mask tested in
     * executeBindings includes 0x40, so this one bit forces every block to run. Both headers are
     * invalidated as well before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        loggedInHeader.invalidateAll();
        loggedOutHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either header has pending
     * bindings. The own check takes the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loggedInHeader.hasPendingBindings()) {
            return true;
        }
        if (loggedOutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Accepts only the variable ids 62 and 266 and routes each to its setter. Any other id changes
     * nothing and returns false, so the caller knows the value was not applied.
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
     * Stores the fragment, sets bit 0x10, notifies id 62 and schedules a rebind; the 0x50 block
     * then passes the fragment to both headers. A null fragment is accepted and makes logout
     * clicks do nothing.
     */
    public void setFragment(@Nullable pl.norravia.myolx.ui.MyOlxFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x20 and id 266. Because 0x20 is in the 0x61, 0x62 and
     * 0x60 masks, a new view model causes both LiveData fields to be read again and registered
     * again, and it is passed to the headers.
     */
    public void setViewmodel(@Nullable pl.norravia.myolx.data.MyOlxViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner to both headers too, so their LiveData observation follows the
     * same owner as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loggedInHeader.setLifecycleOwner(lifecycleOwner);
        loggedOutHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the slot the changed object was registered in: 0 and 1 for the LiveData, 2 and
     * 3 for the headers. Any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMenuList((androidx.lifecycle.LiveData<java.util.List<pl.norravia.myolx.ui.MenuEntry>>) object, fieldId);
            case 1 :
                return onChangeViewmodelUserInfo((androidx.lifecycle.MutableLiveData<pl.norravia.myolx.data.MyOlxUserInfo>) object, fieldId);
            case 2 :
                return onChangeLoggedOutHeader((pl.norravia.cee.databinding.OlxMyolxLoggedOutHeaderBinding) object, fieldId);
            case 3 :
                return onChangeLoggedInHeader((pl.norravia.cee.databinding.OlxMyolxLoggedInHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, marks bit 0x1 and returns true. Any other
     * field id returns false, so no rebind follows.
     */
    private boolean onChangeViewmodelMenuList(androidx.lifecycle.LiveData<java.util.List<pl.norravia.myolx.ui.MenuEntry>> ViewmodelMenuList, int fieldId) {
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
    /**
     * Bits 0x4 and 0x8 select no block in executeBindings. They only make hasPendingBindings
     * report work; the headers themselves are refreshed by executeBindingsOn at the end of every
     * pass.
     */
    private boolean onChangeLoggedOutHeader(pl.norravia.cee.databinding.OlxMyolxLoggedOutHeaderBinding LoggedOutHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoggedInHeader(pl.norravia.cee.databinding.OlxMyolxLoggedInHeaderBinding LoggedInHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change arriving during this pass sets
     * fresh bits for another pass instead of being lost. Each block below runs only if its mask
     * shares a bit with that copy.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<pl.norravia.myolx.ui.MenuEntry> viewmodelMenuListGetValue = null;
        pl.norravia.myolx.ui.MyOlxFragment fragment = mFragment;
        pl.norravia.myolx.data.MyOlxViewModel viewmodel = mViewmodel;
        boolean viewmodelUserInfoIsLoggedIn = false;
        int viewmodelUserInfoIsLoggedInViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<pl.norravia.myolx.ui.MenuEntry>> viewmodelMenuList = null;
        pl.norravia.myolx.data.MyOlxUserInfo viewmodelUserInfoGetValue = null;
        androidx.lifecycle.LiveData<pl.norravia.myolx.data.MyOlxUserInfo> viewmodelUserInfo = null;
        boolean viewmodelUserInfoGetValueJavaLangObjectNull = false;
        int viewmodelUserInfoGetValueJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int viewmodelUserInfoGetValueJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // 0x63 covers a full refresh (0x40), a new view model (0x20), a user info change (0x2) and
        // a menu list change (0x1). Any of them means at least one LiveData must be read again.
        if ((dirtyFlags & 0x63L) != 0) {

                // 0x61 is the menu-list path. For example, a copy of 0x1 alone runs this block and
                // skips the 0x62 user-info block.
                if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.menuList
                        viewmodelMenuList = viewmodel.getMenuList();
                    }
                    // Called even when the LiveData is null, so slot 0 always follows the current
                    // view model; a change of that LiveData then arrives as onFieldChange(0, ...).
                    updateLiveDataRegistration(0, viewmodelMenuList);

                    if (viewmodelMenuList != null) {
                        // read viewmodel.menuList.getValue()
                        viewmodelMenuListGetValue = viewmodelMenuList.getValue();
                    }
                }
                // 0x62 is the user-info path; it is registered in slot 1 the same way.
                if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.userInfo
                        viewmodelUserInfo = viewmodel.getUserInfo();
                    }
                    updateLiveDataRegistration(1, viewmodelUserInfo);

                    if (viewmodelUserInfo != null) {
                        // read viewmodel.userInfo.getValue()
                        viewmodelUserInfoGetValue = viewmodelUserInfo.getValue();
                    }

                    // With no user info loaded, isLoggedIn stays false, so the logout button is
                    // hidden.
                    if (viewmodelUserInfoGetValue != null) {
                        // read viewmodel.userInfo.getValue().isLoggedIn
                        viewmodelUserInfoIsLoggedIn = viewmodelUserInfoGetValue.isLoggedIn();
                    }
                    // Bits 0x200 to 0x1000 record which branch of each conditional was taken. They
                    // live only in the local copy, and no later block tests them.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewmodelUserInfoIsLoggedIn) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // read viewmodel.userInfo.getValue() != null
                    viewmodelUserInfoGetValueJavaLangObjectNull = (viewmodelUserInfoGetValue) != (null);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewmodelUserInfoGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // Worked cases: with a null value, logout is GONE, progress VISIBLE and scroll
                    // GONE. With a value whose isLoggedIn is false, logout is GONE, progress GONE
                    // and scroll VISIBLE. With isLoggedIn true, the logout button becomes VISIBLE
                    // as well.
                    viewmodelUserInfoIsLoggedInViewVISIBLEViewGONE = ((viewmodelUserInfoIsLoggedIn) ? (View.VISIBLE) : (View.GONE));
                    viewmodelUserInfoGetValueJavaLangObjectNullViewVISIBLEViewGONE = ((viewmodelUserInfoGetValueJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                    viewmodelUserInfoGetValueJavaLangObjectNullViewGONEViewVISIBLE = ((viewmodelUserInfoGetValueJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // Runs when the fragment was set or on a full refresh.
        if ((dirtyFlags & 0x50L) != 0) {

            this.loggedInHeader.setFragment(fragment);
            this.loggedOutHeader.setFragment(fragment);
        }
        // Runs when the view model was set or on a full refresh.
        if ((dirtyFlags & 0x60L) != 0) {

            this.loggedInHeader.setViewmodel(viewmodel);
            this.loggedOutHeader.setViewmodel(viewmodel);
        }
        // The listener is attached only on a full refresh. It stays fixed and reads the fragment
        // at click time, so a new fragment needs no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {

            this.logoutButton.setOnClickListener(logoutClickListener);
        }
        // Applies the three visibilities worked out in the 0x62 block; they stay at their defaults
        // only when that block did not run, and then this block is skipped too.
        if ((dirtyFlags & 0x62L) != 0) {

            this.logoutButton.setVisibility(viewmodelUserInfoIsLoggedInViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewmodelUserInfoGetValueJavaLangObjectNullViewGONEViewVISIBLE);
            this.scroll.setVisibility(viewmodelUserInfoGetValueJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // Passes the list, which is null when there is no view model or no value yet, to the
        // RecyclerView helper.
        if ((dirtyFlags & 0x61L) != 0) {

            BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewmodelMenuListGetValue);
        }
        // Runs the headers' pending work in this same pass, after they received the fragment and
        // view model above.
        executeBindingsOn(loggedInHeader);
        executeBindingsOn(loggedOutHeader);
    }
    /**
     * Invoked by the logout listener, whose source id is 1. It reads mFragment at click time and
     * does nothing when it is null; otherwise it asks the fragment to show its log-out dialog.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        pl.norravia.myolx.ui.MyOlxFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
            fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.showLogOutDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.menuList
        flag 1 (0x2L): viewmodel.userInfo
        flag 2 (0x4L): loggedOutHeader
        flag 3 (0x8L): loggedInHeader
        flag 4 (0x10L): fragment
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewmodel.userInfo.getValue() != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewmodel.userInfo.getValue() != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewmodel.userInfo.getValue().isLoggedIn ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewmodel.userInfo.getValue().isLoggedIn ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewmodel.userInfo.getValue() != null ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewmodel.userInfo.getValue() != null ? View.GONE : View.VISIBLE
        flag mapping end*/
}
