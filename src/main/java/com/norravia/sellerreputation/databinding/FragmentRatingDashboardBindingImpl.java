/*
 * Keeps the rating dashboard's views in step with RatingDashboardViewModel: the value of its
 * uiState StateFlow decides which of the list, empty text, included error view and progress bar is
 * shown, and the error view's retry action calls fetchRating. setViewModel and uiState emissions
 * only set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the lock and updates only what they cover.
 */
package com.norravia.sellerreputation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.sellerreputation.BR;
import com.norravia.sellerreputation.ratings.ui.RatingDashboardViewModel;
import com.norravia.sellerreputation.ratings.ui.RatingDashboardViewState;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentRatingDashboardBindingImpl extends FragmentRatingDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: indexes 0 to 3 are views of this layout, and slot 4 receives the
        // view_error include nested in the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_error"},
            new int[] {4},
            new int[] {com.norravia.sellerreputation.R.layout.view_error});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final ViewErrorBinding mboundView01;
    @NonNull
    private final OlxIndefiniteProgressBar mboundView3;
    // variables
    @Nullable
    private Function0Impl fetchRatingFunction;

    public FragmentRatingDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRatingDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the uiState StateFlow, the same id used in onFieldChange and
        // updateStateFlowRegistration.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.contentRecyclerView.setTag(null);
        this.emptyView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ViewErrorBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView3 = (OlxIndefiniteProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces the first pass to evaluate every expression even though no variable has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with flag 2 alone; it falls inside both the 0x7 and
                // 0x6 masks, so the next pass recomputes visibility and the retry callback.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RatingDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RatingDashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 marks the view model as changed, which re-reads the uiState flow and rebuilds
            // the retry callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the uiState flow registered in executeBindings; any other id
                // causes no rebind.
                return onChangeViewModelUiState((StateFlow<RatingDashboardViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(StateFlow<RatingDashboardViewState> ViewModelUiState, int fieldId) {
        // Only a whole-value change (BR._all) dirties flag 0; with flag 0 alone set,
        // executeBindings refreshes visibility but leaves the retry callback as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so changes that arrive during this pass
            // set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingDashboardViewModel ViewModel = mViewModel;
        StateFlow<RatingDashboardViewState> ViewModelUiState = null;
        RatingDashboardViewState ViewModelUiStateValue = null;
        boolean viewModelUiStateViewEmpty = false;
        boolean viewModelUiStateViewError = false;
        boolean viewModelUiStateViewLoaded = false;
        boolean viewModelUiStateViewInitialLoading = false;
        boolean viewModelUiStateViewReloading = false;
        boolean contentRecyclerViewVisible = false;
        Function0Impl fetchRatingCallback = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.uiState
                ViewModelUiState = ViewModel.getUiState();
            }
            // Points local field 0 at the current flow so that its emissions reach onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelUiState);
            if (ViewModelUiState != null) {
                // read ViewModel.uiState.getValue()
                ViewModelUiStateValue = ViewModelUiState.getValue();
            }

            // With no view model or no flow the value stays null and all four comparisons are
            // false, which hides every view.
            viewModelUiStateViewEmpty = ViewModelUiStateValue == RatingDashboardViewState.Empty;
            viewModelUiStateViewError = ViewModelUiStateValue == RatingDashboardViewState.Error;
            viewModelUiStateViewLoaded = ViewModelUiStateValue == RatingDashboardViewState.Loaded;
            viewModelUiStateViewInitialLoading = ViewModelUiStateValue == RatingDashboardViewState.InitialLoading;
            // Chooses between flag 4 (Loaded) and flag 3 (not Loaded); only flag 3 triggers the
            // Reloading comparison below.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUiStateViewLoaded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read ViewModel::fetchRating
            if ((dirtyFlags & 0x6L) != 0 && ViewModel != null) {
                if (fetchRatingFunction == null) {
                    fetchRatingFunction = new Function0Impl();
                }
                fetchRatingCallback = fetchRatingFunction.setValue(ViewModel);
            }
        }
        // the reloading state is only checked when the state is not Loaded
        if ((dirtyFlags & 0x8L) != 0) {
            viewModelUiStateViewReloading = ViewModelUiStateValue == RatingDashboardViewState.Reloading;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Shown while Loaded or Reloading. For Reloading, Loaded is false, so flag 3 is set
            // and the check above yields true, which keeps the list visible; the progress bar is
            // tied to InitialLoading only.
            contentRecyclerViewVisible = viewModelUiStateViewLoaded ? true : viewModelUiStateViewReloading;

            // Each view's visibility follows a single boolean through the visible adapter, so one
            // state value picks the panel that is shown.
            OlxBindingAdaptersKt.visible(this.contentRecyclerView, contentRecyclerViewVisible);
            OlxBindingAdaptersKt.visible(this.emptyView, viewModelUiStateViewEmpty);
            OlxBindingAdaptersKt.visible(this.mboundView01.getRoot(), viewModelUiStateViewError);
            OlxBindingAdaptersKt.visible(this.mboundView3, viewModelUiStateViewInitialLoading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Receives null when there is no view model, so the retry action is left unset.
            this.mboundView01.setOnRetryClicked(fetchRatingCallback);
        }
        // Runs the included error binding's own pending work after its root visibility and
        // callback were set above.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class Function0Impl implements Function0<Unit> {
        private RatingDashboardViewModel value;
        public Function0Impl setValue(RatingDashboardViewModel value) {
            this.value = value;
            return ((value) == null) ? null : this;
        }
        @Override
        public Unit invoke() {
            // Calls fetchRating on whichever view model was set last; the Unit result is returned
            // as null.
            this.value.fetchRating();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.uiState.getValue() != Loaded
        flag 4 (0x10L): viewModel.uiState.getValue() == Loaded
    flag mapping end*/
}
