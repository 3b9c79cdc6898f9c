package pl.velvolin.fragments.dialogs.params

import androidx.fragment.app.Fragment
import com.syletia.olx.posting.models.ParameterField
import pl.velvolin.interfaces.ParameterFieldInterface

object ParamReturnHelper {

    /** Hands the edited field to the form that opened the dialog: its target fragment, else its parent. */
    @Suppress("DEPRECATION")
    fun returnParameterField(dialog: Fragment, field: ParameterField) {
        ((dialog.targetFragment ?: dialog.parentFragment) as? ParameterFieldInterface)?.setParameterField(field)
    }
}
