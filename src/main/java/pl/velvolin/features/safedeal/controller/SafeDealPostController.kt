/*
 * Declares what a posting screen needs from the delivery feature: building its views, carrying
 * state across recreation through a Bundle, and publishing that state as a StateFlow for observers
 * to collect.
 */
package pl.velvolin.features.safedeal.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.syletia.olx.posting.models.ParameterField

import kotlinx.coroutines.flow.StateFlow

import pl.velvolin.data.PostingResult
import pl.velvolin.features.safedeal.domain.state.DeliveryPostAdState
import pl.velvolin.logic.forms.DependantParametersController

interface SafeDealPostController {

    /**
     * savedState may be null, so setup must also work when there is nothing to restore.
     */
    fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedState: Bundle?
    )

    fun onSaveState(outState: Bundle)
    fun onRestoreState(savedState: Bundle)

    val state: StateFlow<DeliveryPostAdState>
    fun getRules(categoryId: String?): List<String>

    val isSafedealEnabled: Boolean

    fun reloadSafedealAvailability(
        adId: String?,
        values: Map<String, ParameterField>,
        dependantParametersController: DependantParametersController
    )

    fun createUaPayAd(postingResult: PostingResult)
}
