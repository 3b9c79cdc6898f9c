/*
 * Maps deep-link action keys to factories that turn a link and its parsed DeepLinkingData into a
 * redirection that opens a screen, or into null when the needed data is absent. The factory body
 * runs when a link is matched, and the DeepLinkingRedirection it returns runs later with a context
 * to start the screen. Several keys share one factory, and others check ids with requireNotNull,
 * so a missing ad or user id throws instead of returning null. The params parser is Lazy, so it is
 * only built when an "ad:index" link is handled.
 */
package pl.velvolin.data.deeplinking.factories

import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.norravia.actions.Actions
import com.norravia.adreport.AdReportActivity
import com.norravia.category.friendlylinks.FriendlyLinksResolverUseCase
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.deeplink.DeepLinkingFactorySet
import com.norravia.common.deeplink.DeepLinkingRedirection
import com.norravia.common.deeplink.RedirectionFactory
import com.norravia.common.deeplink.model.DeepLinkingData
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.search.Search
import com.norravia.homefeed.category.FriendlyLinksParameterProvider
import com.norravia.listing.ViewTypeManager
import com.norravia.listing.setCategoryViewType
import com.norravia.myads.impl.statistics.ui.StatisticsActivity
import com.syletia.olx.monetization.presentation.activate.ActivateActivity
import dagger.Lazy
import javax.inject.Inject
import pl.velvolin.app.userads.activity.DeeplinkUserAdsActivity
import pl.velvolin.data.deeplinking.params.AdRedirectionParamsParser
import pl.velvolin.data.deeplinking.redirections.AdRedirection
import pl.velvolin.routing.Routing

/**
 * Every collaborator is injected, and all redirection logic lives in the factory properties and
 * factoryMap below.
 */
class AdFactories @Inject constructor(
    private val search: Search,
    private val categories: CategoriesProvider,
    private val paramFields: ParamFieldsController,
    private val viewTypeManager: ViewTypeManager,
    private val friendlyLinksResolverUseCase: FriendlyLinksResolverUseCase,
    private val adRedirectionParamsParser: Lazy<AdRedirectionParamsParser>
) : DeepLinkingFactorySet {

    companion object {
        /**
         * Query parameter name used when an ad id has to be read from the raw URL instead of
         * DeepLinkingData.
         */
        private const val QUERY_ID = "id"
    }

    /**
     * Shared by "myaccount:refresh" and "ad:extend", so both keys open the ad with the "ad:extend"
     * action. adId is passed through unchecked and may be null here.
     */
    private val adRefresh = RedirectionFactory { link, deepLinkingData ->
        DeepLinkingRedirection { activity ->
            activity.startActivity(
                Actions.singleAdActivity(
                    activity,
                    deepLinkingData.adId,
                    deepLinkAction = "ad:extend"
                )
            )
        }
    }

    // Falls back to the "id" query parameter of the original URL when no ad id is given
    private val adActivate = RedirectionFactory { link, deepLinkingData ->
        val adId = deepLinkingData.adId ?: deepLinkingData.urlData?.let {
            // If neither adId nor this query parameter exists, the elvis return below makes the
            // factory yield null and no redirection happens.
            Uri.parse(it).getQueryParameter(QUERY_ID)
        } ?: return@RedirectionFactory null
        // toInt() runs only when the redirection executes, so a non-numeric id such as "id=abc"
        // throws NumberFormatException at that point rather than in the factory.
        DeepLinkingRedirection { context ->
            ActivateActivity.startActivateActivity(context, adId.toInt())
        }
    }

    /**
     * Keys are action strings in "section:action" form, and lookups by key pick the factory for a
     * link.
     */
    override val factoryMap: HashMap<String, RedirectionFactory> = hashMapOf(
        "myaccount:refresh" to adRefresh,
        "ad:extend" to adRefresh,
        "ad:index" to RedirectionFactory { link, deepLinkingData ->
            AdRedirection(deepLinkingData, adRedirectionParamsParser.get().parse(link))
        },
        "ads:index" to RedirectionFactory { link, deepLinkingData ->
            val resolverResult =
                friendlyLinksResolverUseCase(link).getOrNull() ?: return@RedirectionFactory null
            // Search state is restored from the resolved friendly link before the list screen is
            // started, so the list opens with these filters. If the resolver fails, null is
            // returned and nothing is changed.
            search.restoreSearchFieldsFromObservedSearch(FriendlyLinksParameterProvider(resolverResult))

            // The view type is only switched when a category is selected and the provider can find
            // it. Otherwise the current view type is kept.
            paramFields.getCategory().value?.let {
                categories.findCategory(it)?.let {
                    viewTypeManager.setCategoryViewType(it)
                }
            }
            DeepLinkingRedirection(Routing::startMainActivityWithAdsListDeepLinking)
        },
        "ads:user" to RedirectionFactory { link, deepLinkingData ->
            val userId: String = requireNotNull(deepLinkingData.userId)
            DeepLinkingRedirection { context ->
                context.startActivity(Intent(context, DeeplinkUserAdsActivity::class.java).apply {
                    putExtra("userId", userId)
                    // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP drops
                    // any activities above an existing DeeplinkUserAdsActivity in its task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
            }
        },
        "adding:edit" to RedirectionFactory { link, deepLinkingData ->
            val adId = requireNotNull(deepLinkingData.adId).toInt()
            // The id is converted while the factory runs, so a missing or non-numeric id throws
            // before any redirection is returned.
            DeepLinkingRedirection {
                it.startActivity(Actions.openEditAd(it, adId))
            }
        },
        "adding:index" to RedirectionFactory { link, deepLinkingData ->
            DeepLinkingRedirection {
                it.startActivity(Actions.adPostOpen(it))
            }
        },
        "ad:contact" to RedirectionFactory { link, deepLinkingData ->
            val id = requireNotNull(deepLinkingData.adId)
            DeepLinkingRedirection {
                it.startActivity(Actions.singleAdOpen(it, id, false))
            }
        },
        "ad:abuse" to RedirectionFactory { link, deepLinkingData ->
            deepLinkingData.adId?.let { id ->
                DeepLinkingRedirection {
                    // Unlike the requireNotNull keys, a missing ad id here makes the factory
                    // return null instead of throwing.
                    AdReportActivity.startActivity(it, id)
                }
            }
        },
        "myaccount:confirm" to RedirectionFactory { link, deepLinkingData ->
            val adId = requireNotNull(deepLinkingData.adId).toInt()
            DeepLinkingRedirection {
                // Same screen as adActivate, but the id must come from DeepLinkingData, with no
                // URL fallback.
                ActivateActivity.startActivateActivity(it, adId)
            }
        },
        "myaccount:activate" to RedirectionFactory { link, deepLinkingData ->
            val adId = requireNotNull(deepLinkingData.adId)
            DeepLinkingRedirection {
                // The deepLinkAction string is carried into the ad screen's intent, so it can act
                // on the activation request.
                val intent = Actions.singleAdActivity(
                    it,
                    adId,
                    deepLinkAction = "myaccount:activate"
                )
                it.startActivity(intent)
            }
        },
        "adding:confirm" to adActivate,
        "myaccount:activateremovedad" to adActivate,
        "myaccount:remove" to RedirectionFactory { link, deepLinkingData ->
            val adId = requireNotNull(deepLinkingData.adId)
            DeepLinkingRedirection {
                // Uses the same routing as "myaccount:deactivate". The title is read when the
                // redirection runs and may be null.
                Routing.startDeactivateMyAdActivity(it, adId, deepLinkingData.title)
            }
        },

        "bundles:promote" to RedirectionFactory { link, deepLinkingData ->
            val adId = deepLinkingData.adId ?: deepLinkingData.urlData?.let {
                // Same id fallback as adActivate, but the id stays a String and is passed on
                // without conversion.
                Uri.parse(it).getQueryParameter(QUERY_ID)
            } ?: return@RedirectionFactory null
            DeepLinkingRedirection { ctx ->
                ctx.startActivity(
                    Actions.singleAdActivity(
                        ctx,
                        adId,
                        deepLinkAction = "bundles:promote"
                    )
                )
            }
        },

        "adding:extend" to RedirectionFactory { link, deepLinkingData ->
            val adId = deepLinkingData.adId ?: deepLinkingData.urlData?.let {
                // Repeats the "bundles:promote" fallback, and the ad screen gets "adding:extend"
                // as its action.
                Uri.parse(it).getQueryParameter(QUERY_ID)
            } ?: return@RedirectionFactory null
            DeepLinkingRedirection { context ->
                context.startActivity(
                    Actions.singleAdActivity(
                        context,
                        adId,
                        deepLinkAction = "adding:extend"
                        )
                )

            }
        },

        "myaccount:deactivate" to RedirectionFactory { link, deepLinkingData ->
            val adId = requireNotNull(deepLinkingData.adId)
            DeepLinkingRedirection {
                // Identical to "myaccount:remove", so both keys open the same deactivate flow.
                Routing.startDeactivateMyAdActivity(it, adId, deepLinkingData.title)
            }
        },
        "myaccount:statistics" to RedirectionFactory { link, deepLinkingData ->
            val adId = requireNotNull(deepLinkingData.adId).toInt()
            DeepLinkingRedirection {
                // Like "adding:edit", the id is converted to Int in the factory and fails early if
                // it is missing or non-numeric.
                StatisticsActivity.startActivity(it, adId)
            }
        },

        "ad:buyoptions" to RedirectionFactory { link, deepLinkingData ->
            DeepLinkingRedirection {
                // Builds a back stack of homepage then ad, so pressing back from the ad returns to
                // the homepage. adId is not checked and may be null.
                TaskStackBuilder.create(it)
                    .addNextIntent(Actions.homepageOpen(it))
                    .addNextIntent(Actions.singleAdActivity(
                        it,
                        deepLinkingData.adId,
                        deepLinkAction = "ad:buyoptions"))
                    .startActivities()
            }
        }
    )
}
