package com.syletia.candidateprofile.profile.ui.profile.edit

/**
 * An invokable object that passes the click to the ExperienceEditFragment
 */
internal class SaveClickedRef(
    private val fragment: ExperienceEditFragment
) : Function0<Unit> {
    /**
     * Forwards the tap; the fragment validates before saving.
     */
    fun callSaveClicked() {
        fragment.onSaveClicked()
    }

    override fun invoke() {
        callSaveClicked()
    }
}
