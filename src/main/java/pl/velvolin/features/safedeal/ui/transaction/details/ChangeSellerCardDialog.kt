/*
 * Shows a bottom sheet that asks the seller to confirm a card and reports the result to a host
 * context that implements ConfirmationListener. newInstance puts the card in the arguments, and
 * onAttach takes the listener from the context. onCreateDialog binds the card and both button
 * handlers. Each handler sets resultDelivered, notifies the listener and then dismisses, so the
 * dismissal that follows does not send a second cancel.
 */
package pl.velvolin.features.safedeal.ui.transaction.details

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.databinding.onCreateViewDataBinding
import kotlin.LazyThreadSafetyMode
import pl.norravia.cee.databinding.DialogSafedealSellerChangeCardBinding
import pl.velvolin.features.safedeal.domain.model.CardModel

@StabilityInferred(parameters = 0)
class ChangeSellerCardDialog : BottomSheetDialogFragment() {

    /**
     * Read on first use from the arguments set by newInstance, and throws if EXTRA_CARD is
     * missing.
     */
    private val card: CardModel by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<CardModel>(EXTRA_CARD)
            ?: throw IllegalArgumentException("Required value was null.")
    }
    private var listener: ConfirmationListener? = null
    /**
     * Set before dismiss() because dismissing reaches onDismiss, which reads this flag.
     */
    private var resultDelivered = false

    internal fun cancelCardConfirmation() {
        resultDelivered = true
        listener?.onCancelCardConfirmation()
        dismiss()
    }

    internal fun confirmCard() {
        resultDelivered = true
        listener?.onCardConfirmed(cardId = card.id)
        dismiss()
    }

    interface ConfirmationListener {
        fun onCardConfirmed(cardId: String)
        fun onCancelCardConfirmation()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context does not implement the interface, listener stays null and both results
        // are silently dropped.
        if (context is ConfirmationListener) {
            this.listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = onCreateViewDataBinding(DialogSafedealSellerChangeCardBinding::inflate) {
            cardModel = card
            onCloseClicked = ::cancelCardConfirmation
            onConfirmClicked = ::confirmCard
        }
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(contentView)
        return dialog
    }

    /**
     * This runs on every dismissal, whether from back, swipe or outside touch, or from dismiss()
     * in the two button handlers. The cancel callback is sent only when no button handler
     * already delivered a result.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!resultDelivered) {
            listener?.onCancelCardConfirmation()
        }
    }

    companion object {
        /**
         * Key shared by newInstance when writing the card and by the card property when reading
         * it.
         */
        const val EXTRA_CARD = "ChangeSellerCard.card"

        fun newInstance(card: CardModel) = ChangeSellerCardDialog()
            .apply {
                arguments = bundleOf(EXTRA_CARD to card)
            }
    }
}
