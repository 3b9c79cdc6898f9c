package com.syletia.candidateprofile.profile.ui.profile.edit

/**
 * An invokable object that passes the click to the ExperienceEditFragment
 */
internal class DeleteClickedRef(
    private val fragment: ExperienceEditFragment
) : Function0<Unit> {
    /**
     * Forwards the tap only; confirmation happens in the fragment.
     */
    fun callDeleteClicked() {
        fragment.onDeleteClicked()
    }

    override fun invoke() {
        callDeleteClicked()
    }
}
