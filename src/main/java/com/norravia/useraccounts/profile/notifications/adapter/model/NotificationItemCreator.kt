/*
 * Builds the ordered list of notification setting rows from a NotificationDefinition. createItems
 * first constructs each item with its localized texts, appends the items in display order, and
 * then copies the email and push choices from the definition into each item. Because the list
 * holds the same mutable objects, flags set after adding still appear in the returned list. The
 * marketing row's wording depends on a boolean resource, and the discounts row is left out
 * entirely when hideDiscount is true.
 */
package com.norravia.useraccounts.profile.notifications.adapter.model

import android.content.Context
import com.norravia.useraccounts.profile.data.model.NotificationDefinition
import com.norravia.useraccounts.profile.ui.R

object NotificationItemCreator {

    private fun getMarketingUi(context: Context): NotificationItemUI {

        val titleText: String
        val subtitleText: String
        val subtitleStrongText: String?
        val isSubtitleCollapsible: Boolean

        // When the resource says consent is required, the row shows consent wording with the legal
        // entity as strong text and a collapsible subtitle; otherwise it shows a plain title and
        // subtitle with no strong text.
        if (context.resources.getBoolean(R.bool.is_marketing_consent_required)) {
            titleText = context.getString(com.norravia.ui.R.string.marketing_consent_title)
            val legalEntity = context.getString(R.string.marketing_consent_legal_entity)
            // The same legal entity string fills both format arguments of the subtitle.
            subtitleText = context.getString(com.norravia.ui.R.string.marketing_consent_subtitle, legalEntity, legalEntity)
            subtitleStrongText = legalEntity
            isSubtitleCollapsible = true
        } else {
            titleText = context.getString(com.norravia.ui.R.string.notification_olx_hints)
            subtitleText = context.getString(com.norravia.ui.R.string.notification_olx_hints_subtitle)
            subtitleStrongText = null
            isSubtitleCollapsible = false
        }

        return NotificationItemUI(
            title = titleText,
            subtitle = subtitleText,
            subtitleStrongText = subtitleStrongText,
            isSubtitleCollapsible = isSubtitleCollapsible
        )
    }

    fun createItems(context: Context, definition: NotificationDefinition, hideDiscount: Boolean): List<NotificationItem> {

        val items = mutableListOf<NotificationItem>()

        val itemMarketingUi = getMarketingUi(context)

        val itemMarketing = NotificationItem(
            NotificationItem.TYPE_MARKETING,
            itemMarketingUi
        )

        val itemAnswers = NotificationItem(
            NotificationItem.TYPE_ANSWERS,
            NotificationItemUI(
                title = context.getString(com.norravia.ui.R.string.notification_replies),
                subtitle = context.getString(com.norravia.ui.R.string.notification_replies_subtitle)
            )
        )

        val itemNewAds = NotificationItem(
            NotificationItem.TYPE_NEW_ADS,
            NotificationItemUI(
                title = context.getString(com.norravia.ui.R.string.notification_new_ads),
                subtitle = context.getString(com.norravia.ui.R.string.notification_new_ads_subtitle)
            )
        )

        // This is the only row that offers the phone option alone, with email marked unavailable,
        // so below only discountByPush is applied to it.
        val itemDiscounts = if (hideDiscount.not()) {
            NotificationItem(
                NotificationItem.TYPE_DISCOUNTS,
                NotificationItemUI(
                    title = context.getString(com.norravia.ui.R.string.notification_discount),
                    subtitle = context.getString(com.norravia.ui.R.string.notification_discount_subtitle),
                    isPhoneOptionAvailable = true,
                    isEmailOptionAvailable = false
                )
            )
        } else null

        val itemPaidFeatures = NotificationItem(
            NotificationItem.TYPE_PAID_FEATURES_DISCOUNT,
            NotificationItemUI(
                title = context.getString(com.norravia.ui.R.string.notification_pf_discount),
                subtitle = context.getString(com.norravia.ui.R.string.notification_pf_discount_subtitle)
            )
        )

        // The order of these calls is the display order: marketing, answers, new ads, then
        // discounts if present, then paid features; with hideDiscount true the list has four items
        // instead of five.
        items.add(itemMarketing)
        items.add(itemAnswers)
        items.add(itemNewAds)

        itemDiscounts?.let {
            items.add(it)
        }

        items.add(itemPaidFeatures)

        itemMarketing.emailNotification = definition.advicesByEmail
        itemMarketing.phoneNotification = definition.advicesByPush

        itemAnswers.emailNotification = definition.newAnswersByEmail
        itemAnswers.phoneNotification = definition.newAnswersByPush

        itemNewAds.emailNotification = definition.newAdsByEmail
        itemNewAds.phoneNotification = definition.newAdsByPush

        // The null-checked call does nothing when hideDiscount left the discounts row out.
        itemDiscounts?.phoneNotification = definition.discountByPush

        // Paid features notification data
        itemPaidFeatures.phoneNotification = definition.paidFeaturesByPush
        itemPaidFeatures.emailNotification = definition.paidFeaturesByEmail

        return items
    }
}
