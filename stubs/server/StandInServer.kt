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
import kotlinx.serialization.json.contentOrNull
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
 * services are not rebuilt and answer 404. The data file holds nothing paid: a test that needs a paid state (a
 * payment, an invoice, a wallet balance, a bought package) puts it in as [given], entries over the file's.
 */
class StandInServer(data: File = File("stubs/server/data.json"), given: String = "{}") {

    private val store = merged(Json.parseToJsonElement(data.readText()).jsonObject, Json.parseToJsonElement(given).jsonObject)
    private val account = store.getValue("account").jsonObject
    private val categories = store.getValue("categories").jsonArray.map { it.jsonObject }
    private val categoryColors = store.getValue("category_colors")
    private val ads = store.getValue("ads").jsonArray.map { it.jsonObject }.toMutableList()
    private val shops = store["shops"]?.jsonArray.orEmpty().map { it.jsonObject }
    private val observedAds = store.getValue("observed_ads").jsonArray.map { it.jsonPrimitive.content }.toMutableList()
    /** How many ads one account may observe. */
    private val observedAdsLimit = 150
    private val observedSearches = store.getValue("observed_searches").jsonArray.map { it.jsonObject }.toMutableList()
    private val conversations = store.getValue("conversations").jsonArray.map { it.jsonObject.toMutableMap() }.toMutableList()
    private val lastSeen = mutableListOf<String>()
    private val pendingRatings = store["pending_ratings"]?.jsonArray.orEmpty().map { it.jsonObject }.toMutableList()
    private val ratedRatings = mutableListOf<String>()
    private val salesOrders = store["sales_orders"]?.jsonArray.orEmpty().associate { it.jsonObject.text("id")!! to it.jsonObject.toMutableMap() }
    private val deliveryOptIn = store["delivery_optin"]?.jsonObject.orEmpty()
    private val kycAccounts = store["kyc_accounts"]?.jsonObject.orEmpty().mapValues { it.value.jsonObject }
    private val optedIn = mutableMapOf<String, JsonObject>()
    /** The account changes (a new e-mail address, a new password) that a mail's link waits to confirm, by the link's hash. */
    private val accountLinks = store["account_links"]?.jsonArray.orEmpty().map { it.jsonObject.text("hash")!! }.toMutableSet()
    /** The account removals asked for, each leaving its removal link in [accountLinks]. */
    private var removalRequests = 0
    /** The management links asked for by e-mail, each left in [accountLinks]. */
    private var mailLinkRequests = 0
    /** The Facebook sign-in that the account was joined with (users/mergefacebook), once it is. */
    private var facebookToken: String? = null
    /** The account's phone number, once the settings' phone change (myaccount/settings_changephone) has set one. */
    private var accountPhone: String? = account.text("phone")
    /** The profile's name and photo choice, once the profile edit (users/{id}) or its contact details have set them. */
    private val profileChanges = mutableMapOf<String, JsonElement>()
    /** The profile's place (city and district ids of `geo`) and its two choices, as the profile's basic information sets them. */
    private var contactPlace = account.text("city_id") to account.text("district_id")
    private val contactChoices = mutableMapOf("autocomplete_contact_details" to false, "hide_user_ads" to false)
    /** The e-mail address changes asked for, each leaving its confirmation link in [accountLinks]. */
    private var mailChangeRequests = 0
    /** The account's password, once the settings' password change (account/changepassword) has set one. */
    private var accountPassword: String? = account.text("password")
    /** The account's notification settings (account/notification-center): the data file's, as the settings change them. */
    private val notificationCenter = store["notification_center"]?.jsonObject.orEmpty().toMutableMap()
    private val smsVerification = store["sms_verification"]?.jsonObject.orEmpty()
    /** The number that an SMS code was last sent to, until that code confirms it. */
    private var smsPhone: String? = null

    /** A field of an SMS confirmation's request: from its form, or its JSON body. */
    private fun smsField(query: Map<String, List<String>>, body: String, name: String) = query[name]?.singleOrNull()
        ?: body.takeIf { it.startsWith("{") }?.let { Json.parseToJsonElement(it).jsonObject.text(name) }.orEmpty()

    /** Answers one request: [path] as the client sends it (with its query), [body] its form or JSON body. */
    @Synchronized
    fun answer(method: String, path: String, body: String): Pair<Int, String> {
        val url = path.substringAfter("://").let { if (it == path) it else "/" + it.substringAfter("/") }
        val query = query(url.substringAfter("?", "") + "&" + if (method == "GET" || body.startsWith("{") || body.startsWith("--")) "" else body)
        val route = url.substringBefore("?").removePrefix("/")
            .removePrefix("api/v1/").removePrefix("api/v2/").removePrefix("api/internal/v1/").trimEnd('/')
        val segments = route.split("/")
        return when {
            // Posting (the posting data provider's PostingService and CatalogsService): an ad's preview, and its posting or
            // edit, which the store then holds; each checked for the fields that the data file's `posting.required` names.
            // The catalogue's model suggestions for a title.
            route == "offers-preview" && method == "POST" -> posting(null, body, preview = true)
            route == "offers" && method == "POST" -> posting(null, body, preview = false)
            segments.size == 2 && segments[0] == "offers" && method == "PUT" -> posting(segments[1], body, preview = false)
            route == "catalogs/suggestions" -> 200 to JsonArray(catalogSuggestions(query["q"]?.singleOrNull().orEmpty())).toString()
            // A category's posting parameters (AdPostingService, at the content host): the data file's
            // `posting.category_parameters` of that category; none for another.
            segments.size == 3 && segments[0] == "categories" && segments[2] == "parameters" -> 200 to buildJsonObject {
                put("data", posting["category_parameters"]?.jsonObject?.get(segments[1]) ?: JsonArray(emptyList()))
            }.toString()
            // The search bar's suggestions: those of the data file's `search_suggestions` whose query holds the typed text.
            route == "suggestions" -> 200 to dataOf(JsonArray(searchSuggestions(query["query"]?.singleOrNull().orEmpty())))
            route == "offers" && method == "GET" -> 200 to page(search(query), query, url)
            route == "offers/homepage" -> 200 to page(search(emptyMap()), query, url)
            route == "offers/last-seen" -> 200 to list(lastSeen.mapNotNull(::ad))
            route == "offers/multiple" -> 200 to list(query["ids[]"].orEmpty().mapNotNull(::ad))
            // A search's count without facets (a seller's ads): its total, and the saved search that holds the same filters.
            route == "offers/metadata/search" && query["facets"] == null -> 200 to dataOf(buildJsonObject {
                put("total_count", search(query).size)
                put("observed_search_id", observedSearchOf(query - setOf("limit", "offset")))
            })
            route == "offers/metadata/search" -> 200 to totals(search(query))
            // The search parameters' definitions (RestApiService.getParametersDefinitions): the data file's, for any hash, with
            // its metadata (the currencies that prices name).
            route == "offers/metadata/search-parameters-definitions" -> 200 to buildJsonObject {
                put("data", store.getValue("search_parameters_definitions")); put("metadata", store.getValue("search_parameters_metadata"))
            }.toString()
            segments.size == 2 && segments[0] == "offers" -> ad(segments[1])?.let { ad ->
                lastSeen.remove(ad.text("id"))
                lastSeen.add(0, ad.text("id")!!)
                200 to dataOf(ad)
            } ?: (404 to """{"error":{"status":404,"title":"Not Found"}}""")
            // An ad's phone numbers (the ad page's call button): those of the data file's ad, 404 for an ad without any.
            segments.size == 3 && segments[0] == "offers" && segments[2] == "limited-phones" ->
                ad(segments[1])?.get("phones")?.let { 200 to dataOf(buildJsonObject { put("phones", it) }) }
                    ?: (404 to """{"error":{"status":404,"title":"Not Found","detail":"The ad has no phone number"}}""")
            // A job ad's other recommendations (the job ad page): the active ads of its category's type, but its own and its
            // seller's, which the page lists apart.
            segments.size == 3 && segments[0] == "offers" && segments[2] == "recommended" -> ad(segments[1])?.let { ad ->
                val type = ad["category"]?.jsonObject?.text("type")
                val seller = ad["user"]?.jsonObject?.text("id")
                200 to list(search(emptyMap()).filter { it["category"]?.jsonObject?.text("type") == type && it["user"]?.jsonObject?.text("id") != seller })
            } ?: notFound(method, route)
            route == "daily-deals" -> 200 to list(emptyList())
            // The buyer take rate on the ad lists' cards (BtrLoaderForAdListsUseCase, BtrLabel): the offer-cards service.
            route.matches(Regex("(offercards/)?v[12]/offer-cards")) && method == "GET" -> offerCards(query)
            // The app's own password login (OAuthService.login): the data file's account's e-mail and password sign in as
            // it; any other pair is refused as an OAuth token endpoint refuses it.
            route == "api/open/oauth/token" && query["grant_type"]?.singleOrNull() == "password" &&
                (query["username"]?.singleOrNull() != account.text("email") || query["password"]?.singleOrNull() != accountPassword) ->
                400 to """{"error":"invalid_grant","error_description":"Invalid username or password."}"""
            // The sign-in service's token endpoint (CIAMAuthService; its login page is not rebuilt, a stand-in): the code of
            // the page's redirect, or a refresh token, signs in as the data file's account.
            route == "oauth2/token" && query["code"]?.singleOrNull().isNullOrEmpty() && query["refresh_token"]?.singleOrNull().isNullOrEmpty() ->
                400 to """{"error":"invalid_request","error_description":"No code was given."}"""
            route == "api/open/oauth/token" || route == "oauth2/token" -> 200 to buildJsonObject {
                put("access_token", "access-${account.text("id")}"); put("refresh_token", "refresh-${account.text("id")}")
                put("expires_in", 3600); put("token_type", "bearer")
            }.toString()
            route == "users/me" -> 200 to dataOf(JsonObject(account - "password" + profileChanges + listOfNotNull(accountPhone?.let { "phone" to JsonPrimitive(it) })))
            // The profile's name and photo choice (UserProfileService.updateBaseUserProfile): kept as the account's, which
            // users/me then gives; a name shorter than 2 characters is refused on its field.
            route == "users/${account.text("id")}" && method == "PUT" -> {
                val name = query["name"]?.singleOrNull().orEmpty()
                if (name.trim().length < 2) 400 to fieldRefusal("name", "The name must be at least 2 characters long.")
                else {
                    profileChanges["name"] = JsonPrimitive(name)
                    profileChanges["show_photo"] = JsonPrimitive(query["show_photo"]?.singleOrNull() == "1")
                    200 to dataOf(JsonObject(mapOf("id" to account.getValue("id")) + profileChanges))
                }
            }
            // The profile's basic information (UserProfileActivity: UserProfileService.getContactDetails/updateContactDetails):
            // the account's name, phone and place (the data file's `city_id` and `district_id` of `geo`); what its edit sends is
            // checked as the form checks it (a name of 2 to 50 letters, spaces, dots, apostrophes or hyphens; a phone of 9 to 15
            // digits or none; a place of `geo`), each refusal on its field, and kept as the account's, which users/me then gives.
            route == "users/${account.text("id")}/contact-details" && method == "PUT" -> saveContactDetails(query)
            route == "users/${account.text("id")}/contact-details" -> 200 to contactDetails()
            // A new e-mail address (AccountService.changeMail): the account's own, in use, is refused on its field; any
            // other is mailed a confirmation link, pending until the link confirms it (e-r1, e-r2, ...).
            // The notification settings (NotificationApiService): each flag sent (0 or 1) is kept, and read back after.
            route == "account/notification-center" && method == "POST" -> {
                query.filterKeys { it in notificationCenter }.forEach { (key, value) ->
                    value.single().toIntOrNull()?.let { notificationCenter[key] = JsonPrimitive(it) }
                }
                200 to "{}"
            }
            route == "account/notification-center" -> 200 to dataOf(JsonObject(notificationCenter))
            // A new password (AccountService.changePassword): with the account's current one it is kept, and signs in from
            // then on; another current one is refused on its field.
            route == "account/changepassword" && method == "POST" ->
                if (query["password"]?.singleOrNull() != accountPassword) {
                    400 to fieldRefusal("password", "The current password is not correct.")
                } else {
                    accountPassword = query["proposedPassword"]?.singleOrNull()
                    200 to """{"data":{"status":"ok"}}"""
                }
            route == "account/changeemail" && method == "POST" ->
                if (query["email"]?.singleOrNull().equals(account.text("email"), ignoreCase = true)) {
                    400 to fieldRefusal("email", "This e-mail address is already in use.")
                } else {
                    accountLinks.add("e-r${++mailChangeRequests}")
                    200 to """{"data":{"status":"ok"}}"""
                }
            // Joining the account with a Facebook account (RestApiService.mergeProfileWithFacebook): once; a second join is refused.
            route == "users/mergefacebook" && method == "POST" -> when {
                query["access_token"]?.singleOrNull().isNullOrEmpty() -> 400 to """{"error":{"status":400,"title":"Bad Request","detail":"No Facebook sign-in was given."}}"""
                facebookToken != null -> 409 to """{"error":{"status":409,"title":"Conflict","detail":"This account is already joined with a Facebook account."}}"""
                else -> { facebookToken = query.getValue("access_token").single(); 200 to "{}" }
            }
            // The car-parts module's configuration (ConfigurationPartsService, at its static host): the categories that show
            // the parts widgets, from the data file's `parts_configuration`.
            route == "parts/categories.json" -> store["parts_configuration"]?.let { 200 to it.toString() }
                ?: (404 to """{"error":{"status":404,"title":"Not Found"}}""")
            // The app's startup configuration (RestApiService.getStartupConfiguration): the store's, where it holds one.
            route == "application/startup-configuration" -> store["startup_configuration"]?.let { 200 to dataOf(it) }
                ?: (404 to """{"error":{"status":404,"title":"Not Found"}}""")
            // A mail's confirmation link (I2Service.passwordChange, at the site API): it confirms its pending change once.
            segments.size == 3 && route.startsWith("myaccount/confirm/") -> 200 to
                if (accountLinks.remove(segments[2])) """{"status":"ok"}""" else """{"status":"error","message":"This link has expired."}"""
            // A request to delete the account (AccountI2Service.deleteAccount): the site mails a removal link, pending until
            // its confirmation screen confirms it; each request leaves a new one (d-r1, d-r2, ...).
            route == "myaccount/settings_delete" && method == "POST" -> {
                accountLinks.add("d-r${++removalRequests}")
                200 to """{"status":"ok","message":"We have sent you an e-mail with a link to delete your account."}"""
            }
            // A request to manage the account by e-mail (I2Service.manageViaEmail): the site mails the account with that address
            // a link, pending until it is confirmed (m-r1, m-r2, ...); an address of no account is refused on its field.
            route == "ajax/account/sendmail" && method == "POST" ->
                if (query["login[email]"]?.singleOrNull().equals(account.text("email"), ignoreCase = true)) {
                    accountLinks.add("m-r${++mailLinkRequests}")
                    200 to """{"status":"ok"}"""
                } else 200 to """{"status":"error","form_errors":{"email":"No account uses this e-mail address."}}"""
            // The account's settings menu (SettingsApiService.settings): the data file's `account_settings`, what it may change.
            route == "account/settings" -> 200 to dataOf(store["account_settings"] ?: JsonObject(emptyMap()))
            // Which partner services are on (Fixly's ServiceStatusApiService, the My OLX menu's Fixly entry): the data
            // file's `services_status`.
            route == "services/status" -> store["services_status"]?.let { 200 to dataOf(it) } ?: notFound(method, route)
            // A new phone number (AccountI2Service.changePhone): a number of 9 to 15 digits (spaces, dashes and a leading +
            // aside) is kept as the account's; any other is refused with the field's message.
            route == "myaccount/settings_changephone" && method == "POST" -> {
                val phone = query["changephone[phone]"]?.singleOrNull().orEmpty()
                if (phone.removePrefix("+").replace(Regex("[ -]"), "").matches(Regex("[0-9]{9,15}"))) {
                    accountPhone = phone
                    200 to """{"status":"ok"}"""
                } else 200 to """{"status":"error","form_errors":{"phone":"This is not a valid phone number."}}"""
            }
            // The SMS confirmation of a phone number (RestApiService.requestSmsCode/verifySmsCode, as a form; VerificationApi,
            // as JSON): a number of 9 to 15 digits gets the data file's `sms_verification` code, one that another account
            // holds (its `used_phones`) is refused as phone_is_used; the code sent confirms the number as the account's.
            route == "user/smsverification/request" && method == "POST" -> {
                val phone = smsField(query, body, "phone").replace(Regex("[ -]"), "")
                when {
                    !phone.matches(Regex("[0-9]{9,15}")) -> 400 to """{"error":{"status":400,"title":"Bad Request","detail":"This is not a valid phone number."}}"""
                    phone in smsVerification["used_phones"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content } ->
                        400 to """{"error":{"status":400,"title":"Bad Request","detail":"phone_is_used"}}"""
                    else -> { smsPhone = smsField(query, body, "countryCode") + phone; 200 to """{"data":{"status":"sent"}}""" }
                }
            }
            route == "user/smsverification/verify" && method == "POST" -> when {
                smsPhone == null -> 400 to """{"error":{"status":400,"title":"Bad Request","detail":"No code was sent."}}"""
                smsField(query, body, "code") != smsVerification.text("code") ->
                    400 to """{"error":{"status":400,"title":"Bad Request","detail":"The code is not valid."}}"""
                else -> { accountPhone = smsPhone; smsPhone = null; 200 to """{"data":{"status":"verified","is_valid":true}}""" }
            }
            route == "users/me/observed-ads/ids" -> 200 to """{"data":[${observedAds.joinToString(",")}]}"""
            // Observing refuses a new ad with 409 Conflict once the account holds the limit of observed ads.
            route == "users/me/observed-ads" && method == "POST" && observedAds.size >= observedAdsLimit &&
                query["ad_id"]?.single() !in observedAds -> 409 to """{"error":{"status":409,"title":"Conflict"}}"""
            route == "users/me/observed-ads" && method == "POST" -> {
                query["ad_id"]?.single()?.takeIf { ad(it) != null && it !in observedAds }?.let { observedAds.add(0, it) }
                204 to ""
            }
            route == "users/me/observed-ads" -> 200 to list(observedAds.mapNotNull(::ad))
            route.startsWith("users/me/observed-ads/") && method == "DELETE" -> {
                observedAds.remove(segments.last()); 204 to ""
            }
            // Saving a search (a seller, by its user_id): its filters are kept as the search's parameters, under a new id.
            route == "users/me/observed-searches" && method == "POST" -> {
                val id = ((observedSearches.mapNotNull { it.text("id")?.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString()
                observedSearches.add(0, buildJsonObject {
                    put("id", id)
                    put("parameters", JsonArray(query.map { (name, values) ->
                        buildJsonObject { put("name", name); put("value", buildJsonObject { put(name, values.first()) }) }
                    }))
                })
                200 to dataOf(buildJsonObject { put("search_id", id) })
            }
            route == "users/me/observed-searches" -> 200 to dataOf(JsonArray(observedSearches))
            // A saved search's notifications switched on (1) or off (0), and its new ads' counter reset (ObserveSearchService).
            segments.size == 5 && route.startsWith("users/me/observed-searches/") && method == "PUT" ->
                observedSearches.indexOfFirst { it.text("id") == segments[3] }.takeIf { it >= 0 }?.let { index ->
                    if (segments[4] == "notify") observedSearches[index] =
                        JsonObject(observedSearches[index] + ("notify" to JsonPrimitive(query["notify"]?.single() == "1")))
                    204 to ""
                } ?: notFound(method, route)
            // The user's counters (MyOlxDataProvider.getCounters): what the store's observed lists hold.
            route == "users/me/counters" -> 200 to """{"data":{"observed":{"ads":${observedAds.size},"searches":${observedSearches.size}}}}"""
            route.startsWith("users/me/observed-searches/") && method == "DELETE" -> {
                observedSearches.removeAll { it.text("id") == segments[3] }; 200 to "{}"
            }
            // The location chooser (LocationChooserService): the data file's `geo` regions, their cities and districts, and the
            // places whose city or district name starts with the typed text, or the city nearest to a position.
            route == "geo-encoder/regions" -> 200 to JsonArray(geoRegions.map { region -> geoLocation(region, "regionId") }).toString()
            route.matches(Regex("geo-encoder/regions/[^/]+/cities")) -> geoRegions.firstOrNull { it.text("id") == segments[2] }
                ?.let { region -> 200 to JsonArray(geoCities(region).map { geoLocation(it, "cityId", region) }).toString() } ?: notFound(method, route)
            route.matches(Regex("geo-encoder/cities/[^/]+/districts")) -> geoRegions.flatMap(::geoCities).firstOrNull { it.text("id") == segments[2] }
                ?.let { city -> 200 to JsonArray(geoDistricts(city).map { geoLocation(it, "districtId", city) }).toString() } ?: notFound(method, route)
            route == "geo-encoder/location-autocomplete" -> 200 to dataOf(JsonArray(geoSuggestions(query)))
            route == "v1/categories/colors" -> 200 to categoryColors.toString()
            route.matches(Regex("v1/categories/[^/]+")) -> 200 to JsonArray(categories).toString()
            route.matches(Regex("v1/categories/[^/]+/promo")) -> 200 to "[]"
            // Chat (chat tab, saved and trash lists, ChatConversationActivity, the chat input's uploads): the chat API under
            // api/chat/ of the app's host; the upload API's temporary files
            route.startsWith("api/chat/") -> chat(method, route.removePrefix("api/chat/"), query, body)
            route == "v1/temp-files" && method == "POST" -> 200 to """{"data":{"filename":"temp-${++uploads}"}}"""
            // The posting API's image store token (the posting form's photo uploads)
            route == "apollo/token" && method == "POST" -> 200 to """{"data":{"token":"apollo-${account.text("id")}","expiry":${System.currentTimeMillis() / 1000 + 3600}}}"""
            // The image store's temporary file (a posting photo's upload): its name and links
            route == "v1/files/temporary" && method == "POST" -> "photo-${++uploads}".let { name ->
                200 to """{"data":{"filename":"$name"},"links":{${listOf("extend", "metaData", "image", "original", "delete")
                    .joinToString(",") { """"$it":{"href":"https://images.cdn.example/v1/files/$name/$it"}""" }}}}"""
            }
            // Seller reputation's ratings to give (PendingRatingsListActivity): the user's pending ratings by offset and limit.
            route.matches(Regex("ratings/v1/protected/[^/]+/user/me/pendingRatings")) -> 200 to pendingRatingsPage(query)
            // Payments history and invoices (PaymentsHistoryActivity, InvoicesActivity): the data file's `payments`, newest
            // first, by offset and limit; its `invoices`, all on the first page (later pages are empty).
            route == "users/me/payments" -> 200 to paymentsPage(query)
            route == "invoicing/invoiceslist" -> 200 to dataOf(buildJsonObject {
                put("invoices", JsonArray(if (query["page"]?.first() == "1") store["invoices"]?.jsonArray.orEmpty() else emptyList()))
            })
            // The wallet (WalletActivity), its top up (TopUpActivity) and the pay screen (PayFragment): the data file's `wallet`
            // (balance, top-up amounts, payment methods). The payment provider is not rebuilt: a transaction sent to it is
            // handed on (a redirect) and stays unpaid, which its status says.
            route == "users/me/wallet/summary" -> 200 to dataOf(wallet.getValue("summary"))
            // The account's discount on paid features (the extended profile: the My account tab's header, My Ads' banner):
            // the data file's `wallet.discount_banner`; another user has none.
            route.matches(Regex("users/[^/]+/extended-profile")) -> 200 to dataOf(buildJsonObject {
                put("discount_banner", wallet["discount_banner"]?.takeIf { segments[1] == account.text("id") } ?: JsonNull)
            })
            route == "topupaccount-list" -> 200 to dataOf(buildJsonObject { put("topupaccount_list", wallet.getValue("top_ups")) })
            route == "pricing" -> topUpPricing(query["product_ids[]"].orEmpty())?.let { 200 to it } ?: notFound(method, route)
            route == "transaction" && method == "POST" -> transaction(Json.parseToJsonElement(body).jsonObject)
            route.matches(Regex("transaction/[^/]+/user-status")) ->
                segments[1].takeIf { it in walletTransactions }?.let { 200 to dataOf(wallet.getValue("unpaid")) } ?: notFound(method, route)
            // Apply questions (ApplyQuestionsActivity): the jobs API's GraphQL, by operation: an ad's questions; answers saved by application.
            // Paid features (PromoteAdActivity's list): My Ads' gateway's GraphQL, operation Vases: the data file's `vases` offer
            // (bundles and single features) for an ad of the store, with the ad's title and category; none for another ad.
            route == "graphql" && operation(body) == "Vases" -> 200 to vases(body)
            // Activate and extend (ActivateActivity, ExtendAdActivity), and My Ads' other owner's actions: My Ads' gateway's
            // UpdateAd, on an ad of the account's; activating or extending an ad of the data file's `packets.paid_ads` needs its
            // packet paid, any other is activated (or extended) free for 30 days; deactivating, refreshing or removing it is
            // done. The packet's variants by capacity, and the experiment of its single ads (none), come from `packets`; the
            // seller take rate products offered are the data file's (none).
            route == "graphql" && operation(body) == "UpdateAd" -> 200 to updateAd(body)
            route == "nnlpacket/variants" -> packetVariants(query)?.let { 200 to it } ?: notFound(method, route)
            route == "nnlpacket/experiments" && packetVariants(query) != null ->
                200 to dataOf(buildJsonObject { put("experimentId", JsonNull); put("alwaysOn", false) })
            route == "products" -> 200 to buildJsonObject { put("data", packets["take_rate_products"] ?: JsonArray(emptyList())) }.toString()
            // Packages and paid categories (PackagesActivity, PaidCategoriesActivity): the user's packages are the data file's
            // `packets.packages` (the last inactive one, the first of them not active); the paid categories and each one's
            // packets are `packets.categories` and `packets.category_packets`.
            route == "users/me/paid-products" -> 200 to dataOf(packets["packages"] ?: JsonArray(emptyList()))
            route == "users/me/paid-products/last-inactive-ads-package" -> packets["packages"]?.jsonArray
                ?.firstOrNull { it.jsonObject["content"]?.jsonObject?.text("is_active") == "false" }
                ?.let { 200 to dataOf(it) } ?: notFound(method, route)
            route == "paid-categories" -> 200 to dataOf(packets["categories"] ?: JsonArray(emptyList()))
            route.matches(Regex("paid-categories/[^/]+")) -> packets["category_packets"]?.jsonObject?.get(segments[1])
                ?.let { 200 to dataOf(buildJsonObject { put("packages", it) }) } ?: notFound(method, route)
            route == "graphql" && operation(body) == "ApplyQuestions" -> 200 to applyQuestions()
            route == "graphql" && operation(body) == "SaveApplyQuestionsUserAnswers" -> 200 to saveApplyAnswers(body)
            // Apply form (ApplyFormActivity): the jobs API's GraphQL, by operation: the candidate profile; the stored CV copied
            // for an application; basic data saved in the profile; an application sent, kept under a new ID.
            route == "graphql" && operation(body) == "CandidateProfileApplyForm" ->
                200 to """{"data":{"candidateProfile":${JsonObject(applyForm + ("profile" to profileWithCompleteness()))}}}"""
            route == "graphql" && operation(body) == "CopyCv" -> 200 to """{"data":{"candidateProfile":{"copyCV":${
                applyForm["cv"].takeIf { it is JsonObject }?.jsonObject?.let { cv ->
                    buildJsonObject { put("id", "copy-${cv.text("id")}"); put("name", cv.getValue("name")); put("url", cv.getValue("url")) }
                } ?: JsonNull
            }}}}"""
            route == "graphql" && operation(body) == "SaveBasicInfo" -> 200 to saveApplyFormBasicInfo(body)
            route == "graphql" && operation(body) == "NewApply" -> 200 to buildJsonObject {
                applications += JsonObject(Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject.getValue("input").jsonObject +
                    ("createdAt" to JsonPrimitive(java.time.OffsetDateTime.now().toString())))
                put("data", buildJsonObject { put("candidateProfile", buildJsonObject { put("applyNew", "application-${applications.size}") }) })
            }.toString()
            // The candidate's latest application to a job ad (`LastApplication`, the job ad page's "You applied on"): the newest of
            // the data file's `candidate_applications` and those sent since to that ad, with its employer's status; none without.
            route == "graphql" && operation(body) == "LastApplication" -> 200 to dataOf(buildJsonObject {
                put("candidateProfile", buildJsonObject {
                    put("latestApplication", candidateApplicationsTo(variables(body).text("adID").orEmpty()).maxByOrNull { it.text("createdAt")!! }?.let {
                        buildJsonObject {
                            put("createdAt", it.getValue("createdAt")); put("id", it["id"] ?: JsonPrimitive("application-${applications.indexOf(it) + 1}"))
                            put("employerStatus", it["status"] ?: JsonNull); put("employerStatusChangedAt", JsonNull); put("__typename", "Application")
                        }
                    } ?: JsonNull)
                    put("__typename", "CandidateProfile")
                })
            })
            // A job ad's applications count (JobsRestService.getAdApplyCount, the job ad page): whether fewer than five were sent
            // to it, those of the data file's `candidate_applications` and those sent since.
            segments.size == 4 && segments[0] == "ads" && route.endsWith("/applications/count") -> 200 to dataOf(buildJsonObject {
                put("lessThanFive", candidateApplicationsTo(segments[1]).size < 5)
            })
            // Candidate profile (CandidateProfileActivity's dashboard): the jobs API's GraphQL, by operation: no recommendations
            // experiment; the recommendations are the store's job ads.
            route == "graphql" && operation(body) == "RecommendationsExperiment" -> 200 to """{"data":{"candidateProfile":{"experiment":null}}}"""
            route == "graphql" && operation(body) == "CandidateProfileRecommendationsV2" -> 200 to candidateProfileRecommendations()
            // Candidate profile's preferences tab: the jobs API's GraphQL, by operation: the data file's preferences and the
            // country's options; each save replaces its part of the preferences, a delete empties them; suggestions are the
            // job ads' titles holding the typed phrase.
            route == "graphql" && operation(body) == "CandidateProfileNewJob" ->
                200 to candidateProfile("preferences", JsonObject(preferences + ("__typename" to JsonPrimitive("CandidateProfilePreferences"))))
            route == "graphql" && operation(body) == "PreferencesConfig" ->
                200 to candidateProfile("profileCountryOptions", candidatePreferences["country_options"] ?: JsonNull)
            route == "graphql" && operation(body) in preferenceOperations -> 200 to savePreferences(operation(body)!!, body)
            // CV parsing (CvParsingPreviewActivity): the jobs API's GraphQL, by operation: parsing starts on the apply form's stored CV;
            // its result is the data file's `cv_parsing` entry for that CV (none: the parsing failed); each save puts its
            // section in the apply form's profile.
            route == "graphql" && operation(body) == "CVParsingSubmit" ->
                200 to candidateProfileOrNull("parseCV", applyForm["cv"].takeIf { it is JsonObject }?.let { parsedCv = it.jsonObject.text("id"); JsonPrimitive(true) })
            route == "graphql" && operation(body) == "CVParsingResult" -> 200 to cvParsingResult()
            route == "graphql" && operation(body) in cvParsingSections -> 200 to saveCvParsingSection(operation(body)!!, body)
            // Candidate profile preview (CandidateProfilePreviewActivity): an application of the candidate's shows the apply form's
            // profile; any other is not visible.
            route == "graphql" && operation(body) == "ApplicationProfile" -> 200 to applicationProfile(body)
            // Candidate profile's profile tab: the apply form's profile and stored CV; deleting the profile empties its
            // sections, deleting the CV forgets it.
            // The apply success page asks the same operation for the preferred location too.
            route == "graphql" && operation(body) == "CandidateProfile" -> 200 to dataOf(buildJsonObject {
                put("candidateProfile", buildJsonObject {
                    put("profile", JsonObject(typed(profileWithCompleteness()) + ("__typename" to JsonPrimitive("CandidateProfileProfile"))))
                    put("preferences", buildJsonObject {
                        put("location", JsonObject(preferences.getValue("location").jsonObject + ("__typename" to JsonPrimitive("CandidateProfileLocation"))))
                        put("locationRange", preferences.getValue("locationRange")); put("__typename", "CandidateProfilePreferences")
                    })
                    put("cv", applyForm["cv"] ?: JsonNull)
                })
                put("__typename", "Query")
            })
            route == "graphql" && operation(body) == "DeleteProfile" -> 200 to deleteProfile()
            route == "graphql" && operation(body) == "DeleteCv" ->
                200 to candidateProfileOrNull("deleteCV", applyForm.remove("cv")?.takeIf { it is JsonObject }?.let { JsonPrimitive("deleted") })
            // Apply success page (ApplySuccessPageFragment): the candidate profile's settings, those the apply form's profile keeps.
            route == "graphql" && operation(body) == "CandidateProfileSettings" -> 200 to dataOf(buildJsonObject {
                put("candidateProfile", buildJsonObject {
                    put("settings", buildJsonObject {
                        applyForm.getValue("settings").jsonObject.forEach { (key, value) -> put(key, value) }
                        put("__typename", "CandidateProfileSettings")
                    })
                    put("__typename", "CandidateProfile")
                })
            })
            // Candidate profile's notifications settings sheet: the frequencies sent (email, push; one left out stays as it
            // is) replace the settings' notifications, and the saved ones are answered.
            route == "graphql" && operation(body) == "UpdateNotificationSettings" -> 200 to updateNotificationSettings(body)
            // Candidate profile's dashboard: the visibility sent (`input`) replaces the settings' visibility, and is answered.
            route == "graphql" && operation(body) == "UpdateVisibilitySettings" -> 200 to updateVisibilitySettings(body)
            // Candidate profile's applications tab: the jobs API's GraphQL, by operation: the data file's `candidate_applications`
            // with their ads' titles and categories from the store; an attachments upload token; the file store's upload (a
            // non-empty file, kept under a new name); `UploadCv` makes an uploaded file the candidate's CV (the apply form's).
            route == "graphql" && operation(body) == "CandidateProfileApplications" -> 200 to candidateApplications()
            // Job ad's apply button: the candidate may apply but where an application of the data file's is for the ad; that
            // refusal comes as the API's error.
            route == "graphql" && operation(body) == "ApplyValidation" -> 200 to applyValidation(body)
            route == "graphql" && operation(body) == "AttachmentsUploadToken" -> 200 to dataOf(buildJsonObject {
                put("candidateProfile", buildJsonObject { put("uploadToken", "upload-${jobsFiles.size}"); put("__typename", "CandidateProfile") })
            })
            route == "v1/files" && method == "POST" -> if (body.isEmpty()) 400 to """{"error":"empty file"}""" else 200 to storeJobsFile()
            route == "graphql" && operation(body) == "UploadCv" -> 200 to uploadCandidateCv(body)
            // Employer profile (EmployerProfileActivity): the jobs API's employer-profile GraphQL, by operation: the profile of the
            // data file's `employer_profiles` entry whose profile has the asked uuid, the segment of the one of the asked user;
            // the REST API's employer details of a user: its registration date and its active job ads in the store.
            route == "graphql-employer-profile" && operation(body) == "GetEmployerProfile" -> 200 to dataOf(buildJsonObject {
                put("profile", employer(uuid = variables(body).text("uuid"))?.get("profile") ?: JsonNull)
            })
            route == "graphql-employer-profile" && operation(body) == "GetEmployerSegment" -> 200 to dataOf(buildJsonObject {
                put("employerSegment", employer(userId = variables(body).text("atlasUserId"))
                    ?.let { buildJsonObject { put("type", it.getValue("segment")) } } ?: JsonNull)
            })
            route.matches(Regex("users/[^/]+/employer-details")) -> employer(userId = segments[1])?.let { employer ->
                200 to dataOf(buildJsonObject {
                    put("available", true); put("id", segments[1]); put("registration_date", employer.getValue("registration_date"))
                    put("active_jobs_count", ads.count { ad ->
                        ad.text("status") == "active" && ad["user"]?.jsonObject?.text("id") == segments[1] &&
                            ad["category"]?.jsonObject?.text("type") == "job"
                    })
                })
            } ?: notFound(method, route)
            // The job ad page's employer (`JobOfferQuery`; its cached client sends it as a GET): the data file's employer of
            // the ad's seller, whose profile the company is; another seller's ad has no profile.
            route == "graphql" && (operation(body) ?: query["operationName"]?.first()) == "JobOfferQuery" -> {
                val variables = if (method == "GET") Json.parseToJsonElement(query.getValue("variables").first()).jsonObject else variables(body)
                val ad = ad(variables.text("ID").orEmpty())
                val profile = ad?.get("user")?.jsonObject?.text("id")?.let { employer(userId = it) }?.getValue("profile")?.jsonObject
                200 to dataOf(buildJsonObject { put("jobOfferQuery", buildJsonObject {
                    put("jobOffer", ad?.let { buildJsonObject {
                        put("userUUID", profile?.get("id") ?: JsonNull)
                        put("employer", buildJsonObject {
                            put("isVerified", false); put("hasProfile", profile != null); put("logoThumbnails", JsonNull)
                            put("companyName", profile?.get("companyName") ?: it.getValue("user").jsonObject.getValue("name"))
                            listOf("description", "bannerUrl", "logoUrl").forEach { key -> put(key, profile?.get(key) ?: JsonNull) }
                        })
                        put("postingComponent", buildJsonObject { put("gdprClause", JsonNull) }); put("__typename", "JobOffer")
                    } } ?: JsonNull); put("__typename", "JobOfferQuery")
                }) })
            }
            // The jobs homepage's featured employers (the data file's `employer_profiles`: name, logo, the count of their
            // active job ads in the store) and articles (`jobs_articles`).
            route == "jobs/homepage/featured" -> 200 to dataOf(buildJsonObject {
                put("employers", JsonArray(store["employer_profiles"]?.jsonArray.orEmpty().map { it.jsonObject }.map { employer ->
                    val profile = employer.getValue("profile").jsonObject
                    buildJsonObject {
                        put("uuid", profile.getValue("id")); put("id", employer.text("user_id")!!.toInt())
                        put("name", profile.getValue("companyName")); put("logo", profile["logoUrl"] ?: JsonNull)
                        put("active_jobs", ads.count { ad ->
                            ad.text("status") == "active" && ad["user"]?.jsonObject?.text("id") == employer.text("user_id") &&
                                ad["category"]?.jsonObject?.text("type") == "job"
                        })
                    }
                }))
                put("articles", store["jobs_articles"] ?: JsonArray(emptyList()))
            })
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
            // A seller's public score (the ad page's seller box): that of the rating_details that the user of the uuid (an
            // ad's seller or the account) received and that count (not deleted); 204 with none.
            route.matches(Regex("ratings/v1/public/[^/]+/user/[^/]+/score")) -> publicScore(segments[5])
            // A rating's details sheet (RatingDetailsActivity): one given or received rating of the data file's rating_details.
            route.matches(Regex("ratings/v1/public/[^/]+/rating/[^/]+")) && method == "GET" ->
                store["rating_details"]?.jsonArray.orEmpty().map { it.jsonObject }.firstOrNull { it.text("ratingUUID") == segments[5] }
                    ?.let { 200 to JsonObject(it - "ratingUUID").toString() } ?: notFound(method, route)
            // The received and the given ratings (MyReceivedRatingsActivity, PlacedRatingsListActivity): those of rating_details
            // whose seller, or buyer, is the signed-in user, by offset and limit (filterByDeleted=false leaves out deleted ones);
            // the received ones' score computed from them (204 with none).
            route.matches(Regex("ratings/v1/protected/[^/]+/user/me/receivedRatings")) ->
                200 to ratingsPage(ratings("sellerName", query), query, "ratingUUID", "adTitle", "adImageURL", "buyerName", "placedDate", "stars", "tags", "deleted")
            route.matches(Regex("ratings/v1/protected/[^/]+/user/me/placedRatings")) ->
                200 to ratingsPage(ratings("buyerName", query), query, "ratingUUID", "adTitle", "adImageURL", "sellerName", "deleted")
            route.matches(Regex("ratings/v1/protected/[^/]+/user/me/score/details")) -> scoreDetails()
            // My account's ratings entries (AppRatingCountersRepository): the received and given ratings that count (not
            // deleted) and the pending ones, as the lists above give them.
            route.matches(Regex("ratings/v1/protected/[^/]+/user/me/counters")) -> 200 to buildJsonObject {
                val counted = mapOf("filterByDeleted" to listOf("false"))
                put("receivedRatings", ratings("sellerName", counted).size); put("placedRatings", ratings("buyerName", counted).size)
                put("pendingRatings", pendingRatings.size)
            }.toString()
            // Feedback about a seller (FeedbackActivity): a buyer's feedback (rating 1, 5 or 10) leaves the buyer's pending
            // feedbacks of that seller and ad; the pending ones (data `feedback`); a seller's public profile. The feedback
            // push's link (FeedbackDeeplinkActivity): a pending feedback's seller and ad, asked by its buyer.
            route.matches(Regex("api/[^/]+/[^/]+/inputform/feedback/[^/]+/seller")) -> pendingFeedbacks.firstOrNull {
                it.text("feedback") == segments[5] && it.text("buyer") == query["buyer"]?.singleOrNull()
            }?.let { 200 to buildJsonObject { put("body", JsonObject(it.filterKeys { key -> key == "seller" || key == "advert" })) }.toString() }
                ?: notFound(method, route)
            route.matches(Regex("api/[^/]+/[^/]+/user/[^/]+/feedback")) && method == "POST" -> postFeedback(segments[4], body)
            route.matches(Regex("api/[^/]+/[^/]+/inputform/buyer/[^/]+/feedback")) -> 200 to buildJsonObject {
                put("body", JsonArray(pendingFeedbacks.filter { it.text("buyer") == segments[5] }.map { JsonObject(it - "buyer") }))
            }.toString()
            // The seller reputation service's own calls (KhonorService): a user's badges (the ad page's seller box), those of the
            // data file's `seller_badges`, none for another user; a user's rating (the ad page's rating box), the average stars
            // of the rating_details that the user received and that count, labelled none without any; the help pages by language.
            route.matches(Regex("api/[^/]+/[^/]+/user/[^/]+/badge")) && method == "GET" -> 200 to buildJsonObject {
                put("meta", buildJsonObject { put("brand", segments[1]); put("country", segments[2]) })
                put("body", store["seller_badges"]?.jsonObject?.get(segments[4]) ?: JsonArray(emptyList()))
            }.toString()
            route.matches(Regex("api/[^/]+/[^/]+/user/[^/]+/score/rating")) -> 200 to oldRating(segments[4])
            route.matches(Regex("api/[^/]+/[^/]+/help/help_urls")) -> 200 to (store["help_urls"] ?: JsonObject(emptyMap())).toString()
            segments.size == 2 && segments[0] == "users" && feedbackSeller(segments[1]) != null -> 200 to dataOf(feedbackSeller(segments[1])!!)
            // A business seller's shop profile (`shop/?owner_id=`): the data file's `shops` entry of that owner.
            route == "shop" -> shops.firstOrNull { it.text("owner_id") == query["owner_id"]?.firstOrNull() }
                ?.let { 200 to dataOf(it) } ?: notFound(method, route)
            // A shop's profile by its subdomain (the link screen's shop links): the data file's `shops` entry of that domain.
            segments.size == 2 && segments[0] == "shop" -> shops.firstOrNull { it.text("domain")?.substringBefore(".") == segments[1] }
                ?.let { 200 to dataOf(it) } ?: notFound(method, route)
            // A site link's screen (DeeplinksService): an ad's own url opens the ad, a page of the data file's `deeplinks`
            // its screen type with its data; any other link is unknown.
            route == "deeplinks/alternative" -> deepLink(query["link"]?.singleOrNull().orEmpty())?.let { 200 to it } ?: notFound(method, route)
            // A seller's public profile: the user of its ads.
            segments.size == 2 && segments[0] == "users" && adUser(segments[1]) != null -> 200 to dataOf(adUser(segments[1])!!)
            // Seller's confirmation (SellerConfirmationActivity, its pickers, SuccessActivity): a sales order, its sections and
            // their data; the chosen payout option and the confirmation are kept on the order; its fulfillment's delivery;
            // delivery KYC's unified flag, which the start asks for a signed-in user (the data file's `kyc_unified`).
            route.startsWith("order/v1/sales-order/") && segments.getOrNull(4)?.substringBefore("-") !in setOf("rejection", "cancellation") ->
                salesOrders[segments[3]]?.let { salesOrder(it, method, segments.drop(4), body) }
                ?: notFound(method, route)
            route.matches(Regex("fulfillment/v1/fulfillment/[^/]+/(next|delivery-product-selection)")) &&
                salesOrders.values.any { it.text("fulfillment") == segments[3] } ->
                fulfillment(salesOrders.values.first { it.text("fulfillment") == segments[3] }, segments[4])
            route == "kyc/v1/am-i-unified" -> 200 to buildJsonObject {
                put("data", buildJsonObject { put("isUnified", store["kyc_unified"] ?: JsonPrimitive(false)) })
            }.toString()
            // Delivery KYC's profile card (UserProfileActivity's KYC widget, which opens KycVerificationActivity): an account's
            // KYC status and the chunks it has sent to verification, from the data file's `kyc_accounts` (keyed by user uuid).
            route.matches(Regex("kyc/v2/accounts/[^/]+")) && method == "GET" ->
                kycAccounts[segments[3]]?.let { 200 to dataOf(it.getValue("status")) }
                    ?: notFound(method, route)
            // The signed-in seller's KYC account status as delivery opt-in asks for it (OptInKycStatusProviderImpl: My Ads' bulk
            // delivery needs tier 0, paying in or fully transactional), from the same `kyc_accounts` entry.
            route == "v2/users/me/kyc/status" -> 200 to dataOf(buildJsonObject {
                put("accountStatus", kycAccounts[account.text("uuid")]?.get("status")?.jsonObject?.get("status") ?: JsonPrimitive("ACCOUNT_NON_EXISTENT"))
            })
            route.matches(Regex("kyc/v1/chunks-sent-to-verification/[^/]+")) && kycAccounts.containsKey(segments[3]) ->
                200 to dataOf(kycAccounts.getValue(segments[3])["sentChunks"] ?: JsonArray(emptyList()))
            // Delivery opt-in (the posting form's DeliveryOptInWidget): the data file's `delivery_optin` flag and settings; an
            // ad's opt-in as sent (its size bands or weight), kept until it is opted out.
            route == "flag-control/v1/flag/opt-in" ->
                200 to """{"data":{"evaluation":${deliveryOptIn.getValue("enabled")},"upgradeRequired":false}}"""
            route == "settings/v2/opt-in" || route == "settings/v3/opt-in" ->
                200 to dataOf(deliveryOptIn.getValue("settings"))
            route.matches(Regex("listing/v1/opt-in/[^/]+")) && method == "GET" ->
                optedIn[segments[3]]?.let { 200 to dataOf(it) } ?: notFound(method, route)
            route.matches(Regex("listing/v1/opt-in/[^/]+/(banding|weight)")) && method == "PUT" && ad(segments[3]) != null -> {
                optedIn[segments[3]] = buildJsonObject {
                    put("packageDetails", Json.parseToJsonElement(body)); put("userOptedIn", true); put("canOptOut", true)
                }
                200 to ""
            }
            route.matches(Regex("listing/v1/opt-out/[^/]+")) && method == "DELETE" && optedIn.remove(segments[3]) != null -> 204 to ""
            // Delivery overview (DeliveryOverviewActivity's sales and purchases tabs): the Polish delivery orders (below)
            // whose seller, or buyer, is the account, newest first, `page.size` of them older than `page.timestamp`.
            route.matches(Regex("(v2/)?users/me/transactions/(SALES|PURCHASES)")) -> 200 to deliveryTransactions(segments.last(), query)
            // The seller's order counters (OrderCountersService: My OLX's delivery badges, the main screen's My OLX badge): the
            // account's sales among those orders that wait for its confirmation, those with a day or less left, and whether its
            // KYC account (`kyc_accounts`) waits for verification.
            route == "orders/counters" && method == "GET" -> 200 to orderCounters()
            // Loyalty hub (LoyaltyHubActivity and its screens; My OLX's hub item and badge; the listing banner; checkout's
            // loyalty sections): the data file's `loyalty` account. Redeeming spends points for a reward; joining and leaving
            // change the opt-in; an order's points come from its item price, the variant's rate and the monthly cap.
            route.matches(Regex("loyalty-points/v1/access/[^/]+")) ->
                if (segments[3] in loyaltyMembers) 200 to "{}" else 403 to """{"error":{"status":403,"title":"Forbidden"}}"""
            route.matches(Regex("loyalty-points/v1/new-label/[^/]+")) ->
                200 to dataOf(buildJsonObject { put("showLabel", segments[3] in loyaltyMembers && !loyaltyVisited) })
            route == "loyalty-points/v1/opt-in" && method == "GET" -> 200 to dataOf(optIn)
            route == "loyalty-points/v1/opt-in" -> 200 to dataOf(join(method == "POST"))
            route == "loyalty-points/v1/whitelist" -> { loyaltyMembers.add(account.text("id")!!); 204 to "" }
            route == "loyalty-points/v1/points-from-transaction" ->
                200 to dataOf(pointsFor(Json.parseToJsonElement(body).jsonObject.int("priceOfOrderInCents")))
            route == "loyalty-points/v1/log-visit" -> { loyaltyVisited = true; 204 to "" }
            route == "loyalty-points/v1/balance" -> 200 to dataOf(buildJsonObject { put("balance", balance) })
            route == "loyalty-points/v2/active-rewards" -> 200 to dataOf(JsonArray(rewards.filter(::usable)))
            route == "loyalty-points/v2/applicable-rewards" ->
                200 to dataOf(JsonArray(rewards.filter { usable(it) && it.text("isActive") == "true" }))
            route == "loyalty-points/v4/transactions" -> 200 to dataOf(JsonArray(transactions))
            route == "loyalty-points/v2/challenges" -> 200 to dataOf(loyalty.getValue("challenges"))
            route == "loyalty-points/v2/redeemable-items" -> 200 to dataOf(JsonArray(redeemableItems.map { item ->
                buildJsonObject {
                    put("isRedeemable", balance >= item.int("price")); put("item", item)
                    put("pointsLeftAfterRedeem", maxOf(balance - item.int("price"), 0))
                    put("pointsLeftToRedeem", maxOf(item.int("price") - balance, 0))
                }
            }))
            route == "loyalty-points/v1/transactions" && method == "POST" ->
                redeem(Json.parseToJsonElement(body).jsonObject.text("itemId"))
            route == "loyalty-points/v1/welcome-program/user-status" -> 200 to dataOf(buildJsonObject {
                put("status", loyalty.getValue("welcome_program").jsonObject.text("status"))
                put("loyaltyStatus", buildJsonObject { put("status", if (joined()) "JOINED" else "NOT_JOINED") })
                put("rewardsCount", loyalty.getValue("welcome_program").jsonObject.int("rewardsCount"))
            })
            route.matches(Regex("order/v1/purchase-order/[^/]+/loyalty-points-.+")) ->
                loyaltyOrderSection(segments[3], segments.drop(4).joinToString("/"), body)
            // Section flow's own calls (its input sections on checkout's and the seller confirmation's pages, DateTimePickerActivity, the point and city searches, the invoice section): the data file's `section_flow`.
            route.matches(Regex("fulfillment/v1/fulfillment/[^/]+/next")) && segments[3] in sectionFlowSteps -> 200 to dataOf(JsonArray(sectionFlowNext(segments[3])))
            route.matches(Regex("fulfillment/v1/fulfillment/[^/]+/(personal-details|posting-method|posting-window|pick-up-point|drop-off-point)(/submit)?")) ->
                fulfillmentSection(segments[3], segments[4], segments.size == 6, body)
            route.matches(Regex("fulfillment/v1/fulfillment/[^/]+/posting-windows")) -> 200 to dataOf(buildJsonObject { put("windows", JsonArray(postingWindows())) })
            route.matches(Regex("fulfillment/v1/fulfillment/[^/]+/service-points/search")) -> 200 to dataOf(buildJsonObject { put("servicePoints", JsonArray(searchServicePoints(query))) })
            route.matches(Regex("fulfillment/v1/fulfillment/[^/]+/service-points/[^/]+")) -> servicePoint(segments[5])?.let { 200 to dataOf(it) } ?: notFound(method, route)
            route.matches(Regex("fulfillment/v1/fulfillment/[^/]+/address/search")) -> 200 to dataOf(buildJsonObject { put("addresses", JsonArray(searchAddresses(query))) })
            route.matches(Regex("invoicing/v2/invoice/transaction/[^/]+/next")) -> invoicing(segments[4])?.let { 200 to dataOf(JsonArray(invoicingNext(it))) } ?: notFound(method, route)
            route.matches(Regex("invoicing/v1/invoice/transaction/[^/]+/[^/]+(/submit)?")) ->
                invoicing(segments[4])?.let { invoice(it, segments[5], segments.size == 7, body) } ?: notFound(method, route)
            // Buyer's checkout (CheckoutActivity, its sections and summary, SuccessActivity) and the order rejection sheets:
            // feature flags, purchase orders made for the data file's ads with their fulfillment, the sales orders' rejection.
            segments.size == 4 && route.startsWith("flag-control/v1/flag/") ->
                200 to """{"data":{"evaluation":${segments[3] in checkout.getValue("flags").jsonArray.map { it.jsonPrimitive.content }},"upgradeRequired":false}}"""
            route == "order/v1/purchase-order" && method == "POST" -> createPurchaseOrder(Json.parseToJsonElement(body).jsonObject)
            route.startsWith("order/v1/purchase-order/") -> purchaseOrders[segments[3]]?.let { purchaseOrder(it, segments.drop(4), body) }
                ?: notFound(method, route)
            route.startsWith("fulfillment/v1/fulfillment/") ->
                purchaseOrders.values.firstOrNull { it["fulfillment"] == segments[3] }?.let { fulfillment(it, segments.drop(4), body) }
                    ?: notFound(method, route)
            route.startsWith("order/v1/sales-order/") -> salesOrders[segments[3]]?.let { rejection(it, segments.drop(4), body) }
                ?: notFound(method, route)
            // Ad page's delivery section (DeliveryAdFragment with checkout's ad page widget, AskForDeliveryAdFragment): checkout's
            // links, an ad's purchase details and costs (its price as the item's), the delivery API's order price preview for the
            // asked item price (an offer of an ad that is no longer active is not found), an ask for delivery; from the data
            // file's `ad_page_delivery`.
            route == "settings/v1/checkout" -> 200 to dataOf(adPageDelivery.getValue("settings"))
            route.matches(Regex("checkout/v1/listing/[^/]+(/cost)?")) -> ad(segments[3])?.let { ad ->
                200 to dataOf(if (segments.size == 4) adPageDelivery.getValue("purchase_details") else adPageCosts(ad))
            } ?: notFound(method, route)
            route.matches(Regex("v4/offers/[^/]+/order-preview/price")) ->
                if (ads.any { it.text("status") != "active" && it["delivery"]?.jsonObject?.get("rock")?.jsonObject?.text("offer_id") == segments[2] }) {
                    notFound(method, route)
                } else 200 to adPageOrderPrices(query["itemPrice"]?.single()?.toInt() ?: 0)
            route.matches(Regex("ask-for-delivery/[^/]+")) && method == "PUT" -> ad(segments[1])?.let { 204 to "" } ?: notFound(method, route)
            // Polish delivery's own checkout (CheckoutActivity, CheckoutConfirmationActivity), from the data file's
            // `delivery_pl_checkout`: the buyer's saved data (consented address and pickup point) or suggested data, a pickup
            // point, the seller by offer; a MarketPay order (v3) with its contact filled answers the payment page, which
            // stays unpaid (a missing contact field is a field error); a cash order is kept.
            route == "v2/users/me/addresses/reusable" && method == "GET" -> plCheckout["saved_buyer"]?.let { 200 to dataOf(it) } ?: notFound(method, route)
            route == "users/me/suggested-checkout-data" -> plCheckout["suggested"]?.let { 200 to dataOf(it) } ?: notFound(method, route)
            // The account's contact (the delivery API's `users/me/contact`, which checkout's contact fields and the seller's
            // confirmation take first): its e-mail address and its phone number as the settings changed them.
            route == "users/me/contact" -> 200 to dataOf(buildJsonObject {
                put("id", account.getValue("id")); put("type", "contact")
                put("attributes", buildJsonObject { put("userId", account.getValue("id")); put("email", account.getValue("email")); put("phoneNumber", accountPhone) })
            })
            // A point by id: the checkout's points, then the seller confirmation's.
            route.matches(Regex("service-points/[^/]+")) -> (plCheckoutPoint(segments[1]) ?: sellerConfirmation.getValue("service_points").jsonArray
                .firstOrNull { it.jsonObject.text("id") == segments[1] }?.jsonObject)?.let { 200 to dataOf(it) } ?: notFound(method, route)
            route.matches(Regex("offers/[^/]+/seller")) ->
                plCheckout["sellers"]?.jsonObject?.get(segments[1])?.let { 200 to dataOf(buildJsonObject { put("details", it) }) } ?: notFound(method, route)
            route == "v3/orders" && method == "POST" -> plCheckoutOrder(Json.parseToJsonElement(body).jsonObject, path)
            route == "orders" && method == "POST" -> { plCheckoutOrders.add(body); 201 to body }
            route.matches(Regex("payments/pay/[^/]+")) -> if (segments[2] in payPages) 200 to """{"status":"UNPAID"}""" else notFound(method, route)
            // Delivery report (ReportActivity): an order's ad, a photo's upload, the report sent as the order's claim; a claim read, commented on (kept with it) and answered.
            route.matches(Regex("safedeal/u/order/[^/]+/ad")) && method == "GET" ->
                reportAd(segments[3])?.let { 200 to dataOf(it) } ?: notFound(method, route)
            route.matches(Regex("safedeal/u/order/[^/]+/attachment")) && method == "POST" && reportAd(segments[3]) != null ->
                200 to reportAttachment(body)
            route.matches(Regex("safedeal/u/order/[^/]+/reject")) && method == "POST" ->
                reportAd(segments[3])?.let { 200 to reportClaim(segments[3], it, Json.parseToJsonElement(body).jsonObject) }
                    ?: notFound(method, route)
            route.matches(Regex("safedeal/u/claim/[^/]+")) && method == "GET" -> reportClaims(segments[3])?.let { 200 to it } ?: notFound(method, route)
            // The reports and returns list (the delivery overview's returns tab, ReportApi.getReports): the claims on the orders
            // that the account buys or sells, the data file's and those sent, by page and size.
            route == "safedeal/u/claims" -> {
                val size = query["size"]?.single()?.toInt() ?: 10
                200 to dataOf(buildJsonObject { put("claims", JsonArray(accountClaims().drop((query["page"]?.single()?.toInt() ?: 0) * size).take(size))) })
            }
            route.matches(Regex("safedeal/u/claim/[^/]+/(comment|negotiations/(accept|reject|give-up|cancel))")) && method == "POST" ->
                reportClaims(segments[3])?.let {
                    if (segments[4] == "negotiations") claimAnswers[segments[3]] = segments[5]
                    else claimComments.getOrPut(segments[3]) { mutableListOf() }.add(comment(Json.parseToJsonElement(body).jsonObject))
                    200 to "{}"
                }
                    ?: notFound(method, route)
            // The seller's legacy order confirmation (ConfirmOrderActivity), from the data file's `delivery_pl_seller_confirmation`:
            // its orders read, the seller's KYC status, saved address and drop-off point prefilled, an address saved (given an id),
            // a saved address replaced, an address posted (given an id, and listed) and the contract created for an order of theirs
            // (which then stands CONTRACT_CREATED).
            route.matches(Regex("(v2/)?transactions/[^/]+")) && method == "GET" && confirmationOrder(segments.last()) != null ->
                200 to dataOf(confirmationOrder(segments.last())!!)
            route == "v1/api/kyc/confirm" -> 200 to sellerConfirmation.getValue("kyc").toString()
            route == "users/me/addresses/reusable" && method == "GET" -> 200 to dataOf(JsonArray(reusableAddresses))
            route == "users/me/addresses/reusable" && method == "POST" ->
                200 to dataOf(JsonPrimitive("r-${reusableAddresses.size}").also { reusableAddresses.add(0, Json.parseToJsonElement(body).jsonObject.getValue("data")) })
            route == "users/me/addresses" && method == "POST" ->
                200 to dataOf(JsonObject(Json.parseToJsonElement(body).jsonObject.getValue("data").jsonObject + ("id" to JsonPrimitive("a-${body.hashCode()}"))).also { addresses.add(it) })
            route == "users/me/addresses" && method == "GET" -> 200 to dataOf(JsonArray(addresses))
            route.matches(Regex("(v2/)?contracts")) && method == "POST" -> createContract(Json.parseToJsonElement(body).jsonObject.getValue("data").jsonObject)
            // Polish delivery's order details (DeliveryDetailsActivity): an order read (v1 or v2), cancelled by its seller, rejected, or its item accepted by the buyer.
            route.matches(Regex("(v2/)?transactions/[^/]+")) && method == "GET" ->
                plTransaction(segments.last())?.let { 200 to dataOf(it) } ?: notFound(method, route)
            route.matches(Regex("transactions/[^/]+/cancel")) && method == "POST" -> plTransactionStatus(segments[1], "CONTRACT_CANCELLED", method, route)
            route.matches(Regex("orders/[^/]+/reject")) && method == "POST" -> plTransactionStatus(segments[1], "ORDER_REJECTED", method, route)
            route.matches(Regex("safedeal/order/[^/]+/accept")) && method == "POST" -> plTransactionStatus(segments[2], "SAFEDEAL_ACCEPTED_BY_BUYER", method, route)
            // The invoice forms (the pay screen's Polish and Romanian InvoiceFragment): the invoicing countries and the user's
            // invoice data, from the data file's `invoicing`; saved data is checked for the fields the form must fill, and kept.
            route == "invoicing/countries" -> 200 to dataOf(invoicing.getValue("countries"))
            route.matches(Regex("users/me/(pl|ro)/invoice-data")) && method == "PUT" -> saveInvoiceData(segments[2], body)
            route.matches(Regex("users/me/(pl|ro)/invoice-data")) -> invoiceData[segments[2]]?.let { data ->
                200 to JsonObject(mapOf("data" to JsonObject(data)) + invoicing["metadata_${segments[2]}"]?.let { mapOf("metadata" to it) }.orEmpty()).toString()
            } ?: notFound(method, route)
            // Reporting a user (ReportUserActivity; blocking goes through the chat API above): the reasons of the data file's
            // `user_report_reasons`; a report needs one of them, and a description where the reason asks for one.
            route.matches(Regex("users/reasons/[^/]+")) && method == "GET" -> 200 to (store["user_report_reasons"] ?: JsonArray(emptyList())).toString()
            route == "users/reports" && method == "POST" -> userReport(Json.parseToJsonElement(body).jsonObject)
            // Reporting an ad (AbuseActivity): the data file's `abuse_reasons`, and a report of an ad of the store, kept.
            route == "moderation/abuse/reasons" && method == "GET" -> 200 to (store["abuse_reasons"] ?: JsonObject(emptyMap())).toString()
            route == "moderation/abuse" && method == "POST" -> abuseReport(query)
            // Reporting an ad (AdReportActivity, at the reporting service): the data file's `ad_report_reasons` for the site, and
            // a report of an ad of the store, kept.
            route.matches(Regex("reasons/[^/]+")) && method == "GET" -> 200 to (store["ad_report_reasons"] ?: JsonObject(emptyMap())).toString()
            route == "reports" && method == "POST" -> adReport(Json.parseToJsonElement(body).jsonObject)
            // An ad's statistics (My Ads' StatisticsActivity): My Ads' gateway's GraphQL, operations StatsHistory and PaidFeatures:
            // the data file's `ad_statistics` of an ad of the store, the days and paid features within the asked period.
            route == "graphql" && operation(body) == "StatsHistory" -> 200 to statsHistory(body)
            route == "graphql" && operation(body) == "PaidFeatures" -> 200 to paidFeatures(body)
            route == "graphql" && operation(body) == "PageViews" -> 200 to pageViews(body)
            // Why a moderated ad was rejected (My Ads' ModerationReasonBottomSheetFragment): the gateway's ModerationReason, the data
            // file's `moderation_reasons` entry of an ad of the store; none for another ad.
            route == "graphql" && operation(body) == "ModerationReason" -> 200 to moderationReason(body)
            // Automatic reposting (My Ads' RepostingDialogFragment): the gateway's AdReposting turns it on or off for the asked ads
            // of the store, which it answers as done; others are left out of the answer.
            route == "graphql" && operation(body) == "AdReposting" -> 200 to adReposting(body)
            // My account's My ads entries (My Ads' AdsCountersRepositoryImpl): the gateway's Counters, the account's ads of the
            // store counted by the status each stands in (`myAdStatus`), so that a posted, deactivated or removed ad counts anew.
            route == "graphql" && operation(body) == "Counters" -> 200 to adCounters()
            // My Ads' list (MyAdsListFragment): the gateway's GetMyAds, the account's ads of the store with the asked status
            // (a status of the store read as the gateway's, `myAdStatus`), paged by limit and offset.
            route == "graphql" && operation(body) == "GetMyAds" -> 200 to myAds(body)
            // The history of the account's bulk actions (My Ads' BulkActionsHistoryViewModel): the gateway's
            // AdBulkActionsRetrieveAllActionHistory, the data file's `bulk_actions`, sorted as asked, from the asked offset.
            route == "graphql" && operation(body) == "AdBulkActionsRetrieveAllActionHistory" -> 200 to bulkActionsHistory(body)
            // The ads of one bulk action (BulkAdActionErrorListViewModel: those it failed on): the gateway's
            // AdBulkActionsRetrieveActionHistory, the action's `items` of the data file with the asked outcome.
            route == "graphql" && operation(body) == "AdBulkActionsRetrieveActionHistory" -> 200 to bulkActionItems(body)
            // A bulk action's ads (BulkAdActionViewModel): the gateway's BulkActionsEligibleExportAds, the account's ads of the
            // store with the asked status; its SubmitBulkAction starts the action on the asked ads of that status (with selectAll,
            // all but the given ones), kept beside the data file's `bulk_actions`, all of its ads done.
            route == "graphql" && operation(body) == "BulkActionsEligibleExportAds" -> 200 to bulkExportAds(body)
            route == "graphql" && operation(body) == "SubmitBulkAction" -> 200 to submitBulkAction(body)
            // Manage delivery (My Ads' ManageDeliveryViewModel): the gateway's DeliveryEligibleAds, the account's ads of the store
            // with the asked status, each with whether it has a delivery opt-in (kept here, as the opt-in API keeps them);
            // SubmitBulkDeliveryOptIn sets the asked delivery on those ads' opt-ins (read back by `listing/v1/opt-in`), and
            // DeliveryStatus answers the kept update as finished.
            route == "graphql" && operation(body) == "DeliveryEligibleAds" -> 200 to deliveryEligibleAds(body)
            route == "graphql" && operation(body) == "SubmitBulkDeliveryOptIn" -> 200 to submitBulkDelivery(body)
            route == "graphql" && operation(body) == "DeliveryStatus" -> 200 to deliveryUpload(body)
            // One bulk action's counts (BulkAdActionStatusViewModel): the gateway's AdBulkActionsStatistics, the data file's
            // `item_statistics` of the action; none for an unknown action.
            route == "graphql" && operation(body) == "AdBulkActionsStatistics" -> 200 to dataOf(buildJsonObject {
                val id = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject.text("id")
                val action = bulkActions().firstOrNull { it.text("id") == id }
                put("b2c", buildJsonObject { put("bulkActions", buildJsonObject {
                    put("adStatistics", action?.get("item_statistics") ?: JsonNull)
                }) })
            })
            // Ukrainian safe deal (DeliveryService, at the delivery API's host), from the data file's `delivery_ua`: a user's profile
            // with its acceptance rate; the account's transactions as buyer or seller (by status, paged), one read, the rejection
            // reasons; a reject or confirm that the transaction's actions allow changes it, else is refused. Nothing is paid here.
            route.matches(Regex("delivery/delivery/users/[^/]+")) -> uaUsers[segments[3]]?.let { 200 to it.toString() } ?: notFound(method, route)
            // The seller configuration (`delivery_ua.seller_config`): the categories where delivery is offered.
            route == "delivery/delivery/seller-config" -> 200 to (uaDelivery["seller_config"] ?: buildJsonObject { }).toString()
            // A posted ad's delivery details (weight, stock, allowed quantities; PostAdUseCase), kept for an ad of the store and
            // read back for the ad's edit.
            route.matches(Regex("delivery/delivery/ads/[^/]+/posting-info")) && method == "PUT" ->
                ad(segments[3])?.let { uaPostingInfo[segments[3]] = Json.parseToJsonElement(body).jsonObject; 204 to "" } ?: notFound(method, route)
            route.matches(Regex("delivery/delivery/ads/[^/]+/posting-info")) && method == "GET" -> uaPostingInfo[segments[3]]?.let { info ->
                200 to buildJsonObject {
                    put("weight", info["weight"] ?: JsonNull); put("stock", info["stock"] ?: JsonNull)
                    put("allowedQuantity", info["allowedQuantity"]?.takeIf { it != JsonNull } ?: JsonArray(emptyList()))
                }.toString()
            } ?: notFound(method, route)
            route.matches(Regex("delivery/delivery/users/[^/]+/transactions")) -> uaTransactionsPage(segments[3], query)
            route.matches(Regex("delivery/delivery/ads/[^/]+/transactions/[^/]+")) && method == "GET" ->
                uaTransaction(segments[3], segments[5])?.let { 200 to it.toString() } ?: notFound(method, route)
            route == "delivery/delivery/rejection-reasons" -> 200 to (uaDelivery["rejection_reasons"]?.jsonObject?.get(query["role"]?.single().orEmpty()) ?: JsonArray(emptyList())).toString()
            route.matches(Regex("delivery/delivery/ads/[^/]+/transactions/[^/]+/(reject|confirm)")) && method == "POST" ->
                uaTransactionAnswer(segments[3], segments[5], segments[6], Json.parseToJsonElement(body).jsonObject) ?: notFound(method, route)
            route.matches(Regex("delivery/delivery/ads/[^/]+/transactions/[^/]+/payment-method")) && method == "PATCH" ->
                uaPaymentMethod(segments[3], segments[5], Json.parseToJsonElement(body).jsonObject.text("paymentMethod")) ?: notFound(method, route)
            // The seller's payout card for a sale whose payout to the card failed (TransactionDetailsActivity's card dropdown).
            route.matches(Regex("delivery/delivery/ads/[^/]+/transactions/[^/]+/card")) && method == "PUT" ->
                uaTransactionCard(segments[3], segments[5], Json.parseToJsonElement(body).jsonObject.text("cardId")) ?: notFound(method, route)
            // The buyer's purchase details: the account's saved delivery data (names, phone, the carriers' saved addresses, cards),
            // and a new transaction for an ad, from the buyer's recipient and the ad's delivery offer (`delivery_ua.offers`).
            route.matches(Regex("delivery/delivery/buyers/[^/]+")) && method == "GET" ->
                if (segments[3] != account.text("id")) 403 to """{"code":"FORBIDDEN"}""" else 200 to (uaBuyers[segments[3]] ?: JsonObject(emptyMap())).toString()
            route.matches(Regex("delivery/delivery/ads/[^/]+/transactions")) && method == "POST" ->
                uaNewTransaction(segments[3], Json.parseToJsonElement(body).jsonObject)
            // The seller's transfer details: the account's seller profile (names, saved cards, the add-card link); a card
            // removed from the account's saved cards, or chosen for transfers, changes it.
            route.matches(Regex("delivery/delivery/sellers/[^/]+")) && method == "GET" ->
                uaSellers[segments[3]]?.takeIf { segments[3] == account.text("id") }
                    ?.let { 200 to uaSellerFor(it.jsonObject, query["transactionId"]?.single()).toString() } ?: notFound(method, route)
            route.matches(Regex("delivery/delivery/users/[^/]+/cards/[^/]+")) && method == "DELETE" ->
                uaSellerCards(account.text("id").orEmpty()) { cards -> cards.filter { it.text("id") != segments[5] } } ?: notFound(method, route)
            route.matches(Regex("delivery/delivery/sellers/[^/]+/card")) && method == "PUT" -> Json.parseToJsonElement(body).jsonObject.text("cardId").let { id ->
                uaSellerCards(segments[3]) { cards -> cards.map { JsonObject(it + ("selected" to JsonPrimitive(it.text("id") == id))) } } ?: notFound(method, route)
            }
            // The delivery settings (DeliveryConfigActivity): the account's shipping methods (`delivery_ua.shipping_methods`), one of
            // them switched on or off, and a saved card removed from its seller or buyer profile; another account's are refused.
            route.matches(Regex("delivery/delivery/sellers/[^/]+/shipping-methods")) && method == "GET" ->
                if (segments[3] != account.text("id")) 403 to """{"code":"FORBIDDEN"}""" else 200 to JsonArray(uaShippingMethods[segments[3]].orEmpty()).toString()
            route.matches(Regex("delivery/delivery/sellers/[^/]+/shipping-methods")) && method == "PUT" ->
                uaShippingMethod(segments[3], Json.parseToJsonElement(body).jsonObject)
            route.matches(Regex("delivery/delivery/(sellers|buyers)/[^/]+/cards/[^/]+")) && method == "DELETE" ->
                uaDeleteCard(if (segments[2] == "sellers") uaSellers else uaBuyers, segments[3], segments[5])
            // The buyer's city and post office pickers (`delivery_ua.cities`, `delivery_ua.offices`): a carrier's cities, whole (the
            // pickers search them), and a city's offices with the weights and prices that they take; a city the carrier lacks is not found.
            route.matches(Regex("delivery/delivery/shipping-methods/[^/]+/cities")) && method == "GET" ->
                200 to (uaDelivery["cities"]?.jsonObject?.get(segments[3]) ?: JsonArray(emptyList())).toString()
            route.matches(Regex("delivery/delivery/shipping-methods/[^/]+/cities/[^/]+/offices")) && method == "GET" ->
                uaDelivery["cities"]?.jsonObject?.get(segments[3])?.jsonArray?.takeIf { cities -> cities.any { it.jsonObject.text("id") == segments[5] } }
                    ?.let { 200 to (uaDelivery["offices"]?.jsonObject?.get(segments[5]) ?: JsonArray(emptyList())).toString() } ?: notFound(method, route)
            // An ad's delivery details for the ad page (DeliveryViewModel), from its offer (`delivery_ua.offers`): its price, weight
            // and seller, whether the asked user has bought with delivery before, and the carriers with their delivery prices.
            route.matches(Regex("delivery/delivery/ads/[^/]+")) && method == "GET" ->
                uaDelivery["offers"]?.jsonObject?.get(segments[3])?.jsonObject?.let { 200 to uaAdDeliveryInfo(segments[3], it, query["userId"]?.single()).toString() } ?: notFound(method, route)
            // The buyer's donation on the payment step: one of the purchase's offered amounts (or none), added to its total.
            route.matches(Regex("delivery/delivery/ads/[^/]+/transactions/[^/]+/donation")) && method == "PATCH" ->
                uaDonation(segments[3], segments[5], Json.parseToJsonElement(body).jsonObject.getValue("donationAmount").jsonPrimitive.content.toInt()) ?: notFound(method, route)
            // The buyer's payment (UaPayUseCase): a session from the delivery API, then the UA payment API's (v2 and v3) purchase,
            // status, code confirmation and cancelling. The payment provider is not rebuilt: a card payment waits for the data
            // file's `ua_pay` confirmation; a confirmed or cancelled one ends refused. Nothing is ever paid; a purchase without a card
            // (cash on delivery) is taken, to be paid to the carrier.
            route == "delivery/delivery/payments/sessions" && method == "POST" -> 200 to buildJsonObject { put("id", "session-${++uaPaySessionCount}") }.toString()
            route.matches(Regex("api/v[23]/sessions/[^/]+/purchase")) && method == "POST" -> uaPurchase(segments[3], Json.parseToJsonElement(body).jsonObject)
            route.matches(Regex("api/v[23]/sessions/[^/]+/payments/[^/]+")) && method == "GET" ->
                uaPayments[segments[5]]?.takeIf { it.text("session") == segments[3] }?.let { 200 to JsonObject(it - "session" - "key").toString() } ?: notFound(method, route)
            route.matches(Regex("api/v[23]/sessions/[^/]+/payments/[^/]+/(confirm|cancel)")) && method == "POST" ->
                uaPaymentAnswer(segments[3], segments[5], segments[6], body) ?: notFound(method, route)
            // The feed-the-dog campaign's API (FeedTheDogService, at the campaign's site): an ad's feeding progress, the
            // account's acceptance of the rules, and its vote, once a day an ad, after the rules are accepted.
            route.startsWith("feedthedogs/") -> feedTheDog(method, segments)
            else -> notFound(method, route)
        }
    }

    /** The legacy seller confirmation's data: its orders (apart from the overview's), KYC status, saved addresses and points. */
    private val sellerConfirmation = store["delivery_pl_seller_confirmation"]?.jsonObject.orEmpty()
    private val confirmationOrders = sellerConfirmation["transactions"]?.jsonArray.orEmpty().map { it.jsonObject }.toMutableList()
    private val reusableAddresses = sellerConfirmation["reusable_addresses"]?.jsonArray.orEmpty().toMutableList()

    /** The addresses posted, with the ids given them. */
    private val addresses = mutableListOf<JsonObject>()

    private fun confirmationOrder(id: String) = confirmationOrders.firstOrNull { it.text("id") == id }

    /** A contract for the body's order: refused (422) unless the order is the account's sale still waiting for it. */
    private fun createContract(contract: JsonObject): Pair<Int, String> {
        val attributes = contract.getValue("attributes").jsonObject
        val order = attributes.text("orderId")?.let(::confirmationOrder)?.takeIf {
            val fields = it.getValue("attributes").jsonObject
            fields.getValue("seller").jsonObject.text("userId") == account.text("id") && fields.text("status").equals("order_created", true)
        } ?: return 422 to """{"errors":[{"status":"422","title":"Unprocessable Entity","detail":"order"}]}"""
        confirmationOrders[confirmationOrders.indexOf(order)] =
            JsonObject(order + ("attributes" to JsonObject(order.getValue("attributes").jsonObject + ("status" to JsonPrimitive("CONTRACT_CREATED")))))
        return 201 to buildJsonObject {
            put("data", buildJsonObject {
                put("id", "c-${order.text("id")}"); put("type", "contract")
                put("attributes", JsonObject(listOf("orderId", "sellerIban", "returnAddressId", "postingStationId").associateWith { attributes[it] ?: JsonNull }))
            })
        }.toString()
    }

    /** The Polish delivery orders (the data file's `delivery_pl_transactions` and `delivery_overview`): listed, read and answered. */
    private val plTransactions = (store["delivery_pl_transactions"]?.jsonArray.orEmpty() + store["delivery_overview"]?.jsonArray.orEmpty())
        .map { it.jsonObject }.toMutableList()

    /** A Polish delivery order by its transaction id or its order's id. */
    private fun plTransaction(id: String) = plTransactions.firstOrNull {
        it.text("id") == id || it.getValue("attributes").jsonObject.getValue("order").jsonObject.text("id") == id
    }

    /** The order's status changed by the seller's or buyer's answer (a 204); an unknown order is not found. */
    private fun plTransactionStatus(id: String, status: String, method: String, route: String): Pair<Int, String> {
        val transaction = plTransaction(id) ?: return notFound(method, route)
        val attributes = transaction.getValue("attributes").jsonObject
        plTransactions[plTransactions.indexOf(transaction)] = JsonObject(transaction + ("attributes" to JsonObject(attributes + ("status" to JsonPrimitive(status)))))
        return 204 to ""
    }

    /** Polish delivery's own checkout: the data file's `delivery_pl_checkout` and the orders sent. */
    private val plCheckout by lazy { store["delivery_pl_checkout"]?.jsonObject.orEmpty() }
    private val plCheckoutOrders = mutableListOf<String>()

    /** The ids of the payment pages that the orders were given: each stays unpaid. */
    private val payPages = mutableSetOf<String>()

    private fun plCheckoutPoint(id: String) = plCheckout["service_points"]?.jsonArray.orEmpty().map { it.jsonObject }.firstOrNull { it.text("id") == id }

    /** A MarketPay order: each empty contact field is a field error (400); else it is kept and answers its payment page. */
    private fun plCheckoutOrder(resource: JsonObject, path: String): Pair<Int, String> {
        val attributes = resource.getValue("data").jsonObject.getValue("attributes").jsonObject
        val contact = attributes["contact"]?.jsonObject.orEmpty()
        val missing = listOf("firstName", "lastName", "email", "phoneNumber").filter { (contact[it] as? JsonPrimitive)?.contentOrNull.isNullOrBlank() }
        if (missing.isNotEmpty()) return 400 to buildJsonObject {
            put("errors", JsonArray(missing.map { buildJsonObject {
                put("code", "REQUIRED"); put("source", buildJsonObject { put("pointer", "/data/attributes/contact/$it") })
            } }))
        }.toString()
        plCheckoutOrders.add(attributes.toString())
        val origin = if ("://" in path) path.substringBefore("://") + "://" + path.substringAfter("://").substringBefore("/") else ""
        payPages.add("order-${plCheckoutOrders.size}")
        return 200 to dataOf(buildJsonObject { put("url", "$origin/payments/pay/order-${plCheckoutOrders.size}") })
    }

    /** The Ukrainian safe deal's data: user profiles by id, rejection reasons by role, the transactions (changed by answers). */
    private val uaDelivery = store["delivery_ua"]?.jsonObject.orEmpty()
    private val uaUsers = uaDelivery["users"]?.jsonObject.orEmpty()

    /** The delivery details sent for posted ads, by ad id. */
    private val uaPostingInfo = mutableMapOf<String, JsonObject>()
    private val uaTransactions = uaDelivery["transactions"]?.jsonArray.orEmpty().map { it.jsonObject }.toMutableList()
    private val uaSellers = uaDelivery["sellers"]?.jsonObject.orEmpty().toMutableMap()
    private val uaBuyers = uaDelivery["buyers"]?.jsonObject.orEmpty().toMutableMap()
    private val uaShippingMethods = uaDelivery["shipping_methods"]?.jsonObject.orEmpty().mapValues { it.value.jsonArray.map { m -> m.jsonObject } }.toMutableMap()

    /** Switches one of the account's editable shipping methods on or off (400 for one it lacks or can't change); another's are refused. */
    private fun uaShippingMethod(userId: String, request: JsonObject): Pair<Int, String> {
        if (userId != account.text("id")) return 403 to """{"code":"FORBIDDEN"}"""
        val methods = uaShippingMethods[userId].orEmpty()
        val id = request.text("shippingMethod")
        if (methods.none { it.text("id") == id && it.text("editable") == "true" }) return 400 to """{"code":"SHIPPING_METHOD_NOT_EDITABLE"}"""
        uaShippingMethods[userId] = methods.map { if (it.text("id") == id) JsonObject(it + ("enabled" to request.getValue("enabled"))) else it }
        return 204 to ""
    }

    /** Removes a saved card from the account's seller or buyer profile in [profiles]: 403 for another's, 404 for a card it lacks. */
    private fun uaDeleteCard(profiles: MutableMap<String, JsonElement>, userId: String, cardId: String): Pair<Int, String> {
        if (userId != account.text("id")) return 403 to """{"code":"FORBIDDEN"}"""
        val profile = profiles[userId]?.jsonObject ?: JsonObject(emptyMap())
        val cards = profile["cards"]?.jsonArray.orEmpty()
        if (cards.none { it.jsonObject.text("id") == cardId }) return 404 to """{"code":"CARD_NOT_FOUND"}"""
        profiles[userId] = JsonObject(profile + ("cards" to JsonArray(cards.filter { it.jsonObject.text("id") != cardId })))
        return 204 to ""
    }

    /** Changes the saved cards of the account's seller profile ([userId] must be the account's); 204, or null when there is none. */
    private fun uaSellerCards(userId: String, change: (List<JsonObject>) -> List<JsonObject>): Pair<Int, String>? {
        val seller = uaSellers[userId]?.jsonObject?.takeIf { userId == account.text("id") } ?: return null
        uaSellers[userId] = JsonObject(seller + ("cards" to JsonArray(change(seller["cards"]?.jsonArray.orEmpty().map { it.jsonObject }))))
        return 204 to ""
    }

    /** The payout cards that sellers chose for their sales, by transaction id. */
    private val uaTransactionCards = mutableMapOf<String, String>()

    /** A seller profile as read for a sale ([transactionId]): the card chosen for that sale's payout is the selected one. */
    private fun uaSellerFor(seller: JsonObject, transactionId: String?): JsonObject {
        val cardId = uaTransactionCards[transactionId] ?: return seller
        val cards = seller["cards"]?.jsonArray.orEmpty().map { JsonObject(it.jsonObject + ("selected" to JsonPrimitive(it.jsonObject.text("id") == cardId))) }
        return JsonObject(seller + ("cards" to JsonArray(cards)))
    }

    /**
     * The account's payout card for its sale whose payout to the card failed (409 else): one of its saved cards (400 else),
     * kept for the sale, whose payout is retried (SELLER_CARD_PAYMENT_RETRY); another's sale is not found.
     */
    private fun uaTransactionCard(adId: String, id: String, cardId: String?): Pair<Int, String>? {
        val transaction = uaTransaction(adId, id)?.takeIf { it.partyId("seller") == account.text("id") } ?: return null
        if (transaction.text("status") !in listOf("SELLER_CARD_PAYMENT_ERROR", "SELLER_CARD_PAYMENT_RETRY")) {
            return 409 to """{"code":"action_not_allowed","description":"The transaction's payout card can no longer be changed"}"""
        }
        val cards = uaSellers[account.text("id")]?.jsonObject?.get("cards")?.jsonArray.orEmpty()
        if (cards.none { it.jsonObject.text("id") == cardId }) return 400 to """{"code":"CARD_NOT_FOUND"}"""
        uaTransactionCards[id] = cardId!!
        uaTransactions[uaTransactions.indexOf(transaction)] = JsonObject(transaction + ("status" to JsonPrimitive("SELLER_CARD_PAYMENT_RETRY")))
        return 204 to ""
    }

    private fun JsonObject.partyId(role: String) = getValue(role).jsonObject.text("id")

    /** The account's transactions in [role] (buyer or seller), of the asked short status, by offset and limit; another user's are refused. */
    private fun uaTransactionsPage(userId: String, query: Map<String, List<String>>): Pair<Int, String> {
        if (userId != account.text("id")) return 403 to """{"code":"forbidden","description":"Not your transactions"}"""
        val status = query["status"]?.single()
        val matching = uaTransactions.filter { it.partyId(query["role"]?.single().orEmpty()) == userId && (status == null || it.text("statusShort") == status) }
        val offset = query["offset"]?.single()?.toInt() ?: 0
        val limit = query["limit"]?.single()?.toInt() ?: matching.size
        return 200 to buildJsonObject {
            put("total", matching.size)
            put("pending", matching.count { t -> t.getValue("actions").jsonArray.any { it.jsonPrimitive.content == "confirm" } })
            put("entities", JsonArray(matching.drop(offset).take(limit)))
        }.toString()
    }

    /** A transaction of the ad that the account buys or sells. */
    private fun uaTransaction(adId: String, id: String) = uaTransactions.firstOrNull {
        it.text("id") == id && it.getValue("ad").jsonObject.text("id") == adId && account.text("id") in listOf(it.partyId("buyer"), it.partyId("seller"))
    }

    /**
     * The account's reject or confirm: allowed only while the transaction lists the action (409 with the API's error else).
     * A reject ends it as rejected by the account's side with the given reason; the seller's confirm accepts it with the sender's names.
     */
    private fun uaTransactionAnswer(adId: String, id: String, action: String, request: JsonObject): Pair<Int, String>? {
        val transaction = uaTransaction(adId, id) ?: return null
        if (transaction.getValue("actions").jsonArray.none { it.jsonPrimitive.content == action }) {
            return 409 to """{"code":"action_not_allowed","description":"The transaction can no longer be ${action}ed"}"""
        }
        val bySeller = transaction.partyId("seller") == account.text("id")
        val changed = if (action == "reject") mapOf(
            "status" to JsonPrimitive("REJECTED"), "statusShort" to JsonPrimitive("rejected"),
            "rejection" to buildJsonObject {
                put("reason_code", if (bySeller) "DeliveryRejectedBySeller" else "DeliveryRejectedByBuyer"); put("reason_text", request.text("reason"))
            },
        ) else mapOf(
            "status" to JsonPrimitive("ACCEPTED"), "statusShort" to JsonPrimitive("accepted"),
            "sender" to JsonObject(transaction.getValue("sender").jsonObject + request.getValue("sender").jsonObject),
        )
        uaTransactions[uaTransactions.indexOf(transaction)] = JsonObject(transaction + changed + ("actions" to JsonArray(emptyList())))
        return 204 to ""
    }

    /** The buyer's choice among the transaction's offered payment methods (400 for one not offered): kept, answered with the cost. */
    private fun uaPaymentMethod(adId: String, id: String, paymentMethod: String?): Pair<Int, String>? {
        val transaction = uaTransaction(adId, id) ?: return null
        val offered = transaction["paymentMethods"]?.jsonArray.orEmpty().map { it.jsonObject }
        if (offered.none { it.text("id") == paymentMethod && it.text("disabled") != "true" }) return 400 to """{"code":"PAYMENT_METHOD_NOT_AVAILABLE"}"""
        val recipient = JsonObject(transaction.getValue("recipient").jsonObject + ("paymentMethod" to JsonPrimitive(paymentMethod)))
        uaTransactions[uaTransactions.indexOf(transaction)] = JsonObject(transaction + ("recipient" to recipient))
        return 200 to buildJsonObject { put("cost", transaction.getValue("cost")); put("paymentMethod", paymentMethod) }.toString()
    }

    /** An ad's delivery details from its [offer]; [userId], when given, is a returning buyer with a purchase among the transactions. */
    private fun uaAdDeliveryInfo(adId: String, offer: JsonObject, userId: String?) = buildJsonObject {
        put("id", adId)
        put("product", buildJsonObject { put("price", offer.getValue("price")); put("weight", offer.getValue("weight")) })
        put("seller", buildJsonObject { put("id", offer.getValue("seller").jsonObject.text("id")) })
        put("buyer", buildJsonObject { put("blocked", false); put("isReturningUser", userId != null && uaTransactions.any { it.partyId("buyer") == userId }) })
        put("delivery", buildJsonObject {
            put("enabled", true); put("allowedQuantity", JsonArray(listOf(JsonPrimitive(1))))
            put("shippingMethods", JsonArray(offer.getValue("shipping").jsonObject.map { (id, price) ->
                buildJsonObject { put("id", id); put("active", true); put("minDeliveryCost", price)
                    put("name", uaShippingMethods.values.flatten().firstOrNull { it.text("id") == id }?.text("name") ?: id) }
            }))
        })
    }

    /** The buyer's donation: 0 or one of the transaction's offered amounts (400 else), kept in its cost and totals; answered with the cost. */
    private fun uaDonation(adId: String, id: String, amount: Int): Pair<Int, String>? {
        val transaction = uaTransaction(adId, id)?.takeIf { it.partyId("buyer") == account.text("id") } ?: return null
        val offered = transaction["donation"]?.jsonObject?.get("options")?.jsonArray.orEmpty().map { it.jsonObject.getValue("value").jsonPrimitive.content.toInt() }
        if (amount != 0 && amount !in offered) return 400 to """{"code":"DONATION_NOT_AVAILABLE"}"""
        val cost = transaction.getValue("cost").jsonObject
        val change = amount - (cost.text("donationAmount")?.toInt() ?: 0)
        fun JsonObject.withTotal() = JsonObject(this + ("total" to JsonPrimitive(getValue("total").jsonPrimitive.content.toInt() + change)))
        val changed = JsonObject(cost.withTotal() + ("donationAmount" to JsonPrimitive(amount)) + ("promo" to cost.getValue("promo").jsonObject.withTotal()))
        uaTransactions[uaTransactions.indexOf(transaction)] = JsonObject(transaction + ("cost" to changed))
        return 200 to buildJsonObject { put("cost", changed) }.toString()
    }

    /**
     * A transaction of the account buying [adId] with its delivery offer: the ad's price (times the quantity) and the chosen
     * carrier's delivery price; refused for an ad without an offer (404), the account's own ad (403) or a carrier that the
     * offer lacks (400). It waits for the payment, as the data file's purchases do.
     */
    private fun uaNewTransaction(adId: String, request: JsonObject): Pair<Int, String> {
        val offer = uaDelivery["offers"]?.jsonObject?.get(adId)?.jsonObject ?: return 404 to """{"code":"NOT_FOUND"}"""
        val seller = offer.getValue("seller").jsonObject
        if (seller.text("id") == account.text("id")) return 403 to """{"code":"FORBIDDEN"}"""
        val recipient = request.getValue("recipient").jsonObject
        val deliveryPrice = offer.getValue("shipping").jsonObject[recipient.text("shippingMethod")]?.jsonPrimitive?.content?.toInt()
            ?: return 400 to """{"code":"SHIPPING_METHOD_NOT_AVAILABLE"}"""
        val quantity = request.text("quantity")?.toInt() ?: 1
        val price = offer.getValue("price").jsonPrimitive.content.toInt() * quantity
        val now = java.time.OffsetDateTime.now()
        val transaction = buildJsonObject {
            put("id", "ua-new-${uaTransactions.size + 1}")
            put("ad", buildJsonObject { put("id", adId); put("title", offer.text("title")); put("photo", "") })
            put("createdAt", now.toString()); put("expiresAt", now.plusDays(3).toString())
            put("buyer", buildJsonObject { put("id", account.text("id")); put("phone", recipient.text("phone")); put("avatar", ""); put("username", account.text("name")) })
            put("seller", seller)
            put("statusShort", "new"); put("status", "NEW")
            put("cost", buildJsonObject {
                put("product", buildJsonObject { put("price", price); put("commission", 0) })
                put("delivery", buildJsonObject { put("price", deliveryPrice); put("commission", 0) })
                put("commission", JsonArray(emptyList()))
                put("promo", buildJsonObject {
                    put("delivery", buildJsonObject { put("price", 0); put("commission", 0) }); put("total", price); put("vendor", JsonNull)
                })
                put("total", price + deliveryPrice); put("sellerReceives", price); put("takerateFee", 0)
                put("discount", buildJsonObject { put("amount", 0) })
            })
            put("product", buildJsonObject { put("weight", offer.getValue("weight")); put("quantity", quantity); put("takeratePercent", 0.0) })
            put("orderId", ""); put("purchaseId", JsonNull)
            put("recipient", JsonObject(mapOf("cityName" to JsonNull) + recipient - "email" + ("paymentMethod" to JsonPrimitive("CREDIT_CARD"))))
            put("sender", buildJsonObject {
                put("firstName", JsonNull); put("lastName", JsonNull); put("patronymic", JsonNull); put("cityId", ""); put("cityName", JsonNull)
                put("shippingMethod", recipient.text("shippingMethod")); put("paymentMethod", "CREDIT_CARD"); put("phone", seller.text("phone"))
            })
            put("package", buildJsonObject { put("cheque", JsonNull) })
            put("actions", JsonArray(listOf(JsonPrimitive("reject"))))
            put("paymentMethods", offer.getValue("paymentMethods"))
        }
        uaTransactions += transaction
        return 201 to buildJsonObject { put("transactionData", transaction) }.toString()
    }

    /** The payment sessions made (numbered from 1) and the payments by id, with their session and key. */
    private var uaPaySessionCount = 0
    private val uaPayments = mutableMapOf<String, JsonObject>()
    private val uaPay = store["ua_pay"]?.jsonObject.orEmpty()

    /** A purchase of a known session: a card's CVV must be three digits (else the API's format error); a card payment waits for its confirmation. */
    private fun uaPurchase(sessionId: String, request: JsonObject): Pair<Int, String> {
        if (sessionId.removePrefix("session-").toIntOrNull()?.let { it in 1..uaPaySessionCount } != true) return 404 to """{"code":"SESSION_NOT_FOUND"}"""
        val card = request["card"] as? JsonObject
        if (card != null && card.text("cvv")?.matches(Regex("\\d{3}")) != true) return 400 to """{"code":"FORMAT_ERROR","fields":{"params":{"cvv":"invalid"}}}"""
        val id = "payment-${uaPayments.size + 1}"
        uaPayments[id] = buildJsonObject {
            put("id", id); put("session", sessionId); put("key", "key-$id")
            if (card == null) put("status", "FINISHED") else { put("status", "NEEDS_CONFIRMATION"); uaPay["confirmation"]?.let { put("confirmation", it) } }
        }
        return 200 to buildJsonObject { put("id", id); put("key", "key-$id") }.toString()
    }

    /** A code confirming (its payment's key with it) or a cancelling of a payment that waits for it: either ends refused, with the data file's reason. */
    private fun uaPaymentAnswer(sessionId: String, id: String, action: String, body: String): Pair<Int, String>? {
        val payment = uaPayments[id]?.takeIf { it.text("session") == sessionId } ?: return null
        if (payment.text("status") != "NEEDS_CONFIRMATION") return 409 to """{"code":"PAY_IS_NOT_ALLOWED"}"""
        if (action == "confirm" && Json.parseToJsonElement(body).jsonObject.text("key") != payment.text("key")) return 400 to """{"code":"WRONG_KEY"}"""
        uaPayments[id] = JsonObject(payment - "confirmation" + mapOf("status" to JsonPrimitive("REJECTED"), "reason" to (uaPay["refusal"] ?: JsonObject(emptyMap()))))
        return 204 to ""
    }

    /** The feed-the-dog campaign's ads (from the data file), with their progress now, and what the account has done. */
    private val feedTheDogOffers = store["feed_the_dog"]?.jsonObject?.get("offers")?.jsonArray.orEmpty()
        .associate { it.jsonObject.text("ad_id")!! to it.jsonObject.toMutableMap() }
    private val feedTheDogStep = store["feed_the_dog"]?.jsonObject?.get("vote_step")?.jsonPrimitive?.content?.toInt() ?: 10
    private var dogRulesAccepted = false
    private val dogVotes = mutableSetOf<String>()

    private fun feedTheDog(method: String, segments: List<String>): Pair<Int, String> {
        if (segments == listOf("feedthedogs", "user") && method == "POST") {
            dogRulesAccepted = true
            return 204 to ""
        }
        val offer = segments.getOrNull(2)?.takeIf { segments[1] == "offers" }?.let(feedTheDogOffers::get)
            ?: return notFound(method, segments.joinToString("/"))
        val adId = segments[2]
        val progress = offer.getValue("progress").jsonPrimitive.content.toInt()
        when {
            segments.size == 3 && method == "GET" -> Unit
            segments.size == 4 && segments[3] == "vote" && method == "POST" -> when {
                !dogRulesAccepted -> return 403 to """{"error":{"status":403,"title":"Forbidden","detail":"The campaign's rules are not accepted."}}"""
                adId in dogVotes || progress >= 100 -> return 409 to """{"error":{"status":409,"title":"Conflict","detail":"No vote left for this ad today."}}"""
                else -> {
                    dogVotes += adId
                    offer["progress"] = JsonPrimitive(minOf(100, progress + feedTheDogStep))
                }
            }
            else -> return notFound(method, segments.joinToString("/"))
        }
        val now = offer.getValue("progress").jsonPrimitive.content.toInt()
        return 200 to dataOf(buildJsonObject {
            put("progress", now)
            put("can_vote", adId !in dogVotes && now < 100)
            put("rules_accepted", dogRulesAccepted)
            put("species", offer["species"]!!)
        })
    }

    /** The profile's basic information: the account's name and phone, its place with the names of `geo`, its choices. */
    private fun contactDetails(): String {
        val city = geoRegions.flatMap(::geoCities).firstOrNull { it.text("id") == contactPlace.first }
        val district = city?.let(::geoDistricts)?.firstOrNull { it.text("id") == contactPlace.second }
        fun place(place: JsonObject?) = place?.let { buildJsonObject { put("id", it.text("id")); put("name", it.text("name")) } } ?: JsonNull
        return dataOf(buildJsonObject {
            put("person", profileChanges["name"] ?: account.getValue("name")); put("phone", accountPhone)
            put("city", place(city)); put("district", place(district))
            contactChoices.forEach { (key, value) -> put(key, value) }
        })
    }

    /** The profile's basic information as its edit sends it (a form): checked, then kept as the account's. */
    private fun saveContactDetails(form: Map<String, List<String>>): Pair<Int, String> {
        fun field(name: String) = form[name]?.singleOrNull().orEmpty()
        val person = field("person").trim()
        val phone = field("phone")
        val cityId = field("city_id").takeIf { it !in setOf("", "0") }
        val districtId = field("district_id").takeIf { it !in setOf("", "0") }
        val city = geoRegions.flatMap(::geoCities).firstOrNull { it.text("id") == cityId }
        return when {
            person.length < 2 -> 400 to fieldRefusal("person", "The name must be at least 2 characters long.")
            person.length > 50 || !person.all { it.isLetter() || it in " .'-" } ->
                400 to fieldRefusal("person", "The name may hold only letters, spaces, dots, apostrophes and hyphens, up to 50.")
            phone.isNotEmpty() && !phone.removePrefix("+").matches(Regex("[0-9]{9,15}")) ->
                400 to fieldRefusal("phone", "This is not a valid phone number.")
            cityId != null && city == null || districtId != null && city?.let(::geoDistricts).orEmpty().none { it.text("id") == districtId } ->
                400 to fieldRefusal("city_id", "This place is not known.")
            else -> {
                profileChanges["name"] = JsonPrimitive(person)
                accountPhone = phone.ifEmpty { null }
                contactPlace = cityId to districtId
                contactChoices["autocomplete_contact_details"] = field("receive_email") == "true"
                contactChoices["hide_user_ads"] = field("listing") == "true"
                200 to contactDetails()
            }
        }
    }

    /** The API's error answer for a call that the server does not know. */
    private fun notFound(method: String, route: String) =
        404 to """{"error":{"status":404,"title":"Not Found","detail":"$method $route"}}"""

    private fun pendingRating(uuid: String) = pendingRatings.firstOrNull { it.text("ratingUUID") == uuid }

    private fun nextPendingRating(uuid: String) = pendingRatings.firstOrNull { it.text("ratingUUID") != uuid }?.text("ratingUUID")

    /** Why a rating can't be given: already given (409, as the ratings service says it) or unknown. */
    private fun ratingRefused(uuid: String) =
        if (uuid in ratedRatings) 409 to """{"error":{"status":409,"title":"Conflict"}}""" else notFound("", "rating $uuid")

    /** rating_details' entries where the signed-in user is the [party] (seller: received, buyer: given); no deleted ones with filterByDeleted=false. */
    private fun ratings(party: String, query: Map<String, List<String>>) = store["rating_details"]?.jsonArray.orEmpty().map { it.jsonObject }
        .filter { it.text(party) == account.text("name") }
        .filter { query["filterByDeleted"]?.first() != "false" || it.text("deleted") != "true" }

    /** One page of [ratings] by `offset` and `limit`, each entry with the service's [fields], and their total. */
    private fun ratingsPage(ratings: List<JsonObject>, query: Map<String, List<String>>, vararg fields: String) = buildJsonObject {
        put("totalCount", ratings.size)
        val page = ratings.drop(query["offset"]?.first()?.toInt() ?: 0).take(query["limit"]?.first()?.toInt() ?: ratings.size)
        put("entries", JsonArray(page.map { entry -> JsonObject(entry.filterKeys { it in fields }) }))
    }.toString()

    /** The score of the received ratings that count (not deleted): average stars, stars' buckets, counts and tags' tally. */
    private fun scoreDetails(): Pair<Int, String> {
        val all = ratings("sellerName", emptyMap())
        val valid = all.filter { it.text("deleted") != "true" }
        if (all.isEmpty()) return 204 to ""
        val stars = valid.map { it.int("stars") }
        val tags = valid.flatMap { it["tags"]?.jsonArray.orEmpty().map { tag -> tag.jsonObject } }.groupBy { it.text("id") }
        return 200 to buildJsonObject {
            put("value", if (stars.isEmpty()) 0.0 else stars.average())
            put("details", buildJsonObject { (1..5).forEach { n -> put("stars_$n", stars.count { it == n }) } })
            put("ratings", buildJsonObject {
                put("totalCount", all.size); put("validCount", valid.size)
                put("deletedCount", all.size - valid.size)
            })
            put("tags", JsonArray(tags.values.map { same -> JsonObject(same.first() + ("quantity" to JsonPrimitive(same.size))) }))
        }.toString()
    }

    /**
     * A user's rating as the seller reputation service gives it (its `rating` score): the average stars, out of 5, of the
     * rating_details that the user of [userId] (an ad's seller or the account) received and that count; labelled none,
     * with score 0, for a user without any.
     */
    private fun oldRating(userId: String): String {
        val stars = receivedStars { it.text("id") == userId }
        fun range(min: Number, max: Number) = buildJsonObject { put("min", min); put("max", max) }
        return buildJsonObject {
            put("body", JsonArray(listOf(buildJsonObject {
                put("name", "rating")
                put("data", buildJsonObject {
                    put("label", if (stars.isEmpty()) "none" else "rated"); put("score", if (stars.isEmpty()) 0.0 else stars.average()); put("range", range(0, 5))
                })
                put("bucketSpec", JsonArray(listOf(
                    buildJsonObject { put("bucketName", "none"); put("range", range(0, 0)) },
                    buildJsonObject { put("bucketName", "rated"); put("range", range(0, 5)) },
                )))
            })))
        }.toString()
    }

    /** The stars of the ratings that count (not deleted) received by the user (an ad's seller or the account) that [isUser] picks. */
    private fun receivedStars(isUser: (JsonObject) -> Boolean): List<Int> {
        val name = (ads.mapNotNull { it["user"]?.jsonObject } + account).firstOrNull(isUser)?.text("name")
        return store["rating_details"]?.jsonArray.orEmpty().map { it.jsonObject }
            .filter { name != null && it.text("sellerName") == name && it.text("deleted") != "true" }.map { it.int("stars") }
    }

    /** The average stars and the count of the ratings that count, received by the user of [uuid]. */
    private fun publicScore(uuid: String): Pair<Int, String> {
        val stars = receivedStars { it.text("uuid") == uuid }
        if (stars.isEmpty()) return 204 to ""
        return 200 to buildJsonObject { put("value", stars.average()); put("ratings", buildJsonObject { put("count", stars.size) }) }.toString()
    }

    /** One page of the data file's pending ratings: `offset` and `limit` as the ratings service asks, with the total. */
    private fun pendingRatingsPage(query: Map<String, List<String>>): String {
        val offset = query["offset"]?.first()?.toInt() ?: 0
        val limit = query["limit"]?.first()?.toInt() ?: pendingRatings.size
        return buildJsonObject {
            put("totalCount", pendingRatings.size)
            put("entries", JsonArray(pendingRatings.drop(offset).take(limit)))
        }.toString()
    }

    /** The active ads that match every given filter (category and city 0: any), sorted as `sort_by` asks (newest first by default). */
    private fun search(query: Map<String, List<String>>): List<JsonObject> {
        val words = query["query"]?.firstOrNull()?.lowercase()?.split(" ")?.filter { it.isNotBlank() }.orEmpty()
        val found = ads.filter { ad ->
            val text = "${ad.text("title")} ${ad.text("description")}".lowercase()
            ad.text("status") == "active" && words.all { it in text } &&
                query["category_id"]?.first()?.takeIf { it != "0" }?.let { it in categoryPath(ad["category"]?.jsonObject?.text("id")) } != false &&
                query["user_id"]?.first()?.let { it == ad["user"]?.jsonObject?.text("id") } != false &&
                query["city_id"]?.first()?.takeIf { it != "0" }?.let { it == ad["location"]?.jsonObject?.get("city")?.jsonObject?.text("id") } != false
        }
        return when (query["sort_by"]?.first()) {
            "filter_float_price:asc" -> found.sortedBy(::price)
            "filter_float_price:desc" -> found.sortedByDescending(::price)
            else -> found.sortedByDescending { (it.text("last_refresh_time") ?: it.text("created_time"))?.let(java.time.OffsetDateTime::parse) }
        }
    }

    /** The data file's `search_tiles`: each shown on the first page of a search for its text (`query`), where its `position` puts it. */
    private val searchTiles = store["search_tiles"]?.jsonArray.orEmpty().map { it.jsonObject }

    /** One page of [found] (`offset`, `limit`: 40 by default), with the link to the next page while more remain; the first page of a text search carries its tiles. */
    private fun page(found: List<JsonObject>, query: Map<String, List<String>>, url: String): String {
        val offset = query["offset"]?.first()?.toIntOrNull() ?: 0
        val limit = query["limit"]?.first()?.toIntOrNull() ?: 40
        val base = url.substringBefore("?")
        val others = url.substringAfter("?", "").split("&").filter { it.isNotEmpty() && !it.startsWith("offset=") }
        val next = (others + "offset=${offset + limit}").joinToString("&", "$base?")
        return buildJsonObject {
            put("data", JsonArray(found.drop(offset).take(limit)))
            put("metadata", buildJsonObject {
                put("total_elements", found.size)
                val tiles = searchTiles.filter { offset == 0 && it.text("query") == query["query"]?.firstOrNull()?.lowercase() }
                if (tiles.isNotEmpty()) put("tiles", JsonArray(tiles.map { JsonObject(it - "query") }))
            })
            put("links", buildJsonObject {
                put("self", buildJsonObject { put("href", url) })
                if (offset + limit < found.size) put("next", buildJsonObject { put("href", next) })
            })
        }.toString()
    }

    private fun list(found: List<JsonObject>) =
        """{"data":${JsonArray(found)},"metadata":{"total_elements":${found.size}}}"""

    private val geoRegions = store["geo"]?.jsonObject?.get("regions")?.jsonArray.orEmpty().map { it.jsonObject }
    private fun geoCities(region: JsonObject) = region["cities"]?.jsonArray.orEmpty().map { it.jsonObject }
    private fun geoDistricts(city: JsonObject) = city["districts"]?.jsonArray.orEmpty().map { it.jsonObject }

    /** A region, city or district of `geo` as the chooser's lists give it: its id under [idKey], beside its parent's. */
    private fun geoLocation(place: JsonObject, idKey: String, parent: JsonObject? = null) = buildJsonObject {
        put("name", place.text("name"))
        put(idKey, place.text("id"))
        parent?.let { put(if (idKey == "cityId") "regionId" else "cityId", it.text("id")) }
        place.text("lat")?.let { put("latitude", it) }
        place.text("lon")?.let { put("longitude", it) }
        if (idKey == "cityId") put("hasDistricts", geoDistricts(place).isNotEmpty())
    }

    /** The autocomplete's places: each city and district whose name starts with `query`, or the city nearest to the position. */
    private fun geoSuggestions(query: Map<String, List<String>>): List<JsonObject> {
        fun point(place: JsonObject) = buildJsonObject {
            put("id", place.text("id")); put("name", place.text("name"))
            place.text("lat")?.let { put("lat", it.toDouble()) }; place.text("lon")?.let { put("lon", it.toDouble()) }
        }
        fun suggestion(region: JsonObject, city: JsonObject, district: JsonObject?) = buildJsonObject {
            put("region", point(region)); put("city", point(city)); district?.let { put("district", point(it)) }
        }
        val places = geoRegions.flatMap { region -> geoCities(region).map { region to it } }
        val text = query["query"]?.singleOrNull().orEmpty().lowercase()
        val lat = query["latitude"]?.singleOrNull()?.toDoubleOrNull()
        val lon = query["longitude"]?.singleOrNull()?.toDoubleOrNull()
        return when {
            text.isNotEmpty() -> places.flatMap { (region, city) ->
                listOfNotNull(suggestion(region, city, null).takeIf { city.text("name")!!.lowercase().startsWith(text) }) +
                    geoDistricts(city).filter { it.text("name")!!.lowercase().startsWith(text) }.map { suggestion(region, city, it) }
            }
            lat != null && lon != null -> places.minByOrNull { (_, city) ->
                val dLat = city.text("lat")!!.toDouble() - lat
                val dLon = city.text("lon")!!.toDouble() - lon
                dLat * dLat + dLon * dLon
            }?.let { (region, city) -> listOf(suggestion(region, city, null)) }.orEmpty()
            else -> emptyList()
        }
    }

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
        // the account's conversation about the ad goes on; else a new one starts
        val conversation = conversations.firstOrNull { it["ad"]?.jsonObject?.text("id") == ad.text("id") } ?: mutableMapOf<String, JsonElement>(
            "id" to JsonPrimitive("c-${conversations.size + 1}"),
            "ad" to buildJsonObject { put("id", ad.text("id")); put("title", ad.text("title")) },
            "respondent" to buildJsonObject { put("id", user.text("id")); put("name", user.text("name")) },
        ).also { conversations.add(0, it) }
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

    /** The data file's employer of [userId] (its `user_id`) or of [uuid] (its profile's `id`). */
    private fun employer(userId: String? = null, uuid: String? = null) = store["employer_profiles"]?.jsonArray.orEmpty()
        .map { it.jsonObject }.firstOrNull { (userId != null && it.text("user_id") == userId) || (uuid != null && it["profile"]?.jsonObject?.text("id") == uuid) }

    /** A GraphQL request's variables (none: empty). */
    private fun variables(body: String) = Json.parseToJsonElement(body).jsonObject["variables"]?.jsonObject.orEmpty()

    private fun category(id: String) = categories.firstOrNull { it.text("category_id") == id }

    /** The category's id and its parents' ids, from the leaf up. */
    private fun categoryPath(id: String?): List<String> = generateSequence(id) { child ->
        category(child)?.text("parent")?.takeIf { it != "0" }
    }.toList()

    private fun price(ad: JsonObject) = ad["params"]?.jsonArray?.map { it.jsonObject }
        ?.firstOrNull { it.text("key") == "price" }?.get("value")?.jsonObject?.get("value")?.jsonPrimitive?.doubleOrNull ?: 0.0

    private fun Map<String, JsonElement>.text(key: String) = (get(key) as? JsonPrimitive)?.content

    /** A sales order's answers: its info, its sections (the confirmation once submitted), payout option and cost. */
    private fun salesOrder(order: MutableMap<String, JsonElement>, method: String, rest: List<String>, body: String): Pair<Int, String> {
        val accepted = 200 to noErrors
        return when (rest.joinToString("/")) {
            "" -> 200 to buildJsonObject { put("data", buildJsonObject { put("id", order.getValue("id")); put("item", order.getValue("item")) }) }.toString()
            "confirmation/next" -> 200 to buildJsonObject {
                put("data", JsonArray(listOfNotNull(
                    buildJsonObject { put("type", "fulfillment"); put("id", order.getValue("fulfillment")); put("state", "completed") },
                    buildJsonObject { put("type", "payout-option-selection"); put("payoutOptions", order.getValue("payoutOptions"))
                        put("state", if (order["payoutOption"] != null) "completed" else "required") },
                    buildJsonObject { put("type", "cost-breakdown"); put("state", "completed") },
                    order["confirmed"]?.let { buildJsonObject { put("type", "seller-confirmation"); put("state", "completed") } },
                )))
            }.toString()
            "payout-option-selection" -> 200 to buildJsonObject { put("data", buildJsonObject { order["payoutOption"]?.let { put("payoutOption", it) } }) }.toString()
            "payout-option-selection/submit" -> accepted.also { order["payoutOption"] = Json.parseToJsonElement(body).jsonObject.getValue("payoutOption") }
            "cost-breakdown" -> 200 to buildJsonObject { put("data", buildJsonObject { put("cost", order.getValue("cost")) }) }.toString()
            "seller-confirmation/submit" -> accepted.also { order["confirmed"] = JsonPrimitive(true) }
            else -> notFound(method, "order/v1/sales-order/${order.text("id")}/${rest.joinToString("/")}")
        }
    }

    /** The delivery of a sales order's fulfillment: the products offered (`next`) and the one chosen. */
    private fun fulfillment(order: Map<String, JsonElement>, step: String): Pair<Int, String> {
        val delivery = order.getValue("delivery").jsonObject
        return 200 to if (step == "next") buildJsonObject {
            put("data", JsonArray(listOf(buildJsonObject {
                put("type", "delivery-product-selection"); put("state", "completed"); put("fulfillmentParty", "SENDER")
                put("options", delivery.getValue("options"))
                delivery["parcel"]?.let { put("parcel", it) }
            })))
        }.toString() else buildJsonObject {
            put("data", buildJsonObject { put("deliveryProductId", delivery.getValue("chosen")); put("metadata", delivery.getValue("metadata")) })
        }.toString()
    }

    private fun query(text: String): Map<String, List<String>> = text.split("&").filter { "=" in it }.groupBy(
        { URLDecoder.decode(it.substringBefore("="), "UTF-8") }, { URLDecoder.decode(it.substringAfter("="), "UTF-8") },
    )

    /** Answers saved for each application: its ID to the answers as sent. */
    private val applyAnswers = mutableMapOf<String, JsonElement>()

    /** A GraphQL request's operation name, null for any other body. */
    private fun operation(body: String): String? =
        runCatching { Json.parseToJsonElement(body).jsonObject.text("operationName") }.getOrNull()

    /** The paid features offered for the asked ad (the gateway's `vasList`, with the ad's metadata); null for an unknown ad. */
    private fun vases(body: String): String {
        val ad = ad(Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject.text("adId")!!)
        val category = ad?.get("category")?.jsonObject?.text("id")
        val list = ad?.let {
            val offer = store.getValue("vases").jsonObject
            JsonObject(offer + ("metadata" to buildJsonObject {
                put("ad_title", it.text("title")); put("currency_symbol", offer.getValue("currency_symbol"))
                put("cat_l1_id", category)
                put("cat_l1_name", category?.let(::category)?.text("name"))
                put("seller_type", "private")
            }) - "currency_symbol")
        }
        return dataOf(buildJsonObject { put("b2c", buildJsonObject { put("vasList", list ?: JsonNull) }) })
    }

    private val packets = store["packets"]?.jsonObject.orEmpty()

    /**
     * An owner's action on an ad of the account's, done on the stored ad: a free activation makes it active for 30 days
     * (an extension 30 days past its end), deactivating ends it (`removed_by_user`: out of searches and the home feed),
     * refreshing pushes it up, removing takes it out of the store; an activation or extension that needs a packet paid
     * leaves it as it is and says which packet. Another's ad, or an unknown one, is refused: a status other than SUCCESS.
     */
    private fun updateAd(body: String): String {
        val variables = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject
        val action = variables.text("action")
        val ad = ad(variables.text("id")!!)?.takeIf { it["user"]?.jsonObject?.text("id") == account.text("id") }
            ?: return updateAdAnswer("FAILED", "Ad not found", JsonNull)
        val packetId = packets["paid_ads"]?.jsonObject?.text(ad.text("id")!!)
        val now = java.time.OffsetDateTime.now()
        fun change(vararg entries: Pair<String, String>) {
            ads[ads.indexOf(ad)] = JsonObject(ad + entries.associate { it.first to JsonPrimitive(it.second) })
        }
        when (action) {
            "ACTIVATE", "EXTEND" -> if (packetId == null) {
                val end = ad.text("valid_to_time")?.let(java.time.OffsetDateTime::parse)?.takeIf { action == "EXTEND" && it > now } ?: now
                change("status" to "active", "valid_to_time" to end.plusDays(30).toString())
            }
            "DEACTIVATE" -> change("status" to "removed_by_user")
            "REFRESH" -> change("last_refresh_time" to now.toString())
            "REMOVE" -> ads.remove(ad)
        }
        val result = buildJsonObject {
            put("code", if (packetId == null) "success_from_free_limit" else "error_payment_required")
            put("duration", if (packetId == null) JsonPrimitive(30) else JsonNull)
            put("paymentData", packetId?.let {
                buildJsonObject {
                    put("packetId", it); put("megaPacketId", JsonNull); put("adTitle", ad.text("title"))
                    put("categoryPath", JsonNull); put("categoryRootId", ad["category"]?.jsonObject?.text("id")); put("zoneId", JsonNull)
                }
            } ?: JsonNull)
        }
        val paying = action in setOf("ACTIVATE", "EXTEND")
        return updateAdAnswer(if (paying && packetId != null) "FAILED" else "SUCCESS", null, if (paying) result else JsonNull)
    }

    private fun updateAdAnswer(status: String, message: String?, activateResult: JsonElement) = dataOf(buildJsonObject {
        put("b2c", buildJsonObject {
            put("updateAd", buildJsonObject { put("status", status); put("message", message); put("activateResult", activateResult) })
        })
    })

    /** A packet's variants (single ads and packages, by capacity) with the asked ad's title and category; null for an unknown packet. */
    private fun packetVariants(query: Map<String, List<String>>): String? {
        val variants = packets["variants"]?.jsonObject?.get(query["packet_id"]?.first() ?: return null) ?: return null
        val ad = query["ad_id"]?.first()?.let(::ad)
        return buildJsonObject {
            put("data", variants)
            put("metadata", ad?.let {
                buildJsonObject { put("ad_title", it.text("title")); put("category_id", it["category"]?.jsonObject?.text("id")) }
            } ?: JsonNull)
        }.toString()
    }

    /** The data file's apply questions, asked for any ad. */
    private fun applyQuestions(): String =
        """{"data":{"candidateProfile":{"applyQuestions":${store["apply_questions"] ?: JsonArray(emptyList())}}}}"""

    /** Keeps the answers under the application's ID and answers with that ID. */
    private fun saveApplyAnswers(body: String): String {
        val variables = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject
        val applicationId = variables.text("ID")!!
        applyAnswers[applicationId] = variables.getValue("answers")
        return buildJsonObject {
            put("data", buildJsonObject { put("candidateProfile", buildJsonObject { put("applyQuestions", applicationId) }) })
        }.toString()
    }

    private var uploads = 0

    /** The chat API: lists by the chat tab's filters, one conversation, messages, state changes, blocking, typing. */
    private fun chat(method: String, route: String, query: Map<String, List<String>>, body: String): Pair<Int, String> {
        val segments = route.split("/")
        val json = if (body.startsWith("{")) Json.parseToJsonElement(body).jsonObject else JsonObject(emptyMap())
        val conversation = conversations.firstOrNull { it.text("id") == (json.text("conversation_id") ?: segments.getOrNull(2)) }
        fun flag(key: String, value: Boolean) = conversation?.let { it[key] = JsonPrimitive(value); 204 to "" } ?: notFound(method, route)
        return when {
            route == "api/counters" -> 200 to """{"data":{"unread":${conversations.sumOf { it.text("unread_count")?.toInt() ?: 0 }}}}"""
            route == "api/apollo/token" -> 200 to """{"data":{"token":"apollo-${account.text("id")}","expiry":${System.currentTimeMillis() / 1000 + 3600}}}"""
            route == "api/conversations" && method == "GET" -> 200 to JsonObject(mapOf("data" to JsonArray(
                conversations.filter { chatFilter(it, query) }.map(::JsonObject)
            ))).toString()
            route == "api/conversations" -> startConversation(json)
            route == "api/conversations/saved" -> flag("is_saved", true)
            route == "api/conversations/unsaved" -> flag("is_saved", false)
            route == "api/conversations/trashed" -> flag("is_trashed", true)
            route == "api/conversations/untrashed" -> flag("is_trashed", false)
            route == "api/conversations/removed" -> conversation?.let { conversations.remove(it); 204 to "" } ?: notFound(method, route)
            route.matches(Regex("api/conversations/[^/]+/messages")) -> conversation?.let { send(it, json) } ?: notFound(method, route)
            route.matches(Regex("api/conversations/[^/]+")) && method == "GET" ->
                conversation?.let { 200 to dataOf(JsonObject(it)) } ?: notFound(method, route)
            route == "api/typing" && method == "POST" -> 204 to ""
            route == "api/respondents/blocked" && method == "POST" -> blocked(json.text("respondent_id"), true)
            route.startsWith("api/respondents/blocked/") && method == "DELETE" -> blocked(segments.last(), false)
            else -> notFound(method, route)
        }
    }

    /** The chat tab's filters: the ad, the buyer, selling (the account's ads) or buying, unread, saved, trashed. */
    private fun chatFilter(conversation: Map<String, JsonElement>, query: Map<String, List<String>>): Boolean {
        val adId = conversation["ad"]?.jsonObject?.text("id")
        val selling = ad(adId ?: "")?.get("user")?.jsonObject?.text("id") == account.text("id")
        val buyer = if (selling) conversation["respondent"]?.jsonObject?.text("id") else account.text("id")
        fun matches(key: String, value: String?) = query[key]?.firstOrNull()?.let { it == value } ?: true
        fun flag(key: String) = if ((conversation[key] as? JsonPrimitive)?.content == "true") "1" else "0"
        return matches("ad_id", adId) && matches("buyer_id", buyer) && matches("my_ads", if (selling) "1" else "0") &&
            matches("unread", if ((conversation.text("unread_count")?.toInt() ?: 0) > 0) "1" else "0") &&
            matches("observed", flag("is_saved")) && matches("archived", flag("is_trashed"))
    }

    /** Blocks or unblocks the respondent in each of the account's conversations with them. */
    private fun blocked(respondentId: String?, blocked: Boolean): Pair<Int, String> {
        conversations.filter { it["respondent"]?.jsonObject?.text("id") == respondentId }.forEach {
            it["respondent"] = JsonObject(it.getValue("respondent").jsonObject + ("is_blocked" to JsonPrimitive(blocked)))
        }
        return 204 to ""
    }

    private val checkout = store.getValue("checkout").jsonObject
    private val purchaseOrders = mutableMapOf<String, MutableMap<String, String>>()
    private val noErrors = """{"data":{"errors":{}}}"""

    /** A purchase order for the body's ad, with the data file's first delivery product and payment method chosen. */
    private fun createPurchaseOrder(request: JsonObject): Pair<Int, String> {
        val ad = ad(request.text("adId") ?: "") ?: return 404 to "{}"
        val id = "o-${purchaseOrders.size + 1}"
        purchaseOrders[id] = mutableMapOf(
            "id" to id, "adId" to ad.text("id")!!, "fulfillment" to "f-${purchaseOrders.size + 1}",
            "paymentMethod" to checkout.getValue("payment_methods").jsonArray.first().jsonPrimitive.content,
            "deliveryProductId" to deliveryProducts().first().text("deliveryProductId")!!,
        )
        return 200 to """{"data":{"id":"$id"}}"""
    }

    /** A purchase order's draft, its next sections (the buyer's confirmation stays required until submitted) and sections. */
    private fun purchaseOrder(order: MutableMap<String, String>, rest: List<String>, body: String): Pair<Int, String> {
        val ad = ad(order.getValue("adId"))!!
        val itemPrice = (price(ad) * 100).toLong()
        val window = checkout.getValue("window")
        return when (rest.joinToString("/")) {
            "" -> 200 to """{"data":{"id":"${order["id"]}","item":{"adId":${ad.text("id")},"title":${JsonPrimitive(ad.text("title"))},""" +
                """"url":"${ad.text("url")}","price":${money(itemPrice)}}}}"""
            "next" -> 200 to """{"data":[{"type":"fulfillment","id":"${order["fulfillment"]}","state":"completed"},""" +
                """{"type":"payment-method-selection","state":"completed","paymentMethods":${checkout.getValue("payment_methods")}},""" +
                """{"type":"buyer-confirmation","state":"${if ("confirmed" in order) "completed" else "required"}"}]}"""
            "payment-method-selection" -> 200 to """{"data":{"paymentMethod":"${order["paymentMethod"]}"}}"""
            "payment-method-selection/submit" -> {
                Json.parseToJsonElement(body).jsonObject.text("paymentMethod")?.let { order["paymentMethod"] = it }
                200 to noErrors
            }
            "buyer-confirmation" -> {
                val total = itemPrice + deliveryProducts().first { it.text("deliveryProductId") == order["deliveryProductId"] }
                    .getValue("cost").jsonObject.getValue("price").jsonObject.text("amount")!!.toLong()
                200 to """{"data":{"metadata":{"confirmationWindow":$window,"sendingWindow":$window},"cost":{"lineItems":[""" +
                    """{"item":{"type":"ITEM"},"cost":{"type":"FINAL","price":${money(itemPrice)}}}],""" +
                    """"total":{"item":{"type":"TOTAL"},"cost":{"type":"FINAL","price":${money(total)}}}}}}"""
            }
            "buyer-confirmation/submit" -> { order["confirmed"] = "true"; 200 to noErrors }
            else -> notFound("", "purchase-order/${rest.joinToString("/")}")
        }
    }

    /** A purchase order's fulfillment: the data file's delivery products, the chosen one and its change. */
    private fun fulfillment(order: MutableMap<String, String>, rest: List<String>, body: String): Pair<Int, String> =
        when (rest.joinToString("/")) {
            "next" -> 200 to """{"data":[{"type":"delivery-product-selection","state":"completed","fulfillmentParty":"SENDER",""" +
                """"options":${JsonArray(deliveryProducts())}}]}"""
            "delivery-product-selection" -> 200 to
                """{"data":{"deliveryProductId":"${order["deliveryProductId"]}","metadata":{"pickupWindow":${checkout.getValue("window")}}}}"""
            "delivery-product-selection/submit" -> {
                val id = Json.parseToJsonElement(body).jsonObject.text("deliveryProductId")
                if (deliveryProducts().any { it.text("deliveryProductId") == id }) {
                    order["deliveryProductId"] = id!!; 200 to noErrors
                } else {
                    400 to """{"data":{"errors":{"deliveryProductId":[{"type":"invalid"}]}}}"""
                }
            }
            else -> notFound("", "fulfillment/${rest.joinToString("/")}")
        }

    /**
     * A sales order's rejection by its seller (or cancellation by its buyer): the confirmation is asked first, then a
     * reason among the data file's; a reason sent empty is refused as required.
     */
    private fun rejection(order: MutableMap<String, JsonElement>, rest: List<String>, body: String): Pair<Int, String> {
        val kind = rest.first().substringBefore("-").substringBefore("/")
        return when (rest.joinToString("/").removePrefix("$kind-").removePrefix(kind)) {
            "/next" -> 200 to JsonObject(mapOf("data" to JsonArray(listOfNotNull(
                buildJsonObject { put("type", "$kind-confirmation"); put("state", if ("rejected" in order) "completed" else "required") },
                if ("rejected" in order) buildJsonObject {
                    put("type", "$kind-reason"); put("state", if ("reason" in order) "completed" else "required")
                    put("options", checkout.getValue("rejection_reasons"))
                } else null,
            )))).toString()
            "confirmation/submit" -> { order["rejected"] = JsonPrimitive(true); 200 to noErrors }
            "reason/submit" -> Json.parseToJsonElement(body).jsonObject["reason"]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }
                ?.let { order["reason"] = JsonPrimitive(it); 200 to noErrors }
                ?: (400 to """{"data":{"errors":{"rejectionReason":[{"type":"required"}]}}}""")
            else -> notFound("", "sales-order/${rest.joinToString("/")}")
        }
    }

    private fun deliveryProducts() = checkout.getValue("delivery_products").jsonArray.map { it.jsonObject }

    private fun money(amount: Long) = """{"amount":$amount,"currency":"PLN"}"""

    /** The ad of one of the data file's delivery orders (`delivery_report.orders`), as the claims API gives it: the order's buyer (`buyer_id`, else the account) buys from the ad's user. */
    private fun reportAd(orderId: String): JsonObject? {
        val order = store["delivery_report"]?.jsonObject?.get("orders")?.jsonArray?.map { it.jsonObject }
            ?.firstOrNull { it.text("id") == orderId } ?: return null
        val ad = ad(order.text("ad_id")!!) ?: return null
        val price = ad["params"]!!.jsonArray.map { it.jsonObject }.first { it.text("key") == "price" }.getValue("value").jsonObject
        return buildJsonObject {
            put("id", ad.text("id")); put("title", ad.text("title")); put("url", ad.text("url"))
            put("price", buildJsonObject { put("cents", (price.text("value")!!.toDouble() * 100).toInt()); put("currency", price.text("currency")) })
            put("buyer", buildJsonObject { put("id", order.text("buyer_id") ?: account.text("id")) })
            put("seller", buildJsonObject { put("id", ad.getValue("user").jsonObject.text("id")) })
        }
    }

    /** A photo's upload: its file name from the multipart body, and a token that the report then names. */
    private fun reportAttachment(body: String): String {
        val name = Regex("filename=\"([^\"]*)\"").find(body)?.groupValues?.get(1) ?: "photo"
        return buildJsonObject {
            put("data", buildJsonObject { put("attributes", buildJsonObject { put("name", name); put("token", "token-$name") }) })
        }.toString()
    }

    /** The claim that a sent report opens on the order (its dispute id is the order's): text, reason, solution and photos. */
    private fun reportClaim(orderId: String, ad: JsonObject, sent: JsonObject): String {
        val report = sent.getValue("data").jsonObject.getValue("attributes").jsonObject
        val uploads = report.getValue("uploads").jsonArray.map { it.jsonObject.text("name")!! }
        val read = { claim(orderId, ad, report.text("content"), report.text("reason"), report.text("preferredOutcome"), uploads) }
        sentClaims[orderId] = read
        return read()
    }

    private val sentClaims = mutableMapOf<String, () -> String>()

    /** The comments posted on each claim, by its dispute id, oldest first. */
    private val claimComments = mutableMapOf<String, MutableList<JsonObject>>()

    /** A posted comment as the claim then holds it: its text and its photos' names, and when it was posted. */
    private fun comment(sent: JsonObject): JsonObject {
        val comment = sent.getValue("data").jsonObject.getValue("attributes").jsonObject
        return buildJsonObject {
            put("content", comment.text("content"))
            put("uploads", JsonArray(comment["uploads"]?.jsonArray.orEmpty().map { JsonPrimitive(it.jsonObject.text("name")) }))
            put("createdAt", java.time.OffsetDateTime.now().toString())
        }
    }

    /** The answer given on a claim, by its dispute id: accept, reject, give-up (the seller's) or cancel (the buyer's). */
    private val claimAnswers = mutableMapOf<String, String>()

    /** The claims on the orders that the account buys or sells, as the returns overview lists them (no return sent on them yet). */
    private fun accountClaims(): List<JsonObject> =
        (store["delivery_report"]?.jsonObject?.get("claims")?.jsonArray.orEmpty().map { it.jsonObject.text("order_id")!! } + sentClaims.keys).distinct()
            .mapNotNull { id -> reportClaims(id)?.let { Json.parseToJsonElement(it).jsonObject.getValue("data").jsonObject } }
            .mapNotNull { claim ->
                val ad = claim.getValue("adDetails").jsonObject
                val side = listOf("buyer", "seller").firstOrNull { ad.getValue(it).jsonObject.text("id") == account.text("id") } ?: return@mapNotNull null
                JsonObject(claim - setOf("buyerPreferredOutcome", "comments") + mapOf(
                    "returnEntries" to JsonArray(emptyList()),
                    "presentation" to buildJsonObject {
                        put("statusKey", "${side.uppercase()}_${claim.text("disputeStatus")}")
                        put("controls", buildJsonObject { put("viewClaimEnabled", true) })
                    },
                ))
            }

    /** A claim sent here or one of the data file's (`delivery_report.claims`), by its dispute id. */
    private fun reportClaims(disputeId: String): String? = sentClaims[disputeId]?.invoke()
        ?: store["delivery_report"]?.jsonObject?.get("claims")?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.text("order_id") == disputeId }
            ?.let { c ->
                reportAd(disputeId)?.let { ad ->
                    claim(disputeId, ad, c.text("text"), c.text("reason"), c.text("outcome"), c.getValue("attachments").jsonArray.map { it.jsonPrimitive.content })
                }
            }

    /**
     * A claim on an order, as its seller or its buyer sees it. Until it is answered the seller may accept the return
     * (when the buyer asks for one), decline it or give up the payout, and the buyer may withdraw it; both may contact
     * the other and reply to support. An accepted return is in progress, the buyer to send it within `time_to_return_hours`.
     */
    private fun claim(orderId: String, ad: JsonObject, text: String?, reason: String?, outcome: String?, attachments: List<String>): String {
        val hours = store["delivery_report"]?.jsonObject?.text("time_to_negotiate_hours")?.toInt() ?: 48
        val open = orderId !in claimAnswers
        val sellerSide = ad.getValue("seller").jsonObject.text("id") == account.text("id")
        val accepted = claimAnswers[orderId] == "accept"
        return JsonObject(mapOf("data" to buildJsonObject {
            put("orderId", orderId); put("adDetails", ad); put("disputeId", orderId)
            put("disputeStatus", if (accepted) "RETURN_IN_PROGRESS" else "CLAIM_RAISED")
            if (accepted) store["delivery_report"]?.jsonObject?.text("time_to_return_hours")
                ?.let { put("actionDeadline", java.time.OffsetDateTime.now().plusHours(it.toLong()).toString()) }
            put("text", text); put("reason", reason); put("adId", ad.text("id"))
            put("attachments", JsonArray(attachments.map { JsonPrimitive(it) }))
            put("buyerPreferredOutcome", outcome)
            put("claimedAt", java.time.OffsetDateTime.now().toString())
            put("comments", JsonArray(claimComments[orderId].orEmpty()))
            put("presentation", buildJsonObject {
                put("controls", buildJsonObject {
                    listOf("rejectReturnEnabled", "acceptReturnEnabled").forEach { put(it, open && sellerSide && outcome == "RETURN") }
                    put("giveUpPayoutEnabled", open && sellerSide); put("cancelNegotiationsEnabled", open && !sellerSide)
                    listOf("contactTraderEnabled", "replyToOLXEnabled").forEach { put(it, true) }
                })
                put("config", buildJsonObject { put("timeToNegotiateHours", hours) })
            })
        })).toString()
    }

    private val loyalty = store.getValue("loyalty").jsonObject
    private val loyaltyMembers = loyalty.getValue("members").jsonArray.map { it.jsonPrimitive.content }.toMutableSet()
    private var optIn = loyalty.getValue("opt_in").jsonObject
    private var balance = loyalty.int("balance")
    private val rewards = loyalty.getValue("rewards").jsonArray.map { it.jsonObject }.toMutableList()
    private val transactions = loyalty.getValue("transactions").jsonArray.map { it.jsonObject }.toMutableList()
    private val redeemableItems = loyalty.getValue("redeemable_items").jsonArray.map { it.jsonObject }
    private var loyaltyVisited = false

    /** A REST API refusal of one field (the app reads it with bodyOrValidationError). */
    private fun fieldRefusal(field: String, detail: String) = buildJsonObject {
        put("error", buildJsonObject {
            put("status", 400); put("title", "Bad Request")
            put("validation", JsonArray(listOf(buildJsonObject { put("field", field); put("detail", detail) })))
        })
    }.toString()

    private fun dataOf(element: JsonElement) = JsonObject(mapOf("data" to element)).toString()

    /** [base] with [given]'s entries put over its own, an object's into the object that it replaces. */
    private fun merged(base: JsonObject, given: JsonObject): JsonObject = JsonObject(base + given.mapValues { (key, value) ->
        base[key].let { if (it is JsonObject && value is JsonObject) merged(it, value) else value }
    })

    /** A GraphQL answer of [data] with one error, [message]. */
    private fun errorOf(data: JsonElement, message: String) =
        JsonObject(mapOf("data" to data, "errors" to JsonArray(listOf(buildJsonObject { put("message", message) })))).toString()

    private fun Map<String, JsonElement>.int(key: String) = text(key)!!.toInt()

    private fun joined() = optIn.text("status") == "OPTED_IN"

    private fun usable(reward: JsonObject) = reward.text("isUsedUp") != "true" && reward.text("isExpired") != "true"

    /** Joins ([join]) or leaves the programme: the opt-in's status and date change; the status is the answer. */
    private fun join(join: Boolean): JsonObject {
        optIn = JsonObject(optIn + mapOf(
            "status" to JsonPrimitive(if (join) "OPTED_IN" else "NOT_OPTED_IN"),
            "optedInAt" to if (join) JsonPrimitive(java.time.OffsetDateTime.now().toString()) else kotlinx.serialization.json.JsonNull,
        ))
        return optIn
    }

    /** The points an order of [priceInCents] earns: the variant's points per unit of currency, up to what the monthly cap leaves. */
    private fun pointsFor(priceInCents: Int): JsonObject {
        val cap = optIn.getValue("metadata").jsonObject.int("pointsMonthlyCapAmount")
        val left = maxOf(cap - loyalty.int("points_this_month"), 0)
        val points = priceInCents / 100 * optIn.getValue("variant").jsonObject.int("pointsPerCurrency")
        return buildJsonObject {
            put("pointsFromTransaction", minOf(points, left)); put("isMonthlyCapReached", points >= left); put("pointsMonthlyCapAmount", cap)
        }
    }

    /** Spends the item's price from the balance for its reward, which joins the rewards and the history. */
    private fun redeem(itemId: String?): Pair<Int, String> {
        val item = redeemableItems.firstOrNull { it.text("itemId") == itemId } ?: return notFound("POST", "item $itemId")
        val price = item.int("price")
        if (balance < price) return 409 to """{"errors":[{"code":"NOT_ENOUGH_POINTS","description":"$price points needed"}]}"""
        val type = item.text("type")!!
        val value = item[mapOf("FREE_SHIPMENTS" to "freeShipments", "SERVICE_FEE_FIXED_DISCOUNTS" to "serviceFeeFixedDiscounts")[type] ?: "donation"]!!.jsonObject
        val now = java.time.OffsetDateTime.now()
        val expires = value.text("expirationPeriod")?.let { now.plus(java.time.Period.parse(it)).toString() }
        balance -= price
        val reward = mapOf(
            "FREE_SHIPMENTS" to ("FreeShipment" to buildJsonObject { put("number", value.int("number")); put("used", 0) }),
            "SERVICE_FEE_FIXED_DISCOUNTS" to ("ServiceFeeFixedDiscount" to buildJsonObject {
                put("discountAmount", value.int("amount")); put("amount", value.int("amount")); put("currency", value.text("currency"))
                put("number", value.int("number")); put("used", 0)
            }),
        )[type]
        reward?.let { (rewardType, data) ->
            rewards.add(0, buildJsonObject {
                put("type", rewardType); put("sourceId", "r-${rewards.size + 1}"); put("isUsedUp", false); put("isActive", true)
                put("isExpired", false); put("expiresAt", expires); put(if (rewardType == "FreeShipment") "freeShipments" else "serviceFeeFixedDiscounts", data)
            })
        }
        transactions.add(0, buildJsonObject {
            put("eventId", "t-${transactions.size + 1}"); put("amount", price); put("createdAt", now.toString())
            when (type) {
                "FREE_SHIPMENTS" -> {
                    put("eventType", "FREESHIPMENTS_PURCHASE")
                    put("freeShipment", buildJsonObject { put("amount", value.int("number")); put("expirationDate", expires) })
                }
                "SERVICE_FEE_FIXED_DISCOUNTS" -> {
                    put("eventType", "SERVICE_FEE_FIXED_DISCOUNT_PURCHASE")
                    put("serviceFeeFixedDiscount", buildJsonObject {
                        put("monetaryValue", value.int("amount")); put("amount", value.int("number"))
                        put("currency", value.text("currency")); put("expirationDate", expires)
                    })
                }
                else -> {
                    put("eventType", "DONATION_PURCHASE")
                    put("donation", buildJsonObject { put("monetaryValue", value.int("amount")); put("beneficiary", item.text("market")) })
                }
            }
        })
        return 200 to dataOf(buildJsonObject {
            put("itemId", itemId); put("itemType", type); put("expirationDate", expires ?: now.toString())
        })
    }

    /** Checkout's loyalty sections of an order that the programme knows (its item price): earnings, opt-in decision, rewards. */
    private fun loyaltyOrderSection(orderId: String, section: String, body: String): Pair<Int, String> {
        val price = loyalty.getValue("orders").jsonObject[orderId]?.jsonPrimitive?.content?.toInt()
            ?: return notFound("GET", "order $orderId")
        val points = pointsFor(price)
        val variant = buildJsonObject {
            put("id", optIn.getValue("variant").jsonObject.text("id"))
            loyalty.getValue("terms").jsonObject.forEach { (key, link) -> put(key, link) }
        }
        val metadata = buildJsonObject { put("variant", variant); points.forEach { (key, value) -> put(key, value) } }
        return when (section) {
            "loyalty-points-earnings-preview" -> 200 to dataOf(buildJsonObject { put("metadata", metadata) })
            "loyalty-points-opt-in-decision" -> 200 to dataOf(buildJsonObject {
                put("accepted", joined())
                put("metadata", buildJsonObject {
                    put("variant", variant); put("pointsFromTransaction", points.int("pointsFromTransaction"))
                    put("optInStatus", if (joined()) "JOINED" else "ASSIGNED")
                })
            })
            "loyalty-points-opt-in-decision/submit" -> {
                if (Json.parseToJsonElement(body).jsonObject.text("accepted") == "true") join(true)
                200 to noErrors
            }
            "loyalty-points-rewards-context" -> {
                val applied = rewards.filter { usable(it) && it.text("isActive") == "true" }
                val discount = applied.sumOf { it["serviceFeeFixedDiscounts"]?.jsonObject?.int("discountAmount") ?: 0 }
                200 to dataOf(buildJsonObject {
                    put("metadata", JsonObject(metadata + mapOf(
                        "appliedRewards" to JsonArray(applied.map {
                            buildJsonObject { put("type", if (it.text("type") == "ServiceFeeFixedDiscount") "SERVICE_FEE_FIXED_DISCOUNTS" else "FREE_SHIPMENTS") }
                        }),
                        "discountedAmount" to buildJsonObject { put("amount", discount); put("currency", loyalty.text("currency")) },
                    )))
                })
            }
            else -> notFound("GET", "order $orderId $section")
        }
    }

    /** The apply form's candidate profile (data file's `apply_form`: profile, settings, CV), changed by the form's saves. */
    private val applyForm = store.getValue("apply_form").jsonObject.toMutableMap()

    /** Files uploaded to the jobs file store, by name. */
    private val jobsFiles = mutableListOf<String>()

    private fun applyValidation(body: String): String {
        val adId = variables(body).text("adID")
        val applied = store.getValue("candidate_applications").jsonObject.getValue("applications").jsonArray
            .any { it.jsonObject.text("adId") == adId }
        val data = buildJsonObject {
            put("candidateProfile", buildJsonObject {
                put("applyValidation", buildJsonObject { put("result", !applied); put("__typename", "CandidateProfileApplyValidation") })
                put("__typename", "CandidateProfile")
            })
        }
        if (!applied) return dataOf(data)
        return JsonObject(mapOf("data" to data, "errors" to JsonArray(listOf(buildJsonObject {
            put("message", "You have already applied for this offer")
        })))).toString()
    }

    /** The applications to the job ad [adId]: the data file's `candidate_applications` and those sent since. */
    private fun candidateApplicationsTo(adId: String) =
        (store.getValue("candidate_applications").jsonObject.getValue("applications").jsonArray.map { it.jsonObject } + applications)
            .filter { it.text("adId") == adId }

    private fun candidateApplications(): String = candidateProfile("applications", JsonArray(
        store.getValue("candidate_applications").jsonObject.getValue("applications").jsonArray.map { it.jsonObject }.map { application ->
            val ad = ad(application.text("adId")!!)!!
            buildJsonObject {
                put("id", application.getValue("id")); put("status", application.getValue("status"))
                put("ad", buildJsonObject {
                    put("id", ad.getValue("id")); put("title", ad.getValue("title"))
                    put("categoryId", ad["category"]?.jsonObject?.get("id") ?: JsonNull)
                })
            }
        }
    ))

    private fun storeJobsFile(): String {
        val name = "jobs-file-${jobsFiles.size + 1}"
        jobsFiles += name
        return buildJsonObject {
            put("data", buildJsonObject { put("filename", name) })
            put("links", buildJsonObject { put("document", buildJsonObject { put("href", "https://images.cdn.example/v1/files/$name") }) })
        }.toString()
    }

    /** An uploaded file becomes the candidate's CV; any other file is refused (no CV). */
    private fun uploadCandidateCv(body: String): String {
        val input = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject.getValue("input").jsonObject
        val id = input.text("ID")!!
        if (id !in jobsFiles) return candidateProfileOrNull("cv", null)
        val cv = buildJsonObject {
            put("id", id); put("ID", id); put("name", input.getValue("name")); put("url", input.getValue("url"))
            put("downloadURL", input.getValue("url")); put("downloadToken", "token-$id"); put("createdAt", "2026-12-14T10:00:00Z")
        }
        applyForm["cv"] = cv
        return candidateProfile("cv", cv)
    }

    /** Applications sent from the apply form, each its input as sent; an application's ID is its place in this list. */
    private val applications = mutableListOf<JsonObject>()

    /** [profile] with its completeness: the share of its seven sections that are filled, in percent. */
    private fun withCompleteness(profile: JsonObject): JsonObject {
        val sections = listOf("basicInfo", "education", "experience", "drivingLicense", "languages", "skills", "hobby")
        val filled = sections.count { val value = profile[it]; value != null && value != JsonNull && value != JsonArray(emptyList()) && value != JsonPrimitive("") }
        return JsonObject(profile + ("completeness" to JsonPrimitive(filled * 100 / sections.size)))
    }

    private fun profileWithCompleteness() = withCompleteness(applyForm.getValue("profile").jsonObject)

    /** Keeps the form's basic data in the profile and answers with the profile's completeness and that data. */
    private fun saveApplyFormBasicInfo(body: String): String {
        val input = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject.getValue("input").jsonObject
        val profile = applyForm.getValue("profile").jsonObject
        val basicInfo = buildJsonObject {
            listOf("firstName", "lastName", "phoneNumber", "emailAddress").forEach { put(it, input[it] ?: JsonNull) }
            put("yearOfBirth", input["yearOfBirth"] ?: JsonNull)
        }
        applyForm["profile"] = JsonObject(profile + ("basicInfo" to basicInfo))
        return buildJsonObject {
            put("data", buildJsonObject {
                put("candidateProfile", buildJsonObject {
                    put("basicInfo", buildJsonObject { put("completeness", profileWithCompleteness().getValue("completeness")); put("basicInfo", basicInfo) })
                })
            })
        }.toString()
    }

    private val sectionFlow = store["section_flow"]?.jsonObject ?: JsonObject(emptyMap())
    /** Each fulfillment of the data file's `section_flow.fulfillments`: its steps as the flow's `next` lists them. */
    private val sectionFlowSteps = sectionFlow["fulfillments"]?.jsonObject.orEmpty().mapValues { (_, steps) -> steps.jsonArray.map { it.jsonObject } }
    /** What each fulfillment's sections were sent (fulfillment ID to section to body), answered back by the section's GET. */
    private val fulfillmentSections = mutableMapOf<String, MutableMap<String, JsonObject>>()
    private val servicePoints = sectionFlow["service_points"]?.jsonArray.orEmpty().map { it.jsonObject }
    /** Each transaction's invoice (`section_flow.invoicing`): its types (the first is "no invoice"), the chosen one and the sent data. */
    private val invoices = mutableMapOf<String, MutableMap<String, JsonElement>>()

    /** A fulfillment's steps: each one that its section was sent for is completed. */
    private fun sectionFlowNext(fulfillmentId: String) = sectionFlowSteps.getValue(fulfillmentId).map { step ->
        val sent = fulfillmentSections[fulfillmentId]?.containsKey(step.text("type")) == true
        if (sent) JsonObject(step + ("state" to JsonPrimitive("completed"))) else step
    }

    /**
     * A fulfillment section's data (what was sent, else nothing chosen) or its submission: personal details need their
     * names, phone, e-mail, city and a postal code such as 00-001; the posting method one of the step's supported ones;
     * the posting window one of those offered; a pick-up point one that delivers, a drop-off point one that posts.
     */
    private fun fulfillmentSection(fulfillmentId: String, section: String, submit: Boolean, body: String): Pair<Int, String> {
        val saved = fulfillmentSections.getOrPut(fulfillmentId) { mutableMapOf() }
        if (!submit) return 200 to dataOf(saved[section] ?: JsonObject(emptyMap()))
        val sent = Json.parseToJsonElement(body).jsonObject
        val errors: Map<String, JsonElement> = when (section) {
            "personal-details" -> {
                val address = sent["address"]?.jsonObject ?: JsonObject(emptyMap())
                fun check(fields: Map<String, JsonElement>, names: List<String>) = names.mapNotNull { name ->
                    val value = fields.text(name).orEmpty()
                    when {
                        value.isBlank() -> name to fieldError("required")
                        name == "postalCode" && !value.matches(Regex("\\d{2}-\\d{3}")) -> name to fieldError("invalid")
                        name == "email" && "@" !in value -> name to fieldError("invalid")
                        else -> null
                    }
                }.toMap()
                val addressErrors = check(address, listOf("cityName", "postalCode"))
                check(sent, listOf("firstName", "lastName", "phoneNumber", "email")) +
                    if (addressErrors.isEmpty()) emptyMap() else mapOf("address" to JsonObject(addressErrors))
            }
            "posting-method" -> {
                val supported = sectionFlowSteps[fulfillmentId]?.firstOrNull { it.text("type") == section }?.get("supportedMethods")?.jsonArray
                    ?.map { it.jsonPrimitive.content }
                when (val chosen = sent.text("postingMethod")) {
                    null -> mapOf("postingMethod" to fieldError("required"))
                    else -> if (supported == null || chosen in supported) emptyMap() else mapOf("postingMethod" to fieldError("unsupported"))
                }
            }
            "posting-window" -> {
                val start = sent["window"]?.jsonObject?.text("start")?.let(java.time.OffsetDateTime::parse)?.toInstant()
                if (postingWindows().any { java.time.OffsetDateTime.parse(it.text("start")).toInstant() == start }) emptyMap()
                else mapOf("window" to fieldError(if (start == null) "required" else "invalid"))
            }
            else -> {
                val point = sent.text("servicePointId")?.let(::servicePoint)?.get("attributes")?.jsonObject
                val can = if (section == "pick-up-point") "canDeliverTo" else "canPostFrom"
                when {
                    sent.text("servicePointId") == null -> mapOf("servicePointId" to fieldError("required"))
                    point?.text(can) != "true" -> mapOf("servicePointId" to fieldError("unsupported"))
                    else -> emptyMap()
                }
            }
        }
        if (errors.isNotEmpty()) return 400 to dataOf(buildJsonObject { put("errors", JsonObject(errors)) })
        saved[section] = sent
        return 200 to noErrors
    }

    private fun fieldError(type: String) = JsonArray(listOf(buildJsonObject { put("type", type) }))

    /** The posting windows offered: one a day for the next `days` days but Sundays, between `from` and `till` at `offset`. */
    private fun postingWindows(): List<JsonObject> {
        val windows = sectionFlow.getValue("posting_windows").jsonObject
        val offset = java.time.ZoneOffset.of(windows.text("offset"))
        val today = java.time.LocalDate.now(offset)
        return generateSequence(today.plusDays(1)) { it.plusDays(1) }.filter { it.dayOfWeek != java.time.DayOfWeek.SUNDAY }
            .take(windows.int("days")).map { day ->
                fun at(time: String) = java.time.OffsetDateTime.of(day, java.time.LocalTime.parse(time), offset).toString()
                buildJsonObject { put("start", at(windows.text("from")!!)); put("end", at(windows.text("till")!!)) }
            }.toList()
    }

    private fun servicePoint(id: String) = servicePoints.firstOrNull { it.text("id") == id }

    /** Service points whose address, description or operator holds the phrase (all without one), nearest first to a given place. */
    private fun searchServicePoints(query: Map<String, List<String>>): List<JsonObject> {
        val phrase = query["phrase"]?.firstOrNull().orEmpty().trim()
        val latitude = query["latitude"]?.firstOrNull()?.toDoubleOrNull()
        val longitude = query["longitude"]?.firstOrNull()?.toDoubleOrNull()
        fun JsonObject.attributes() = getValue("attributes").jsonObject
        val found = servicePoints.filter { point ->
            val attributes = point.attributes()
            val words = listOfNotNull(attributes.text("description"), attributes["deliveryProduct"]?.jsonObject?.text("title")) +
                attributes["address"]?.jsonObject?.values?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.orEmpty()
            phrase.isEmpty() || words.any { it.contains(phrase, ignoreCase = true) }
        }.sortedBy { point ->
            val at = point.attributes().getValue("coordinates").jsonObject
            if (latitude == null || longitude == null) 0.0
            else Math.hypot(at.getValue("latitude").jsonPrimitive.doubleOrNull!! - latitude, at.getValue("longitude").jsonPrimitive.doubleOrNull!! - longitude)
        }
        return found.take(query["limit"]?.firstOrNull()?.toIntOrNull() ?: found.size)
    }

    /** The data file's addresses whose city starts with the phrase. */
    private fun searchAddresses(query: Map<String, List<String>>): List<JsonObject> {
        val phrase = query["phrase"]?.firstOrNull().orEmpty().trim()
        val found = sectionFlow["addresses"]?.jsonArray.orEmpty().map { it.jsonObject }
            .filter { it.text("cityName")!!.startsWith(phrase, ignoreCase = true) }
        return found.take(query["limit"]?.firstOrNull()?.toIntOrNull() ?: found.size)
    }

    private fun invoicing(transactionId: String) = sectionFlow["invoicing"]?.jsonObject?.get(transactionId)?.jsonObject?.let { given ->
        invoices.getOrPut(transactionId) { given.toMutableMap() }
    }

    private fun invoiceTypes(invoice: Map<String, JsonElement>) = invoice.getValue("invoiceTypes").jsonArray.map { it.jsonPrimitive.content }

    /** A transaction's invoicing step: completed once "no invoice" is chosen, or another type with its data sent. */
    private fun invoicingNext(invoice: Map<String, JsonElement>): List<JsonObject> {
        val done = invoice.text("invoiceType") == invoiceTypes(invoice).first() || invoice["data"] != null
        return listOf(buildJsonObject {
            put("type", invoice.text("type")); put("state", if (done) "completed" else "required"); put("invoiceTypes", invoice.getValue("invoiceTypes"))
        })
    }

    /**
     * An invoice's state and prefill (the chosen type, the toggle's types, the data sent) or its submission: a type among the
     * invoice's, or the invoice's data, which needs the `required` fields of the chosen type.
     */
    private fun invoice(invoice: MutableMap<String, JsonElement>, endpoint: String, submit: Boolean, body: String): Pair<Int, String> {
        val types = invoiceTypes(invoice)
        if (!submit) return 200 to dataOf(buildJsonObject {
            invoice["data"]?.jsonObject?.forEach { (key, value) -> put(key, value) }
            put("invoiceType", invoice.text("invoiceType") ?: types.first())
            put("metadata", buildJsonObject { put("toggleOff", types.first()); put("toggleOn", types.getOrElse(1) { types.first() }) })
        })
        val sent = Json.parseToJsonElement(body).jsonObject
        sent.text("invoiceType")?.let { type ->
            if (type !in types) return 400 to dataOf(buildJsonObject { put("errors", buildJsonObject { put("invoiceType", fieldError("unsupported")) }) })
            invoice["invoiceType"] = JsonPrimitive(type); invoice.remove("data")
            return 200 to noErrors
        }
        val fields = sent.filterValues { it is JsonPrimitive } + (sent["address"]?.jsonObject.orEmpty())
        val required = invoice["required"]?.jsonObject?.get(invoice.text("invoiceType") ?: "")?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        val missing = required.filter { fields.text(it).isNullOrBlank() }
        if (missing.isNotEmpty()) return 400 to dataOf(buildJsonObject { put("errors", JsonObject(missing.associateWith { fieldError("required") })) })
        invoice["data"] = sent
        return 200 to noErrors
    }

    /** The candidate's recommendations: each job ad of the store, added at its creation time (`2026-12-09T09:00:00.000+0100`). */
    private fun candidateProfileRecommendations(): String = dataOf(buildJsonObject {
        put("candidateProfile", buildJsonObject {
            put("recommendations", JsonArray(ads.filter { it["category"]?.jsonObject?.text("type") == "job" }.map { ad ->
                buildJsonObject {
                    put("adId", ad.text("id")); put("source", "cp"); put("__typename", "Recommendation")
                    put("ad", buildJsonObject {
                        val created = ad.text("created_time")!!
                        put("addedAt", created.take(19) + ".000" + created.drop(19).replace(":", ""))
                        put("title", ad.text("title"))
                        put("location", buildJsonObject {
                            put("city", ad["location"]?.jsonObject?.get("city")?.jsonObject?.let { city -> buildJsonObject { put("name", city.text("name")) } } ?: JsonNull)
                            put("district", JsonNull)
                        })
                        put("salary", JsonNull)
                        put("parameters", JsonArray(emptyList()))
                    })
                }
            }))
            put("__typename", "CandidateProfile")
        })
    })

    private val cvParsing = store["cv_parsing"]?.jsonObject.orEmpty()
    private var parsedCv: String? = null
    /** The CV parsing's section saves: the apply form profile's section and the answer's field. */
    private val cvParsingSections = mapOf("SaveDrivingLicense" to ("drivingLicense" to "saveDrivingLicense"),
        "SaveEducationItem" to ("education" to "saveEducation"), "SaveExperience" to ("experience" to "saveExperience"),
        "SaveHobby" to ("hobby" to "saveHobby"), "SaveLanguages" to ("languages" to "saveLanguages"),
        "SaveOtherSkills" to ("skills" to "saveOtherSkills"))

    private fun candidateProfileOrNull(field: String, value: JsonElement?) =
        value?.let { candidateProfile(field, it) } ?: dataOf(buildJsonObject { put("candidateProfile", JsonNull) })

    /** The submitted CV's parsed profile, or the parsing's error when nothing was submitted or the CV gave nothing. */
    private fun cvParsingResult(): String {
        val profile = parsedCv?.let { cvParsing[it] }
            ?: return errorOf(buildJsonObject { put("candidateProfile", JsonNull) }, "CV_PARSING_FAILED")
        return candidateProfile("cvParsing", buildJsonObject { put("status", "FINISHED"); put("profile", profile) })
    }

    private fun applicationProfile(body: String): String {
        val id = Json.parseToJsonElement(body).jsonObject["variables"]?.jsonObject?.text("applicationId")
        if (id !in applications.indices.map { "application-${it + 1}" })
            return errorOf(buildJsonObject { put("candidateProfile", buildJsonObject { put("applicationProfile", JsonNull) }) }, "PROFILE_NOT_VISIBLE")
        return candidateProfile("applicationProfile", JsonObject(profileWithCompleteness() +
            ("__typename" to JsonPrimitive("CandidateProfileProfile"))))
    }

    private fun deleteProfile(): String {
        applyForm["profile"] = buildJsonObject {
            put("basicInfo", JsonNull)
            put("education", JsonArray(emptyList()))
            listOf("experience", "drivingLicense", "languages", "skills", "hobby").forEach { put(it, JsonNull) }
        }
        return candidateProfile("deleteProfile", buildJsonObject { put("completeness", 0) })
    }

    private fun saveCvParsingSection(operation: String, body: String): String {
        val (section, field) = cvParsingSections.getValue(operation)
        val input = Json.parseToJsonElement(body).jsonObject["variables"]?.jsonObject?.get("input") ?: JsonNull
        applyForm["profile"] = JsonObject(applyForm.getValue("profile").jsonObject + (section to input))
        // The apply success page's saves answer with the section saved, under the alias that their document gives it.
        val document = Json.parseToJsonElement(body).jsonObject.text("query").orEmpty()
        return when {
            "languages: SaveLanguages(" in document -> candidateProfile("languages", input)
            "experience: SaveExperience(" in document -> candidateProfile("experience", buildJsonObject { put("experience", input) })
            else -> candidateProfile(field, JsonPrimitive(true))
        }
    }

    /** The profile with each of its objects' sections typed, as the apply success page's document asks. */
    private fun typed(profile: JsonObject) = JsonObject(profile + listOf("basicInfo" to "CandidateProfileBasicInfo",
        "experience" to "CandidateProfileExperience", "languages" to "CandidateProfileLanguageSkill").associate { (key, type) ->
        fun JsonElement.withType(): JsonElement = if (this is JsonObject) JsonObject(this + ("__typename" to JsonPrimitive(type))) else this
        val value = profile[key] ?: JsonNull
        key to if (value is JsonArray) JsonArray(value.map { it.withType() }) else value.withType()
    })

    private val candidatePreferences = store["candidate_preferences"]?.jsonObject.orEmpty()
    private val preferences = candidatePreferences["preferences"]?.jsonObject.orEmpty().toMutableMap()
    private val preferenceOperations = setOf("SavePreferredJobTitle", "SavePreferredWorkingHoursV2", "SavePreferredContractTypeV2",
        "SalaryExpectations", "PreferredWorkLocation", "DeletePreferences", "AutoSuggest")

    private fun candidateProfile(field: String, value: JsonElement) =
        dataOf(buildJsonObject { put("candidateProfile", buildJsonObject { put(field, value) }) })

    private fun updateNotificationSettings(body: String): String {
        val variables = Json.parseToJsonElement(body).jsonObject["variables"]?.jsonObject.orEmpty()
        val settings = applyForm.getValue("settings").jsonObject
        val notifications = JsonObject(settings["notifications"]?.jsonObject.orEmpty() + variables.filterKeys { it in setOf("email", "push") })
        applyForm["settings"] = JsonObject(settings + ("notifications" to notifications))
        return candidateProfile("notificationsSettings", buildJsonObject { put("notifications", notifications) })
    }

    private fun updateVisibilitySettings(body: String): String {
        val visibility = Json.parseToJsonElement(body).jsonObject["variables"]?.jsonObject?.get("input")
            ?: return dataOf(buildJsonObject { put("candidateProfile", JsonNull) })
        applyForm["settings"] = JsonObject(applyForm.getValue("settings").jsonObject + ("visibility" to visibility))
        return candidateProfile("visibilitySettings", buildJsonObject { put("visibility", visibility) })
    }

    /** Saves what a preferences operation sends (its variables) and answers with the saved part. */
    private fun savePreferences(operation: String, body: String): String {
        val variables = Json.parseToJsonElement(body).jsonObject["variables"]?.jsonObject.orEmpty()
        return when (operation) {
            "SavePreferredJobTitle" -> {
                preferences["preferredRoles"] = variables.getValue("input")
                candidateProfile("preferredRoles", buildJsonObject { put("preferredRoles", variables.getValue("input")) })
            }
            "SavePreferredWorkingHoursV2", "SavePreferredContractTypeV2" -> {
                val key = if (variables.text("type") == "workingHours") "preferredWorkingHoursV2" else "preferredContractsV2"
                preferences[key] = variables.getValue("list")
                candidateProfile("savePreferences", variables.getValue("list"))
            }
            "SalaryExpectations" -> {
                val input = variables.getValue("salaryExpectationInput").jsonObject
                preferences["preferredSalary"] = buildJsonObject {
                    put("amount", input.getValue("salary")); put("type", input.getValue("salaryType"))
                    put("period", input.getValue("salaryPeriod")); put("currency", input["currency"] ?: JsonNull)
                }
                candidateProfile("salaryExpectations", JsonPrimitive(true))
            }
            "PreferredWorkLocation" -> {
                val input = variables.getValue("locationPreferenceInput").jsonObject
                val location = input.getValue("location").jsonObject
                preferences["location"] = buildJsonObject {
                    put("name", location.getValue("name")); put("cityId", location.getValue("city")); put("districtId", location.getValue("district"))
                }
                preferences["locationRange"] = input.getValue("distance")
                candidateProfile("preferredLocation", buildJsonObject {
                    put("location", preferences.getValue("location")); put("locationRange", preferences.getValue("locationRange"))
                })
            }
            "DeletePreferences" -> {
                preferences.putAll(mapOf(
                    "preferredRoles" to JsonArray(emptyList()), "preferredWorkingHoursV2" to JsonArray(emptyList()),
                    "preferredContractsV2" to JsonArray(emptyList()), "locationRange" to JsonPrimitive(0),
                    "location" to buildJsonObject { put("name", ""); put("cityId", 0); put("districtId", 0) },
                    "preferredSalary" to buildJsonObject { put("amount", 0.0); put("type", "net"); put("period", "monthly"); put("currency", JsonNull) },
                ))
                candidateProfile("deletePreferences", JsonPrimitive(true))
            }
            else -> {
                val phrase = variables.text("searchPhrase").orEmpty()
                val titles = ads.filter { it["category"]?.jsonObject?.text("type") == "job" }.mapNotNull { it.text("title") }
                candidateProfile("autoSuggest", JsonArray(titles.filter { it.contains(phrase, ignoreCase = true) }.distinct()
                    .take(variables.text("limit")?.toInt() ?: 10).map { buildJsonObject { put("name", it) } }))
            }
        }
    }

    private val adPageDelivery by lazy { store["ad_page_delivery"]?.jsonObject.orEmpty() }

    /** An ad's costs on its page: its price (in cents) as the item's, then the data file's delivery and service costs. */
    private fun adPageCosts(ad: JsonObject): JsonObject {
        val price = ad["params"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.text("key") == "price" }?.get("value")?.jsonObject
        val item = buildJsonObject {
            put("type", "ITEM_PRICE")
            put("price", adPageAmount(((price?.text("value")?.toDouble() ?: 0.0) * 100).toInt()))
        }
        return buildJsonObject { put("costs", JsonArray(listOf(item) + adPageDelivery.getValue("costs").jsonArray)) }
    }

    private fun adPageAmount(cents: Int) = buildJsonObject { put("amount", cents); put("currency", "PLN") }

    /** The delivery API's order price preview: the item at the asked price beside the data file's shipment and fee components. */
    private fun adPageOrderPrices(itemPrice: Int) = dataOf(buildJsonObject {
        put("paymentMethod", "marketpay")
        val item = buildJsonObject {
            put("code", "ITEM")
            put("value", buildJsonObject {
                put("amount", itemPrice); listOf("discountedAmount", "amountBeforeDiscount", "discountType", "rewardDiscountSource").forEach { put(it, JsonNull) }
                put("currency", "PLN")
            })
        }
        put("components", JsonArray(listOf(item) + adPageDelivery.getValue("order_components").jsonArray))
    })

    private val invoicing = store["invoicing"]?.jsonObject.orEmpty()
    private val invoiceData = invoicing["invoice_data"]?.jsonObject.orEmpty().mapValues { it.value.jsonObject.toMutableMap() }.toMutableMap()

    /** Keeps the sent invoice data (the Romanian form sends changes only), or answers which required fields are empty. */
    private fun saveInvoiceData(country: String, body: String): Pair<Int, String> {
        val data = (invoiceData[country].orEmpty() + Json.parseToJsonElement(body).jsonObject).toMutableMap()
        val required = invoicing["required_$country"]?.jsonObject?.get(data.text("type") ?: "")?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        val missing = required.filter { (data[it] as? JsonPrimitive)?.contentOrNull.isNullOrBlank() }
        if (missing.isNotEmpty()) return 400 to buildJsonObject {
            put("error", buildJsonObject {
                put("status", 400); put("title", "Invalid invoice data")
                put("validation", JsonArray(missing.map { buildJsonObject { put("field", it); put("title", "This field is required") } }))
            })
        }.toString()
        invoiceData[country] = data
        return 204 to ""
    }

    private val wallet = store["wallet"]?.jsonObject.orEmpty()
    private val walletProviders = wallet["providers"]?.jsonArray.orEmpty().map { it.jsonObject }
    private val walletTransactions = mutableListOf<String>()

    private fun topUp(id: String?) = wallet["top_ups"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.text("product_id") == id }

    /** The pricing of one top-up amount: its price with each of the wallet's payment methods (a top up can't be paid from the wallet). */
    private fun topUpPricing(productIds: List<String>): String? {
        val topUp = topUp(productIds.singleOrNull()) ?: return null
        val price = topUp.getValue("pricing").jsonObject
        val summary = wallet.getValue("summary").jsonObject
        return buildJsonObject {
            put("data", buildJsonObject {
                put("user", buildJsonObject { put("wallet_credits", summary.getValue("wallet").jsonObject.getValue("value")); put("promo_points", 0) })
                put("products", buildJsonObject {
                    put("topupaccount", buildJsonObject { put("product_id", topUp.getValue("product_id")); put("label", topUp.getValue("label")) })
                })
                put("providers", buildJsonObject {
                    put("regular", JsonArray(walletProviders.map { provider ->
                        JsonObject(provider + mapOf(
                            "total_price" to buildJsonObject { put("regular", price.getValue("regular")) },
                            "pricing" to buildJsonObject {
                                put("topupaccount", buildJsonObject { put("product_id", topUp.getValue("product_id")); put("regular", price.getValue("regular")) })
                            }
                        ))
                    }))
                })
            })
            put("metadata", JsonObject(emptyMap()))
        }.toString()
    }

    /** A transaction for known top-up amounts with one of the payment methods: handed on to the provider, where it stays unpaid. */
    private fun transaction(sent: JsonObject): Pair<Int, String> {
        val codes = sent["products"]?.jsonArray.orEmpty().map { it.jsonObject.text("code") }
        if (codes.isEmpty() || codes.any { topUp(it) == null }) return 400 to fieldError("products").toString()
        if (walletProviders.none { it.text("id") == sent.text("provider") }) return 400 to fieldError("provider").toString()
        walletTransactions.add("${7000 + walletTransactions.size + 1}")
        return 200 to buildJsonObject { put("action", "redirect"); put("transaction_id", walletTransactions.last().toInt()) }.toString()
    }

    /** One page of the data file's payments (`payments`, newest first) by `offset` and `limit`, under `data`. */
    private fun paymentsPage(query: Map<String, List<String>>): String {
        val payments = store["payments"]?.jsonArray.orEmpty()
        val offset = query["offset"]?.first()?.toIntOrNull() ?: 0
        val limit = query["limit"]?.first()?.toIntOrNull() ?: payments.size
        return dataOf(JsonArray(payments.drop(offset).take(limit)))
    }

    private val feedback = store["feedback"]?.jsonObject.orEmpty()

    /** The site's pages that open a screen of the app: their path, screen type, data and whether they need a sign-in. */
    private val deepLinks = store["deeplinks"]?.jsonArray.orEmpty().map { it.jsonObject }

    /** The screen of [link] as the link decoding service answers it; null for a link that it does not know. */
    private fun deepLink(link: String): String? {
        val path = link.substringAfter("://").substringAfter("/", "").substringBefore("?").trimEnd('/')
        val ad = ads.firstOrNull { it.text("url")?.substringAfter("://")?.substringAfter("/", "")?.trimEnd('/') == path }
        val page = deepLinks.firstOrNull { it.text("path") == path }
        return when {
            ad != null -> buildJsonObject {
                put("type", "ad:index"); put("data", buildJsonObject { put("ad_id", ad.text("id")) }); put("need_login", false)
            }
            page != null -> buildJsonObject {
                put("type", page.text("type")); put("data", page["data"] ?: JsonObject(emptyMap()))
                put("need_login", page["need_login"] ?: JsonPrimitive(false))
            }
            else -> null
        }?.toString()
    }
    private val pendingFeedbacks = feedback["pending"]?.jsonArray.orEmpty().map { it.jsonObject }.toMutableList()
    private val postedFeedbacks = mutableListOf<JsonObject>()

    private fun adUser(id: String) = ads.firstNotNullOfOrNull { ad -> ad["user"]?.jsonObject?.takeIf { it.text("id") == id } }

    /** The id of the saved search whose parameters are exactly [filters]. */
    private fun observedSearchOf(filters: Map<String, List<String>>) = observedSearches.firstOrNull { search ->
        search["parameters"]?.jsonArray.orEmpty().associate { it.jsonObject.text("name") to it.jsonObject["value"]?.jsonObject?.text("value") } ==
            filters.mapValues { it.value.first() }
    }?.text("id")

    private fun feedbackSeller(id: String) = feedback["sellers"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.text("id") == id }

    /** A buyer's feedback: its rating must be one of the three; it answers the buyer's pending feedback of that seller and ad. */
    private fun postFeedback(buyer: String, body: String): Pair<Int, String> {
        val sent = Json.parseToJsonElement(body).jsonObject
        if (sent.text("rating") !in setOf("1", "5", "10")) return 400 to """{"error":"rating"}"""
        postedFeedbacks += JsonObject(sent + ("buyer" to JsonPrimitive(buyer)))
        pendingFeedbacks.removeAll { it.text("buyer") == buyer && it.text("seller") == sent.text("sellerId") && it.text("advert") == sent.text("adId") }
        return 200 to "{}"
    }

    /** The account's order counters: its sales that wait for its confirmation, those of them with a day or less left, its KYC state. */
    private fun orderCounters(): String {
        val pending = plTransactions.map { it.getValue("attributes").jsonObject }.filter {
            it["seller"]?.jsonObject?.text("userId") == account.text("id") && it.text("status").equals("ORDER_CREATED", ignoreCase = true)
        }
        val kyc = kycAccounts[account.text("uuid")]?.get("status")?.jsonObject?.get("kycState")?.jsonObject?.text("status")
        return dataOf(buildJsonObject {
            put("orders", buildJsonObject {
                put("pending", pending.size)
                put("expiring", pending.count { it.getValue("order").jsonObject.getValue("confirmationDeadline").jsonObject.int("days") <= 1 })
            })
            put("kyc", buildJsonObject { put("isNeeded", kyc == "VERIFICATION_NEEDED") })
        })
    }

    /** A page of the delivery overview's transactions on one side ([type] SALES or PURCHASES) of the account. */
    private fun deliveryTransactions(type: String, query: Map<String, List<String>>): String {
        val side = if (type == "SALES") "seller" else "buyer"
        val before = query["page.timestamp"]?.singleOrNull()?.let(java.time.OffsetDateTime::parse)
        fun createdAt(it: JsonObject) = java.time.OffsetDateTime.parse(it.getValue("attributes").jsonObject.getValue("order").jsonObject.text("createdAt"))
        val page = plTransactions
            .filter { it.getValue("attributes").jsonObject[side]?.jsonObject?.text("userId") == account.text("id") }
            .filter { before == null || createdAt(it).isBefore(before) }
            .sortedByDescending(::createdAt)
            .take(query["page.size"]?.singleOrNull()?.toInt() ?: 10)
        return dataOf(JsonArray(page))
    }

    /**
     * The offer cards of the asked ads (`ad_ids`, 1 to 60 of them, with the `brand` and the list's `origin`) that have
     * delivery (courier contact, or an active delivery offer): each with its buyer take rate from the data file's
     * `offer_cards` (by ad id; unknown where it names none).
     */
    private fun offerCards(query: Map<String, List<String>>): Pair<Int, String> {
        val ids = query["ad_ids"].orEmpty()
        if (ids.size !in 1..60 || query["brand"]?.singleOrNull().isNullOrBlank() || query["origin"]?.singleOrNull().isNullOrBlank()) {
            return 400 to """{"error":{"status":400,"title":"Bad Request"}}"""
        }
        val rates = store["offer_cards"]?.jsonObject.orEmpty()
        fun hasDelivery(ad: JsonObject) = ad["contact"]?.jsonObject?.text("courier") == "true" ||
            ad["delivery"]?.jsonObject?.get("rock")?.jsonObject?.let { it.text("active") == "true" && it["offer_id"]?.jsonPrimitive?.contentOrNull != null } == true
        return 200 to dataOf(JsonArray(ids.mapNotNull(::ad).filter(::hasDelivery).map { ad ->
            buildJsonObject { put("id", ad.getValue("id")); put("btr", rates[ad.text("id")] ?: buildJsonObject { put("state", "unknown") }) }
        }))
    }

    /** A user's report: taken when its reason is one of the data file's and carries a description where the reason needs one. */
    private fun userReport(sent: JsonObject): Pair<Int, String> {
        val reason = store["user_report_reasons"]?.jsonArray.orEmpty().map { it.jsonObject }.firstOrNull { it.text("key") == sent.text("reasonType") }
            ?: return 400 to dataOf(buildJsonObject { put("errors", buildJsonObject { put("reasonType", fieldError("unsupported")) }) })
        if (reason.text("needDescription") == "true" && sent.text("description").isNullOrBlank()) {
            return 400 to dataOf(buildJsonObject { put("errors", buildJsonObject { put("description", fieldError("required")) }) })
        }
        return 200 to "{}"
    }

    /** The ads reported, each with its reason's key and the description. */
    private val abuseReports = mutableListOf<Triple<String, String, String>>()

    /**
     * A report of an ad (the form's `ad_id`, `reason`, `text`): 404 for an ad that the store lacks; 400 with a validation
     * entry for a reason that `abuse_reasons` lacks, or a description outside its `min_text`..`max_text` where the reason
     * asks for one; an ad already reported answers with an error status. Else the report is kept.
     */
    private fun abuseReport(form: Map<String, List<String>>): Pair<Int, String> {
        val adId = form["ad_id"]?.singleOrNull().orEmpty()
        val key = form["reason"]?.singleOrNull()
        val text = form["text"]?.singleOrNull().orEmpty()
        if (ad(adId) == null) return notFound("POST", "moderation/abuse")
        val rules = store["abuse_reasons"]?.jsonObject.orEmpty()
        val reason = rules["reasons"]?.jsonArray.orEmpty().map { it.jsonObject }.firstOrNull { it.text("key") == key }
        fun invalid(field: String, detail: String) = 400 to buildJsonObject {
            put("error", buildJsonObject {
                put("status", 400); put("title", "Bad Request")
                put("validation", JsonArray(listOf(buildJsonObject { put("field", field); put("detail", detail) })))
            })
        }.toString()
        if (reason == null) return invalid("reason", "Choose a reason")
        val min = rules.text("min_text")!!.toInt()
        val max = rules.text("max_text")!!.toInt()
        if (reason.text("description_required") == "true" && text.trim().length !in min..max) {
            return invalid("text", "Enter from $min to $max characters")
        }
        fun answer(status: String, message: String) =
            200 to dataOf(buildJsonObject { put("status", status); put("message", message) })
        if (abuseReports.any { it.first == adId }) return answer("error", "This ad has already been reported")
        abuseReports += Triple(adId, key!!, text)
        return answer("success", "Thank you, your report has been sent")
    }

    /** The ads reported through the reporting service, each with its reporter. */
    private val adReports = mutableSetOf<Pair<String, String>>()

    /**
     * A report of an ad (the body's `ad_id`, `path`, `report_type`, `text`): 404 for an ad that the store lacks; 400 with a
     * validation entry for a path and type that no reason of `ad_report_reasons` has, for a note outside the reason's
     * `minText`..`maxText` where its note is required (counted as the form counts it, without trailing spaces), and for an
     * ad that the same reporter (the e-mail sent, else the account) has reported already. Else the report is kept.
     */
    private fun adReport(sent: JsonObject): Pair<Int, String> {
        val adId = sent.text("ad_id").orEmpty()
        if (ad(adId) == null) return notFound("POST", "reports")
        val reason = store["ad_report_reasons"]?.jsonObject?.get("data")?.jsonArray.orEmpty().map { it.jsonObject }
            .firstOrNull { it.text("path") == sent.text("path") && it.text("reportType") == sent.text("report_type") }
            ?: return 400 to fieldRefusal("path", "Choose a reason")
        val note = reason.getValue("userNote").jsonObject
        val length = sent["text"]?.jsonPrimitive?.contentOrNull.orEmpty().trimEnd().length
        if (note.text("required") == "true" && length !in note.int("minText")..note.int("maxText")) {
            return 400 to fieldRefusal("text", "Describe the problem in ${note.int("minText")} to ${note.int("maxText")} characters")
        }
        val reporter = adId to (sent["email"]?.jsonPrimitive?.contentOrNull ?: account.text("email")!!)
        if (reporter in adReports) return 400 to fieldRefusal("ad_id", "You have already reported this ad")
        adReports += reporter
        return 200 to """{"result":"success"}"""
    }

    private val posting = store["posting"]?.jsonObject.orEmpty()

    /**
     * An ad sent to be previewed, posted or (with [id]) edited: 422 with a validation entry for each required field that
     * it leaves empty; else the ad as the store keeps it (its parameters as the ad's params, the price's amount and
     * currency), kept unless [preview]; it waits for moderation (new). An ad of a paid category (`posting.paid_categories`) waits for its payment:
     * it is limited, and its answer links to the payment.
     */
    private fun posting(id: String?, body: String, preview: Boolean): Pair<Int, String> {
        val sent = Json.parseToJsonElement(body).jsonObject
        val missing = posting["required"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }.filter { sent.text(it).isNullOrBlank() }
        if (missing.isNotEmpty()) return 422 to buildJsonObject {
            put("error", buildJsonObject {
                put("status", 422); put("title", "Unprocessable Entity"); put("detail", "The ad has errors")
                put("validation", JsonArray(missing.map { field ->
                    buildJsonObject { put("field", field); put("title", "This field is required"); put("detail", "$field is empty") }
                }))
            })
        }.toString()
        if (id != null && ad(id) == null) return notFound("PUT", "offers/$id")
        val adId = id ?: ((ads.maxOf { it.text("id")!!.toLong() }) + 1).toString()
        val paid = sent.text("category_id") in posting["paid_categories"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
        val params = sent["parameters"]?.jsonObject.orEmpty().map { (key, value) ->
            val values = (value as? JsonObject) ?: buildJsonObject { put("key", value) }
            buildJsonObject {
                put("key", key); put("type", if (key == "price") "price" else "select")
                put("value", if (key != "price") values else buildJsonObject {
                    values.text("price")?.let { put("value", it.toDouble()) }; put("currency", values.text("currency"))
                    put("arranged", values.text("arranged") == "1")
                })
            }
        }
        val ad = buildJsonObject {
            put("id", adId); put("url", "https://www.example/d/$adId")
            put("title", sent.text("title")); put("description", sent.text("description"))
            put("created_time", java.time.OffsetDateTime.now().toString())
            val type = categories.firstOrNull { it.text("category_id") == sent.text("category_id") }?.text("type")
            put("category", buildJsonObject { put("id", sent.text("category_id")); put("type", if (type == "job") "job" else "goods") })
            put("status", if (paid) "limited" else "new")
            put("params", JsonArray(params))
            put("user", buildJsonObject { put("id", account.text("id")); put("name", account.text("name")) })
            put("contact", buildJsonObject { put("chat", true); put("phone", !sent.text("phone").isNullOrEmpty()) })
            put("photos", JsonArray(emptyList()))
        }
        if (preview) return 200 to dataOf(ad)
        ads.removeAll { it.text("id") == adId }
        ads.add(0, ad)
        return 200 to buildJsonObject {
            put("data", ad)
            put("links", buildJsonObject {
                put("self", buildJsonObject { put("href", ad.text("url")) })
                if (paid) put("next", buildJsonObject { put("href", "https://www.example/payments/ad/$adId") })
            })
            if (paid) put("metadata", buildJsonObject {
                put("adActivationResult", buildJsonObject { put("status", "unpaid"); put("code", "error_payment_required") })
            })
        }.toString()
    }

    /**
     * An ad's statistics, from its entry in the data file's `ad_statistics` (days counted back from today), with the
     * asked ad id and period (in days, today included); null for an ad that the store lacks.
     */
    private fun adStatistics(body: String): Pair<JsonObject?, Int> {
        val variables = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject
        val adId = variables.text("adId")!!
        val period = variables.int("period")
        val entry = if (ad(adId) == null) null else store["ad_statistics"]?.jsonObject?.get(adId)?.jsonObject ?: JsonObject(emptyMap())
        return entry to period
    }

    private fun daysAgo(days: Int) = java.time.LocalDate.now().minusDays(days.toLong())

    /** The ad's daily page views and messages of the period, oldest first, each dated "yyyy-MM-dd". */
    private fun statsHistory(body: String): String {
        val (entry, period) = adStatistics(body)
        val days = entry?.get("daily")?.jsonArray.orEmpty().map { it.jsonObject }
            .filter { it.int("days_ago") < period }
            .sortedByDescending { it.int("days_ago") }
            .map { day ->
                buildJsonObject {
                    put("date", daysAgo(day.int("days_ago")).toString())
                    put("page_views", day.getValue("page_views")); put("messages", day.getValue("messages"))
                }
            }
        val history = entry?.let { buildJsonObject { put("statistics", JsonArray(days)) } }
        return dataOf(buildJsonObject { put("b2c", buildJsonObject { put("statsHistory", history ?: JsonNull) }) })
    }

    /**
     * The ad page's view counter: the sum of the ad's daily page views in the data file's `ad_statistics` (0 for an ad
     * with none recorded); null for an ad that the store lacks.
     */
    private fun pageViews(body: String): String {
        val adId = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject.text("adId")!!
        val daily = ad(adId)?.let { store["ad_statistics"]?.jsonObject?.get(adId)?.jsonObject?.get("daily")?.jsonArray.orEmpty() }
        val views = daily?.let { days -> buildJsonObject { put("pageViews", days.sumOf { it.jsonObject.int("page_views") }) } }
        return dataOf(buildJsonObject { put("b2c", buildJsonObject { put("pageViews", views ?: JsonNull) }) })
    }

    /** The ad's paid features that were active within the period, each bought and expiring at noon of its days. */
    private fun paidFeatures(body: String): String {
        val (entry, period) = adStatistics(body)
        val features = entry?.get("paid_features")?.jsonArray.orEmpty().map { it.jsonObject }
            .filter { it.int("bought_days_ago") - it.int("days") < period }
            .map { feature ->
                val bought = feature.int("bought_days_ago")
                buildJsonObject {
                    put("index_id", feature.getValue("index_id")); put("index_type", feature.getValue("index_type"))
                    put("bought_at", "${daysAgo(bought)} 12:00:00")
                    put("expires_at", "${daysAgo(bought - feature.int("days"))} 12:00:00")
                }
            }
        return dataOf(buildJsonObject { put("b2c", buildJsonObject { put("paidFeatures", entry?.let { JsonArray(features) } ?: JsonNull) }) })
    }

    /**
     * An ad's status of the store as My Ads' gateway gives it: ended ones (by the user, the moderator or in time) are
     * FINISHED, over the free limit UNPAID, new ones WAITING, blocked ones MODERATED.
     */
    private fun myAdStatus(status: String?) = when (status) {
        "active" -> "ACTIVE"
        "limited" -> "UNPAID"
        "new", "unconfirmed" -> "WAITING"
        "moderated", "blocked", "removed_by_moderator" -> "MODERATED"
        else -> "FINISHED"
    }

    /** The account's ads of the store with the asked status (all of them without one), from the asked offset. */
    private fun myAds(body: String): String {
        val variables = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject
        val status = variables["filters"]?.jsonObject?.text("adStatus")
        val now = java.time.OffsetDateTime.now()
        val items = ads.filter { it["user"]?.jsonObject?.text("id") == account.text("id") }
            .filter { status == null || myAdStatus(it.text("status")) == status }
            .drop(variables.int("offset")).take(variables.int("limit"))
            .map { ad ->
                val created = java.time.OffsetDateTime.parse(ad.text("created_time")!!)
                val validTo = ad.text("valid_to_time")?.let(java.time.OffsetDateTime::parse) ?: created.plusDays(30)
                val categoryId = ad.getValue("category").jsonObject.text("id")!!
                val price = ad["params"]?.jsonArray.orEmpty().map { it.jsonObject }.firstOrNull { it.text("key") == "price" }
                    ?.get("value")?.jsonObject
                buildJsonObject {
                    put("__typename", "B2CAd"); put("id", ad.int("id")); put("title", ad.text("title"))
                    put("categoryId", categoryId.toInt()); put("validTo", validTo.toString())
                    put("status", myAdStatus(ad.text("status"))); put("photos", JsonArray(emptyList()))
                    put("activatedAt", created.toString()); put("createdAt", created.toString())
                    put("vases", JsonArray(emptyList()))
                    put("delivery", buildJsonObject { put("hasDelivery", false); put("rock", JsonNull) })
                    put("stats", buildJsonObject { put("views", 0); put("observed", 0); put("phones", 0); put("status", "OK") })
                    put("messageCounters", buildJsonObject { put("total", 0) })
                    put("price", price?.text("value")); put("priceType", price?.let { "price" })
                    put("currency", price?.text("currency")); put("canRefreshForFree", false)
                    put("daysToExpire", java.time.Duration.between(now, validTo).toDays().coerceAtLeast(0).toInt())
                    put("editable", true); put("salary", JsonNull); put("isPartnerAd", false)
                    put("vasRecommendation", JsonNull); put("reposting", false); put("isJob", false)
                    put("categoryLevels", JsonArray(listOf(buildJsonObject {
                        put("id", categoryId.toInt()); put("name", category(categoryId)?.text("name")); put("level", "l1")
                    })))
                    put("salario", JsonNull); put("autoReposting", JsonNull); put("hasSellerTakeRate", false)
                }
            }
        return dataOf(buildJsonObject { put("b2c", buildJsonObject { put("ads", buildJsonObject {
            put("items", JsonArray(items))
        }) }) })
    }

    /** The account's ads of the store by the gateway's statuses: each status with its count. */
    private fun adCounters() = dataOf(buildJsonObject { put("b2c", buildJsonObject {
        put("adCounters", JsonArray(listOf("ACTIVE", "WAITING", "UNPAID", "MODERATED", "FINISHED").map { status ->
            buildJsonObject { put("status", status); put("count", accountAdsWithStatus(status).size) }
        }))
    }) })

    /** The bulk actions started here, after the data file's. */
    private val submittedBulkActions = mutableListOf<JsonObject>()

    private fun bulkActions() = store["bulk_actions"]?.jsonArray.orEmpty().map { it.jsonObject } + submittedBulkActions

    private fun accountAdsWithStatus(status: String?) =
        ads.filter { it["user"]?.jsonObject?.text("id") == account.text("id") && myAdStatus(it.text("status")) == status }

    private fun bulkExportAds(body: String): String {
        val variables = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject
        val items = accountAdsWithStatus(variables.text("adStatus")).map { ad ->
            val price = ad["params"]?.jsonArray.orEmpty().map { it.jsonObject }.firstOrNull { it.text("key") == "price" }
                ?.get("value")?.jsonObject
            buildJsonObject {
                put("id", ad.int("id")); put("title", ad.text("title")); put("description", ad.text("description").orEmpty())
                put("externalId", JsonNull); put("photos", JsonArray(emptyList())); put("price", price?.text("value"))
                put("priceType", price?.let { "price" }); put("currency", price?.text("currency"))
                put("daysToExpire", 30); put("reposting", false)
            }
        }
        return dataOf(buildJsonObject { put("b2c", buildJsonObject { put("bulkActions", buildJsonObject {
            put("retrieveExportAds", buildJsonObject { put("totalCount", items.size); put("items", JsonArray(items)) })
        }) }) })
    }

    private fun submitBulkAction(body: String): String {
        val variables = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject
        val given = variables["adIds"]?.takeIf { it is JsonArray }?.jsonArray.orEmpty().map { it.jsonPrimitive.content }.toSet()
        val selectAll = variables["selectAll"]?.jsonPrimitive?.content == "true"
        val done = accountAdsWithStatus(variables.text("status")).map { it.text("id")!! }.filter { (it in given) != selectAll }
        val id = "bulk-submitted-${submittedBulkActions.size + 1}"
        submittedBulkActions += buildJsonObject {
            put("id", id); put("action", variables.text("actionType")); put("created_at", java.time.OffsetDateTime.now().toString())
            put("item_statistics", buildJsonObject { put("total", done.size); put("success", done.size); put("fail", 0); put("in_progress", 0) })
            put("items", JsonArray(done.map { buildJsonObject { put("ad_id", it); put("status", "SUCCESS") } }))
        }
        return dataOf(buildJsonObject { put("b2c", buildJsonObject { put("bulkActions", buildJsonObject {
            put("executeBulkActions", buildJsonObject { put("id", id) })
        }) }) })
    }

    private fun deliveryEligibleAds(body: String): String {
        val variables = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject
        val items = accountAdsWithStatus(variables.text("status")).map { ad ->
            val price = ad["params"]?.jsonArray.orEmpty().map { it.jsonObject }.firstOrNull { it.text("key") == "price" }
                ?.get("value")?.jsonObject
            buildJsonObject { put("exportAd", buildJsonObject {
                put("id", ad.int("id")); put("title", ad.text("title")); put("photos", JsonArray(emptyList()))
                put("price", price?.text("value")); put("currency", price?.text("currency")); put("priceType", price?.let { "price" })
                put("categoryId", ad.getValue("category").jsonObject.text("id")!!.toInt()); put("hasDelivery", optedIn.containsKey(ad.text("id")))
            }) }
        }
        return dataOf(buildJsonObject { put("deliveryEligibleAds", buildJsonObject {
            put("totalCount", items.size); put("items", JsonArray(items))
        }) })
    }

    /** The delivery updates sent here: their ids and counts. */
    private val deliveryUploads = mutableMapOf<String, JsonObject>()

    /**
     * Sets a delivery on ads' opt-ins: each of `manualActions` on its ad, and each bulk action of `actions` on the account's
     * ads of `listType` that its delivery status filter takes (but those set one by one). A delivery with a weight is a
     * weight opt-in of its providers, one without is the approved parcel options; no providers turn delivery off.
     */
    private fun submitBulkDelivery(body: String): String {
        val request = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject.getValue("request").jsonObject
        val updates = linkedMapOf<String, JsonObject>()
        request["manualActions"]?.jsonArray.orEmpty().map { it.jsonObject }.forEach {
            updates[it.getValue("adId").jsonPrimitive.content] = it.getValue("delivery").jsonObject
        }
        val listed = accountAdsWithStatus(request.text("listType")).map { it.text("id")!! }
        request["actions"]?.jsonArray.orEmpty().map { it.jsonObject }.forEach { action ->
            val status = action.getValue("filters").jsonObject.text("deliveryStatus")
            listed.filter { it !in updates }
                .filter { status == "ALL" || (status == "WITH_DELIVERY") == optedIn.containsKey(it) }
                .forEach { updates[it] = action.getValue("delivery").jsonObject }
        }
        updates.forEach { (adId, delivery) ->
            val providers = delivery.getValue("providers")
            val weight = delivery["averageWeight"]?.jsonPrimitive?.contentOrNull?.toDouble()
            if (providers.jsonArray.isEmpty()) optedIn.remove(adId) else optedIn[adId] = buildJsonObject {
                put("packageDetails", buildJsonObject {
                    if (weight != null) { put("approvedProducts", providers); put("weight", weight.toInt()) }
                    else put("approvedParcelOptions", providers)
                })
                put("userOptedIn", true); put("canOptOut", true)
            }
        }
        val id = "delivery-upload-${deliveryUploads.size + 1}"
        deliveryUploads[id] = buildJsonObject {
            put("status", "FINISHED"); put("filename", ""); put("rejectedAdsUrl", "")
            put("counters", buildJsonObject { put("total", updates.size); put("completed", updates.size); put("failed", 0) })
        }
        return dataOf(buildJsonObject { put("csvapi", buildJsonObject { put("deliveryOptIn", buildJsonObject { put("id", id) }) }) })
    }

    private fun deliveryUpload(body: String): String {
        val id = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject.text("id")
        return dataOf(buildJsonObject { put("bulkUploadDetails", deliveryUploads[id] ?: JsonNull) })
    }

    /** The data file's bulk actions, by creation time or status (in progress while some of its ads are), each with its status. */
    private fun bulkActionsHistory(body: String): String {
        val variables = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject
        val sorting = variables.getValue("sorting").jsonObject
        val actions = bulkActions().map { action ->
            val inProgress = action.getValue("item_statistics").jsonObject.int("in_progress") > 0
            JsonObject(action - "item_statistics" - "items" + mapOf(
                "status" to JsonPrimitive(if (inProgress) "IN_PROGRESS" else "COMPLETED"),
                "itemStatistics" to action.getValue("item_statistics"),
            ))
        }
        val sorted = actions.sortedBy { if (sorting.text("field") == "status") it.text("status") else it.text("created_at") }
            .let { if (sorting.text("direction") == "desc") it.reversed() else it }
            .drop(variables["offset"]?.jsonPrimitive?.contentOrNull?.toInt() ?: 0)
            .let { list -> variables["limit"]?.jsonPrimitive?.contentOrNull?.toInt()?.let { list.take(it) } ?: list }
        return dataOf(buildJsonObject { put("b2c", buildJsonObject { put("bulkActions", buildJsonObject {
            put("adAllActionHistory", buildJsonObject { put("actions", JsonArray(sorted)) })
        }) }) })
    }

    /** The ads of the data file's bulk action [id] with the asked outcome (all of them without one), each with its message. */
    private fun bulkActionItems(body: String): String {
        val variables = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject
        val status = variables["status"]?.jsonPrimitive?.contentOrNull
        val action = bulkActions().firstOrNull { it.text("id") == variables.text("id") }
        val items = action?.get("items")?.jsonArray.orEmpty().map { it.jsonObject }
            .filter { status == null || it.text("status") == status }
            .drop(variables["offset"]?.jsonPrimitive?.contentOrNull?.toInt() ?: 0)
            .let { list -> variables["limit"]?.jsonPrimitive?.contentOrNull?.toInt()?.let { list.take(it) } ?: list }
            .map { item ->
                val ad = ad(item.text("ad_id")!!)!!
                val price = ad["params"]?.jsonArray.orEmpty().map { it.jsonObject }.firstOrNull { it.text("key") == "price" }
                    ?.get("value")?.jsonObject
                buildJsonObject {
                    put("ad", buildJsonObject {
                        put("title", ad.text("title")); put("price", price?.text("value"))
                        put("currency", price?.text("currency")); put("imageUrl", "")
                    })
                    put("message", item["message"] ?: JsonNull)
                }
            }
        return dataOf(buildJsonObject { put("b2c", buildJsonObject { put("bulkActions", buildJsonObject {
            put("adActionHistory", action?.let { buildJsonObject { put("items", JsonArray(items)) } } ?: JsonNull)
        }) }) })
    }

    /** The ads of the store whose automatic reposting is on. */
    private val repostingAds = mutableSetOf<String>()

    private fun adReposting(body: String): String {
        val variables = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject
        val done = variables.getValue("adIds").jsonArray.map { it.jsonPrimitive.content }.filter { ad(it) != null }
        if (variables.text("action") == "ENABLE") repostingAds += done else repostingAds -= done.toSet()
        return dataOf(buildJsonObject {
            put("b2c", buildJsonObject {
                put("updateAdsReposting", buildJsonObject { put("successIds", JsonArray(done.map { JsonPrimitive(it.toInt()) })) })
            })
        })
    }

    private fun moderationReason(body: String): String {
        val adId = Json.parseToJsonElement(body).jsonObject.getValue("variables").jsonObject.text("id")!!
        val reason = ad(adId)?.let { store["moderation_reasons"]?.jsonObject?.text(adId) }
        return dataOf(buildJsonObject {
            put("b2c", buildJsonObject { put("moderationReason", reason?.let { buildJsonObject { put("reason", it) } } ?: JsonNull) })
        })
    }

    private fun searchSuggestions(query: String): List<JsonObject> =
        store["search_suggestions"]?.jsonArray.orEmpty().map { it.jsonObject }
            .filter { query.isNotBlank() && it.text("query")!!.contains(query.trim(), ignoreCase = true) }

    /** The catalogue's models (`posting.catalog_models`) whose name holds each word of [query]. */
    private fun catalogSuggestions(query: String): List<JsonObject> {
        val words = query.lowercase().split(" ").filter { it.isNotBlank() }
        return posting["catalog_models"]?.jsonArray.orEmpty().map { it.jsonObject }
            .filter { model -> words.isNotEmpty() && words.all { it in model.text("model")!!.lowercase() } }
    }
}
