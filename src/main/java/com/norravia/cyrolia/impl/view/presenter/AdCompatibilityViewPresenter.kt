package com.norravia.cyrolia.impl.view.presenter

import com.norravia.cyrolia.impl.infrastructure.repository.interfaces.AdCompatibilityRepository
import com.norravia.cyrolia.impl.view.ui.interfaces.AdCompatibilityView
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility

/**
 * Loads the vehicles the ad's part fits and shows the widget only when there are some; the list
 * is kept for the compatibility dialog.
 */
internal class AdCompatibilityViewPresenter(
    private val view: AdCompatibilityView,
    private val repository: AdCompatibilityRepository,
) {
    private var compatibilityData: List<Compatibility>? = null

    /** Errors of the repository (InfraException) reach the caller's exception handler. */
    suspend fun onInit() {
        val compatibility = repository.getCompatibilityForAd(view.adId)
        if (compatibility.isEmpty()) {
            compatibilityData = null
            view.makeHidden()
        } else {
            compatibilityData = compatibility
            view.makeVisible()
        }
    }

    /** The loaded vehicles, or null while none are loaded. */
    fun getCompatibilityData(): List<Compatibility>? = compatibilityData
}
