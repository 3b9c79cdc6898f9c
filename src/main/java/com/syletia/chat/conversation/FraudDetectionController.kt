/*
 * Decides whether a personal-data warning and tooltip apply to a conversation, which string
 * resources they use, and how message text is masked. The decision rests on the buyer or seller
 * side, the variant strings and the conversation's category. buyerFlag and categoryId must be set
 * before the first check, because categoryAllowed is computed once and every show or mask decision
 * needs it to be true. Sets of message ids record which warnings were seen or shown, and the
 * tracking calls rename events on the seller variant "b" path.
 */
package com.syletia.chat.conversation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import platform.chat.ui.R
import platform.common.data.categories.CategoriesProvider
import platform.common.data.tracking.Tracker

/**
 * Handles all fraud/seller-buyer warning logic based on feature flags and tracking.
 */
open class FraudDetectionController(
    private val sellerEnabled: Boolean,
    private val buyerEnabled: Boolean,
    private val sellerVariant: String?,
    private val buyerVariant: String?,
    private val sellerTooltipVariant: String?,
    private val buyerTooltipVariant: String?,
    private val tracker: Tracker,
    private val categoriesProvider: CategoriesProvider,
    private val context: Context
) {

    companion object {
        /**
         * Matches one character that is neither a letter nor a digit, so replacing it with nothing
         * strips spaces and punctuation: "06-12 34" becomes "061234".
         */
        val nonLetterPattern = Regex("(?![0-9]+)\\P{L}")
        val emailPattern = Regex("[\\p{L}0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[\\p{L}0-9][\\p{L}0-9\\-]{0,64}(\\.[\\p{L}0-9][\\p{L}0-9\\-]{0,25})+")
        val longDigitsPattern = Regex("[\\d]{8,}")
        /**
         * Matches a bare @, or the word "at" with a non-letter, non-digit character on both sides,
         * as in "name at host".
         */
        val emailAtPattern = Regex("@|(?![0-9]+)\\P{L}at(?![0-9]+)\\P{L}")
    }

    /**
     * True when the conversation is seen from the buyer's side, false from the seller's side.
     */
    open var buyerFlag: Boolean? = null

    /**
     * Category id of the conversation.
     */
    open var categoryId: String? = null

    /**
     * Filled only by markMessageShown and read only by isMessageShown.
     */
    private val shownMessageIds = mutableSetOf<String>()
    private val firstSeenMessageIds = mutableSetOf<String>()
    /**
     * Resolved on first use, so the context must be usable by then; it replaces every masked span.
     */
    val hiddenLabel by lazy { context.getString(R.string.conversation_fraud_warning_hidden_label) }

    private val defaultWarningText = R.string.conversation_fraud_warning_title to
            R.string.conversation_fraud_warning_description
    private val sellerTooltipText = R.string.conversation_fraud_warning_tooltip_seller_title to
            R.string.conversation_fraud_warning_tooltip_seller_description
    private val buyerTooltipText = R.string.conversation_fraud_warning_tooltip_buyer_title_a to
            R.string.conversation_fraud_warning_tooltip_buyer_description_a

    private val defaultWarningTriple =
        Triple(
            R.string.conversation_fraud_warning_title,
            R.string.conversation_fraud_warning_description,
            R.string.conversation_fraud_warning_reveal
        )
    private val sellerWarningTriple =
        Triple(
            R.string.conversation_fraud_warning_message_seller_title,
            R.string.conversation_fraud_warning_message_seller_description,
            R.string.conversation_fraud_warning_message_reveal
        )
    private val buyerWarningTriple =
        Triple(
            R.string.conversation_fraud_warning_message_buyer_title,
            R.string.conversation_fraud_warning_message_buyer_description_a,
            R.string.conversation_fraud_warning_message_reveal
        )

    /**
     * Computed on first read and then fixed, so later changes to categoryId are not seen. It is
     * null if categoryId was still null or the provider has no such category. Otherwise it is true
     * only when the category is not restricted, not hidden and not disabled.
     */
    open val categoryAllowed: Boolean? by lazy {
        categoryId?.let { id ->
            categoriesProvider.getCategory(id)?.let { !it.isRestricted() && !it.isHidden() && !it.isDisabled() }
        }
    }

    /**
     * Default event names that are renamed on the seller variant "b" path; names not listed here
     * are sent unchanged.
     */
    private val eventNameMap = mapOf(
        "chat_masking_pii_data_warning" to "seller_chat_masking_pii_data_warning",
        "chat_masking_pii_data_warning_approve" to "seller_chat_masking_pii_data_warning_approve",
        "chat_pii_data_warning" to "seller_chat_pii_data_warning",
        "chat_pii_data_warning_approve" to "seller_chat_pii_data_warning_approve",
        "chat_pii_data_warning_no_risk" to "seller_chat_pii_data_warning_no_risk"
    )

    open fun updateFraudTooltip(
        messageText: String?,
        showFraudTooltipForBuyer: MutableLiveData<Boolean>
    ) {
        // Runs only while the tooltip applies and the live data is still unset, so the value
        // becomes true at most once and is never set back to false here.
        messageText
            ?.takeIf { shouldShowTooltip() && showFraudTooltipForBuyer.value == null }
            ?.run {
                // Triggers on an @, on a spelled-out "at", or on eight digits once separators are
                // gone: "06 12 34 56" strips to "06123456" and matches.
                if (emailAtPattern.containsMatchIn(this) ||
                    longDigitsPattern.containsMatchIn(nonLetterPattern.replace(this, ""))
                ) {
                    showFraudTooltipForBuyer.value = true
                }
            }
    }

    /**
     * Builds a regex matching the characters of [input] in order, allowing anything in between.
     */
    fun buildFuzzyRegex(input: String): Regex {
        val sb = StringBuilder()
        // Splits the input into single characters, so "1234" yields "1.*?2.*?3.*?4", which also
        // matches "12-34" and lets a mask cover separators inside a number.
        val groups = input.chunked(1)
        groups.forEachIndexed { index, element ->
            sb.append(element).apply { if (index != groups.size - 1) sb.append(".*?") }
        }
        return Regex(sb.toString())

    }

    /**
     * Returns null both when the warning is off and when nothing was found, so callers get a
     * string only if something was masked.
     */
    open fun maskPersonalData(message: String): String? {
        if (!shouldShowWarning()) return null

        var forbidden: String? = null
        val email = emailPattern.toPattern().matcher(message)
        if (email.find()) {
            forbidden = email.replaceAll(hiddenLabel)
        }
        // Digit runs are found in the stripped text but replaced in the unstripped text through
        // the fuzzy regex. For example, "call 0612 3456 78" strips to "call0612345678", and the
        // result is "call " followed by the hidden label.
        val longDigits = nonLetterPattern.replace(forbidden ?: message, "")
        longDigitsPattern.findAll(longDigits).forEach { digit ->
            forbidden = buildFuzzyRegex(digit.value)
                .replace(forbidden ?: message, hiddenLabel)
        }
        return forbidden
    }

    /**
     * Buyer variants "a" and "b" differ only in the description. The seller side uses its own
     * strings only for variant "b", and every other case, including a null buyerFlag, gets the
     * defaults.
     */
    open fun getWarningTriple(): Triple<Int, Int, Int> = when {
        buyerFlag == true && buyerVariant == "a" -> buyerWarningTriple
        buyerFlag == true && buyerVariant == "b" -> buyerWarningTriple.copy(
            second = R.string.conversation_fraud_warning_message_buyer_description_b
        )

        buyerFlag == false && sellerVariant == "b" -> sellerWarningTriple
        else -> defaultWarningTriple
    }

    /**
     * A null buyerFlag always fails, and categoryAllowed must be true in every case.
     */
    open fun shouldShowWarning(): Boolean =
        (buyerFlag == false && sellerVariant == "b" || (buyerFlag == true && (buyerVariant == "a" || buyerVariant == "b" || buyerEnabled))) && categoryAllowed == true

    open fun getTooltipText(): Pair<Int, Int> = when {
        buyerFlag == true && buyerTooltipVariant == "a" -> buyerTooltipText
        buyerFlag == true && buyerTooltipVariant == "b" -> buyerTooltipText.copy(
            first = R.string.conversation_fraud_warning_tooltip_buyer_title_b,
            second = R.string.conversation_fraud_warning_tooltip_buyer_description_b
        )

        buyerFlag == false && sellerTooltipVariant == "b" -> sellerTooltipText
        else -> defaultWarningText
    }

    fun shouldShowTooltip(): Boolean =
        (buyerFlag == false && sellerTooltipVariant == "b" || (buyerFlag == true && (buyerTooltipVariant == "a" || buyerTooltipVariant == "b" || sellerEnabled))) && categoryAllowed == true

    /**
     * True only the first time a given id is passed, false on every repeat.
     */
    open fun trackFirstSeenMessage(messageId: String): Boolean = firstSeenMessageIds.add(messageId)

    open fun isMessageShown(messageId: String): Boolean = shownMessageIds.contains(messageId)

    open fun markMessageShown(messageId: String) {
        shownMessageIds.add(messageId)
    }

    /**
     * Renames only on the seller side with variant "b": "chat_pii_data_warning" is then sent as
     * "seller_chat_pii_data_warning". The conversation and ad ids are attached even when null.
     */
    open fun trackSellerWarningEvent(defaultEventName: String, conversationId: String?, adId: String?) {
        ((if (buyerFlag == false && sellerVariant == "b") eventNameMap else null)
            ?.get(defaultEventName) ?: defaultEventName)
            .let { event ->
                tracker.trackEvent(event, "conversation_id" to conversationId, "ad_id" to adId)
            }
    }

    /**
     * Same renaming as the warning event, but gated by the seller tooltip variant.
     */
    open fun trackSellerTooltipEvent(defaultEventName: String, conversationId: String?, adId: String?) {
        ((if (buyerFlag == false && sellerTooltipVariant == "b") eventNameMap else null)
            ?.get(defaultEventName) ?: defaultEventName)
            .let { event ->
                tracker.trackEvent(event, "conversation_id" to conversationId, "ad_id" to adId)
            }
    }
}
