/*
 * Binds the pay-in-installments layout to its four variables. The constructor maps the inflated
 * tree into sixteen slots, passes fifteen views to the parent, keeps the root and schedules a full
 * refresh. Each setter stores its variable, raises a dirty bit, notifies property listeners and
 * requests a rebind. executeBindings later takes and clears the bits and rewrites only the texts,
 * photo and listeners whose inputs changed. The monthly payment StateFlow is the one observed
 * field, so its emissions enter the same dirty-bit path through onFieldChange, while clicks are
 * forwarded to whichever Function0 is stored when the click happens.
 */
package pl.norravia.cee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norravia.common.data.openapi.Ad;
import com.norravia.common.data.openapi.extension.AdExtKt;
import com.norravia.common.parameter.ParametersController;
import com.norravia.ui.view.OlxRoundedCornerImageView;
import com.norravia.ui.widget.StepView;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

import pl.norravia.cee.R;
import pl.norravia.cee.generated.callback.OnClickListener;
import pl.velvolin.features.safedeal.ui.buyer.deliveryprovider.DeliveryDetailsBindingAdaptersKt;
import pl.velvolin.features.safedeal.ui.buyer.experimentinstallments.PayInInstallmentsViewModel;
import pl.velvolin.features.safedeal.utils.TextUtil;

/**
 * Implementing OnClickListener.Listener lets both click wrappers route back into
 * _internalCallbackOnClick with their source id.
 */
public class ActivityPayInInstallmentsBindingImpl extends ActivityPayInInstallmentsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Source id 1; attached to the toolbar navigation icon in executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback40;

    /**
     * Source id 2; attached to the proceed button in executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback41;

    /*
     * Dirty flags: 0x1 viewmodel.monthlyPayment, 0x2 paramController, 0x4 onNextClicked,
     * 0x8 onNavigationIconClick, 0x10 viewmodel, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 of the mapped views, the layout's root container, kept here because the parent class
     * has no field for it.
     */
    @NonNull
    private final LinearLayoutCompat mboundView0;

    static {
        // No included layouts, so mapBindings only has to resolve views by id or tag.
        sIncludes = null;

        // Views that carry an id but no binding expression, mapped to slots 8 to 15. Slots 1 to 7
        // hold the views that bind expressions and are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.subtitle, 9);
        sViewsWithIds.put(R.id.step, 10);
        sViewsWithIds.put(R.id.adContainer, 11);
        sViewsWithIds.put(R.id.installmentsAmountTitle, 12);
        sViewsWithIds.put(R.id.installmentsSpinner, 13);
        sViewsWithIds.put(R.id.monthlyPaymentLabel, 14);
        sViewsWithIds.put(R.id.monthlyInterestLabel, 15);
    }

    public ActivityPayInInstallmentsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // 16 is the slot count, one per mapped view from 0 to 15. The resulting array is indexed
        // by the slot numbers used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityPayInInstallmentsBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // The local field count of 1 reserves a single observable slot, id 0, which
        // executeBindings later fills with the monthly payment flow.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[11],
                (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[12], (Spinner) bindings[13],
                (TextView) bindings[15], (TextView) bindings[6],
                (TextView) bindings[14], (TextView) bindings[5],
                (OlxRoundedCornerImageView) bindings[2], (Button) bindings[7],
                (StepView) bindings[10], (TextView) bindings[9],
                (TextView) bindings[8], (Toolbar) bindings[1]);

        // Clears the binding tags that mapBindings used to locate these views, so the tags cannot
        // be mistaken for app data later.
        this.adPrice.setTag(null);
        this.adTitle.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.monthlyInterestValue.setTag(null);
        this.monthlyPaymentValue.setTag(null);
        this.photo.setTag(null);
        this.proceedBtn.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);

        // Created once and reused. The listeners read the current callback fields at click time,
        // so changing a callback never requires re-attaching a listener.
        mCallback40 = new OnClickListener(this, 1);
        mCallback41 = new OnClickListener(this, 2);

        // Starts the first pass with only the full-rebind bit set, replacing the initial all-ones
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because every mask tested in executeBindings
            // (0x33, 0x32, 0x30, 0x20) contains 0x20, so any pending bits are covered.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again whenever a
            // setter or flow change raises a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a numeric variable id to its typed setter. An unknown id leaves everything
        // unchanged and returns false, so callers can tell the variable does not belong to this
        // layout.
        if (149 == variableId) {
            setParamController((ParametersController) variable);
        } else if (121 == variableId) {
            setOnNextClicked((Function0) variable);
        } else if (119 == variableId) {
            setOnNavigationIconClick((Function0) variable);
        } else if (202 == variableId) {
            setViewmodel((PayInInstallmentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, raise its bit under the lock, notify
     * observers of that property id, then ask for a rebind.
     */
    public void setParamController(@Nullable ParametersController ParamController) {
        this.mParamController = ParamController;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    public void setOnNextClicked(@Nullable Function0 OnNextClicked) {
        this.mOnNextClicked = OnNextClicked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    public void setOnNavigationIconClick(@Nullable Function0 OnNavigationIconClick) {
        this.mOnNavigationIconClick = OnNavigationIconClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is part of every view-updating mask, so a new view model refreshes the ad texts,
     * photo and both amounts, and moves the flow registration to the new model's monthly payment.
     */
    public void setViewmodel(@Nullable PayInInstallmentsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 is the only slot, the one registered with the monthly payment
                // flow; any other id is ignored and returns false.
                return onChangeViewmodelMonthlyPayment((StateFlow<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelMonthlyPayment(StateFlow<Integer> ViewmodelMonthlyPayment,
                                                    int fieldId) {
        // Only field id 0 marks the amount dirty. Returning true tells the base class the change
        // matters, so it schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParametersController paramController = mParamController;
        int viewmodelMonthlyPaymentGetValue = 0;
        String viewmodelAdGetTitle = null;
        PayInInstallmentsViewModel viewmodel = mViewmodel;
        String viewmodelMonthlyPaymentToCurrency = null;
        Ad viewmodelAd = null;
        int viewmodelMonthlyInterest = 0;
        String viewmodelAdFormattedPrice = null;
        StateFlow<Integer> viewmodelMonthlyPayment = null;
        String viewmodelMonthlyInterestToCurrency = null;

        // 0x33 is full rebind, view model, param controller or monthly payment. For example, a
        // flow emission alone (0x1) passes here but fails 0x32, so only the monthly payment text
        // is rewritten.
        if ((dirtyFlags & 0x33L) != 0) {
            if (viewmodel != null) {
                viewmodelMonthlyPayment = viewmodel.getMonthlyPayment();
            }
            // Re-registers on every pass through this branch. A null flow, when there is no view
            // model, leaves slot 0 without a live flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewmodelMonthlyPayment);

            if (viewmodelMonthlyPayment != null) {
                // safeUnbox turns a null Integer into 0, so an empty flow value still formats as a
                // zero amount.
                viewmodelMonthlyPaymentGetValue = ViewDataBinding.safeUnbox(viewmodelMonthlyPayment.getValue());
            }

            // The interest is a plain getter, not an observed value, so it is recomputed only when
            // the view model, param controller or full-rebind bit changes.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewmodel != null) {
                    viewmodelMonthlyInterest = viewmodel.getMonthlyInterest();
                }

                viewmodelMonthlyInterestToCurrency = TextUtil.toCurrency(viewmodelMonthlyInterest, paramController);
            }

            // Formatting uses whatever paramController is set, including null, which is why bit
            // 0x2 also forces both amounts to be reformatted.
            viewmodelMonthlyPaymentToCurrency = TextUtil.toCurrency(viewmodelMonthlyPaymentGetValue, paramController);
        }
        // Ad-derived values depend only on the view model, bit 0x10, or a full rebind, bit 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewmodel != null) {
                viewmodelAd = viewmodel.getAd();
            }

            // Called even when viewmodelAd is null, so the price text is whatever the extension
            // returns for a missing ad.
            viewmodelAdFormattedPrice = AdExtKt.getFormattedPriceConsideringQuantity(viewmodelAd, getRoot().getContext());

            if (viewmodelAd != null) {
                viewmodelAdGetTitle = viewmodelAd.getTitle();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.adPrice, viewmodelAdFormattedPrice);
            TextViewBindingAdapter.setText(this.adTitle, viewmodelAdGetTitle);
            DeliveryDetailsBindingAdaptersKt.setAdPhoto(this.photo, viewmodelAd);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.monthlyInterestValue, viewmodelMonthlyInterestToCurrency);
        }
        // Uses the same 0x33 mask as the computation above, so the text is always written in the
        // same pass that produced it.
        if ((dirtyFlags & 0x33L) != 0) {
            TextViewBindingAdapter.setText(this.monthlyPaymentValue, viewmodelMonthlyPaymentToCurrency);
        }
        // Listeners are attached only on a full rebind. Bits 0x4 and 0x8 update no view at all,
        // because the callbacks are read at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.proceedBtn.setOnClickListener(mCallback41);
            this.toolbar.setNavigationOnClickListener(mCallback40);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the fields at click time, so the most recent setOnNavigationIconClick or
        // setOnNextClicked call decides what runs, and a null callback makes the click a no-op.
        Function0 onNavigationIconClick = mOnNavigationIconClick;
        Function0 onNextClicked = mOnNextClicked;

        switch (sourceId) {
            // Source id 1 comes from mCallback40, attached to the toolbar navigation icon.
            case 1: {
                if (onNavigationIconClick != null) {

                    onNavigationIconClick.invoke();
                }
                break;
            }
            // Source id 2 comes from mCallback41, attached to the proceed button.
            case 2: {
                if (onNextClicked != null) {

                    onNextClicked.invoke();
                }
                break;
            }
        }
    }
}
