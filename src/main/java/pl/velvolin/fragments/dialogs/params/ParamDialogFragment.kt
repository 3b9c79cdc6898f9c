package pl.velvolin.fragments.dialogs.params

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.syletia.olx.posting.models.ParameterField

/** A dialog that edits one parameter field of a form, handed in through its arguments. */
abstract class ParamDialogFragment<T : ParameterField> : DialogFragment() {

    @Suppress("UNCHECKED_CAST")
    protected val field: T by lazy { requireArguments().getSerializable(KEY_FIELD) as T }

    fun createArgsAndSetFieldParameter(field: T) {
        arguments = bundleOf(KEY_FIELD to field)
    }

    private companion object {
        const val KEY_FIELD = "field"
    }
}
