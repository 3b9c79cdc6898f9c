/*
 * Turns a push message's data Bundle into typed, lazily computed notification settings: layout,
 * texts, icons, deep links, priority and content cells. Each property reads its key through
 * BundleUtil on first access and falls back to a companion-object default when the key is absent.
 * JSON-valued keys (actions, cells, the chat "message") are decoded with one shared Json instance,
 * and decoding failures become defaults instead of exceptions. When actionKey equals
 * chat_new_message, the decoded chat payload supplies the alert fallback, a forced rounded icon
 * and the large icon.
 */
package com.solrarel.plush.model.payload

import android.os.Bundle
import com.solrarel.plush.log.Logger
import com.solrarel.plush.model.ChatMessage
import com.solrarel.plush.model.ExtraCell
import com.solrarel.plush.model.PushExtras
import com.solrarel.plush.util.BundleUtil
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.Json

@Parcelize
class DefaultPushExtras(
    val bundle: Bundle?,
) : PushExtras(bundle) {
    /**
     * ignoreUnknownKeys lets payloads with extra fields still decode into PlushAction, ChatMessage
     * and PlushExtraCell, and isLenient accepts loosely formatted JSON such as unquoted strings.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    override val fcmToken: String by lazy {
        BundleUtil.getString(pushBundle, "fcmToken", "")
    }

    /**
     * Reads the same key as isSilent, but as a raw string taken straight from pushBundle with no
     * default, so it can be null.
     */
    override val silentValue: String? by lazy {
        pushBundle.getString(EXTRA_SILENT_PUSH_KEY)
    }

    override val canonicalPushId: String by lazy {
        BundleUtil.getString(pushBundle, "fcmMessageId", "")
    }

    override val isSilent: Boolean by lazy {
        BundleUtil.getBoolean(pushBundle, EXTRA_SILENT_PUSH_KEY, false)
    }

    override val layoutType: String by lazy {
        BundleUtil.getString(pushBundle, EXTRA_LAYOUT_TYPE, DEFAULT_LAYOUT_TYPE)
    }

    override val title: String by lazy {
        BundleUtil.getString(pushBundle, EXTRA_TITLE, DEFAULT_TITLE)
    }

    override val alert: String by lazy {
        // plush.content wins when present; otherwise the chat alert is used, but only for chat
        // messages, and any other case falls back to an empty string.
        val valueFromOldPayloadWhatsapp = chatMessageExtras
            ?.alert
            ?.let { alert ->
                if (isChatMessage) {
                    alert
                } else {
                    null
                }
            }
            .orEmpty()

        BundleUtil.getString(pushBundle, EXTRA_CONTENT, valueFromOldPayloadWhatsapp)
    }

    override val groupKey: String by lazy {
        BundleUtil.getString(pushBundle, EXTRA_GROUP_KEY, "")
    }

    override val threadKey: String by lazy {
        BundleUtil.getString(pushBundle, EXTRA_THREAD_KEY, "")
    }

    override val priority: Int by lazy {
        // Clamps to the range -2..2: a payload value of 5 becomes 2, -7 becomes -2, and a missing
        // key gives the default 2.
        BundleUtil.getInt(pushBundle, EXTRA_PRIORITY, DEFAULT_PRIORITY)
            .coerceAtLeast(MINIMUM_PRIORITY)
            .coerceAtMost(MAXIMUM_PRIORITY)
    }

    override val isDismissible: Boolean by lazy {
        BundleUtil.getBoolean(pushBundle, EXTRA_DISMISSIBLE, DEFAULT_DISMISSIBLE)
    }

    override val contextIcon: String by lazy {
        BundleUtil.getString(pushBundle, EXTRA_CONTEXT_ICON, DEFAULT_CONTEXT_ICON, false, false)
    }

    override val mainDeeplink: String by lazy {
        // The fallback prefers the chat message's url, then its externalUrl, and is empty when
        // there is no chat payload.
        val defaultDeepLink = chatMessageExtras?.data?.run {
            url ?: externalUrl
        }.orEmpty()

        runCatching {
            // A missing plush.action yields "", which fails to decode, so the failure is logged
            // and the fallback below is returned.
            val plushAction = BundleUtil.getString(pushBundle, EXTRA_ACTION, "")

            json
                .decodeFromString<PlushAction>(plushAction)
                .value
                .neverNull { defaultDeepLink }
        }.onSuccess { deepLink ->
            return@lazy deepLink
        }.onFailure { error ->
            Logger.e(error.localizedMessage ?: error.toString())
        }

        // Only reached when decoding failed, because the success branch already returned from the
        // lazy block.
        return@lazy defaultDeepLink

    }

    /**
     * Same decoding as mainDeeplink but reads plush.groupAction, and every fallback is an empty
     * string.
     */
    override val groupDeeplink: String by lazy {
        runCatching {
            val deepLink = BundleUtil.getString(pushBundle, EXTRA_GROUP_ACTION, "")
            json.decodeFromString<PlushAction>(deepLink)
                .value
                .neverNull { "" }
        }.onSuccess { deepLink ->
            return@lazy deepLink
        }.onFailure { error ->
            Logger.e(error.localizedMessage ?: error.toString())
        }

        return@lazy ""
    }

    override val backgroundImage: String by lazy {
        BundleUtil.getString(pushBundle, EXTRA_BACKGROUND_IMAGE, DEFAULT_BACKGROUND_IMAGE)
    }

    override val isRounded: Boolean by lazy {
        // Chat messages always get a rounded large icon whatever plush.largeIconRounded says.
        if (!isChatMessage) {
            BundleUtil.getBoolean(pushBundle, EXTRA_LARGE_ICON_ROUNDED, DEFAULT_IS_ROUNDED)
        } else {
            true
        }
    }

    override val largeIcon: String by lazy {
        if (isChatMessage) {
            // For chat messages the icon is the first cell's image; toMap keeps insertion order,
            // so this is cell "1".
            extraCells.values.firstOrNull()?.imageUri?.takeIf { imageUri ->
                imageUri.isNotEmpty()
            }.orEmpty()
        } else {
            BundleUtil.getString(pushBundle, EXTRA_LARGE_ICON, DEFAULT_LARGE_ICON, false, false)
        }
    }
    override val isChatMessage: Boolean by lazy {
        BundleUtil.getString(pushBundle, EXTRA_ACTION_KEY, DEFAULT_ACTION_KEY) == CHAT_ACTION_KEY
    }

    override fun hasBackgroundImage(): Boolean {
        return backgroundImage.isNotEmpty()
    }

    override fun hasCellImages(): Boolean {
        return extraCells.values.any { cell ->
            cell.imageUri.isNullOrEmpty().not()
        }
    }

    override fun hasContextIcon(): Boolean {
        // Compares against the "none" sentinel, so an explicitly empty contextIcon still counts as
        // present.
        return contextIcon != DEFAULT_CONTEXT_ICON
    }

    override fun hasLargeIcon(): Boolean {
        // Both an empty string (chat without cell image) and the "none" default mean no icon.
        return largeIcon.isNotEmpty() && largeIcon != DEFAULT_LARGE_ICON
    }

    override val chatMessageExtras by lazy {
        // Null when "message" is absent or fails to decode; unlike the other JSON fields, this
        // failure is not logged.
        runCatching {
            pushBundle.getString("message")
                ?.let { message ->
                    json.decodeFromString<ChatMessage>(message)
                }
        }.getOrNull()
    }

    override val extraCells: Map<String, ExtraCell> by lazy {
        val cellsJson = BundleUtil.getString(pushBundle, EXTRA_CELLS, "")
        runCatching {
            // The inner runCatching turns malformed or missing cells JSON into an empty list, so
            // the outer failure path only sees errors from building the map.
            val cells = runCatching {
                json.decodeFromString<List<PlushExtraCell>>(cellsJson)
            }.getOrDefault(emptyList<PlushExtraCell>())

            // Cells are keyed by their 1-based position
            cells.mapIndexed { index, extraCell ->
                index.inc().toString() to ExtraCell(
                    titleBackgroundColor = extraCell?.title?.background,
                    titleText = extraCell?.title?.text,
                    titleTextColor = extraCell?.title?.color,
                    buttonText = extraCell?.button?.text,
                    imageUri = extraCell?.image,
                    deeplink = extraCell?.action?.value,
                )
            }.toMap()
        }.onSuccess { actualCells ->
            return@lazy actualCells
        }.onFailure { error ->
            Logger.e(error.localizedMessage ?: error.toString())
            return@lazy emptyMap()
        }

        emptyMap()
    }

    companion object {
        // Blank data payload keys
        const val EXTRA_SILENT_PUSH_KEY = "silent"

        // Chat keys
        const val CHAT_ACTION_KEY = "chat_new_message"

        // Plush data payload keys
        const val EXTRA_ACTION_KEY = "actionKey"
        /**
         * Plush keys share the "plush." prefix, while actionKey and silent are read without it.
         */
        const val EXTRA_LAYOUT_TYPE = "plush.plushType"
        const val EXTRA_TITLE = "plush.title"
        const val EXTRA_CONTENT = "plush.content"
        const val EXTRA_ACTION = "plush.action"
        const val EXTRA_CELLS = "plush.cells"
        const val EXTRA_BACKGROUND_IMAGE = "plush.backgroundImage"
        const val EXTRA_LARGE_ICON = "plush.largeIcon"
        const val EXTRA_LARGE_ICON_ROUNDED = "plush.largeIconRounded"
        const val EXTRA_GROUP_KEY = "plush.groupKey"
        const val EXTRA_GROUP_ACTION = "plush.groupAction"
        const val EXTRA_THREAD_KEY = "plush.threadKey"
        const val EXTRA_PRIORITY = "plush.priority"
        const val EXTRA_DISMISSIBLE = "plush.dismissible"
        const val EXTRA_CONTEXT_ICON = "plush.contextIcon"

        // Default values
        const val DEFAULT_LAYOUT_TYPE = ""
        const val DEFAULT_ACTION_KEY = ""
        const val DEFAULT_TITLE = ""
        const val DEFAULT_CONTENT = ""
        const val DEFAULT_BACKGROUND_IMAGE = ""
        /**
         * "none" is a sentinel rather than an empty string so hasLargeIcon and hasContextIcon can
         * tell an absent key from a supplied value.
         */
        const val DEFAULT_LARGE_ICON = "none"
        const val DEFAULT_IS_ROUNDED = false
        const val DEFAULT_CONTEXT_ICON = "none"
        const val DEFAULT_PRIORITY = 2
        const val DEFAULT_DISMISSIBLE = true
        const val MINIMUM_PRIORITY = -2
        const val MAXIMUM_PRIORITY = 2

        // Action types
        const val ACTION_TYPE_DEEP_LINK = "deep_link"
    }
}
