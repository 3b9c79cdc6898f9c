/*
 * Builds the action list shown for one of the user's own ads, then splits that list into display
 * slots. createActions picks entries from the partner flag, status, expiry, reposting and refresh
 * pricing. provideActions then takes the first two entries, ranked by typeOrder, as the
 * promo-scope pair and picks a tertiary action. Everything else stays in the general list.
 */
package com.norravia.myads.impl.actions

import com.norravia.myads.impl.ActionType
import com.norravia.myads.impl.AdStatus
import com.norravia.myads.impl.MyAd
import com.norravia.myads.impl.MyAdStatus
import com.norravia.myads.impl.model.MyAdModel
import com.norravia.myads.impl.utils.PriceFormatter
import javax.inject.Inject

class MyAdsActionsProvider @Inject internal constructor(private val priceFormatter: PriceFormatter) {

    /**
     * GO_TO_STATS is always first, so an Unknown status or a non-active partner ad yields only
     * that entry.
     */
    fun createActions(item: MyAd): List<MyAdModel.ActionDefinition> {
        val actionsList = mutableListOf(MyAdModel.ActionDefinition(type = ActionType.GO_TO_STATS))
        // Partner ads ignore the status branches and get at most PROMOTE and a refresh action.
        val actionDefinitions = if (item.partnerAd) {
            getPartnerActions(item)
        } else {
            when (item.status) {
                AdStatus.Active -> createActiveAdActions(item)
                AdStatus.Waiting -> createWaitingAdActions()
                AdStatus.Unpaid -> createUnpaidAdActions()
                AdStatus.Finished -> createFinishedAdActions()
                AdStatus.Moderated -> createModeratedAdActions(item)
                AdStatus.Unknown -> emptyList()
            }
        }

        return actionsList + actionDefinitions
    }

    private fun getPartnerActions(item: MyAd): List<MyAdModel.ActionDefinition> {
        return buildList {
            if (item.status == AdStatus.Active) {
                addAll(listOf(MyAdModel.ActionDefinition(type = ActionType.PROMOTE), getRefreshAction(item)))
            }
        }
    }

    private fun createActiveAdActions(item: MyAd): List<MyAdModel.ActionDefinition> {
        return buildList {
            add(MyAdModel.ActionDefinition(type = ActionType.EDIT))
            add(MyAdModel.ActionDefinition(type = ActionType.DEACTIVATE))
            add(MyAdModel.ActionDefinition(type = ActionType.PROMOTE))
            if (isEligibleForTurnOnDelivery(item)) {
                add(
                    MyAdModel.ActionDefinition(
                        type = ActionType.EDIT_WITH_DELIVERY_TURNED_ON,
                        extra = "olx_delivery"
                    )
                )
            }
            // EXTEND appears only when the ad expires within EXTEND_THRESHOLD days and reposting
            // is off, so 3 days gives EXTEND and 4 days does not.
            if (item.daysToExpire <= EXTEND_THRESHOLD && item.reposting.not()) {
                add(MyAdModel.ActionDefinition(type = ActionType.EXTEND))
            }
            add(getRefreshAction(item))
            // Exactly one reposting toggle is added, and it is the opposite of the current
            // reposting state.
            if (item.reposting) {
                add(MyAdModel.ActionDefinition(type = ActionType.REPOSTING_DISABLE))
            } else {
                add(MyAdModel.ActionDefinition(type = ActionType.REPOSTING_ENABLE))
            }
        }
    }

    /**
     * A free refresh carries no price. Otherwise extra becomes the formatted price, a space, and
     * the currency symbol. It stays null if there is no refreshPrice or the formatter returns
     * null, and getLabel then falls back to the plain refresh label.
     */
    private fun getRefreshAction(item: MyAd): MyAdModel.ActionDefinition {
        return if (item.freeRefresh) {
            MyAdModel.ActionDefinition(type = ActionType.REFRESH_FOR_FREE)
        } else {
            MyAdModel.ActionDefinition(
                type = ActionType.REFRESH,
                extra = item.refreshPrice?.let {
                    priceFormatter.format(it.price)?.plus(" ")?.plus(it.currencySymbol)
                }
            )
        }
    }

    private fun createWaitingAdActions(): List<MyAdModel.ActionDefinition> {
        return listOf(
            MyAdModel.ActionDefinition(type = ActionType.EDIT),
            MyAdModel.ActionDefinition(type = ActionType.REMOVE)
        )
    }

    private fun createUnpaidAdActions(): List<MyAdModel.ActionDefinition> {
        return listOf(
            MyAdModel.ActionDefinition(type = ActionType.EDIT),
            MyAdModel.ActionDefinition(type = ActionType.ACTIVATE),
            MyAdModel.ActionDefinition(type = ActionType.REMOVE)
        )
    }

    private fun createModeratedAdActions(item: MyAd): List<MyAdModel.ActionDefinition> {
        return buildList {
            add(MyAdModel.ActionDefinition(type = ActionType.REMOVE))
            if (item.editable) {
                add(MyAdModel.ActionDefinition(type = ActionType.REEDIT))
            }
        }
    }

    private fun createFinishedAdActions(): List<MyAdModel.ActionDefinition> {
        return listOf(
            MyAdModel.ActionDefinition(type = ActionType.EDIT),
            MyAdModel.ActionDefinition(type = ActionType.ACTIVATE),
            MyAdModel.ActionDefinition(type = ActionType.REMOVE)
        )
    }

    /**
     * Entries are matched with != against the chosen promo-scope and tertiary definitions, so each
     * chosen entry is left out of the general list.
     */
    fun provideActions(actions: List<MyAdModel.ActionDefinition>, status: MyAdStatus): AdActions {
        // For non-active ads, every EDIT_WITH_DELIVERY_TURNED_ON entry is dropped from the general
        // list. For active ads, only the entry chosen as tertiary is dropped.
        val tertiaryActionType = if (status == MyAdStatus.ACTIVE) {
            null
        } else {
            ActionType.EDIT_WITH_DELIVERY_TURNED_ON
        }
        // Positions 0 and 1 index the typeOrder ranking of the types present, not the raw list.
        // Either slot is null when fewer types than that are present.
        val promoScopeAction = getActionAtIndex(actions, PROMOTE_SCOPE_ACTIONS_INDEX_START)
        val promoScopeRefreshAction = getActionAtIndex(actions, PROMOTE_SCOPE_ACTIONS_INDEX_END)
        val actionsWithoutPromoScopeActions = actions.filter { it != promoScopeAction && it != promoScopeRefreshAction }
        // Active ads use the delivery edit as tertiary, and other statuses use GO_TO_STATS. The
        // result is null if the type is absent or already taken by a promo-scope slot.
        val tertiaryAction =
            actionsWithoutPromoScopeActions.firstOrNull { it.type == getTertiaryAction(status) }
        val allActions = actions.filter {
            it.type != tertiaryActionType && it != promoScopeAction && it != promoScopeRefreshAction && it != tertiaryAction
        }
        return AdActions(
            promoScope = promoScopeAction,
            promoScopeRefresh = promoScopeRefreshAction,
            tertiaryAction = tertiaryAction,
            all = allActions
        )
    }

    private fun getTertiaryAction(status: MyAdStatus) = if (status == MyAdStatus.ACTIVE) {
        ActionType.EDIT_WITH_DELIVERY_TURNED_ON
    } else {
        ActionType.GO_TO_STATS
    }

    /**
     * Filters typeOrder down to the types found in details and keeps typeOrder's order. It then
     * returns the first definition whose type sits at index. Types missing from typeOrder can
     * never be selected.
     */
    private fun getActionAtIndex(
        details: List<MyAdModel.ActionDefinition>,
        index: Int
    ): MyAdModel.ActionDefinition? {
        val typesFromDetails = details.map { it.type }
        val orderedTypes =
            typeOrder.filter { typesFromDetails.contains(it) }

        val type = orderedTypes.getOrNull(index)
        return type?.let { details.firstOrNull { it.type == type } }
    }

    companion object {
        private const val PROMOTE_SCOPE_ACTIONS_INDEX_START = 0
        private const val PROMOTE_SCOPE_ACTIONS_INDEX_END = 1
        /**
         * Maximum days to expiry at which EXTEND is offered.
         */
        private const val EXTEND_THRESHOLD = 3
    }
}
