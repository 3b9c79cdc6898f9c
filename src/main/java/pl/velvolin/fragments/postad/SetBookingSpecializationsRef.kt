/*
 * Function object forwarding a nullable value field and its selection flag to the fragment's
 * booking specialization setter.
 */
package pl.velvolin.fragments.postad

import pl.velvolin.data.fields.ValueParameterField

private class SetBookingSpecializationsRef(private val fragment: PostAdFragment) : (ValueParameterField?, Boolean) -> Unit {
    override fun invoke(field: ValueParameterField?, selected: Boolean) {
        fragment.setBookingSpecializations(field, selected)
    }
}
