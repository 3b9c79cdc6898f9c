/*
 * Bottom sheet that shows one service point. The point is identified by the id given to
 * newInstance, and PointDetailViewModel reads it back from the same argument key. The binding
 * receives the view model plus dismiss and select callbacks. Selecting passes the loaded point to
 * the listener registered through setListener. Once shown, the sheet opens fully expanded.
 */
package com.norravia.delivery.pl.impl.ui.point.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.databinding.inflateBinding
import com.norravia.delivery.pl.impl.databinding.DialogPointDetailBinding
import com.norravia.delivery.pl.impl.domain.models.ServicePoint

internal class PointDetailDialog : BaseBottomSheetDialogFragment() {
    private val viewModel: PointDetailViewModel by viewModels()

    /**
     * The listener is kept in a field, not in the arguments, so a recreated dialog starts with no
     * listener until setListener is called again.
     */
    private var listener: OnPointSelectedListener? = null

    companion object {
        fun newInstance(pointId: String): PointDetailDialog {
            val fragment = PointDetailDialog()
            fragment.arguments = Bundle().apply {
                // This key must match the one PointDetailViewModel reads, or its constructor
                // throws.
                putString("point_id_key", pointId)
            }

            return fragment
        }
    }

    fun setListener(listener: OnPointSelectedListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(DialogPointDetailBinding::inflate) {
            viewModel = this@PointDetailDialog.viewModel
            onDismiss = this@PointDetailDialog::dismiss
            onSelect = this@PointDetailDialog::onSelect
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = dialog as? BottomSheetDialog

        // The expanded state is set when the dialog is shown, so the sheet does not open in the
        // collapsed peek height.
        dialog?.setOnShowListener {
            val behavior = dialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onSelect() {
        // The point is null before details load or after a failed load, and in that case selecting
        // does nothing.
        val point = viewModel.servicePoint.get()
        if (point != null) {
            listener?.onPointSelected(point)
        }
    }

    interface OnPointSelectedListener {
        fun onPointSelected(point: ServicePoint)
    }
}
