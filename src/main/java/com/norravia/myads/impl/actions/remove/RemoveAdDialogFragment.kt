package com.norravia.myads.impl.actions.remove

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norravia.myads.impl.actions.remove.RemoveAdViewModel.RemoveAdState
import com.norravia.myads.impl.owneractions.OwnerActionsHelper.Companion.REMOVE_REQUEST_KEY
import com.norravia.myads.impl.owneractions.OwnerActionsHelper.Companion.REMOVE_RESULT_KEY
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pl.tablica.R

/**
 * Asks the owner to confirm that the ad goes for good, and removes it. The dialog stays while the removal runs, then
 * answers OwnerActionsHelper under [REMOVE_REQUEST_KEY] with true in [REMOVE_RESULT_KEY] once removed, false when
 * the removal failed, and closes; cancelling sends nothing.
 */
@AndroidEntryPoint
class RemoveAdDialogFragment : Hilt_RemoveAdDialogFragment() {

    private val viewModel by viewModels<RemoveAdViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.ad_details_remove_ad_dialog)
            .setMessage(R.string.ad_details_do_you_really_want_to_permanently_remove_this_ad)
            .setPositiveButton(R.string.ad_details_remove, null)
            .setNegativeButton(R.string.cancel, null)
            .create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.removeAdState.collect { render(it) } }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set once the button exists, so that the click removes the ad instead of closing the dialog at once.
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { viewModel.onRemoveConfirmed() }
    }

    private fun render(state: RemoveAdState) {
        val dialog = dialog as? AlertDialog ?: return
        when (state) {
            RemoveAdState.CONFIRM -> Unit
            RemoveAdState.REMOVING -> {
                isCancelable = false
                dialog.setMessage(getString(R.string.ad_details_remove_removing_ad))
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.isEnabled = false
            }
            RemoveAdState.REMOVED, RemoveAdState.FAILED -> {
                setFragmentResult(REMOVE_REQUEST_KEY, bundleOf(REMOVE_RESULT_KEY to (state == RemoveAdState.REMOVED)))
                dismiss()
            }
        }
    }
}
