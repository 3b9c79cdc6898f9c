/*
 * Binds the KYC data screen: a FrameLayout root holding a SwipeRefreshLayout, a ConstraintLayout
 * that includes an error page layout, a NestedScrollView of content and a progress bar. These are
 * driven by error and loading StateFlows and a refresh callback. The two flows are observed
 * through slots 0 and 1, and each emission marks a dirty bit. executeBindings then shows the
 * progress bar while loading, the error page while in error, and the content only when neither
 * holds. A pull to refresh and the error page's retry both reach the same refresh callback, and
 * the included error binding is invalidated, given the lifecycle owner and executed along with
 * this one.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.norravia.delivery.pl.impl.BR;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentKycDataBindingImpl extends FragmentKycDataBinding implements com.norravia.delivery.pl.impl.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. Index 2, the ConstraintLayout, includes layout_error_page,
        // whose binding is placed at index 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"layout_error_page"},
            new int[] {5},
            new int[] {com.norravia.delivery.pl.impl.R.layout.layout_error_page});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Binding of the included error page; it is registered with setContainedBinding rather than
     * having a tag cleared like the plain views.
     */
    @Nullable
    private final com.norravia.delivery.pl.impl.databinding.LayoutErrorPageBinding mboundView21;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView3;
    @NonNull
    private final com.norravia.ui.view.OlxIndefiniteProgressBar mboundView4;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback47;

    public FragmentKycDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentKycDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to isError and slot 1 to isLoading.
        super(bindingComponent, root, 2
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.norravia.delivery.pl.impl.databinding.LayoutErrorPageBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeToRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.norravia.delivery.pl.impl.generated.callback.OnRefreshListener(this, 1);
        // The refresh listener built just above carries this binding and source id 1. It is
        // attached to the SwipeRefreshLayout only in the 0x10 pass that this call schedules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone falls inside every mask in executeBindings (0x11, 0x13, 0x14,
                // 0x12 and 0x10), so all views update and the swipe listener is attached.
                mDirtyFlags = 0x10L;
        }
        // The included error page is invalidated too, since its own bindings are tracked by its
        // own flags, not these.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for refresh, viewModel, isError and isLoading, and false for other ids. A
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.refresh == variableId) {
            setRefresh((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norravia.delivery.pl.impl.ui.kycdata.KycDataViewModel) variable);
        }
        else if (BR.isError == variableId) {
            setIsError((StateFlow<java.lang.Boolean>) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((StateFlow<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefresh(@Nullable kotlin.jvm.functions.Function0 Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x14, so a new callback updates just the error page's retry
            // handler. The swipe listener reads mRefresh when it fires and needs no rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.refresh);
        super.requestRebind();
    }
    @Override
    public void setIsError(@Nullable StateFlow<java.lang.Boolean> IsError) {
        // Moves observable slot 0 from the previous flow to this one before storing it, so the old
        // flow's emissions stop marking bits.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, IsError);
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable StateFlow<java.lang.Boolean> IsLoading) {
        // Same as for isError, but using slot 1 and bit 0x2.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norravia.delivery.pl.impl.ui.kycdata.KycDataViewModel ViewModel) {
        // Only stored. No dirty bit is set and executeBindings never reads the view model, so this
        // changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included error page gets the same lifecycle owner as this binding.
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the setters: 0 is isError and 1 is isLoading; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsError((StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsLoading((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsError(StateFlow<java.lang.Boolean> IsError, int fieldId) {
        // Only a BR._all notification marks bit 0x1 and reports a change; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(StateFlow<java.lang.Boolean> IsLoading, int fieldId) {
        // Same as for isError, but with bit 0x2 for the loading flow.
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
        // Flags are taken and cleared under the lock, so bits set by setters or flow emissions
        // during this pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0 refresh = mRefresh;
        StateFlow<java.lang.Boolean> isError = mIsError;
        StateFlow<java.lang.Boolean> isLoading = mIsLoading;
        java.lang.Boolean isErrorGetValue = null;
        java.lang.Boolean isLoadingGetValue = null;
        java.lang.Boolean isError1 = false;
        boolean isErrorJavaLangBooleanFalse = false;
        boolean isLoadingBoolean = false;
        boolean isLoading1 = false;
        boolean isErrorBoolean1 = false;

        // Mask 0x11 is isError or full invalidation. safeUnbox turns a null flow or null value
        // into false, so the error page is then hidden.
        if ((dirtyFlags & 0x11L) != 0) {



                if (isError != null) {
                    // read isError.getValue()
                    isErrorGetValue = isError.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isError.getValue())
                isErrorBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isErrorGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(isError.getValue())
                isErrorJavaLangBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(isErrorGetValue);
        }
        // Mask 0x13 is isError, isLoading or full invalidation, because content visibility depends
        // on both flows.
        if ((dirtyFlags & 0x13L) != 0) {












                if (isLoading != null) {
                    // read isLoading.getValue()
                    isLoadingGetValue = isLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading.getValue())
                isLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(isLoading.getValue())
                isLoading1 = !androidx.databinding.ViewDataBinding.safeUnbox(isLoadingGetValue);
            // Adds a local branch bit. 0x40 means not loading, so the error value is needed for
            // the content; 0x20 means loading, so the content is hidden whatever the error.
            if((dirtyFlags & 0x13L) != 0) {
                if(isLoading1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // When only isLoading changed (bit 0x2), the 0x11 block skipped isError, so it is reread
        // here for the content visibility below. isError1 starts as false, so a null flow counts
        // as no error.
        if ((dirtyFlags & 0x40L) != 0) {


                if (isError != null) {
                    // read isError.getValue()
                    isError1 = isError.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isError.getValue())
                isErrorBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isError1);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(isError.getValue())
                isErrorJavaLangBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(isError1);
        }

        if ((dirtyFlags & 0x11L) != 0) {

            // The error page root is shown exactly when isError holds.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView21.getRoot(), isErrorBoolean1);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The error page's retry action gets the same refresh callback, null included.
            this.mboundView21.setOnRetry(refresh);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Content shows only when neither loading nor in error. Loading true gives false;
            // loading false with error true gives !true = false; loading false with error false
            // gives true.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView3, (isLoading1) ? (isErrorJavaLangBooleanFalse) : false);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The progress bar is visible exactly while isLoading holds; mask 0x12 ignores isError
            // changes.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView4, isLoadingBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on full invalidation, because the listener reads mRefresh at fire time and
            // never has to be replaced.
            this.swipeToRefresh.setOnRefreshListener(this.mCallback47);
        }
        // Runs the included error page's pending bindings after this binding's, so its visibility
        // and retry handler land in the same pass.
        executeBindingsOn(mboundView21);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // refresh != null
        boolean refreshJavaLangObjectNull = false;
        // refresh
        kotlin.jvm.functions.Function0 refresh = mRefresh;



        // mRefresh is read when the swipe fires, so the latest callback runs; with none set the
        // gesture does nothing. sourceId is not read.
        refreshJavaLangObjectNull = (refresh) != (null);
        if (refreshJavaLangObjectNull) {



            refresh.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isError
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): refresh
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): loading, error value not needed
        flag 6 (0x40L): not loading, error value needed
    flag mapping end*/
}
