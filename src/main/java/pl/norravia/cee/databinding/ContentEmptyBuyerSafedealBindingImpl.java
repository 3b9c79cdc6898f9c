/*
 * Implements the empty-state binding: it finds the layout's views, records changed inputs in a
 * dirty bit mask, and executeBindings reads and clears that mask to update only the affected
 * views. Setting the view model or the callback marks a bit and requests a rebind. The view
 * model's StateFlow is observed in local slot 0, so each emission marks bit 0x1 through
 * onFieldChange. executeBindings shows the scroll view only for a success-empty state and picks
 * the seller or buyer group from the user type. It attaches the button listener only on a full
 * refresh, and clicks return through _internalCallbackOnClick.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import pl.norravia.cee.R;

public class ContentEmptyBuyerSafedealBindingImpl extends ContentEmptyBuyerSafedealBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so the include table stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id; slots 0 to 3
     * are not listed and are instead the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(android.R.id.icon, 4);
        sViewsWithIds.put(R.id.seller_title, 5);
        sViewsWithIds.put(R.id.seller_details, 6);
        sViewsWithIds.put(R.id.buyer_title, 7);
        sViewsWithIds.put(R.id.item_1_badge, 8);
        sViewsWithIds.put(R.id.item_1_text, 9);
        sViewsWithIds.put(R.id.item_1_bottom, 10);
        sViewsWithIds.put(R.id.item_2_badge, 11);
        sViewsWithIds.put(R.id.item_2_text, 12);
        sViewsWithIds.put(R.id.item_2_bottom, 13);
        sViewsWithIds.put(R.id.item_3_badge, 14);
        sViewsWithIds.put(R.id.item_3_text, 15);
        sViewsWithIds.put(R.id.item_3_bottom, 16);
        sViewsWithIds.put(R.id.item_4_badge, 17);
        sViewsWithIds.put(R.id.item_4_text, 18);
        sViewsWithIds.put(R.id.below_content, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    /**
     * Slot 2 holds the buyer-only group; mboundView1 in slot 1 holds the seller-only group, and
     * executeBindings sets their visibility from viewModel.userType.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * Slot 3 holds the button whose click runs mOnMoreInfoClicked through mCallback34.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Twenty slots cover every index from 0 to 19 that is used by sViewsWithIds and by the tagged
     * views.
     */
    public ContentEmptyBuyerSafedealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ContentEmptyBuyerSafedealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only slot 0, the view model's state flow, is
        // observed.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.contentEmpty.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new pl.norravia.cee.generated.callback.OnClickListener(this, 1);
        // Marks the full-refresh bit so the first executeBindings runs every branch, including
        // attaching mCallback34 (source id 1) to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the field's all-ones starting value with only bit 0x8;
                // masks 0xd and 0xc both contain 0x8, so every view is still refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view has not yet been updated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by binding variable id: 116 goes to the callback setter and 200 to the view model
        // setter, and any other id returns false so the caller knows this layout has no such
        // variable.
        if (116 == variableId) {
            setOnMoreInfoClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (200 == variableId) {
            setViewModel((pl.velvolin.features.safedeal.ui.transaction.list.TransactionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnMoreInfoClicked(@Nullable kotlin.jvm.functions.Function0 OnMoreInfoClicked) {
        this.mOnMoreInfoClicked = OnMoreInfoClicked;
        synchronized(this) {
            // Bit 0x2 is in neither 0xd, 0xc nor 0x8, so a new callback updates no view; the click
            // handler reads the field when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    public void setViewModel(@Nullable pl.velvolin.features.safedeal.ui.transaction.list.TransactionListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xc, so a new view model causes the state registration,
            // the empty flag and the user type to be recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.state.TransactionListState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.state.TransactionListState> ViewModelState, int fieldId) {
        // Only the whole-object change id marks bit 0x1; returning true tells the base class a
        // rebind is needed.
        if (fieldId == pl.norravia.cee.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the mask under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.velvolin.features.safedeal.domain.model.enums.UserType viewModelUserType = null;
        boolean viewModelUserTypeSeller = false;
        boolean viewModelUserTypeBuyer = false;
        java.lang.Object viewModelStateValueData = null;
        boolean viewModelStateValueSuccessEmpty = false;
        kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.state.TransactionListState> viewModelState = null;
        pl.velvolin.features.safedeal.ui.transaction.list.TransactionListViewModel viewModel = mViewModel;

        // Mask 0xd covers state (0x1), view model (0x4) and full refresh (0x8). For example, a
        // state emission sets only 0x1: 0x1 & 0xd is nonzero, so emptiness is recomputed, while
        // 0x1 & 0xc is zero, so the user type is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Points observed slot 0 at the current flow, which is null when there is no view
                // model, so emissions from that flow reach onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValueData = viewModelState.getValue();
                }

                // With no view model, no flow or a null value, successEmpty stays false and the
                // scroll view is hidden.
                if (viewModelStateValueData != null) {
                    // read viewModel.state.getValue().isSuccessEmpty()
                    viewModelStateValueSuccessEmpty = ((pl.velvolin.features.safedeal.domain.state.TransactionListState) viewModelStateValueData).isSuccessEmpty();
                }
        }
        // Mask 0xc covers only the view model and full refresh, because the user type does not
        // depend on state emissions.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.userType
                    viewModelUserType = viewModel.getUserType();
                }

                // read viewModel.userType == UserType.SELLER
                viewModelUserTypeSeller = (viewModelUserType) == (pl.velvolin.features.safedeal.domain.model.enums.UserType.SELLER);
                // read viewModel.userType == UserType.BUYER
                viewModelUserTypeBuyer = (viewModelUserType) == (pl.velvolin.features.safedeal.domain.model.enums.UserType.BUYER);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Shows or hides the whole scroll view through the project's visible binding adapter.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.contentEmpty, viewModelStateValueSuccessEmpty);
        }
        // Both booleans compare the same user type, so at most one group is visible; a null view
        // model or any other user type hides both groups.
        if ((dirtyFlags & 0xcL) != 0) {
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView1, viewModelUserTypeSeller);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView2, viewModelUserTypeBuyer);
        }
        // The listener is a fixed object that reads mOnMoreInfoClicked on each click, so it is set
        // only on a full refresh and never needs replacing when the callback changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback34);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onMoreInfoClicked
        kotlin.jvm.functions.Function0 onMoreInfoClicked = mOnMoreInfoClicked;
        // onMoreInfoClicked != null
        boolean onMoreInfoClickedJavaLangObjectNull = false;

        // The field is read once into a local before the null check, so the value that is checked
        // is the value that is invoked; a null callback makes the click do nothing, and sourceId
        // is ignored because this layout has one click source.
        onMoreInfoClickedJavaLangObjectNull = (onMoreInfoClicked) != (null);
        if (onMoreInfoClickedJavaLangObjectNull) {
            onMoreInfoClicked.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): onMoreInfoClicked
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    */
}
