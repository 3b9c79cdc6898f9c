/*
 * Shows work experience entries, like the education list but with a duration line. The adapter's
 * locale is passed to each holder, and bind sets the entry, the editable flag, the duration from
 * dateText() and a click handler that reports the row's position to onExperienceClick.
 */
package com.syletia.candidateprofile.profile.ui.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syletia.candidateprofile.fragment.ProfilePageFragment.Experience
import com.syletia.candidateprofile.databinding.ExperienceItemBinding
import com.syletia.candidateprofile.profile.ui.profile.base.ProfileEditListener
import com.syletia.candidateprofile.profile.ui.profile.base.ProfileListAdapter
import java.util.Locale

internal class ExperienceAdapter(
    listener: ProfileEditListener? = null,
    locale: Locale,
    private val editable: Boolean = true
) : ProfileListAdapter<Experience>(listener, locale) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Experience> {
        return ExperienceViewHolder(
            listener = listener,
            binding = ExperienceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            locale = requireNotNull(locale),
            editable = editable
        )
    }

    private class ExperienceViewHolder(
        listener: ProfileEditListener?,
        private val binding: ExperienceItemBinding,
        locale: Locale,
        private val editable: Boolean
    ) : ViewHolder<Experience>(listener, binding.root, locale) {

        override fun bind(item: Experience) {
            binding.run {
                editable = this@ExperienceViewHolder.editable
                this.item = item
                duration = dateText()
                onClick = {
                    this@ExperienceViewHolder.listener?.onExperienceClick(adapterPosition)
                }
            }
        }
    }
}
