package stubs.server

import java.io.File
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Stand-in for the marketplace's REST API (the servers can't be had here; not part of the app's classes).
 * It keeps a store that starts from [data] (`stubs/server/data.json`: the account, categories, ads, observed ads
 * and searches, conversations) and answers the calls that the built code makes, on any host that reaches it
 * (`LocalHttpsProxy` tunnels the app's fixed https hosts to [answer]): searches filter, sort and page the ads and
 * count them by city and category, observing adds and removes, an ad looked at joins the last seen, a sent message
 * stands in its conversation. The token endpoint signs in as the data file's account; ad, payment and other
 * services are not rebuilt and answer 404.
 */
class StandInServer(data: File = File("stubs/server/data.json")) {

    private val store = Json.parseToJsonElement(data.readText()).jsonObject
    private val account = store.getValue("account").jsonObject
    private val categories = store.getValue("categories").jsonArray.map { it.jsonObject }
    private val categoryColors = store.getValue("category_colors")
    private val ads = store.getValue("ads").jsonArray.map { it.jsonObject }.toMutableList()
    private val observedAds = store.getValue("observed_ads").jsonArray.map { it.jsonPrimitive.content }.toMutableList()
    private val observedSearches = store.getValue("observed_searches").jsonArray.map { it.jsonObject }.toMutableList()
    private val conversations = store.getValue("conversations").jsonArray.map { it.jsonObject.toMutableMap() }.toMutableList()
    private val lastSeen = mutableListOf<String>()
    private val pendingRatings = store["pending_ratings"]?.jsonArray.orEmpty().map { it.jsonObject }.toMutableList()
    private val ratedRatings = mutableListOf<String>()

    /** Answers one request: [path] as the client sends it (with its query), [body] its form or JSON body. */
    @Synchronized
    fun answer(method: String, path: String, body: String): Pair<Int, String> {
        val url = path.substringAfter("://").let { if (it == path) it else "/" + it.substringAfter("/") }
        val query = query(url.substringAfter("?", "") + "&" + if (method == "GET" || body.startsWith("{")) "" else body)
        val route = url.substringBefore("?").removePrefix("/")
            .removePrefix("api/v1/").removePrefix("api/v2/").removePrefix("api/internal/v1/").trimEnd('/')
        val segments = route.split("/")
        return when {
            route == "offers" && method == "GET" -> 200 to page(search(query), query, url)
            route == "offers/homepage" -> 200 to page(search(emptyMap()), query, url)
            route == "offers/last-seen" -> 200 to list(lastSeen.mapNotNull(::ad))
            route == "offers/multiple" -> 200 to list(query["ids[]"].orEmpty().mapNotNull(::ad))
            route == "offers/metadata/search" -> 200 to totals(search(query))
            segments.size == 2 && segments[0] == "offers" -> ad(segments[1])?.let { ad ->
                lastSeen.remove(ad.text("id"))
                lastSeen.add(0, ad.text("id")!!)
                200 to JsonObject(mapOf("data" to ad)).toString()
            } ?: (404 to """{"error":{"status":404,"title":"Not Found"}}""")
            route == "daily-deals" -> 200 to list(emptyList())
            route == "api/open/oauth/token" -> 200 to buildJsonObject {
                put("access_token", "access-${account.text("id")}"); put("refresh_token", "refresh-${account.text("id")}")
                put("expires_in", 3600); put("token_type", "bearer")
            }.toString()
            route == "users/me" -> 200 to JsonObject(mapOf("data" to account)).toString()
            route == "users/me/observed-ads/ids" -> 200 to """{"data":[${observedAds.joinToString(",")}]}"""
            route == "users/me/observed-ads" && method == "POST" -> {
                query["ad_id"]?.single()?.takeIf { ad(it) != null && it !in observedAds }?.let { observedAds.add(0, it) }
                204 to ""
            }
            route == "users/me/observed-ads" -> 200 to list(observedAds.mapNotNull(::ad))
            route.startsWith("users/me/observed-ads/") && method == "DELETE" -> {
                observedAds.remove(segments.last()); 204 to ""
            }
            route == "users/me/observed-searches" -> 200 to JsonObject(mapOf("data" to JsonArray(observedSearches))).toString()
            route.startsWith("users/me/observed-searches/") && method == "DELETE" -> {
                observedSearches.removeAll { it.text("id") == segments[3] }; 200 to "{}"
            }
            route == "v1/categories/colors" -> 200 to categoryColors.toString()
            route.matches(Regex("v1/categories/[^/]+")) -> 200 to JsonArray(categories).toString()
            route.matches(Regex("v1/categories/[^/]+/promo")) -> 200 to "[]"
            route == "api/counters" -> 200 to """{"data":{"unread":${conversations.sumOf { it.text("unread_count")?.toInt() ?: 0 }}}}"""
            route == "api/conversations" && method == "GET" -> 200 to JsonObject(mapOf("data" to JsonArray(
                conversations.filter { query["ad_id"]?.contains((it["ad"] as JsonObject).text("id")) != false }.map(::JsonObject)
            ))).toString()
            route == "api/conversations" -> startConversation(Json.parseToJsonElement(body).jsonObject)
            route.matches(Regex("api/conversations/[^/]+/messages")) ->
                conversations.firstOrNull { it.text("id") == segments[2] }?.let { send(it, Json.parseToJsonElement(body).jsonObject) }
                    ?: (404 to "{}")
            // Chat conversation screen (ChatConversationActivity): one conversation with its messages; typing notices
            route.matches(Regex("api/conversations/[^/]+")) && method == "GET" ->
                conversations.firstOrNull { it.text("id") == segments[2] }?.let { 200 to JsonObject(mapOf("data" to JsonObject(it))).toString() }
                    ?: notFound(method, route)
            route == "api/typing" && method == "POST" -> 204 to ""
            // Seller reputation's ratings to give (PendingRatingsListActivity): the user's pending ratings by offset and limit.
            route.matches(Regex("ratings/v1/protected/[^/]+/user/me/pendingRatings")) -> 200 to pendingRatingsPage(query)
            // Rating a seller (RateSellerActivity): a pending rating's configuration; a sent rating leaves the pending ones.
            route.matches(Regex("ratings/v1/protected/[^/]+/rating/[^/]+/configuration")) -> pendingRating(segments[5])?.let { entry ->
                200 to buildJsonObject {
                    listOf("adTitle", "adImageURL", "sellerName", "interactionDate", "adID").forEach { put(it, entry[it] ?: JsonNull) }
                    put("possibleTags", store["rating_tags"] ?: JsonArray(emptyList()))
                    put("nextRatingUUID", nextPendingRating(segments[5]))
                }.toString()
            } ?: ratingRefused(segments[5])
            route.matches(Regex("ratings/v1/protected/[^/]+/rating/[^/]+")) && method == "POST" -> pendingRating(segments[5])?.let { entry ->
                pendingRatings.remove(entry)
                ratedRatings.add(segments[5])
                200 to buildJsonObject {
                    listOf("adID", "sellerID", "sellerUUID").forEach { put(it, entry[it] ?: JsonNull) }
                    put("nextRatingUUID", pendingRatings.firstOrNull()?.text("ratingUUID"))
                }.toString()
            } ?: ratingRefused(segments[5])
            // A rating's details sheet (RatingDetailsActivity): one given or received rating of the data file's rating_details.
            route.matches(Regex("ratings/v1/public/[^/]+/rating/[^/]+")) && method == "GET" ->
                store["rating_details"]?.jsonArray.orEmpty().map { it.jsonObject }.firstOrNull { it.text("ratingUUID") == segments[5] }
                    ?.let { 200 to JsonObject(it - "ratingUUID").toString() } ?: (404 to """{"error":{"status":404,"title":"Not Found"}}""")
            else -> notFound(method, route)
        }
    }

    /** The API's error answer for a call that the server does not know. */
    private fun notFound(method: String, route: String) =
        404 to """{"error":{"status":404,"title":"Not Found","detail":"$method $route"}}"""

    private fun pendingRating(uuid: String) = pendingRatings.firstOrNull { it.text("ratingUUID") == uuid }

    private fun nextPendingRating(uuid: String) = pendingRatings.firstOrNull { it.text("ratingUUID") != uuid }?.text("ratingUUID")

    /** Why a rating can't be given: already given (409, as the ratings service says it) or unknown. */
    private fun ratingRefused(uuid: String) =
        if (uuid in ratedRatings) 409 to """{"error":{"status":409,"title":"Conflict"}}""" else 404 to """{"error":{"status":404,"title":"Not Found"}}"""

    /** One page of the data file's pending ratings: `offset` and `limit` as the ratings service asks, with the total. */
    private fun pendingRatingsPage(query: Map<String, List<String>>): String {
        val offset = query["offset"]?.first()?.toInt() ?: 0
        val limit = query["limit"]?.first()?.toInt() ?: pendingRatings.size
        return buildJsonObject {
            put("totalCount", pendingRatings.size)
            put("entries", JsonArray(pendingRatings.drop(offset).take(limit)))
        }.toString()
    }

    /** The active ads that match every given filter (city 0: any), sorted as `sort_by` asks (newest first by default). */
    private fun search(query: Map<String, List<String>>): List<JsonObject> {
        val words = query["query"]?.firstOrNull()?.lowercase()?.split(" ")?.filter { it.isNotBlank() }.orEmpty()
        val found = ads.filter { ad ->
            val text = "${ad.text("title")} ${ad.text("description")}".lowercase()
            ad.text("status") == "active" && words.all { it in text } &&
                query["category_id"]?.first()?.let { it in categoryPath(ad["category"]?.jsonObject?.text("id")) } != false &&
                query["user_id"]?.first()?.let { it == ad["user"]?.jsonObject?.text("id") } != false &&
                query["city_id"]?.first()?.takeIf { it != "0" }?.let { it == ad["location"]?.jsonObject?.get("city")?.jsonObject?.text("id") } != false
        }
        return when (query["sort_by"]?.first()) {
            "filter_float_price:asc" -> found.sortedBy(::price)
            "filter_float_price:desc" -> found.sortedByDescending(::price)
            else -> found.sortedByDescending { it.text("created_time") }
        }
    }

    /** One page of [found] (`offset`, `limit`: 40 by default), with the link to the next page while more remain. */
    private fun page(found: List<JsonObject>, query: Map<String, List<String>>, url: String): String {
        val offset = query["offset"]?.first()?.toIntOrNull() ?: 0
        val limit = query["limit"]?.first()?.toIntOrNull() ?: 40
        val base = url.substringBefore("?")
        val others = url.substringAfter("?", "").split("&").filter { it.isNotEmpty() && !it.startsWith("offset=") }
        val next = (others + "offset=${offset + limit}").joinToString("&", "$base?")
        return buildJsonObject {
            put("data", JsonArray(found.drop(offset).take(limit)))
            put("metadata", buildJsonObject { put("total_elements", found.size) })
            put("links", buildJsonObject {
                put("self", buildJsonObject { put("href", url) })
                if (offset + limit < found.size) put("next", buildJsonObject { put("href", next) })
            })
        }.toString()
    }

    private fun list(found: List<JsonObject>) =
        """{"data":${JsonArray(found)},"metadata":{"total_elements":${found.size}}}"""

    /** The ids of [found] and its totals, with the cities and second-level categories that it holds as facets. */
    private fun totals(found: List<JsonObject>): String {
        fun facet(key: (JsonObject) -> Pair<String, String>?) = JsonArray(found.mapNotNull(key).groupingBy { it }.eachCount()
            .map { (idLabel, count) -> buildJsonObject { put("id", idLabel.first); put("label", idLabel.second); put("count", count) } })
        return buildJsonObject {
            put("data", JsonArray(found.map { buildJsonObject { put("id", it.text("id")) } }))
            put("metadata", buildJsonObject {
                put("total_elements", found.size)
                put("facets", buildJsonObject {
                    put("city", facet { ad -> ad["location"]?.jsonObject?.get("city")?.jsonObject?.let { it.text("id")!! to it.text("name")!! } })
                    put("category_id_2", facet { ad ->
                        categoryPath(ad["category"]?.jsonObject?.text("id")).reversed().getOrNull(1)?.let { id -> id to category(id)!!.text("name")!! }
                    })
                })
            })
        }.toString()
    }

    /** Opens a conversation about the message's ad, with its seller, and sends the message there. */
    private fun startConversation(message: JsonObject): Pair<Int, String> {
        val ad = ad(message.text("ad_id") ?: "") ?: return 404 to "{}"
        val user = ad.getValue("user").jsonObject
        val conversation = mutableMapOf<String, JsonElement>(
            "id" to JsonPrimitive("c-${conversations.size + 1}"),
            "ad" to buildJsonObject { put("id", ad.text("id")); put("title", ad.text("title")) },
            "respondent" to buildJsonObject { put("id", user.text("id")); put("name", user.text("name")) },
        )
        conversations.add(0, conversation)
        return send(conversation, message)
    }

    /** The account's message joins the conversation's messages, where it then stands. */
    private fun send(conversation: MutableMap<String, JsonElement>, message: JsonObject): Pair<Int, String> {
        val details = message.getValue("message").jsonObject
        conversation["messages"] = JsonArray((conversation["messages"] as? JsonArray).orEmpty() + buildJsonObject {
            put("id", details.text("message_id")); put("conversation_id", conversation.text("id"))
            put("user_id", account.text("id")); put("created_at", java.time.OffsetDateTime.now().toString())
            put("text", details.text("text"))
        })
        return 200 to "{}"
    }

    private fun ad(id: String) = ads.firstOrNull { it.text("id") == id }

    private fun category(id: String) = categories.firstOrNull { it.text("category_id") == id }

    /** The category's id and its parents' ids, from the leaf up. */
    private fun categoryPath(id: String?): List<String> = generateSequence(id) { child ->
        category(child)?.text("parent")?.takeIf { it != "0" }
    }.toList()

    private fun price(ad: JsonObject) = ad["params"]?.jsonArray?.map { it.jsonObject }
        ?.firstOrNull { it.text("key") == "price" }?.get("value")?.jsonObject?.get("value")?.jsonPrimitive?.doubleOrNull ?: 0.0

    private fun Map<String, JsonElement>.text(key: String) = (get(key) as? JsonPrimitive)?.content

    private fun query(text: String): Map<String, List<String>> = text.split("&").filter { "=" in it }.groupBy(
        { URLDecoder.decode(it.substringBefore("="), "UTF-8") }, { URLDecoder.decode(it.substringAfter("="), "UTF-8") },
    )
}
