package com.syletia.candidateprofile.profile.ui.profile.edit

/**
 * An invokable object that passes the click to the ExperienceEditFragment
 */
internal class NoExperienceClickedRef(
    private val fragment: ExperienceEditFragment
) : Function0<Unit> {
    /**
     * Kept as a named method so the layout binding can call it as well as invoke it.
     */
    fun callNoExperienceClicked() {
        fragment.onNoExperienceClicked()
    }

    override fun invoke() {
        callNoExperienceClicked()
    }
}
