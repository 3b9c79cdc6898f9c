/*
 * Keeps a bottom sheet dialog fully expanded and fixed in place as soon as it appears.
 */
package com.syletia.candidateprofile.ui.dashboard.settings

import android.content.DialogInterface
import android.content.res.Resources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetShowListener(private val dialog: BottomSheetDialog) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        dialog.behavior.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
            // Setting the peek height to the full screen height stops the sheet from settling
            // part-way open.
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
    }
}
