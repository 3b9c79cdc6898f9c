/*
 * Shows a bottom sheet asking the user to confirm a single card. newInstance stores the card and a
 * seller flag in the arguments bundle, and the lazy properties read them back on first use.
 * onCreateDialog binds the card, the flag and two click callbacks into the inflated layout.
 * onAttach takes the parent fragment as the receiver only if it implements ConfirmationListener.
 * Either button reports to that receiver and then dismisses the sheet.
 */
package pl.velvolin.features.safedeal.ui.config

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.databinding.onCreateViewDataBinding
import kotlin.LazyThreadSafetyMode
import pl.norravia.cee.databinding.DialogSafedealDeleteCardBinding
import pl.velvolin.features.safedeal.domain.model.CardModel

@Suppress("UnnecessaryAbstractClass")
class DeleteCardDialog : BottomSheetDialogFragment() {

    /**
     * Stays null when there is no parent fragment or the parent is not a ConfirmationListener, so
     * either button then only dismisses the sheet.
     */
    private var listener: ConfirmationListener? = null
    /**
     * Throws if the arguments or the parcelable are missing, so the dialog has to be created
     * through newInstance.
     */
    private val card: CardModel by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(requireArguments().getParcelable(EXTRA_CARD))
    }
    /**
     * A missing key gives false instead of an error.
     */
    private val isSeller: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(EXTRA_IS_SELLER)
    }

    fun cancelCardConfirmation() {
        listener?.onCancelCardConfirmation(isSeller)
        dismiss()
    }

    fun confirmCard() {
        // Only the card id goes back, paired with the seller flag the dialog was opened with.
        listener?.onCardConfirmed(card.id, isSeller)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment?.let { thisParentFragment ->
            if (thisParentFragment is ConfirmationListener) {
                listener = thisParentFragment
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = onCreateViewDataBinding(DialogSafedealDeleteCardBinding::inflate) {
            cardModel = card
            seller = isSeller
            onCloseClicked = ::cancelCardConfirmation
            onConfirmClicked = ::confirmCard
        }
        return BottomSheetDialog(requireContext())
            .apply {
                setContentView(view)
            }
    }

    companion object {
        const val EXTRA_CARD = "DeleteCardDialog.card"
        const val EXTRA_IS_SELLER = "DeleteCardDialog.isSeller"

        fun newInstance(
            card: CardModel,
            isSeller: Boolean
        ): DeleteCardDialog {
            return DeleteCardDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_CARD, card)
                    putBoolean(EXTRA_IS_SELLER, isSeller)
                }
            }
        }
    }

    interface ConfirmationListener {
        fun onCardConfirmed(cardId: String, isSeller: Boolean)

        fun onCancelCardConfirmation(isSeller: Boolean)
    }
}
