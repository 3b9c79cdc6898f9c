/*
 * Data-binding adapters for owner action buttons. One fills a LinearLayout with one button per
 * action in the view model's current ad model and sends each click back to the view model. The
 * other sets a TextView label from an action type's string resource, or from its name when there
 * is none.
 */
package pl.velvolin.app.owneractions

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.norravia.myads.ActionType
import com.norravia.myads.MyAdListType

import pl.norravia.cee.databinding.OwnerActionButtonBinding
import pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel
import pl.velvolin.logic.myad.AdControllerDetails

@BindingAdapter("actionsVm")
fun LinearLayout.inflateData(
    vm: OwnerActionsViewModel
) {
    // Clearing first means each rebind replaces the buttons instead of adding to them.
    removeAllViews()
    val myAdLayoutInflater = LayoutInflater.from(context)
    (vm.myAdModel.value?.actions ?: emptyList()).forEach { actionDefinition ->
        val binding = OwnerActionButtonBinding.inflate(myAdLayoutInflater, this, false)
        binding.actionDefinition = actionDefinition
        addView(binding.root)
        binding.actionDefinition?.let { definition ->
            binding.actionButton.setOnClickListener {
                // A click does nothing while no ad is loaded; otherwise it reports the ad as an
                // active-list entry together with that button's definition.
                vm.ad?.let {
                    vm.onActionPressed(
                        AdControllerDetails(
                            ad = it,
                            listType = MyAdListType.Active
                        ),
                        definition,
                        true
                    )
                }
            }
        }
    }
}

@BindingAdapter("context", "actionType", "extra")
fun TextView.setActionLabel(
    context: Context,
    actionType: ActionType,
    extra: String? = null,
) {
    // A label of -1 means there is no resource, so the enum name is shown. Otherwise extra fills
    // the string's format argument.
    text = actionType.label.takeIf { it != -1 }?.let { context.getString(it, extra) }
        ?: actionType.name
}
