/*
 * Orders parameter fields by ascending order value, and returns -1 whenever either field is null.
 */
package pl.velvolin.data.fields

import com.syletia.olx.posting.models.ParameterField
import java.util.Comparator

class ParameterFieldSortComparator : Comparator<ParameterField> {

    override fun compare(param1: ParameterField?, param2: ParameterField?): Int {
        return if (param1 != null && param2 != null) {
            java.lang.Float.compare(param1.order, param2.order)
        } else {
            -1
        }
    }
}
