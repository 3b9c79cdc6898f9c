/*
 * Loads an AdListModel through the rest service in one of two ways. If adId is set, it fetches
 * that ad's list. If not, it turns the parameter controller's fields into a query map, adds any
 * refiner and segment values, and requests ads for categoryId. Both results pass through
 * postProcess, which subclasses can override. createErrorResult turns a BaseError into an empty
 * AdListModel that carries the error.
 */
package pl.velvolin.app.adslist.loader

import android.content.Context
import core.base.network.call.result.execute
import core.base.ui.loader.BaseLoader
import core.common.ads.settings.preference.ConfigurationPreference
import core.common.config.AppConfig
import core.common.search.params.ParamsHelper
import pl.norravia.base.data.BaseError
import pl.norravia.data.ads.api.AdsRestService
import pl.velvolin.app.adslist.data.AdListModel
import pl.velvolin.data.ParamFieldsController
import pl.velvolin.data.suggestion.RefinerType
import java.util.Locale

/**
 * offer list using regular offer rest loader
 */
open class AdsLoader(context: Context,
					 private val adId: String?,
					 private val categoryId: Int?) : BaseLoader<AdListModel>(context) {

	/**
	 * Resolved on first access, so building the loader does no lookup; the four lazy properties
	 * below read from this one instance.
	 */
	private val dependencies: Dependencies by lazy {
		e.b.a.a(this@AdsLoader.context, Dependencies::class.java)
	}

	private val adsRestService by lazy { dependencies.adsRestService }
	private val parametersController by lazy { dependencies.parametersController }
	private val config by lazy { dependencies.config }
	private val configurationPreference by lazy { dependencies.configurationPreference }

	/**
	 * Set this before loading; when true, refinerFilter stays empty even if the spell checker
	 * feature flag is on.
	 */
	var spellCheckDisabled: Boolean = false

	constructor(context: Context, adId: String?) : this(context, adId, null)

	interface Dependencies {
		val adsRestService: AdsRestService

		val parametersController: ParamFieldsController
		val config: AppConfig
		val configurationPreference: ConfigurationPreference
	}

	override fun createErrorResult(baseError: BaseError): AdListModel = AdListModel().apply {
		setError(baseError)
	}

	override fun loadData(): AdListModel {
		val controller = parametersController
		val map: HashMap<String, String> = ParamsHelper.getParams(controller.fields)

		// A non-null adId takes precedence, so categoryId and the controller's parameters are not
		// sent on this path.
		return if (adId != null)
			postProcess(adsRestService.getAds(adId).execute())
		else
			postProcess(requestAds(map))
	}

	open fun postProcess(result: AdListModel): AdListModel = result

	/**
	 * Mutates the given map in place; any existing entry under the same key is overwritten.
	 */
	open fun requestAds(getParams: MutableMap<String, String>): AdListModel {
		val refiners = refinerFilter
		// Empty values are skipped, so the key is left out of the request rather than sent blank;
		// the same holds for both segment values below.
		if (refiners.isNotEmpty()) {
			getParams[REFINERS_FILTER] = refiners
		}

		val dfpSegment = configurationPreference.getDfpSegment()
		if (dfpSegment.isNotEmpty()) {
			getParams[DFP_SEGMENT] = dfpSegment
		}

		val dfpSegmentV3 = configurationPreference.getDfpTestSegment()
		if (dfpSegmentV3.isNotEmpty()) {
			getParams[DFP_SEGMENT_V3] = dfpSegmentV3
		}

		return adsRestService.getAds(categoryId, getParams).execute()
	}

	/**
	 * With the feature flag on and spellCheckDisabled false this yields "spell_checker";
	 * Locale.ROOT keeps the lowercasing the same under any device locale, such as Turkish.
	 */
	private val refinerFilter: String
		get() = if (config.getFeatureFlags().isSpellCheckerEnabled() && !spellCheckDisabled) {
			RefinerType.SPELL_CHECKER.name.toLowerCase(Locale.ROOT)
		} else {
			""
		}

	companion object {
		private const val REFINERS_FILTER = "filter_refiners"

		private const val DFP_SEGMENT = "dfp_segment"
		private const val DFP_SEGMENT_V3 = "dfp_test_segment_v3"
	}
}
