/*
 * Shows the bad-feedback layout in a bottom sheet, with a close action that dismisses the
 * fragment. It also forces the sheet to full height whenever it is shown. onCreateView builds the
 * view. onViewCreated then attaches ExpandOnShowListener to the fragment's dialog, so the sheet
 * opens expanded rather than in whatever state its behavior starts in.
 */
package com.norravia.delivery.ui.overview.rating

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.common.binding.inflateBinding
import com.norravia.delivery.databinding.DialogBadFeedbackBinding

class BadRatingDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(DialogBadFeedbackBinding::inflate) {
            setOnCloseListener(::dismiss)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.let {
            // Skipped when the dialog is null or not a BottomSheetDialog. The listener keeps this
            // dialog and reads the behavior from it, ignoring the DialogInterface passed to
            // onShow.
            it.setOnShowListener(ExpandOnShowListener(dialog = it))
        }
    }

    // Opens the bottom sheet fully as soon as the dialog is shown
    internal class ExpandOnShowListener(
        private val dialog: BottomSheetDialog
    ) : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            dialog.behavior.run {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
