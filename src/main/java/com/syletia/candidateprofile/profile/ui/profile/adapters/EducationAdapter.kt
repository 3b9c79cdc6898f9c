/*
 * Shows education entries in a list: each row inflates an EducationItemBinding, and bind copies
 * the entry, the adapter-wide editable flag and a click handler into the binding. Clicks go to the
 * listener's onEducationClick with the row's position.
 */
package com.syletia.candidateprofile.profile.ui.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syletia.candidateprofile.fragment.ProfilePageFragment.Education
import com.syletia.candidateprofile.databinding.EducationItemBinding
import com.syletia.candidateprofile.profile.ui.profile.base.ProfileEditListener
import com.syletia.candidateprofile.common.BaseRecyclerAdapter

internal class EducationAdapter(
    listener: ProfileEditListener? = null,
    private val editable: Boolean = true
) : BaseRecyclerAdapter<Education>(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Education> {
        return EducationViewHolder(
            listener = listener as? ProfileEditListener,
            binding = EducationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            editable = editable
        )
    }

    private class EducationViewHolder(
        listener: ProfileEditListener?,
        private val binding: EducationItemBinding,
        private val editable: Boolean
    ) : ViewHolder<Education>(listener, binding.root) {

        override fun bind(item: Education) {
            binding.run {
                // The holder's flag is named in full because inside run the bare name is the
                // binding's own editable property.
                editable = this@EducationViewHolder.editable
                this.item = item
                onClick = {
                    (listener as? ProfileEditListener)?.onEducationClick(adapterPosition)
                }
            }
        }
    }
}
