/*
 * Keeps an editable list of free-text skills that callers fill through addSkill and updateSkill
 * and read back with getSkills. Each row binds its text plus a delete callback and an edit
 * callback, and both report to the optional listener.
 */
package com.syletia.candidateprofile.profile.ui.profile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.syletia.candidateprofile.databinding.SkillItemBinding
import com.syletia.candidateprofile.profile.ui.profile.base.ProfileEditListener
import com.syletia.candidateprofile.profile.ui.profile.base.ProfileListAdapter

internal class OtherSkillEditAdapter(
    private val context: Context,
    listener: ProfileEditListener?
) : ProfileListAdapter<String>(listener) {

    fun addSkill(skill: String) {
        addItem(skill)
    }

    fun updateSkill(skill: String, position: Int) {
        updateItem(skill, position)
    }

    fun getSkills(): List<String> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileListAdapter.ViewHolder<String> =
        DrivingLicenceViewHolder(
            listener = listener,
            binding = SkillItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onDeleteSkill = ::removeItem
        )

    private class DrivingLicenceViewHolder(
        listener: ProfileEditListener?,
        private val binding: SkillItemBinding,
        val onDeleteSkill : (position: Int) -> Unit
    ) : ProfileListAdapter.ViewHolder<String>(listener, binding.root) {

        override fun bind(item: String) {
            binding.run {
                this.item = item
                onDelete = {
                    listener?.onSkillDeleteRequested()
                    onDeleteSkill(adapterPosition)
                }
                // This only reports the new text and position; the stored list keeps the old value
                // until the caller passes the new one to updateSkill.
                onEdit = { skill: String ->
                    listener?.onSkillEdited(skill, adapterPosition)
                }

            }
        }
    }
}
