/*
 * Concrete binding for the delivery providers layout that pushes the title, subtitle, step
 * progress and navigation click handler into the views. Setters and flow change callbacks only
 * mark bits in mDirtyFlags and request a rebind; executeBindings later snapshots and clears those
 * bits and updates just the views whose bits are set. Bits 1 and 2 track the subtitle and title
 * flows, 4 the progress flow inside the progress view model, 8 the view model itself, 16 the click
 * handler and 64 a full refresh, so every view mask includes 64. The three flows occupy observable
 * local fields 0, 1 and 2, and their emissions arrive through onFieldChange.
 */
package pl.norravia.cee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norravia.ui.databinding.OlxLoadingWithCircleBinding;
import com.norravia.ui.widget.StepView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

import pl.norravia.cee.R;
import pl.norravia.cee.generated.callback.OnClickListener;
import pl.velvolin.features.safedeal.ui.buyer.deliveryprovider.DeliveryDetailsViewModel;
import pl.velvolin.features.safedeal.ui.buyer.progress.ProgressStrategy;
import pl.velvolin.features.safedeal.ui.buyer.progress.ProgressViewModel;

public class ActivityDeliveryDeliveryProvidersBindingImpl extends ActivityDeliveryDeliveryProvidersBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits shared by setters, observers and executeBindings; read and written under
     * the instance lock everywhere except the constructor.
     */
    private long mDirtyFlags;
    /**
     * The single toolbar listener, created with source id 1, which calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback29;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final OlxLoadingWithCircleBinding mboundView01;

    static {
        // Only the content frame is located by id, into slot 6 of the mapped bindings array; the
        // other views are found through their binding tags in the layout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.delivery_details_content, 6);
    }

    @Override
    public void executeBindings() {
        String titleValue;
        String subtitleValue;
        int currentStepIndex;
        int stepsCount;
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving while the views update sets its
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StateFlow<String> subtitleText = this.mSubtitleText;
        StateFlow<String> titleText = this.mTitleText;
        ProgressViewModel progressViewModel = this.mProgressViewmodel;
        // 65 is bit 1 plus the full-refresh bit 64; the flow's current value is read at bind time,
        // and a null flow yields a null subtitle.
        if ((65 & dirtyFlags) != 0) {
            subtitleValue = subtitleText != null ? subtitleText.getValue() : null;
        } else {
            subtitleValue = null;
        }
        if ((66 & dirtyFlags) != 0) {
            titleValue = titleText != null ? titleText.getValue() : null;
        } else {
            titleValue = null;
        }
        // 76 combines 64, the view model bit 8 and the progress flow bit 4; either change
        // re-registers local field 2 on the current progress flow, so a new view model's flow
        // replaces the old one's observer and later emissions mark bit 4.
        if ((76 & dirtyFlags) != 0) {
            StateFlow<ProgressStrategy> progress = progressViewModel != null ? progressViewModel.getProgress() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, progress);
            ProgressStrategy progressStrategy = progress != null ? progress.getValue() : null;
            // A missing view model, flow or strategy resets the step view to step 0 of 0.
            if (progressStrategy != null) {
                stepsCount = progressStrategy.getStepsCount();
                currentStepIndex = progressStrategy.getCurrentStepIndex();
            } else {
                stepsCount = 0;
                currentStepIndex = 0;
            }
        } else {
            currentStepIndex = 0;
            stepsCount = 0;
        }
        // The zero and null defaults above are applied only when a mask matches; otherwise the
        // views keep what they already show.
        if ((76 & dirtyFlags) != 0) {
            this.step.setCurrentStep(currentStepIndex);
            this.step.setStepsCount(stepsCount);
        }
        if ((dirtyFlags & 65) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleValue);
        }
        // Example: after setTitleText alone the flags are 2, so only this 66 test passes and only
        // the title text changes.
        if ((66 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.title, titleValue);
        }
        // Attached only on a full refresh: the listener reads mOnNavigationIconClick at click
        // time, so setting a new handler (bit 16) needs no re-attach.
        if ((64 & dirtyFlags) != 0) {
            this.toolbar.setNavigationOnClickListener(this.mCallback29);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 64 alone satisfies every update mask in
            // executeBindings.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    private boolean onChangeSubtitleText(StateFlow<String> stateFlow, int fieldId) {
        // Only fieldId 0 marks the subtitle dirty; returning true is what makes the library
        // request a rebind, and any other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTitleText(StateFlow<String> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeProgressViewmodelProgress(StateFlow<ProgressStrategy> stateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot each flow was registered in: 0 subtitle, 1 title, 2 progress; any
        // other slot is ignored.
        if (localFieldId == 0) {
            return onChangeSubtitleText((StateFlow) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeTitleText((StateFlow) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeProgressViewmodelProgress((StateFlow) object, fieldId);
    }

    @Override
    public void setSubtitleText(@Nullable StateFlow<String> stateFlow) {
        // Moves the slot 0 observer to the new flow before storing it, so emissions from the
        // replaced flow no longer dirty the subtitle.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
        this.mSubtitleText = stateFlow;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 219 is the id setVariable maps to this setter; notifying it informs property observers
        // of the binding, and requestRebind schedules executeBindings.
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable StateFlow<String> stateFlow) {
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateFlow);
        this.mTitleText = stateFlow;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    public void setProgressViewmodel(@Nullable ProgressViewModel progressViewModel) {
        // The view model itself is not observed; only its progress flow is, registered in
        // executeBindings when bit 8 is processed.
        this.mProgressViewmodel = progressViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void setOnNavigationIconClick(@Nullable Function0<Unit> function0) {
        this.mOnNavigationIconClick = function0;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DeliveryDetailsViewModel deliveryDetailsViewModel) {
        this.mViewModel = deliveryDetailsViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (219 == variableId) {
            setSubtitleText((StateFlow) variable);
        } else if (223 == variableId) {
            setTitleText((StateFlow) variable);
        } else if (187 == variableId) {
            setProgressViewmodel((ProgressViewModel) variable);
        } else if (141 == variableId) {
            setOnNavigationIconClick((Function0) variable);
        } else if (236 != variableId) {
            return false;
        } else {
            setViewModel((DeliveryDetailsViewModel) variable);
        }
        return true;
    }

    public ActivityDeliveryDeliveryProvidersBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Maps the inflated tree into 7 slots, which the private constructor unpacks.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivityDeliveryDeliveryProvidersBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 3 local fields match the three observable flows; slots 1 to 4 and 6 become the public
        // view references.
        super(dataBindingComponent, view, 3, (FrameLayout) bindings[6], (StepView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (Toolbar) bindings[1]);
        // All bits are set first, and invalidateAll then narrows them to 64, so the first
        // executeBindings fills every view.
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        // Clears the binding tags after mapping; setRootTag then associates this binding with the
        // root view.
        frameLayout.setTag(null);
        this.mboundView01 = bindings[5] != null ? OlxLoadingWithCircleBinding.bind((View) bindings[5]) : null;
        this.step.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        this.mCallback29 = new OnClickListener(this, 1);
        // Requests the first rebind; the views stay unset until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        Function0<Unit> function0 = this.mOnNavigationIconClick;
        if (function0 != null) {
            Unit unit = function0.invoke();
        }
    }
}
