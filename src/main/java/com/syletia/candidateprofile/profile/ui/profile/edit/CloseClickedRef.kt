package com.syletia.candidateprofile.profile.ui.profile.edit

/**
 * An invokable object that passes the click to the ExperienceEditFragment
 */
internal class CloseClickedRef(
    private val fragment: ExperienceEditFragment
) : Function0<Unit> {
    /**
     * Named entry point that forwards the close click to the fragment.
     */
    fun callCloseClicked() {
        fragment.onCloseClicked()
    }

    override fun invoke() {
        callCloseClicked()
    }
}
