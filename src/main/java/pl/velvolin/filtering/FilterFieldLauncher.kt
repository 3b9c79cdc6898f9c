/*
 * Wraps an activity-result launcher as a function; calling it launches the registered contract
 * with the given value field as input.
 */
package pl.velvolin.filtering

import androidx.activity.result.ActivityResultLauncher
import com.norravia.common.parameter.ValueApiParameterField

private class FilterFieldLauncher(private val launcher: ActivityResultLauncher<ValueApiParameterField>) :
    (ValueApiParameterField) -> Unit {
    override fun invoke(field: ValueApiParameterField) {
        launcher.launch(field)
    }

}
