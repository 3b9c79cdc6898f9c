/*
 * A base class for edit bottom sheets that fill the whole screen and share the activity's
 * CandidateProfileViewModel. onViewCreated finds the dialogContainer view and, for a
 * BottomSheetDialog, turns off the dim behind it and sets a show listener. When the sheet is
 * shown, the listener fixes it expanded and undraggable. onStart then sets the container height to
 * the display height. Layouts of subclasses must contain dialogContainer, and subclasses must
 * assign tracker before using it.
 */
package com.syletia.candidateprofile.view

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syletia.candidateprofile.profile.CandidateProfileViewModel
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import candidate.profile.app.R
import candidate.profile.app.base.BaseBottomSheetDialogFragment

abstract class EditBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

  /**
   * Scoped to the host activity, so all fragments in that activity get the same instance.
   */
  protected val viewModel by activityViewModels<CandidateProfileViewModel>()

  protected lateinit var dialogFragmentContainer: View

  protected lateinit var tracker: CandidateProfileTracker

  override fun onStart() {
    super.onStart()
    //Make this bottomsheet full screen
    dialogFragmentContainer.layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // onStart reads this field, and onViewCreated runs first in the fragment lifecycle, so the
    // lateinit field is set by then.
    dialogFragmentContainer = view.findViewById(R.id.dialogContainer)
    (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
      bottomSheetDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      // The behavior is set up once the dialog is shown, and this replaces any show listener set
      // before.
      bottomSheetDialog.setOnShowListener {
        configureBottomSheet(bottomSheetDialog, it)
      }
    }
  }

  private fun configureBottomSheet(bottomSheetDialog: BottomSheetDialog, dialogInterface: DialogInterface) {
    bottomSheetDialog.behavior.isDraggable = false
    bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    // With dragging off and the peek height at the full display height, the sheet cannot be pulled
    // down to a partial height.
    bottomSheetDialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
  }

}
