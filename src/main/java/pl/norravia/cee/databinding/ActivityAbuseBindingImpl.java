/*
 * Concrete binding for activity_abuse that turns three LiveData sources of AbuseViewModel (view
 * state, reasons list, chosen reason) into visibility, enabled state and list content. Setting the
 * view model, or a change in one of those LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the lock, re-reads only the
 * affected LiveData, re-registers observers on them and updates only the views that depend on
 * them. Bits 0x1, 0x2 and 0x4 stand for the state, reasons and chosen-reason LiveData, 0x8 for the
 * view model itself and 0x10 for a full invalidation.
 */
package pl.norravia.cee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.norravia.cee.R;
import pl.velvolin.activities.abuse.data.models.AbuseViewState;

public class ActivityAbuseBindingImpl extends ActivityAbuseBinding {

    /**
     * Null because the networkError include is mapped as an id-only view in slot 8 and wrapped in
     * the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression; mapBindings stores each one at the slot
        // given here in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.networkError, 8);
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.lv, 10);
        sViewsWithIds.put(R.id.appBar, 11);
        sViewsWithIds.put(R.id.toolbarLayout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 (slot 1) and mboundView7 (slot 7) are containers whose visibility follows the
     * view state; the base class has no field for them.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAbuseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of slots mapBindings fills: views with expressions in slots 0 to 7 and
        // the id-only views from sViewsWithIds in slots 8 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAbuseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, local ids 0 to 2 in onFieldChange; slot 8
        // holds the include root, which is wrapped by NetworkErrorBinding.bind when present.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.norravia.common.legacy.widgets.inputs.api.InputTextEdit) bindings[4]
            , (android.widget.ListView) bindings[10]
            , (bindings[8] != null) ? pl.norravia.cee.databinding.NetworkErrorBinding.bind((View) bindings[8]) : null
            , (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            );
        // Clears the binding tags these views carry from the layout, now that each one is resolved
        // into a field.
        this.btnDone.setTag(null);
        this.descriptionTitle.setTag(null);
        this.edtDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.progressWheel.setTag(null);
        this.reasonsList.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 alone is enough, because every mask in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c) contains 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a bit set on another thread is seen here.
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
        // 264 is the generated variable id of viewModel
        if (264 == variableId) {
            setViewModel((pl.velvolin.activities.abuse.AbuseViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout, so the call reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pl.velvolin.activities.abuse.AbuseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model makes the next pass refetch all
            // three LiveData and move the observer registrations to the new model's objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 state, 1 reasons, 2
        // chosen reason. Returning true means the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<pl.velvolin.activities.abuse.data.models.AbuseViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelReasonsLiveData((androidx.lifecycle.LiveData<pl.velvolin.activities.abuse.data.models.AbuseReasonsModel>) object, fieldId);
            case 2 :
                return onChangeViewModelChosenReasonLiveData((androidx.lifecycle.LiveData<pl.velvolin.activities.abuse.data.models.ReasonModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<pl.velvolin.activities.abuse.data.models.AbuseViewState> ViewModelState, int fieldId) {
        // fieldId 0 means the whole value changed; only then is the state bit set and true
        // returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReasonsLiveData(androidx.lifecycle.LiveData<pl.velvolin.activities.abuse.data.models.AbuseReasonsModel> ViewModelReasonsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChosenReasonLiveData(androidx.lifecycle.LiveData<pl.velvolin.activities.abuse.data.models.ReasonModel> ViewModelChosenReasonLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<pl.velvolin.activities.abuse.data.models.AbuseViewState> viewModelState = null;
        // Read once into a local, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        pl.velvolin.activities.abuse.AbuseViewModel viewModel = mViewModel;
        pl.velvolin.activities.abuse.data.models.AbuseViewState viewModelStateGetValue = null;
        androidx.lifecycle.LiveData<pl.velvolin.activities.abuse.data.models.AbuseReasonsModel> viewModelReasonsLiveData = null;
        pl.velvolin.activities.abuse.data.models.AbuseReasonsModel viewModelReasonsLiveDataGetValue = null;
        androidx.lifecycle.LiveData<pl.velvolin.activities.abuse.data.models.ReasonModel> viewModelChosenReasonLiveData = null;
        pl.velvolin.activities.abuse.data.models.ReasonModel viewModelChosenReasonLiveDataGetValue = null;
        boolean viewStateError = false;
        boolean viewStateReasonsReady = false;
        boolean viewStateLoading = false;
        boolean viewModelChosenReasonLiveDataGetValueNotNull = false;
        boolean viewModelChosenReasonLiveDataGetValueGetDescriptionRequired = false;

        // 0x1f covers all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the state bit 0x1 plus 0x8 and 0x10. Example: a new state value sets only
            // 0x1; 0x1 & 0x19 is non-zero, so this block runs, while 0x1 & 0x1a and 0x1 & 0x1c are
            // zero and the other two LiveData are not re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    // Registers this binding on the current state LiveData under local id 0, so
                    // its next change comes back through onFieldChange.
                    updateLiveDataRegistration(0, viewModelState);


                    // A null model, LiveData or value leaves all three state flags false, so every
                    // state-driven visibility call below gets false.
                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateGetValue = viewModelState.getValue();
                    }


                    // read viewState instanceof AbuseViewState.Error
                    viewStateError = viewModelStateGetValue instanceof AbuseViewState.Error;
                    // read viewState instanceof AbuseViewState.ReasonsReady
                    viewStateReasonsReady = viewModelStateGetValue instanceof AbuseViewState.ReasonsReady;
                    // read viewState instanceof AbuseViewState.Loading
                    viewStateLoading = viewModelStateGetValue instanceof AbuseViewState.Loading;
            }
            // 0x1a is the reasons bit 0x2 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getReasonsLiveData()
                        viewModelReasonsLiveData = viewModel.getReasonsLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelReasonsLiveData);


                    if (viewModelReasonsLiveData != null) {
                        // read viewModel.getReasonsLiveData().getValue()
                        viewModelReasonsLiveDataGetValue = viewModelReasonsLiveData.getValue();
                    }
            }
            // 0x1c is the chosen-reason bit 0x4 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getChosenReasonLiveData()
                        viewModelChosenReasonLiveData = viewModel.getChosenReasonLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelChosenReasonLiveData);


                    if (viewModelChosenReasonLiveData != null) {
                        // read viewModel.getChosenReasonLiveData().getValue()
                        viewModelChosenReasonLiveDataGetValue = viewModelChosenReasonLiveData.getValue();
                    }

                    // With no chosen reason, descriptionRequired stays false and the not-null flag
                    // is false, so btnDone ends up disabled.
                    if (viewModelChosenReasonLiveDataGetValue != null) {
                        // read viewModel.getChosenReasonLiveData().getValue().getDescriptionRequired()
                        viewModelChosenReasonLiveDataGetValueGetDescriptionRequired = viewModelChosenReasonLiveDataGetValue.getDescriptionRequired();
                    }

                    // read viewModel.getChosenReasonLiveData().getValue() != null
                    viewModelChosenReasonLiveDataGetValueNotNull = viewModelChosenReasonLiveDataGetValue != null;
            }
        }
        // Writes run after all reads and use the same masks, so each view is touched only when one
        // of its sources changed.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnDone.setEnabled(viewModelChosenReasonLiveDataGetValueNotNull);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.descriptionTitle, viewModelChosenReasonLiveDataGetValueGetDescriptionRequired);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.edtDescription, viewModelChosenReasonLiveDataGetValueGetDescriptionRequired);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // btnDone's visibility follows the state here, while its enabled state follows the
            // chosen reason above; the two are set independently.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.btnDone, viewStateReasonsReady);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView1, viewStateReasonsReady);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView7, viewStateError);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.progressWheel, viewStateLoading);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null reasons value, from a missing model or a LiveData with no value, is passed to
            // the adapter unchanged.
            com.norravia.databinding.BindableAdapterKt.setRecyclerViewProperties(this.reasonsList, viewModelReasonsLiveDataGetValue);
        }
    }
}
