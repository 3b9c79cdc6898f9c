package com.syletia.jobs.candidateprofile.impl.profile.ui.profile.edit

import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.norravia.ui.R as DS_R
import com.syletia.jobs.candidateprofile.impl.R

/** A text field of an edit sheet: its label, the value it starts with and whether it takes a number. */
internal class EditField(@StringRes val label: Int, val value: Any?, val isNumber: Boolean = false)

/**
 * The profile's edit sheets: a title, a field a value and save (the fields' texts, trimmed), with delete for an item
 * that is there already; each closes the sheet.
 */
internal fun DialogFragment.editForm(
    @StringRes title: Int,
    fields: List<EditField>,
    extra: List<View> = emptyList(),
    onDelete: (() -> Unit)? = null,
    onSave: (List<String>) -> Unit,
): View {
    val context = requireContext()
    val inputs = fields.map { field ->
        EditText(context).apply {
            hint = getString(field.label)
            setText(field.value?.toString().orEmpty())
            inputType = if (field.isNumber) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
        }
    }
    return LinearLayout(context).apply {
        id = R.id.dialogContainer
        orientation = LinearLayout.VERTICAL
        setPadding(48, 48, 48, 48)
        addView(TextView(context).apply { setText(title) })
        inputs.forEach { addView(it) }
        extra.forEach { addView(it) }
        addView(Button(context).apply {
            id = R.id.saveButton
            setText(DS_R.string.save)
            setOnClickListener {
                onSave(inputs.map { it.text.toString().trim() })
                dismiss()
            }
        })
        if (onDelete != null) addView(Button(context).apply {
            id = R.id.deleteButton
            setText(DS_R.string.cp_profile_delete_item)
            setOnClickListener {
                onDelete()
                dismiss()
            }
        })
    }
}
