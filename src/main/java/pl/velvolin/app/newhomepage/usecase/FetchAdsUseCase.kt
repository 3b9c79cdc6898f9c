/*
 * Loads a page of ads from the ads REST service, maps the response with AdListMapper and wraps it
 * in a Result. fetchAds either sends a caller-supplied parameter string as it is, or builds
 * first-page query parameters from the shared ParamFieldsController fields and hands them to
 * fetchFirstPage. The spell-check and page-index state is kept on the instance by
 * setSpellCheckDone and setPageIndex, and it only affects requests built by fetchFirstPage. Each
 * successful mapping also pushes any advert targeting from the response into the injected
 * AdTargeting.
 */
package pl.velvolin.app.newhomepage.usecase

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import pl.norravia.base.data.BaseError
import pl.norravia.data.ads.api.AdsRestService
import pl.norravia.data.ads.mappers.AdListMapper
import pl.velvolin.app.adslist.data.AdListModel
import pl.velvolin.app.newhomepage.model.Result
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.config.AppConfig
import pl.velvolin.data.ParamFieldsController
import pl.velvolin.data.adverts.AdTargeting
import pl.velvolin.data.fields.openapi.ValueApiParameterField
import pl.velvolin.data.suggestion.RefinerType
import pl.velvolin.helpers.params.ParamsHelper

open class FetchAdsUseCase(protected val restApi: AdsRestService) : BaseUseCase<String, AdListModel>(), KoinComponent {

    private val paramFields : ParamFieldsController by inject()
    private val config : AppConfig by inject()
    private val targeting : AdTargeting by inject()

    /**
     * Stays false until a caller passes true to setSpellCheckDone; while it is false and the
     * setting is enabled, first-page requests carry the spell-checker refiner.
     */
    private var spellCheckDone : Boolean = false
    var pageCursor: String = ""
    // -1 means that no page number is sent
    private var pageIndex = -1

    /**
     * Gives the lowercased enum name, so SPELL_CHECKER becomes "spell_checker", only when the
     * setting is on and spellCheckDone is false; otherwise it gives an empty string, which
     * fetchFirstPage takes to mean no refiner parameter.
     */
    private val spellCheckerRefiner : String
        get() {
            return if (config.settings().isSpellCheckerEnabled() && !spellCheckDone) {
                RefinerType.SPELL_CHECKER.name.lowercase()
            } else {
                ""
            }
        }

    /**
     * A non-blank string goes to the string overload of getAds unchanged and skips the refiner,
     * segment, page and sort handling; a blank one starts a fresh first-page query. Any exception,
     * including one thrown while mapping, comes back as a Failure wrapping BaseError instead of
     * being thrown.
     */
    override fun fetchAds(parameters: String): Result<AdListModel> {
        return try {
            val adListModelResult: Result<AdListModel> = when {
                parameters.isNotBlank() -> {
                    val adModel = AdListMapper.map(restApi.getAds(parameters))
                    val error = adModel.error
                    // A Failure needs both an error and an invalid model, so a model that carries
                    // an error but is still valid counts as a Success and its targeting is
                    // applied.
                    if (error != null && !adModel.isValid()) {
                        Result.Failure(error)
                    } else {
                        applyTargeting(adModel)
                        Result.Success(adModel)
                    }
                }
                else -> {
                    // The fields are copied first so that adding sort_by here does not change the
                    // map held by ParamFieldsController.
                    val getParams = HashMap(paramFields.fields)
                    if (!getParams.containsKey("sort_by")) {
                        val field = ValueApiParameterField("sort_by", "")
                        field.value = ""
                        getParams["sort_by"] = field
                    }
                    fetchFirstPage(ParamsHelper.toGetParams(getParams))
                }
            }

            adListModelResult
        } catch (exception: Exception) {
            Result.Failure(BaseError(exception))
        }
    }

    protected open fun fetchFirstPage(getParams: MutableMap<String, String>): Result<AdListModel> {

        // The session id is looked up in Koin under the "NINJA_SESSION_LONG" qualifier each time a
        // first page is fetched.
        val sessionId by inject<String>(named("NINJA_SESSION_LONG"))
        val spellRefiner = spellCheckerRefiner

        if (spellRefiner.isNotEmpty()) {
            getParams["filter_refiners"] = spellRefiner
        }

        val dfpSegment = ConfigurationPreference.getDfpSegment()
        if (dfpSegment.isNotEmpty()) {
            getParams["dfp_segment"] = dfpSegment
        }

        val dfpTestSegment = ConfigurationPreference.getDfpTestSegment()
        if (dfpTestSegment.isNotEmpty()) {
            getParams["dfp_test_segment_v3"] = dfpTestSegment
        }

        // For example, after setPageIndex(3) page 3 is requested, while the default -1 sends null.
        val pageToFetch = if(pageIndex == -1) null else pageIndex

        // A sort_by value already in the map is kept, and the default is used only when the key is
        // missing.
        getParams.putIfAbsent("sort_by", "created_at:desc")

        val response = restApi.getAds(pageToFetch, getParams, sessionId)
        val adModel = AdListMapper.map(response)
        val error = adModel.error
        return if (error != null && !adModel.isValid()) {
            Result.Failure(error)
        } else {

            applyTargeting(adModel)
            Result.Success(adModel)
        }
    }

    fun setSpellCheckDone(spellCheckDone: Boolean) {
        this.spellCheckDone = spellCheckDone
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    /**
     * Targeting is only updated when the advert definition, its config and its targeting are all
     * non-null; otherwise AdTargeting keeps whatever it held before.
     */
    private fun applyTargeting(adListModel: AdListModel) {
        adListModel.advertsDefinition?.config?.targeting?.let {
            targeting.setTargetingParams(it)
        }
    }

    companion object
}
