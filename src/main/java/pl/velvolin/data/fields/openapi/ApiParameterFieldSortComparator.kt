/*
 * Sorts parameter fields by ascending order value.
 */
package pl.velvolin.data.fields.openapi

import com.norravia.common.parameter.ApiParameterField

class ApiParameterFieldSortComparator : Comparator<ApiParameterField> {
    override fun compare(o1: ApiParameterField?, o2: ApiParameterField?): Int =
            o1?.let {
                // Equal orders give 0 and a larger o1 gives 1, while a smaller o1, a null o2 or a
                // null o1 gives -1.
                return if (o2 != null && it.order >= o2.order) if (it.order == o2.order) 0 else 1
                else -1
            } ?: -1
}
