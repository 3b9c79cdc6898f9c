/*
 * Shows language entries: each row binds the entry and the adapter-wide editable flag, and a click
 * reports the row's position to the listener's onLanguageClick. With no listener the rows still
 * render, but clicks are ignored.
 */
package com.syletia.candidateprofile.profile.ui.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syletia.candidateprofile.fragment.ProfilePageFragment.Language
import com.syletia.candidateprofile.databinding.LanguageItemBinding
import com.syletia.candidateprofile.profile.ui.profile.base.ProfileEditListener
import com.syletia.candidateprofile.profile.ui.profile.base.ProfileListAdapter

internal class LanguageAdapter(
    listener: ProfileEditListener? = null,
    private val editable: Boolean = true
) : ProfileListAdapter<Language>(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Language> {
        return LanguageViewHolder(
            listener = listener,
            binding = LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            editable = editable
        )
    }

    private class LanguageViewHolder(
        listener: ProfileEditListener?,
        private val binding: LanguageItemBinding,
        private val editable: Boolean
    ) :
        ViewHolder<Language>(listener, binding.root) {

        override fun bind(item: Language) {
            binding.run {
                // The holder's flag is named in full because inside run the plain name would point
                // to the binding's editable property.
                editable = this@LanguageViewHolder.editable
                this.item = item
                onClick = {
                    this@LanguageViewHolder.listener?.onLanguageClick(adapterPosition)
                }
            }
        }
    }
}
