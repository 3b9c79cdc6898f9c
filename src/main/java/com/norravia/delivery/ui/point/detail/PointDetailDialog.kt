/*
 * Shows one service point's details in a bottom sheet that opens fully expanded. newInstance
 * stores the point id in the arguments, and the Koin-provided view model is built from that id and
 * bound into the layout. The close action dismisses the sheet. The select action hands the
 * currently loaded point to the SelectionListener registered through setListener.
 */
package com.norravia.delivery.ui.point.detail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.common.binding.inflateBinding
import com.norravia.delivery.databinding.DialogPointDetailBinding
import com.norravia.delivery.domain.models.ServicePoint
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PointDetailDialog : BottomSheetDialogFragment() {

    /**
     * Moves the sheet to the expanded state once the dialog is shown, instead of leaving it at the
     * behavior's initial state.
     */
    private class BottomSheetShowListener(private val dialog: BottomSheetDialog) :
        DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface?) {
            val bottomSheetBehavior = dialog.behavior
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Read from the arguments on every access. Throws IllegalStateException when the key is
     * missing or holds a non-String, for example when the dialog was not created through
     * newInstance.
     */
    private val pointId: String
        get() = (arguments?.get("point_id_key") as? String)
            ?: throw IllegalStateException("Point id is null")

    /**
     * Created lazily on first access, so the arguments are read only then.
     */
    private val viewModel: PointDetailViewModel by viewModel {
        parametersOf(pointId)
    }

    /**
     * Not kept in the arguments, so after the system recreates the fragment it stays null until
     * setListener is called again.
     */
    private var listener: SelectionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBinding(
        DialogPointDetailBinding::inflate
    ) {
        // Qualified: the binding itself exposes viewModel and onSelect properties
        setViewModel(this@PointDetailDialog.viewModel)
        setOnClose { dismiss() }
        setOnSelect {
            this@PointDetailDialog.onSelect()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installed here because a DialogFragment shows its dialog later, in onStart, so the
        // listener is in place before onShow fires.
        val dl = dialog as? BottomSheetDialog
        dl?.setOnShowListener(BottomSheetShowListener(dl))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing while loading or after a failure, because point stays null until a Success has
     * been set.
     */
    private fun onSelect() {
        viewModel.point.get()?.let {
            listener?.onPointSelected(it)
        }
    }

    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }

    companion object {
        fun newInstance(pointId: String) = PointDetailDialog().apply {
            val bundle = Bundle().apply {
                // This key must match the one read by pointId.
                putString("point_id_key", pointId)
            }
            arguments = bundle
        }
    }

    interface SelectionListener {
        fun onPointSelected(point: ServicePoint)
    }
}
