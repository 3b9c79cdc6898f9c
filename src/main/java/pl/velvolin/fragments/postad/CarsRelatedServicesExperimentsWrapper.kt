/*
 * Adds a related-services widget to an ad screen when the experiment helper reports the B variant.
 * The entry point checks the variant, then starts a coroutine on the fragment's lifecycle scope.
 * That coroutine builds a category query from the ad's parameters, fetches related services from
 * the repository on the IO dispatcher, and then switches to the main thread to add a Compose view
 * and show the container. Favorite checks and toggles from the widget go through the AdViewModel,
 * and toAdFrom turns a selected related ad back into a minimal Ad.
 */
package pl.velvolin.fragments.postad

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.common.util.BugTrackerInterface
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.cyrolia.domain.entities.RelatedAd
import com.norravia.cyrolia.infrastructure.entities.RelatedServicesData
import com.norravia.cyrolia.infrastructure.repository.CompatibilityPartsRepository
import com.norravia.cyrolia.infrastructure.repository.infrastructureExceptionHandler
import com.norravia.cyrolia.view.ui.interfaces.ComposableFactoryView
import com.norravia.cyrolia.view.ui.interfaces.OnFavoriteListener
import com.norravia.cyrolia.view.ui.interfaces.Widget
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.norravia.cee.R
import pl.velvolin.app.ad.fragment.AdViewModel

object CarsRelatedServicesExperimentsWrapper {

    fun injectRelatedServicesExperiment(
        experimentHelper: ExperimentHelper,
        container: ViewGroup,
        context: Fragment,
        compatibilityPartsRepository: CompatibilityPartsRepository,
        widgetComposableFactoryView: ComposableFactoryView,
        onWidgetItemSelectedListener: (RelatedAd) -> Unit,
        adViewModel: AdViewModel,
        bugTracker: BugTrackerInterface
    ) {
        // For any other variant nothing is fetched or added, and the container's visibility is
        // left as it was.
        val isTreatmentVersion: Boolean = experimentHelper.isBVariantOfABExperiment("CARS-42059")

        if (isTreatmentVersion) {
            fetchDataNeededAndCreateRelatedServiceView(
                container,
                context,
                compatibilityPartsRepository,
                widgetComposableFactoryView,
                adViewModel,
                onWidgetItemSelectedListener,
                bugTracker
            )
        }
    }

    /**
     * Only the id and the category id and type are copied, and every other Ad field takes its
     * constructor default.
     */
    fun toAdFrom(selectedRelatedAd: RelatedAd): Ad =
        Ad(
            id = selectedRelatedAd.id,
            category = Ad.Category(
                id = selectedRelatedAd.category.id,
                type = selectedRelatedAd.category.type
            )
        )

    private fun fetchDataNeededAndCreateRelatedServiceView(
        container: ViewGroup,
        context: Fragment,
        compatibilityPartsRepository: CompatibilityPartsRepository,
        widgetComposableFactoryView: ComposableFactoryView,
        adViewModel: AdViewModel,
        onWidgetItemSelectedListener: (RelatedAd) -> Unit,
        bugTracker: BugTrackerInterface
    ) {
        // Because the job belongs to the fragment's lifecycleScope, it is cancelled with that
        // lifecycle. An exception thrown while fetching goes to the handler from retry, so the
        // container is never filled or shown.
        context.lifecycleScope.launch(Dispatchers.IO + retry(bugTracker)) {
            // For a parts_category label of "Parts>Engine>Filters", the query becomes "Filters".
            val adCategories : String = getQueryValue(adViewModel.ad)

            val result : RelatedServicesData = compatibilityPartsRepository.fetchRelatedServices(
                adCategories,
                "297",
                15
            )

            // Creating the ComposeView and adding it to the container must happen on the main
            // thread.
            withContext(Dispatchers.Main) {
                val componentView: View = ComposeView(container.context).apply {
                    withOlxTheme {
                        widgetComposableFactoryView.createView(
                            Widget.Type.PART_RELATED_ADS,
                            context.getString(R.string.parts_related_services_ad),
                            context,
                            onWidgetItemSelectedListener,
                            object : OnFavoriteListener {
                                override fun isFavoriteAd(adId: String): Boolean =
                                    adViewModel.isAdIdFavorite(adId)

                                override fun onFavoriteButtonPressed(adId: String) {
                                    // This launch has no exception handler of its own, unlike the
                                    // fetch coroutine.
                                    context.lifecycleScope.launch(Dispatchers.IO) {
                                        adViewModel.toggleObservedAdId(adId)
                                    }
                                }
                            },
                            result.data.items
                        )
                    }
                }

                container.addView(componentView)
                // The container becomes visible only after the widget has been added to it.
                container.visibility = View.VISIBLE
            }
        }
    }

    // Falls back to the "type" label when no "parts_category" label is present
    fun getQueryValue(ad: Ad): String {
        val partsCategory: String? = findLabelBasedOn(
            params = ad.params,
            key = "parts_category"
        )

        // An empty parts_category label falls back to type just as a missing one does. If both are
        // absent, the result is an empty string.
        val label: String? = if (partsCategory.isNullOrEmpty()) {
            findLabelBasedOn(
                params = ad.params,
                key = "type"
            )
        } else {
            partsCategory
        }

        return label ?: ""
    }

    // Labels are ">"-separated paths; only the last segment is used
    private fun findLabelBasedOn(params: List<AdParam>, key: String): String? {
        // Only the first parameter with a matching key is used, and any later duplicates are
        // ignored.
        val value: Map<String, Any>? = params.firstOrNull { it.key == key }?.value

        val label: String? = value?.get("label")?.toString()

        // A label without ">" is returned whole, while "A>B" gives "B". A trailing ">" leaves an
        // empty last segment.
        return label?.split(">")?.last()
    }

    /**
     * The callback given to infrastructureExceptionHandler only logs the error, with this object's
     * name as a prefix.
     */
    private fun retry(tracker: BugTrackerInterface): CoroutineExceptionHandler =
        infrastructureExceptionHandler { error ->
            tracker.log("infrastructureExceptionHandler on CarsRelatedServicesExperimentsWrapper: $error")
        }

}
