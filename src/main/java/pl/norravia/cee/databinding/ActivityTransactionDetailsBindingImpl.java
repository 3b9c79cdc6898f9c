/*
 * Binds the transaction-details layout to a TransactionDetailsViewModel and keeps its views in
 * step with five StateFlows read from that model, plus the included chat-bar binding. Each
 * observed source owns one bit in a 64-bit dirty mask. The view-model setter and invalidateAll
 * mark everything dirty, while a flow emission marks only its own bit. requestRebind then
 * schedules executeBindings, which snapshots and clears the mask under the object's lock,
 * recomputes only the values whose bits are set, and writes only the matching views. During that
 * pass, extra high bits are ORed into a local copy of the mask to record which branch each boolean
 * took. This lets data needed by one branch be read only when that branch applies, such as the
 * counterpart's phone or the seller's payout. Two receipt rows are clickable and reach the
 * onReceiptClicked callback through _internalCallbackOnClick.
 */
package pl.norravia.cee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norravia.common.parameter.ParametersController;
import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.databinding.TextViewBindingAdapterKt;
import com.norravia.ui.databinding.OlxLoadingWithCircleBinding;

import java.time.OffsetDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import pl.norravia.cee.R;
import pl.velvolin.features.safedeal.data.api.hal.HalLink;
import pl.velvolin.features.safedeal.domain.model.Ad;
import pl.velvolin.features.safedeal.domain.model.StatusDetails;
import pl.velvolin.features.safedeal.domain.model.Transaction;
import pl.velvolin.features.safedeal.domain.model.enums.UserType;
import pl.velvolin.features.safedeal.ui.buyer.deliveryprovider.DeliveryDetailsBindingAdaptersKt;
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsViewModel;
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionExtKt;
import pl.velvolin.features.safedeal.ui.view.BindingAdaptersKt;
import pl.velvolin.features.safedeal.utils.TextUtil;
import pl.velvolin.helpers.DateUtils;

/**
 * Implements the click-listener callback interface so that the two listeners built in the
 * constructor, with source ids 1 and 2, call back into _internalCallbackOnClick. Most view
 * references are handed to the superclass constructor and are reached through its fields; only the
 * mboundView views are held here.
 */
public class ActivityTransactionDetailsBindingImpl extends ActivityTransactionDetailsBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include: the root at binding index 0 includes fragment_ad_chat_bar,
     * whose binding is placed at index 55 of the 95-slot array that mapBindings fills. The
     * constructor casts that slot to the chatBar binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indices 54 to 94 for views that have an id but no binding
     * expression. mapBindings uses this table to drop each such view into its slot; for example,
     * loadingWithCircle lands at 54 and title at 94.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 95 is the size of the bindings array, so every index read in the constructor must stay
        // below it; adding a view to the layout means growing this number and the tables together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(95);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_ad_chat_bar"},
            new int[] {55},
            new int[] {pl.norravia.cee.R.layout.fragment_ad_chat_bar});
        sViewsWithIds = new SparseIntArray();
        // Slot 54 holds a plain view; the constructor wraps it with
        // OlxLoadingWithCircleBinding.bind only when the slot is non-null.
        sViewsWithIds.put(R.id.loadingWithCircle, 54);
        sViewsWithIds.put(R.id.scroll, 56);
        sViewsWithIds.put(R.id.summaryContainer, 57);
        sViewsWithIds.put(R.id.dateLabel, 58);
        sViewsWithIds.put(R.id.dateDelimiter, 59);
        sViewsWithIds.put(R.id.statusLabel, 60);
        sViewsWithIds.put(R.id.frameLayout, 61);
        sViewsWithIds.put(R.id.adStatus, 62);
        sViewsWithIds.put(R.id.statusDelimiter, 63);
        sViewsWithIds.put(R.id.order_id_label, 64);
        sViewsWithIds.put(R.id.summaryDelimiter, 65);
        sViewsWithIds.put(R.id.summary, 66);
        sViewsWithIds.put(R.id.itemPriceLabel, 67);
        sViewsWithIds.put(R.id.priceDelimiter, 68);
        sViewsWithIds.put(R.id.pricePerPieceLabel, 69);
        sViewsWithIds.put(R.id.pricePerPcDelimiter, 70);
        sViewsWithIds.put(R.id.quantityLabel, 71);
        sViewsWithIds.put(R.id.quantityDelimiter, 72);
        sViewsWithIds.put(R.id.takeRateInfoBtn, 73);
        sViewsWithIds.put(R.id.takeRateDelimiter, 74);
        sViewsWithIds.put(R.id.takeRateFixedFeeInfoBtn, 75);
        sViewsWithIds.put(R.id.takeRateFixedFeeDelimiter, 76);
        sViewsWithIds.put(R.id.takeRateFeeV3InfoBtn, 77);
        sViewsWithIds.put(R.id.takeRateFeeV3Delimiter, 78);
        sViewsWithIds.put(R.id.acceptButton, 79);
        sViewsWithIds.put(R.id.confirmActionsBarrier, 80);
        sViewsWithIds.put(R.id.actionOutOfServiceTxt, 81);
        sViewsWithIds.put(R.id.label, 82);
        sViewsWithIds.put(R.id.postboxContainer, 83);
        sViewsWithIds.put(R.id.deliveryFromPostboxInfoBtn, 84);
        sViewsWithIds.put(R.id.sellerCardContainer, 85);
        sViewsWithIds.put(R.id.cardLabel, 86);
        sViewsWithIds.put(R.id.cardDropDownContainer, 87);
        sViewsWithIds.put(R.id.cardContainer, 88);
        sViewsWithIds.put(R.id.cardSuccessIcon, 89);
        sViewsWithIds.put(R.id.cardSuccessText, 90);
        sViewsWithIds.put(R.id.showCardBtn, 91);
        sViewsWithIds.put(R.id.displayCardError, 92);
        sViewsWithIds.put(R.id.howToChangeCardInfo, 93);
        sViewsWithIds.put(R.id.title, 94);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView31;
    /**
     * Post-office address block, shown only when the current user is a buyer and the recipient has
     * a post-office address (showPostOfficeAddress).
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView34;
    /**
     * Row shown only when the package's cheque has a raw number; the formatted number itself is
     * written to deliveryNumber.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView38;
    /**
     * Tracking label whose content is chosen from the sender's shipping method by
     * setShippingMethodDeliveryTrackingLabel.
     */
    @NonNull
    private final android.widget.TextView mboundView39;
    /**
     * Tracking instructions chosen from both the seller role and the sender's shipping method, so
     * they refresh on role changes as well as transaction changes.
     */
    @NonNull
    private final android.widget.TextView mboundView40;
    /**
     * Seller card-error block, visible only for a seller on cash on delivery whose transaction
     * status is SELLER_CARD_PAYMENT_ERROR and whose sender method reports isNovaPoshta().
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView43;
    /**
     * Counterpart heading: sellers see item_bought_by and everyone else, including an unknown
     * role, sees the seller string.
     */
    @NonNull
    private final android.widget.TextView mboundView46;
    /**
     * Counterpart first name, cleared to null when the person flow or its value is missing.
     */
    @NonNull
    private final android.widget.TextView mboundView47;
    /**
     * Counterpart last name, updated together with the first name and city from the same person
     * value.
     */
    @NonNull
    private final android.widget.TextView mboundView48;
    /**
     * Counterpart phone line: shows the phone_number_mask string until the transaction status is
     * accepted, then the counterpart user's phone.
     */
    @NonNull
    private final android.widget.TextView mboundView49;
    /**
     * Counterpart city name, taken from the same person value as the names.
     */
    @NonNull
    private final android.widget.TextView mboundView50;
    /**
     * Receipts container, visible only to buyers when at least one of the cost receipt or package
     * receipt links exists.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView51;
    /**
     * Cost-receipt link: gone when the transaction has no cost receipt, and when clicked it sends
     * source id 1 to _internalCallbackOnClick.
     */
    @NonNull
    private final android.widget.TextView mboundView52;
    /**
     * Package-receipt link: gone when there is no package receipt, and when clicked it sends
     * source id 2 to _internalCallbackOnClick.
     */
    @NonNull
    private final android.widget.TextView mboundView53;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * The two listeners are created once in the constructor: mCallback35 carries id 1 for the cost
     * receipt and mCallback36 carries id 2 for the package receipt. They are attached to their
     * views only in a pass that sees bit 0x100.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root once and fills the 95-slot array from binding tags, the
     * include table and the id table. A slot whose view is absent stays null, which is why slot 54
     * is null-checked before it is wrapped.
     */
    public ActivityTransactionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 95, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, matching cases 0 to 5 in onFieldChange and
        // the slot numbers passed to updateStateFlowRegistration. Each cast fixes the view type of
        // one slot, so moving a view in the layout to another index or type must be mirrored in
        // this list.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[79]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[88]
            , (androidx.fragment.app.FragmentContainerView) bindings[87]
            , (android.widget.TextView) bindings[86]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (pl.norravia.cee.databinding.FragmentAdChatBarBinding) bindings[55]
            , (androidx.constraintlayout.widget.Barrier) bindings[80]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[92]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[61]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[93]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[82]
            , bindings[54] != null ? OlxLoadingWithCircleBinding.bind((android.view.View) bindings[54]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[64]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[83]
            , (android.view.View) bindings[68]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.view.View) bindings[70]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[72]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[56]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageButton) bindings[91]
            , (android.view.View) bindings[63]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[74]
            , (android.view.View) bindings[78]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (android.widget.ImageButton) bindings[77]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[76]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageButton) bindings[75]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.ImageButton) bindings[73]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        // Clearing these tags removes the markers that let mapBindings find the bound views, so
        // the tags are free for other uses afterwards.
        this.adPrice.setTag(null);
        this.adTitle.setTag(null);
        this.address.setTag(null);
        this.bicycle.setTag(null);
        // Registers the included chat-bar binding as contained in this one; its own bindings are
        // run from the end of executeBindings.
        setContainedBinding(this.chatBar);
        this.date.setTag(null);
        this.deliveryCostValue.setTag(null);
        this.deliveryDelimiter.setTag(null);
        this.deliveryFeeAdditionalLabel.setTag(null);
        this.deliveryFeeLabel.setTag(null);
        this.deliveryNumber.setTag(null);
        this.discountValue.setTag(null);
        this.feeDelimiter.setTag(null);
        this.feeLabel.setTag(null);
        this.feeValue.setTag(null);
        this.howToChangeCardBtn.setTag(null);
        this.icon.setTag(null);
        this.instructions.setTag(null);
        this.itemPrice.setTag(null);
        // The mboundView slots are not passed to the superclass, so these final fields are the
        // only references to those views.
        this.mboundView31 = (androidx.cardview.widget.CardView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView34 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView43 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.LinearLayout) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.orderId.setTag(null);
        this.photo.setTag(null);
        this.priceGroup.setTag(null);
        this.pricePerPieceGroup.setTag(null);
        this.pricePerPieceValue.setTag(null);
        this.quantityValue.setTag(null);
        this.rejectButton.setTag(null);
        this.root.setTag(null);
        this.shippingLogo.setTag(null);
        this.subtitle.setTag(null);
        this.takeRateFeeV3Group.setTag(null);
        this.takeRateFeeV3Label.setTag(null);
        this.takeRateFeeV3Value.setTag(null);
        this.takeRateFixedFeeGroup.setTag(null);
        this.takeRateFixedFeeLabel.setTag(null);
        this.takeRateFixedFeeValue.setTag(null);
        this.takeRateGroup.setTag(null);
        this.takeRateLabel.setTag(null);
        this.takeRateValue.setTag(null);
        this.text1.setTag(null);
        this.totalLabel.setTag(null);
        this.totalPriceValue.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback35 = new pl.norravia.cee.generated.callback.OnClickListener(this, 1);
        // Both listeners share this binding as the receiver and differ only in the source id that
        // _internalCallbackOnClick switches on.
        mCallback36 = new pl.norravia.cee.generated.callback.OnClickListener(this, 2);
        // The field starts as all ones, and this call replaces it with 0x100 before any pass runs,
        // so the first executeBindings computes every value and also does the one-time setup.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x100 alone satisfies every guard in executeBindings: each
     * mask tested there (0x141, 0x144, 0x146, 0x150, 0x160, 0x164, 0x166, 0x177) includes it. The
     * chat bar is invalidated too, and one rebind is then scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        chatBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local dirty bit is set or when the included chat bar has its
     * own pending bindings. The local check takes the same lock as the setters and
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chatBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes variable id 200 to setViewModel and id 131 to setOnReceiptClicked, the same ids those
     * setters pass to notifyPropertyChanged. Any other id leaves everything untouched and returns
     * false. A value of the wrong type for a known id fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (200 == variableId) {
            setViewModel((pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsViewModel) variable);
        }
        else if (131 == variableId) {
            setOnReceiptClicked((kotlin.jvm.functions.Function1<pl.velvolin.features.safedeal.data.api.hal.HalLink, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 belongs to every data mask in executeBindings, so a new view model, or null, makes
     * the next pass re-read each of its flows and re-register the slots that pass reaches.
     */
    @Override
    public void setViewModel(@Nullable pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is not part of any mask tested in executeBindings, so this setter causes no view
     * update. _internalCallbackOnClick reads mOnReceiptClicked at click time, so the most recently
     * set callback is the one invoked.
     */
    @Override
    public void setOnReceiptClicked(@Nullable kotlin.jvm.functions.Function1<pl.velvolin.features.safedeal.data.api.hal.HalLink, kotlin.Unit> OnReceiptClicked) {
        this.mOnReceiptClicked = OnReceiptClicked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included chat bar so both bindings observe their flows under the
     * same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chatBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given at registration: 0 counterpart person, 1 counterpart user, 2
     * transaction, 3 chat bar, 4 deadline-notice flag and 5 current role. Each handler sets bit 1
     * << slot, for example slot 4 gives 0x10. Returning true requests a rebind, while an unknown
     * slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCounterpartPerson((kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.Transaction.Person>) object, fieldId);
            case 1 :
                return onChangeViewModelCounterpartUser((kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.Transaction.User>) object, fieldId);
            case 2 :
                return onChangeViewModelTransaction((kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.Transaction>) object, fieldId);
            case 3 :
                return onChangeChatBar((pl.norravia.cee.databinding.FragmentAdChatBarBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsPostingDeadlineNoticeRelevant((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCurrentUserRole((kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.enums.UserType>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change, marks the bit; any other field id is ignored and
     * returns false. Bit 0x1 reaches only mask 0x141, which covers the counterpart's names and
     * city.
     */
    private boolean onChangeViewModelCounterpartPerson(kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.Transaction.Person> ViewModelCounterpartPerson, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls inside 0x146 and 0x166, so a new counterpart user recomputes the accepted
     * status and the phone line.
     */
    private boolean onChangeViewModelCounterpartUser(kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.Transaction.User> ViewModelCounterpartUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is part of 0x144, 0x146, 0x164 and 0x166, so a new transaction value recomputes its
     * texts, the accepted status and every visibility that combines the transaction with the role.
     */
    private boolean onChangeViewModelTransaction(kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.Transaction> ViewModelTransaction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is not part of the data masks in executeBindings; the chat bar's own views are
     * refreshed by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeChatBar(pl.norravia.cee.databinding.FragmentAdChatBarBinding ChatBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only mask 0x150, which shows or hides the deadline card mboundView31.
     */
    private boolean onChangeViewModelIsPostingDeadlineNoticeRelevant(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsPostingDeadlineNoticeRelevant, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches masks 0x160 and 0x164: the role-specific labels, buyer-only rows and every
     * role-combined visibility.
     */
    private boolean onChangeViewModelCurrentUserRole(kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.enums.UserType> ViewModelCurrentUserRole, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages. It first reads the flows whose bits are set and derives values, then
     * writes only the views whose masks match, then runs the chat bar's bindings. Variables in a
     * skipped branch get null, false or 0 so every later use is defined, and each write-out block
     * tests the mask under which its values were computed.
     */
    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means a flow that emits while views are being
        // set marks the fresh mask and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on a single view model even if setViewModel runs
        // meanwhile.
        TransactionDetailsViewModel viewModel = mViewModel;
        boolean hasDiscount;
        boolean hasDeliveryCommission;
        HalLink packageReceipt;
        StateFlow<Transaction> viewModelTransaction;
        boolean isAccepted;
        HalLink costReceipt;
        String productPriceText;
        String totalLabelText;
        String takeRateFixedFeeText;
        String lastName;
        String cityName;
        String orderId;
        String photo;
        String firstName;
        String createdAtText;
        String discountText;
        ParametersController parametersController;
        boolean packageReceiptMissing;
        String title;
        Transaction.Person recipient;
        boolean v2PaymentScheme;
        String takeRateTotalFeeText;
        String counterpartLabelText;
        String rejectButtonText;
        boolean v3PaymentScheme;
        boolean costReceiptMissing;
        Transaction.Cost cost;
        String takeRateFeeText;
        String formattedNumber;
        Transaction.Links links;
        String quantityText;
        String takeRateV3LabelText;
        String deliveryCostText;
        boolean isBuyer;
        Transaction.ShippingMethod senderShippingMethod;
        boolean postingDeadlineNoticeRelevant;
        String takeRateLabelText;
        boolean hasChequeNumber;
        String commissionText;
        String postOfficeAddressForBuyer;
        Transaction transaction;
        boolean isSeller;
        Transaction.ShippingMethod recipientShippingMethod;
        boolean hasQuantity;

        // 0x177 covers the five flow bits, the view model and full invalidation. When only the
        // chat-bar bit 0x8 or the callback bit 0x80 is dirty, all data reads are skipped.
        if ((dirtyFlags & 0x177L) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                StateFlow<Transaction.Person> viewModelCounterpartPerson = null;
                if (viewModel != null) {
                    // read viewModel.getCounterpartPerson()
                    viewModelCounterpartPerson = viewModel.getCounterpartPerson();
                }
                // Registering slot 0 on every such pass ties the binding to the current model's
                // flow; a null flow leaves the person, and so the name and city texts, null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCounterpartPerson);
                Transaction.Person counterpartPerson = null;
                if (viewModelCounterpartPerson != null) {
                    counterpartPerson = viewModelCounterpartPerson.getValue();
                }
                if (counterpartPerson != null) {
                    lastName = counterpartPerson.getLastName();
                    cityName = counterpartPerson.getCityName();
                    firstName = counterpartPerson.getFirstName();
                } else {
                    firstName = null;
                    lastName = null;
                    cityName = null;
                }
            } else {
                firstName = null;
                lastName = null;
                cityName = null;
            }
            int negativeTakeRateTotalFee;
            int negativeTakeRateFee;
            int productCommission;
            int negativeTakeRateFixedFee;
            int deliveryPriceBeforeDiscount;
            int deliveryTotalCostPrice;
            int productPrice;
            // 0x166 reads the transaction whenever the transaction, counterpart user, role or view
            // model changes, because later steps that depend on those bits also need the
            // transaction value.
            if ((dirtyFlags & 0x166L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTransaction()
                    viewModelTransaction = viewModel.getTransaction();
                } else {
                    viewModelTransaction = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelTransaction);
                if (viewModelTransaction != null) {
                    transaction = viewModelTransaction.getValue();
                } else {
                    transaction = null;
                }
                // 0x144 collects every transaction-only value. A null transaction leaves texts
                // null, counts at 0 and flags false, so the matching views are cleared rather than
                // left stale.
                if ((dirtyFlags & 0x144L) != 0) {
                    Ad ad;
                    Transaction.Product product;
                    Transaction.Package transactionPackage;
                    OffsetDateTime createdAt;
                    if (transaction != null) {
                        ad = transaction.getAd();
                        product = transaction.getProduct();
                        orderId = transaction.getOrderId();
                        recipient = transaction.getRecipient();
                        transactionPackage = transaction.getPackage();
                        createdAt = transaction.getCreatedAt();
                        links = transaction.get_links();
                        hasQuantity = transaction.hasQuantity();
                    } else {
                        createdAt = null;
                        ad = null;
                        product = null;
                        orderId = null;
                        recipient = null;
                        transactionPackage = null;
                        links = null;
                        hasQuantity = false;
                    }
                    if (ad != null) {
                        photo = ad.getPhoto();
                        title = ad.getTitle();
                    } else {
                        title = null;
                        photo = null;
                    }
                    // quantity defaults to 0 when there is no product and takeRatePercent stays
                    // null. Both still reach the string formatting below.
                    int quantity;
                    Float takeRatePercent;
                    if (product != null) {
                        quantity = product.getQuantity();
                        takeRatePercent = product.getTakeRatePercent();
                    } else {
                        takeRatePercent = null;
                        quantity = 0;
                    }
                    if (recipient != null) {
                        postOfficeAddressForBuyer = recipient.getPostOfficeAddressForBuyer();
                        recipientShippingMethod = recipient.getShippingMethod();
                    } else {
                        postOfficeAddressForBuyer = null;
                        recipientShippingMethod = null;
                    }
                    Transaction.Cheque cheque;
                    if (transactionPackage != null) {
                        cheque = transactionPackage.getCheque();
                    } else {
                        cheque = null;
                    }
                    createdAtText = DateUtils.INSTANCE.generateFullNumericDateInfoWithHours(getRoot().getContext(), createdAt);
                    if (links != null) {
                        packageReceipt = links.getPackageReceipt();
                        costReceipt = links.getCostReceipt();
                    } else {
                        packageReceipt = null;
                        costReceipt = null;
                    }
                    // Formats the pieces string with the quantity: a product quantity of 3 gives
                    // delivery_ua_pieces filled with 3, and a missing product gives it filled with
                    // 0.
                    quantityText = quantityValue.getResources()
                            .getString(com.norravia.ui.R.string.delivery_ua_pieces, quantity);
                    // The formatted percent is inserted into delivery_ua_take_rate_fee_label
                    // below; a null percent is passed to formatAsPercent unchanged.
                    String takeRatePercentText = TextUtil.formatAsPercent(takeRatePercent);
                    // These two flags hide the cost-receipt and package-receipt links; a
                    // transaction without links counts as missing both.
                    packageReceiptMissing = packageReceipt == null;
                    costReceiptMissing = costReceipt == null;
                    String chequeNumber;
                    if (cheque != null) {
                        chequeNumber = cheque.getNumber();
                        formattedNumber = cheque.getFormattedNumber();
                    } else {
                        formattedNumber = null;
                        chequeNumber = null;
                    }
                    takeRateLabelText = takeRateLabel.getResources()
                            .getString(com.norravia.ui.R.string.delivery_ua_take_rate_fee_label, takeRatePercentText);
                    // Visibility follows the raw cheque number, while the text shown in
                    // deliveryNumber is the formatted number.
                    hasChequeNumber = chequeNumber != null;
                } else {
                    createdAtText = null;
                    packageReceipt = null;
                    costReceipt = null;
                    quantityText = null;
                    takeRateLabelText = null;
                    hasChequeNumber = false;
                    packageReceiptMissing = false;
                    title = null;
                    costReceiptMissing = false;
                    orderId = null;
                    recipient = null;
                    formattedNumber = null;
                    links = null;
                    hasQuantity = false;
                    photo = null;
                    postOfficeAddressForBuyer = null;
                    recipientShippingMethod = null;
                }
                // 0x164 covers the cost, payment scheme and sender values, because the
                // visibilities computed later combine them with the role.
                long costDirty = dirtyFlags & 0x164L;
                if (costDirty != 0) {
                    Transaction.Person sender;
                    if (transaction != null) {
                        cost = transaction.getCost();
                        v3PaymentScheme = transaction.isV3PaymentScheme();
                        v2PaymentScheme = transaction.isV2PaymentScheme();
                        sender = transaction.getSender();
                    } else {
                        cost = null;
                        v3PaymentScheme = false;
                        v2PaymentScheme = false;
                        sender = null;
                    }
                    if (costDirty != 0) {
                        dirtyFlags |= v3PaymentScheme ? 70368744177664L : 35184372088832L;
                    }
                    if ((dirtyFlags & 0x164L) != 0) {
                        // Records the V2 decision in high bits. V2 true sets 0x10000000 and
                        // 0x400000, which later allow isTakeRateFixedFee and isTakeRate to be read
                        // from the transaction. When V2 is false neither bit is set, so both stay
                        // false.
                        dirtyFlags |= v2PaymentScheme ? 272629760L : 136314880L;
                    }
                    if ((dirtyFlags & 0x144L) != 0) {
                        // When the scheme is not V2, this sets 0x2000000000000, which lets the
                        // recipient's payment method be read in the second stage for the fee
                        // label. Under V2 the label does not depend on the payment method.
                        dirtyFlags |= v2PaymentScheme ? 1125899906842624L : 562949953421312L;
                    }
                    if ((dirtyFlags & 0x144L) != 0) {
                        int takeRateFixedFee;
                        int takeRateTotalFee;
                        Transaction.CostPrice productCost;
                        int takeRateFee;
                        if (cost != null) {
                            takeRateFixedFee = cost.getTakeRateFixedFee();
                            takeRateTotalFee = cost.getTakeRateTotalFee();
                            productCost = cost.getProduct();
                            takeRateFee = cost.getTakeRateFee();
                        } else {
                            takeRateTotalFee = 0;
                            productCost = null;
                            takeRateFee = 0;
                            takeRateFixedFee = 0;
                        }
                        // Take-rate fees are negated so they display as deductions: a takeRateFee
                        // of 150 becomes -150 before toCurrency formats it.
                        negativeTakeRateFixedFee = -takeRateFixedFee;
                        negativeTakeRateTotalFee = -takeRateTotalFee;
                        negativeTakeRateFee = -takeRateFee;
                        if (productCost != null) {
                            productPrice = productCost.getPrice();
                            productCommission = productCost.getCommission();
                        } else {
                            productCommission = 0;
                            productPrice = 0;
                        }
                    } else {
                        negativeTakeRateTotalFee = 0;
                        productCommission = 0;
                        negativeTakeRateFee = 0;
                        negativeTakeRateFixedFee = 0;
                        productPrice = 0;
                    }
                    Transaction.CostDiscount discount;
                    Transaction.CostPrice delivery;
                    if (cost != null) {
                        discount = cost.getDiscount();
                        delivery = cost.getDelivery();
                    } else {
                        discount = null;
                        delivery = null;
                    }
                    if (sender != null) {
                        senderShippingMethod = sender.getShippingMethod();
                    } else {
                        senderShippingMethod = null;
                    }
                    int discountAmount;
                    if (discount != null) {
                        discountAmount = discount.getAmount();
                    } else {
                        discountAmount = 0;
                    }
                    // A missing delivery cost gives a commission of 0, which counts as no
                    // commission.
                    int deliveryCommission = delivery != null ? delivery.getCommission() : 0;
                    // Any non-zero discount, including a negative one, counts as a discount, but a
                    // delivery commission must be strictly positive.
                    hasDiscount = discountAmount != 0;
                    hasDeliveryCommission = deliveryCommission > 0;
                    if ((dirtyFlags & 0x164L) != 0) {
                        dirtyFlags |= hasDiscount ? 68719476736L : 34359738368L;
                    }
                    if ((dirtyFlags & 0x164L) != 0) {
                        if (hasDeliveryCommission) {
                            // 0x40000 is the bit that later permits the UKRPOSHTA comparison, so
                            // without a positive commission the sender is never treated as
                            // UKRPOSHTA for the additional-fee label.
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                    if ((dirtyFlags & 0x144L) != 0) {
                        int deliveryPrice;
                        if (delivery != null) {
                            deliveryPrice = delivery.getPrice();
                            deliveryTotalCostPrice = delivery.getTotalCostPrice();
                        } else {
                            deliveryTotalCostPrice = 0;
                            deliveryPrice = 0;
                        }
                        // discountValue shows the delivery price before the discount: a delivery
                        // price of 40 with a discount amount of 10 gives 50.
                        deliveryPriceBeforeDiscount = deliveryPrice + discountAmount;
                    } else {
                        deliveryTotalCostPrice = 0;
                        deliveryPriceBeforeDiscount = 0;
                    }
                } else {
                    negativeTakeRateTotalFee = 0;
                    productCommission = 0;
                    negativeTakeRateFee = 0;
                    negativeTakeRateFixedFee = 0;
                    cost = null;
                    v3PaymentScheme = false;
                    v2PaymentScheme = false;
                    senderShippingMethod = null;
                    productPrice = 0;
                    deliveryTotalCostPrice = 0;
                    hasDeliveryCommission = false;
                    hasDiscount = false;
                    deliveryPriceBeforeDiscount = 0;
                }
                // 0x146 recomputes the accepted status when the transaction, counterpart user or
                // view model changes, because the phone line depends on it.
                long statusDirty = dirtyFlags & 0x146L;
                if (statusDirty != 0) {
                    Transaction.StatusShort statusShort;
                    if (transaction != null) {
                        statusShort = transaction.getStatusShort();
                    } else {
                        statusShort = null;
                    }
                    // Accepted sets 0x4000000000, which lets the second stage read the counterpart
                    // user's phone. Not accepted sets 0x2000000000, which loads the
                    // phone_number_mask string instead, so only one of the two is fetched.
                    isAccepted = statusShort == Transaction.StatusShort.accepted;
                    if (statusDirty != 0) {
                        if (isAccepted) {
                            dirtyFlags |= 0x4000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000L;
                        }
                    }
                } else {
                    isAccepted = false;
                }
            } else {
                negativeTakeRateTotalFee = 0;
                transaction = null;
                productCommission = 0;
                negativeTakeRateFee = 0;
                productPrice = 0;
                deliveryTotalCostPrice = 0;
                deliveryPriceBeforeDiscount = 0;
                costReceipt = null;
                quantityText = null;
                takeRateLabelText = null;
                hasChequeNumber = false;
                negativeTakeRateFixedFee = 0;
                packageReceiptMissing = false;
                isAccepted = false;
                title = null;
                costReceiptMissing = false;
                orderId = null;
                recipient = null;
                formattedNumber = null;
                links = null;
                hasQuantity = false;
                photo = null;
                cost = null;
                postOfficeAddressForBuyer = null;
                recipientShippingMethod = null;
                v3PaymentScheme = false;
                v2PaymentScheme = false;
                senderShippingMethod = null;
                createdAtText = null;
                viewModelTransaction = null;
                hasDeliveryCommission = false;
                hasDiscount = false;
                packageReceipt = null;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                StateFlow<Boolean> viewModelIsPostingDeadlineNoticeRelevant;
                if (viewModel != null) {
                    // read viewModel.isPostingDeadlineNoticeRelevant()
                    viewModelIsPostingDeadlineNoticeRelevant = viewModel.isPostingDeadlineNoticeRelevant();
                } else {
                    viewModelIsPostingDeadlineNoticeRelevant = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelIsPostingDeadlineNoticeRelevant);
                // A missing flow or a null value unboxes to false, which hides the deadline card.
                postingDeadlineNoticeRelevant = ViewDataBinding.safeUnbox(viewModelIsPostingDeadlineNoticeRelevant != null
                        ? viewModelIsPostingDeadlineNoticeRelevant.getValue() : null);
            } else {
                postingDeadlineNoticeRelevant = false;
            }
            // The role block also fetches parametersController, which every currency text needs,
            // so all amounts are formatted here rather than in the transaction block.
            long roleDirty = dirtyFlags & 0x164L;
            if (roleDirty != 0) {
                StateFlow<UserType> viewModelCurrentUserRole;
                if (viewModel != null) {
                    parametersController = viewModel.getParametersController();
                    viewModelCurrentUserRole = viewModel.getCurrentUserRole();
                } else {
                    parametersController = null;
                    viewModelCurrentUserRole = null;
                }
                // The role flow is registered in slot 5; its emissions set bit 0x20 through
                // onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelCurrentUserRole);
                if ((dirtyFlags & 0x144L) != 0) {
                    takeRateTotalFeeText = TextUtil.toCurrency(negativeTakeRateTotalFee, parametersController);
                    takeRateFeeText = TextUtil.toCurrency(negativeTakeRateFee, parametersController);
                    // The V3 label text is built from the whole transaction, which may be null
                    // when no transaction is available.
                    takeRateV3LabelText = TransactionExtKt.formatTakeRateV3LabelText(transaction, getRoot().getContext(), parametersController);
                    commissionText = TextUtil.toCurrency(productCommission, parametersController);
                    takeRateFixedFeeText = TextUtil.toCurrency(negativeTakeRateFixedFee, parametersController);
                    productPriceText = TextUtil.toCurrency(productPrice, parametersController);
                    deliveryCostText = TextUtil.toCurrency(deliveryTotalCostPrice, parametersController);
                    discountText = TextUtil.toCurrency(deliveryPriceBeforeDiscount, parametersController);
                } else {
                    takeRateTotalFeeText = null;
                    commissionText = null;
                    takeRateFeeText = null;
                    productPriceText = null;
                    deliveryCostText = null;
                    discountText = null;
                    takeRateV3LabelText = null;
                    takeRateFixedFeeText = null;
                }
                UserType currentUserRole;
                if (viewModelCurrentUserRole != null) {
                    currentUserRole = viewModelCurrentUserRole.getValue();
                } else {
                    currentUserRole = null;
                }
                // A null role makes both flags false. Buyer-only and seller-only views then hide,
                // and the labels take their non-buyer and non-seller branches.
                isBuyer = currentUserRole == UserType.BUYER;
                isSeller = currentUserRole == UserType.SELLER;
                if (roleDirty != 0) {
                    // Buyer true sets 0x100000000 and 0x4000, which allow the cost-receipt check
                    // and the post-office address read in the second stage. A non-buyer sets
                    // neither, so hasCostReceipt and hasPostOfficeAddress stay false.
                    dirtyFlags |= isBuyer ? 4294983680L : 2147491840L;
                }
                if ((dirtyFlags & 0x160L) != 0) {
                    dirtyFlags |= isBuyer ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x160L) != 0) {
                    dirtyFlags |= isSeller ? 17825792L : 8912896L;
                }
                if ((dirtyFlags & 0x164L) != 0) {
                    // Seller true sets 0x10000000000000, so the payout is read from
                    // getSellerReceives, and 0x40000000, so the payment method is read. Seller
                    // false sets 0x8000000000000 instead, so the total cost is read from getTotal.
                    dirtyFlags |= isSeller ? 4503600701112320L : 2251800350556160L;
                }
                if ((dirtyFlags & 0x160L) != 0) {
                    // The role picks the total heading and the reject button text: buyers get
                    // delivery_payment_screen_summary, and sellers get R.string.reject on the
                    // button.
                    totalLabelText = totalLabel.getResources()
                            .getString(isBuyer ? com.norravia.ui.R.string.delivery_payment_screen_summary
                            : com.norravia.ui.R.string.delivery_ua_seller_enrollment_summary);
                    if (isSeller) {
                        counterpartLabelText = mboundView46.getResources().getString(com.norravia.ui.R.string.item_bought_by);
                    } else {
                        counterpartLabelText = mboundView46.getResources().getString(com.norravia.ui.R.string.seller);
                    }
                    rejectButtonText = rejectButton.getResources()
                            .getString(isSeller ? R.string.reject : com.norravia.ui.R.string.transaction_reject_buyer_button);
                } else {
                    totalLabelText = null;
                    rejectButtonText = null;
                    counterpartLabelText = null;
                }
            } else {
                isBuyer = false;
                isSeller = false;
                commissionText = null;
                parametersController = null;
                productPriceText = null;
                deliveryCostText = null;
                discountText = null;
                counterpartLabelText = null;
                takeRateV3LabelText = null;
                totalLabelText = null;
                takeRateFixedFeeText = null;
                rejectButtonText = null;
                takeRateTotalFeeText = null;
                takeRateFeeText = null;
            }
        } else {
            senderShippingMethod = null;
            recipientShippingMethod = null;
            isBuyer = false;
            formattedNumber = null;
            isSeller = false;
            commissionText = null;
            parametersController = null;
            title = null;
            createdAtText = null;
            productPriceText = null;
            deliveryCostText = null;
            discountText = null;
            firstName = null;
            postingDeadlineNoticeRelevant = false;
            rejectButtonText = null;
            isAccepted = false;
            counterpartLabelText = null;
            takeRateFeeText = null;
            takeRateLabelText = null;
            takeRateTotalFeeText = null;
            takeRateV3LabelText = null;
            quantityText = null;
            recipient = null;
            packageReceiptMissing = false;
            links = null;
            cost = null;
            postOfficeAddressForBuyer = null;
            costReceiptMissing = false;
            v3PaymentScheme = false;
            v2PaymentScheme = false;
            hasChequeNumber = false;
            viewModelTransaction = null;
            hasDeliveryCommission = false;
            hasDiscount = false;
            packageReceipt = null;
            costReceipt = null;
            transaction = null;
            totalLabelText = null;
            takeRateFixedFeeText = null;
            lastName = null;
            cityName = null;
            orderId = null;
            hasQuantity = false;
            photo = null;
        }
        // cost.getTotal() is called only when the non-seller bit 0x8000000000000 was set;
        // otherwise the value stays 0.
        int totalCost = (dirtyFlags & 0x8000000000000L) != 0 && cost != null ? cost.getTotal() : 0;
        String phone;
        boolean isTakeRateFixedFee;
        boolean hasCostReceipt;
        boolean isCashOnDelivery;
        boolean isTakeRate;
        boolean hasPostOfficeAddress;
        // The second stage runs only if an earlier branch set one of its enabling bits: buyer
        // (0x4000, 0x100000000), V2 (0x400000, 0x10000000), seller (0x40000000), not V2
        // (0x2000000000000) or accepted (0x4000000000).
        if ((dirtyFlags & 0x2004150404000L) != 0) {
            if ((dirtyFlags & 0x4000000000L) != 0) {
                StateFlow<Transaction.User> viewModelCounterpartUser;
                if (viewModel != null) {
                    // read viewModel.getCounterpartUser()
                    viewModelCounterpartUser = viewModel.getCounterpartUser();
                } else {
                    viewModelCounterpartUser = null;
                }
                // The counterpart user flow is registered in slot 1 only on this path, that is,
                // while the transaction status is accepted.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCounterpartUser);
                Transaction.User counterpartUser;
                if (viewModelCounterpartUser != null) {
                    counterpartUser = viewModelCounterpartUser.getValue();
                } else {
                    counterpartUser = null;
                }
                if (counterpartUser != null) {
                    phone = counterpartUser.getPhone();
                } else {
                    phone = null;
                }
            } else {
                phone = null;
            }
            if ((dirtyFlags & 0x2000150404000L) != 0) {
                // Fetches the transaction flow again and re-registers slot 2. transaction is
                // replaced only when the flow exists, so otherwise the value from the first stage
                // stays.
                StateFlow<Transaction> transactionFlow = viewModel != null ? viewModel.getTransaction() : viewModelTransaction;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, transactionFlow);
                if (transactionFlow != null) {
                    transaction = transactionFlow.getValue();
                }
                if ((dirtyFlags & 0x10000000L) != 0 && transaction != null) {
                    isTakeRateFixedFee = transaction.isTakeRateFixedFee();
                } else {
                    isTakeRateFixedFee = false;
                }
                if ((dirtyFlags & 0x2000040004000L) != 0) {
                    if (transaction != null) {
                        recipient = transaction.getRecipient();
                    }
                    // Only buyers reach this read. A recipient without an address leaves
                    // hasPostOfficeAddress false and the address block hidden.
                    if ((dirtyFlags & 0x4000L) != 0) {
                        if (recipient != null) {
                            postOfficeAddressForBuyer = recipient.getPostOfficeAddressForBuyer();
                        }
                        hasPostOfficeAddress = postOfficeAddressForBuyer != null;
                    } else {
                        hasPostOfficeAddress = false;
                    }
                    // The payment method is read when the user is a seller (0x40000000) or the
                    // scheme is not V2 (0x2000000000000). In any other case isCashOnDelivery stays
                    // false.
                    if ((dirtyFlags & 0x2000040000000L) != 0) {
                        Transaction.PaymentMethod paymentMethod;
                        if (recipient != null) {
                            paymentMethod = recipient.getPaymentMethod();
                        } else {
                            paymentMethod = null;
                        }
                        isCashOnDelivery = paymentMethod == Transaction.PaymentMethod.CASH_ON_DELIVERY;
                    } else {
                        isCashOnDelivery = false;
                    }
                } else {
                    isCashOnDelivery = false;
                    hasPostOfficeAddress = false;
                }
                if ((dirtyFlags & 0x400000L) != 0 && transaction != null) {
                    isTakeRate = transaction.isTakeRate();
                } else {
                    isTakeRate = false;
                }
                // Only buyers reach this check, because 0x100000000 comes from the buyer branch.
                long costReceiptDirty = dirtyFlags & 0x100000000L;
                if (costReceiptDirty != 0) {
                    if (transaction != null) {
                        links = transaction.get_links();
                    }
                    // Takes the links from the current transaction when there is one, and
                    // otherwise falls back to the cost receipt found in the first stage.
                    hasCostReceipt = (links != null ? links.getCostReceipt() : costReceipt) != null;
                    if (costReceiptDirty != 0) {
                        if (hasCostReceipt) {
                            // No cost receipt sets 0x80000000000, which is the only case in which
                            // the package receipt is checked. One receipt is enough to show the
                            // container.
                            dirtyFlags |= 0x100000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000L;
                        }
                    }
                } else {
                    hasCostReceipt = false;
                }
            } else {
                isCashOnDelivery = false;
                isTakeRate = false;
                hasPostOfficeAddress = false;
                hasCostReceipt = false;
                isTakeRateFixedFee = false;
            }
        } else {
            isCashOnDelivery = false;
            isTakeRate = false;
            hasPostOfficeAddress = false;
            hasCostReceipt = false;
            isTakeRateFixedFee = false;
            phone = null;
        }
        // The seller's payout is read only when the seller bit 0x10000000000000 is set; a
        // non-seller gets 0 here and the total cost replaces it below.
        int totalPriceAmount = (dirtyFlags & 0x10000000000000L) != 0 && cost != null ? cost.getSellerReceives() : 0;
        boolean isUkrposhta;
        // Requires the positive-commission bit 0x40000 as well as a sender method equal to
        // UKRPOSHTA.
        if ((dirtyFlags & 0x40000L) != 0 && senderShippingMethod == Transaction.ShippingMethod.UKRPOSHTA) {
            isUkrposhta = true;
        } else {
            isUkrposhta = false;
        }
        long visibilityDirty = dirtyFlags & 0x164L;
        boolean showDiscount;
        boolean showTakeRateFeeV3;
        if (visibilityDirty != 0) {
            // A discount is shown only to buyers, and the V3 fee row only to sellers on the V3
            // scheme.
            showDiscount = hasDiscount ? isBuyer : false;
            showTakeRateFeeV3 = v3PaymentScheme ? isSeller : false;
        } else {
            showTakeRateFeeV3 = false;
            showDiscount = false;
        }
        String phoneNumberMask;
        if ((dirtyFlags & 0x2000000000L) != 0) {
            // Loaded only when the status is not accepted, matching the bit set during the status
            // check.
            phoneNumberMask = getRoot().getContext().getString(R.string.phone_number_mask);
        } else {
            phoneNumberMask = null;
        }
        boolean showPostOfficeAddress;
        boolean sellerCashOnDelivery;
        String totalPriceText;
        if (visibilityDirty != 0) {
            // Buyers see the address block only if the recipient has a post-office address;
            // sellers never do.
            showPostOfficeAddress = isBuyer ? hasPostOfficeAddress : false;
            if (!hasDeliveryCommission) {
                isUkrposhta = false;
            }
            // The take-rate and fixed-fee rows apply only under the V2 scheme, so both flags are
            // cleared when the scheme is anything else.
            if (!v2PaymentScheme) {
                isTakeRate = false;
            }
            if (!v2PaymentScheme) {
                isTakeRateFixedFee = false;
            }
            // sellerCashOnDelivery must be taken here, before isCashOnDelivery is forced true for
            // V2 at the fee-label step. Moving that step earlier would make every V2 seller count
            // as cash on delivery and could expose the card-error block.
            if (isSeller) {
                sellerCashOnDelivery = isCashOnDelivery;
            } else {
                sellerCashOnDelivery = false;
            }
            // sellers see what they receive, buyers see the total cost
            if (!isSeller) {
                totalPriceAmount = totalCost;
            }
            if (visibilityDirty != 0) {
                dirtyFlags |= isUkrposhta ? 4398046511104L : 2199023255552L;
            }
            if ((dirtyFlags & 0x164L) != 0) {
                dirtyFlags |= isTakeRate ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x164L) != 0) {
                dirtyFlags |= isTakeRateFixedFee ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x164L) != 0) {
                // 0x400 is the bit that allows the transaction status to be read for the
                // card-error check.
                dirtyFlags = sellerCashOnDelivery ? dirtyFlags | 0x400L : dirtyFlags | 0x200L;
            }
            // For a seller with a payout of 900 this formats 900; for a buyer, or an unknown role,
            // it formats cost.getTotal(), for example 1000.
            totalPriceText = TextUtil.toCurrency(totalPriceAmount, parametersController);
        } else {
            totalPriceText = null;
            showPostOfficeAddress = false;
            isTakeRateFixedFee = false;
            isTakeRate = false;
            sellerCashOnDelivery = false;
            isUkrposhta = false;
        }
        String counterpartPhoneText;
        // When not accepted, the mask string is shown and the phone was never read. When accepted,
        // the phone is shown, and it is null if the user flow or its value is missing.
        if ((dirtyFlags & 0x146L) != 0) {
            // the phone number is masked until the transaction is accepted
            counterpartPhoneText = !isAccepted ? phoneNumberMask : phone;
        } else {
            counterpartPhoneText = null;
        }
        long feeLabelDirty = dirtyFlags & 0x144L;
        String feeLabelText;
        // Chooses between delivery_transaction_fee and delivery_ua_transaction_v3_fee_title.
        // Outside V2, a recipient paying CASH_ON_DELIVERY gets the first string.
        if (feeLabelDirty != 0) {
            // the V2 payment scheme shares the cash-on-delivery fee label
            if (v2PaymentScheme) {
                isCashOnDelivery = true;
            }
            if (feeLabelDirty != 0) {
                // This bit is recorded after the V2 override, so it reflects the label decision
                // and not the raw payment method.
                dirtyFlags |= isCashOnDelivery ? 281474976710656L : 140737488355328L;
            }
            if (isCashOnDelivery) {
                feeLabelText = feeLabel.getResources().getString(com.norravia.ui.R.string.delivery_transaction_fee);
            } else {
                feeLabelText = feeLabel.getResources().getString(com.norravia.ui.R.string.delivery_ua_transaction_v3_fee_title);
            }
        } else {
            feeLabelText = null;
        }
        boolean sellerCardPaymentError;
        // The status is read only for sellers on cash on delivery; in every other case the card
        // error stays false.
        if ((dirtyFlags & 0x400L) != 0) {
            StatusDetails status;
            if (transaction != null) {
                status = transaction.getStatus();
            } else {
                status = null;
            }
            sellerCardPaymentError = status == StatusDetails.SELLER_CARD_PAYMENT_ERROR;
        } else {
            sellerCardPaymentError = false;
        }
        long takeRateDirty = dirtyFlags & 0x164L;
        boolean buyerUkrposhtaWithCommission;
        boolean showTakeRate;
        boolean showTakeRateFixedFee;
        if (takeRateDirty != 0) {
            // Take-rate rows need both the scheme flag and the seller role, and the
            // Ukrposhta-with-commission case needs the buyer role.
            showTakeRate = isTakeRate ? isSeller : false;
            showTakeRateFixedFee = isTakeRateFixedFee ? isSeller : false;
            if (isUkrposhta) {
                buyerUkrposhtaWithCommission = isBuyer;
            } else {
                buyerUkrposhtaWithCommission = false;
            }
            if (takeRateDirty != 0) {
                dirtyFlags |= buyerUkrposhtaWithCommission ? 65536L : 32768L;
            }
        } else {
            showTakeRate = false;
            showTakeRateFixedFee = false;
            buyerUkrposhtaWithCommission = false;
        }
        // Checked only when there is no cost receipt. It prefers the current transaction's links
        // and otherwise falls back to the link found earlier.
        boolean hasPackageReceipt = (dirtyFlags & 0x80000000000L) != 0
                && (links != null ? links.getPackageReceipt() : packageReceipt) != null;
        long cardErrorDirty = dirtyFlags & 0x164L;
        if (cardErrorDirty != 0) {
            // Restates that a card error counts only for a seller on cash on delivery, after the
            // status comparison above.
            if (!sellerCashOnDelivery) {
                sellerCardPaymentError = false;
            }
            if (cardErrorDirty != 0) {
                if (sellerCardPaymentError) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            sellerCardPaymentError = false;
        }
        // Evaluated only for buyers: a cost receipt short-circuits to true, and otherwise the
        // package-receipt result decides.
        boolean hasReceipt = (dirtyFlags & 0x100000000L) != 0 ? hasCostReceipt ? true : hasPackageReceipt : false;
        long bindingDirty = dirtyFlags & 0x164L;
        boolean showReceipts;
        if (bindingDirty != 0) {
            // Non-buyers never see receipts, whatever links the transaction has.
            showReceipts = !isBuyer ? false : hasReceipt;
        } else {
            showReceipts = false;
        }
        boolean showDeliveryFeeAdditionalLabel;
        if (bindingDirty != 0) {
            // The additional delivery-fee label appears only for a buyer whose sender is UKRPOSHTA
            // with a positive delivery commission, under the V2 scheme.
            showDeliveryFeeAdditionalLabel = !buyerUkrposhtaWithCommission ? false : v2PaymentScheme;
        } else {
            showDeliveryFeeAdditionalLabel = false;
        }
        // isNovaPoshta() is called only when the card-error bit 0x4000000 was set, and a null
        // method gives false.
        boolean isNovaPoshta = (dirtyFlags & 0x4000000L) != 0 && senderShippingMethod != null ? senderShippingMethod.isNovaPoshta() : false;
        boolean showSellerCardError;
        if (bindingDirty != 0) {
            // The error block needs both the seller card-payment error and a sender method whose
            // isNovaPoshta() is true.
            showSellerCardError = sellerCardPaymentError ? isNovaPoshta : false;
        } else {
            showSellerCardError = false;
        }
        // batch finished
        if ((dirtyFlags & 0x144L) != 0) {
            // Writes the transaction-only texts and shipping-method visuals. The same product
            // price text fills adPrice, itemPrice and pricePerPieceValue.
            TextViewBindingAdapter.setText(this.adPrice, productPriceText);
            TextViewBindingAdapter.setText(this.adTitle, title);
            TextViewBindingAdapter.setText(this.address, postOfficeAddressForBuyer);
            BindingAdaptersKt.setShippingMethodLogo(this.bicycle, senderShippingMethod);
            TextViewBindingAdapter.setText(this.date, createdAtText);
            TextViewBindingAdapter.setText(this.deliveryCostValue, deliveryCostText);
            BindingAdaptersKt.setShippingMethodLogoEnd(this.deliveryFeeLabel, senderShippingMethod);
            TextViewBindingAdapter.setText(this.deliveryNumber, formattedNumber);
            BindingAdaptersKt.setShippingMethodLogoStart(this.deliveryNumber, senderShippingMethod);
            TextViewBindingAdapter.setText(this.discountValue, discountText);
            TextViewBindingAdapter.setText(this.feeLabel, feeLabelText);
            BindingAdaptersKt.setShippingMethodLogoForCod(this.feeLabel, transaction);
            TextViewBindingAdapter.setText(this.feeValue, commissionText);
            BindingAdaptersKt.setShippingMethodLogo(this.icon, recipientShippingMethod);
            BindingAdaptersKt.setShippingMethodDeliveryPickupInstructions(this.instructions, recipientShippingMethod);
            TextViewBindingAdapter.setText(this.itemPrice, productPriceText);
            // The visible and gone adapters are used with opposite meanings: mboundView38 shows on
            // a true flag, while the receipt links hide on a true flag.
            OlxBindingAdaptersKt.visible(this.mboundView38, hasChequeNumber);
            BindingAdaptersKt.setShippingMethodDeliveryTrackingLabel(this.mboundView39, senderShippingMethod);
            OlxBindingAdaptersKt.gone(this.mboundView52, costReceiptMissing);
            OlxBindingAdaptersKt.gone(this.mboundView53, packageReceiptMissing);
            TextViewBindingAdapter.setText(this.orderId, orderId);
            DeliveryDetailsBindingAdaptersKt.setAdPhoto(this.photo, photo);
            // The same flag drives both groups in opposite directions, so exactly one price row
            // shows: per-piece when the transaction has a quantity, and the plain price otherwise.
            OlxBindingAdaptersKt.gone(this.priceGroup, hasQuantity);
            OlxBindingAdaptersKt.visible(this.pricePerPieceGroup, hasQuantity);
            TextViewBindingAdapter.setText(this.pricePerPieceValue, productPriceText);
            TextViewBindingAdapter.setText(this.quantityValue, quantityText);
            BindingAdaptersKt.setShippingMethodLogo(this.shippingLogo, senderShippingMethod);
            TextViewBindingAdapter.setText(this.takeRateFeeV3Label, takeRateV3LabelText);
            TextViewBindingAdapter.setText(this.takeRateFeeV3Value, takeRateTotalFeeText);
            TextViewBindingAdapter.setText(this.takeRateFixedFeeValue, takeRateFixedFeeText);
            TextViewBindingAdapter.setText(this.takeRateLabel, takeRateLabelText);
            TextViewBindingAdapter.setText(this.takeRateValue, takeRateFeeText);
            BindingAdaptersKt.setShippingMethodDeliveryNotice(this.text1, senderShippingMethod);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // The delivery-cost and fee rows with their delimiters are shown to buyers only.
            OlxBindingAdaptersKt.visible(this.deliveryCostValue, isBuyer);
            OlxBindingAdaptersKt.visible(this.deliveryDelimiter, isBuyer);
            OlxBindingAdaptersKt.visible(this.deliveryFeeLabel, isBuyer);
            OlxBindingAdaptersKt.visible(this.feeDelimiter, isBuyer);
            OlxBindingAdaptersKt.visible(this.feeLabel, isBuyer);
            OlxBindingAdaptersKt.visible(this.feeValue, isBuyer);
            TextViewBindingAdapter.setText(this.mboundView46, counterpartLabelText);
            TextViewBindingAdapter.setText(this.rejectButton, rejectButtonText);
            TextViewBindingAdapter.setText(this.totalLabel, totalLabelText);
        }
        if (bindingDirty != 0) {
            OlxBindingAdaptersKt.visible(this.deliveryFeeAdditionalLabel, showDeliveryFeeAdditionalLabel);
            OlxBindingAdaptersKt.visible(this.discountValue, showDiscount);
            OlxBindingAdaptersKt.visible(this.mboundView34, showPostOfficeAddress);
            // The tracking instructions take the seller flag and the sender method together, so
            // they are rewritten on both role and transaction changes.
            BindingAdaptersKt.setDeliveryTrackingInstructions(this.mboundView40, isSeller, senderShippingMethod);
            OlxBindingAdaptersKt.visible(this.mboundView43, showSellerCardError);
            // The receipt container follows showReceipts; the two links inside it are hidden
            // separately when their receipt is missing.
            OlxBindingAdaptersKt.visible(this.mboundView51, showReceipts);
            OlxBindingAdaptersKt.visible(this.takeRateFeeV3Group, showTakeRateFeeV3);
            OlxBindingAdaptersKt.visible(this.takeRateFixedFeeGroup, showTakeRateFixedFee);
            OlxBindingAdaptersKt.visible(this.takeRateGroup, showTakeRate);
            TextViewBindingAdapter.setText(this.totalPriceValue, totalPriceText);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // These paint flags, the two click listeners and the two static texts do not depend on
            // any data, so they are applied only on full invalidation (bit 0x100).
            TextViewBindingAdapterKt.appendPaintFlags(this.deliveryNumber, 8);
            TextViewBindingAdapterKt.appendPaintFlags(this.discountValue, 16);
            TextViewBindingAdapterKt.appendPaintFlags(this.howToChangeCardBtn, 8);
            this.mboundView52.setOnClickListener(this.mCallback35);
            TextViewBindingAdapterKt.appendPaintFlags(this.mboundView52, 8);
            this.mboundView53.setOnClickListener(this.mCallback36);
            TextViewBindingAdapterKt.appendPaintFlags(this.mboundView53, 8);
            TextView subtitle = this.subtitle;
            // The subtitle receives an HTML-formatted resource string through setHtmlText, while
            // the fixed-fee label receives plain text.
            TextViewBindingAdapterKt.setHtmlText(subtitle,
                    subtitle.getResources().getString(com.norravia.ui.R.string.delivery_ua_cod_payment_info_details));
            TextView takeRateFixedFeeLabel = this.takeRateFixedFeeLabel;
            TextViewBindingAdapter.setText(takeRateFixedFeeLabel,
                    takeRateFixedFeeLabel.getResources()
                    .getString(com.norravia.ui.R.string.delivery_ua_take_rate_fixed_fee_label));
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // Shows the deadline card only when the flag flow holds true.
            OlxBindingAdaptersKt.visible(this.mboundView31, postingDeadlineNoticeRelevant);
        }
        // The names and city are written together whenever the person value, the view model or
        // full invalidation is dirty.
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView47, firstName);
            TextViewBindingAdapter.setText(this.mboundView48, lastName);
            TextViewBindingAdapter.setText(this.mboundView50, cityName);
        }
        // Uses the same 0x146 mask as the status check, so the phone line follows both the
        // accepted status and the counterpart user.
        if ((dirtyFlags & 0x146L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView49, counterpartPhoneText);
        }
        // Runs the included chat bar's own pending bindings after this binding has written its
        // views.
        ViewDataBinding.executeBindingsOn(this.chatBar);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener: 1 for the cost-receipt link and 2 for the
        // package-receipt link. Each case reads the view model and callback at click time, and
        // does nothing if the callback, view model, flow, transaction or links is null. The link
        // passed to the callback can itself be null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                TransactionDetailsViewModel viewModel1 = mViewModel;
                // onReceiptClicked
                Function1<HalLink, Unit> onReceiptClicked1 = mOnReceiptClicked;

                // onReceiptClicked != null && viewModel != null
                if (onReceiptClicked1 != null && viewModel1 != null) {
                    // viewModel.getTransaction()
                    StateFlow<Transaction> viewModelGetTransaction = viewModel1.getTransaction();
                    if (viewModelGetTransaction != null) {
                        // viewModel.getTransaction().getValue()
                        Transaction viewModelGetTransactionValue = viewModelGetTransaction.getValue();
                        if (viewModelGetTransactionValue != null) {
                            // viewModel.getTransaction().getValue()._links
                            Transaction.Links viewModelGetTransactionValueLinks = viewModelGetTransactionValue.get_links();
                            if (viewModelGetTransactionValueLinks != null) {
                                // onReceiptClicked.invoke(viewModel.getTransaction().getValue()._links.packageReceipt)
                                onReceiptClicked1.invoke(viewModelGetTransactionValueLinks.getPackageReceipt());
                            }
                        }
                    }
                }
                break;
            }
            // Follows the same null checks as case 2, but passes the transaction's cost-receipt
            // link to the callback.
            case 1: {
                // localize variables for thread safety
                // viewModel
                TransactionDetailsViewModel viewModel = mViewModel;
                // onReceiptClicked
                Function1<HalLink, Unit> onReceiptClicked = mOnReceiptClicked;

                // onReceiptClicked != null && viewModel != null
                if (onReceiptClicked != null && viewModel != null) {
                    // viewModel.getTransaction()
                    StateFlow<Transaction> viewModelGetTransaction = viewModel.getTransaction();
                    if (viewModelGetTransaction != null) {
                        // viewModel.getTransaction().getValue()
                        Transaction viewModelGetTransactionValue = viewModelGetTransaction.getValue();
                        if (viewModelGetTransactionValue != null) {
                            // viewModel.getTransaction().getValue()._links
                            Transaction.Links viewModelGetTransactionValueLinks = viewModelGetTransactionValue.get_links();
                            if (viewModelGetTransactionValueLinks != null) {
                                // onReceiptClicked.invoke(viewModel.getTransaction().getValue()._links.costReceipt)
                                onReceiptClicked.invoke(viewModelGetTransactionValueLinks.getCostReceipt());
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.counterpartPerson
        flag 1 (0x2L): viewModel.counterpartUser
        flag 2 (0x4L): viewModel.transaction
        flag 3 (0x8L): chatBar
        flag 4 (0x10L): viewModel.isPostingDeadlineNoticeRelevant
        flag 5 (0x20L): viewModel.currentUserRole
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): onReceiptClicked
        flag 8 (0x100L): null
    flag mapping end*/
}
