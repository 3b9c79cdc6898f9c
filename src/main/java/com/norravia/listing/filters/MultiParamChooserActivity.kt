/*
 * Shows a screen for choosing several values of one parameter field and hands the edited field
 * back to the caller. The contract object puts the input field into the launch intent under the
 * view model's key, and the view model reads it back through its saved state. The screen adds and
 * removes values in the view model's selected list. Applying writes that list into the field,
 * returns it under the same key and finishes, and parseResult then takes the field out of the
 * result intent.
 */
package com.norravia.listing.filters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.ui.CollapsingToolbarActivity
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.filters.compose.MultiParamChooserIconType
import com.norravia.listing.filters.compose.MultiParamChooserScreen

class MultiParamChooserActivity : CollapsingToolbarActivity() {

    private val viewModel by viewModels<MultiParamChooserViewModel>()

    /**
     * Only the two color keys get color icons; any other key, or a null field, gets no icon.
     */
    private fun findIconType(field: ValueApiParameterField?): MultiParamChooserIconType {
        return when (field?.key) {
            "filter_enum_color", "filter_enum_colorfashion" -> MultiParamChooserIconType.Color
            else -> MultiParamChooserIconType.None
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OlxTheme {
                MultiParamChooserScreen(
                    items = viewModel.allowedValues,
                    checkedItems = viewModel.selectedValues,
                    onCheckedChanged = { value, isChecked ->
                        if (isChecked) viewModel.selectedValues.add(value)
                        else viewModel.selectedValues.remove(value)
                    },
                    onResetClick = { viewModel.selectedValues.clear() },
                    onApplyClick = {
                        val resultIntent = Intent().apply {
                            // The field goes back under the same key that parseResult reads, and
                            // it is null when no field reached the view model.
                            putExtra(MultiParamChooserViewModel.KEY_FIELD, viewModel.applySelectedValues() as Parcelable?)
                        }
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    },
                    iconType = findIconType(viewModel.field)
                )
            }
        }
        setTitle(viewModel.field?.label)
        setResizeScrollingBehavior()
    }

    object MultiParamChooserActivityContract :
        ActivityResultContract<ValueApiParameterField, ValueApiParameterField?>() {

        /**
         * The cast to Parcelable selects the Parcelable overload of putExtra, and it throws if the
         * field is not Parcelable.
         */
        override fun createIntent(context: Context, input: ValueApiParameterField): Intent =
            Intent(context, MultiParamChooserActivity::class.java)
                .putExtra(MultiParamChooserViewModel.KEY_FIELD, input as Parcelable)

        override fun parseResult(resultCode: Int, intent: Intent?): ValueApiParameterField? =
            when {
                // A cancelled result and a missing intent both yield null, so the caller gets the
                // same null as when the extra itself holds no field.
                resultCode != Activity.RESULT_OK || intent == null -> null
                else -> intent.getParcelableExtra<ValueApiParameterField>(MultiParamChooserViewModel.KEY_FIELD)
            }
    }
}
