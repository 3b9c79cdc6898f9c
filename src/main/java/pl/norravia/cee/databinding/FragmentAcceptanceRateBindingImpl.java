/*
 * Keeps the acceptance-rate panel in step with an AcceptanceRateViewModel and a learn-more
 * callback. Setters and LiveData changes only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-registers the three
 * LiveData of the current view model, and updates only the view groups whose mask meets a set bit.
 * Each mask includes the full-rebind bit 0x20, so invalidateAll refreshes every view.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.norravia.databinding.OlxBindingAdaptersKt;

import kotlin.jvm.functions.Function0;
import pl.velvolin.features.safedeal.domain.model.AcceptanceInfo;
import pl.velvolin.features.safedeal.ui.acceptancerate.AcceptanceRateViewModel;

/**
 * Binding of fragment_acceptance_rate. Bits of mDirtyFlags: 0x1 vm.acceptanceInfo, 0x2 vm.isLoading,
 * 0x4 vm.isError (the view model's LiveData, local fields 0 to 2), 0x8 vm, 0x10 onLearnMoreClicked,
 * 0x20 full rebind.
 */
public class FragmentAcceptanceRateBindingImpl extends FragmentAcceptanceRateBinding {

    /**
     * Root LinearLayout, held in slot 0 of the mapped bindings; the parent binding has no field
     * for it, so it is kept here so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20, so
     * hasPendingBindings is true before any pass has run.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAcceptanceRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six child views at 1 to 6, which the private
        // constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private FragmentAcceptanceRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local fields, one per observed LiveData, matching ids 0 to 2 used
        // in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.acceptanceRateProgress.setTag(null);
        this.acceptanceRateStatus.setTag(null);
        this.acceptanceRateTitle.setTag(null);
        this.acceptanceRateCounts.setTag(null);
        this.acceptanceRateError.setTag(null);
        this.acceptanceRateLearnMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 alone is enough, because every mask in executeBindings
            // contains it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller learns the variable is not part of this layout;
        // a value of the wrong type for a known id fails at the cast.
        if (pl.norravia.cee.BR.vm == variableId) {
            setVm((AcceptanceRateViewModel) variable);
        } else if (pl.norravia.cee.BR.onLearnMoreClicked == variableId) {
            setOnLearnMoreClicked((Function0) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable AcceptanceRateViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // 0x8 falls in the masks 0x29, 0x2a and 0x2c, so a new view model redraws the info,
            // progress and error views but not the button listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(pl.norravia.cee.BR.vm);
        super.requestRebind();
    }

    @Override
    public void setOnLearnMoreClicked(@Nullable Function0 onLearnMoreClicked) {
        this.mOnLearnMoreClicked = onLearnMoreClicked;
        synchronized(this) {
            // 0x10 meets only mask 0x30, so changing the callback touches just the learn-more
            // listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(pl.norravia.cee.BR.onLearnMoreClicked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are the view model's LiveData; a change of a value (fieldId 0) marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                // Example: a change in isLoading arrives as local field 1 and sets 1L << 1 = 0x2,
                // which mask 0x2a picks up.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets bits set while the views are being
            // updated survive into the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AcceptanceRateViewModel vm = mVm;
        final Function0 onLearnMoreClicked = mOnLearnMoreClicked;
        LiveData<AcceptanceInfo> info = vm != null ? vm.getAcceptanceInfo() : null;
        LiveData<Boolean> loading = vm != null ? vm.isLoading() : null;
        LiveData<Boolean> error = vm != null ? vm.isError() : null;
        // Registration runs on every pass, whatever the flags, so swapping the view model moves
        // the observers to its LiveData, and a null view model drops them.
        updateLiveDataRegistration(0, info);
        updateLiveDataRegistration(1, loading);
        updateLiveDataRegistration(2, error);

        // 0x29 is acceptanceInfo (0x1), vm (0x8) and full rebind (0x20).
        if ((dirtyFlags & 0x29L) != 0) {
            AcceptanceInfo acceptanceInfo = info != null ? info.getValue() : null;
            AcceptanceInfo.Status status = acceptanceInfo != null ? acceptanceInfo.getStatus() : null;
            Integer icon = status != null ? status.getIcon() : null;
            Integer title = status != null ? status.getTitle() : null;
            boolean notReady = status == AcceptanceInfo.Status.NOT_READY;
            // The title falls back in order: the status's own string, then the short not-ready
            // text, then empty. A null status therefore gives an empty title.
            String titleText = title != null ? getRoot().getContext().getString(title)
                : notReady ? getRoot().getContext().getString(com.norravia.ui.R.string.delivery_ua_accept_rate_not_ready_status_short_title)
                : "";
            // Counts need data and a status other than NOT_READY; for example, rejected 2 and
            // total 10 are passed in that order as the format arguments.
            String countsText = acceptanceInfo != null && !notReady
                ? getRoot().getContext().getString(pl.tablica.R.string.delivery_ua_accept_rate_rejected_count,
                    acceptanceInfo.getRejectedCount(), acceptanceInfo.getTotalCount())
                : "";
            // A null icon unboxes to 0 here, and the next line hides the image in that case.
            this.acceptanceRateStatus.setImageResource(ViewDataBinding.safeUnbox(icon));
            OlxBindingAdaptersKt.gone(this.acceptanceRateStatus, icon == null);
            TextViewBindingAdapter.setText(this.acceptanceRateTitle, titleText);
            TextViewBindingAdapter.setText(this.acceptanceRateCounts, countsText);
            OlxBindingAdaptersKt.gone(this.acceptanceRateCounts, countsText.isEmpty());
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // A missing view model or an unset value unboxes to false, so gone receives true for
            // the progress bar.
            OlxBindingAdaptersKt.gone(this.acceptanceRateProgress, !ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null));
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Same rule as for loading, with mask 0x2c (isError, vm, full rebind).
            OlxBindingAdaptersKt.gone(this.acceptanceRateError, !ViewDataBinding.safeUnbox(error != null ? error.getValue() : null));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The lambda calls the captured local, so a new callback reaches the button only after
            // its 0x10 pass runs; a null callback leaves the button with no listener.
            this.acceptanceRateLearnMore.setOnClickListener(onLearnMoreClicked == null ? null : v -> onLearnMoreClicked.invoke());
        }
    }
}
