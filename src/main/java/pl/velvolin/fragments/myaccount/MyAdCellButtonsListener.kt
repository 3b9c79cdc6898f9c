/*
 * Callbacks for button taps on a cell of the user's ads; each receives the MyAdModel involved.
 */
package pl.velvolin.fragments.myaccount

import android.view.View
import com.norravia.myads.model.MyAdModel

interface MyAdCellButtonsListener {
    fun onResponsesButtonPressed(ad: MyAdModel)
    fun onActionClicked(ad: MyAdModel, action: MyAdModel.ActionDefinition)
    fun onModerationActionButtonPressed(ad: MyAdModel, view: View)
}
