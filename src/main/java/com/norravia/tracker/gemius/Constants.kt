/*
 * Holds the filtering rules and script-id lookup that GemiusTrackerImpl reads: which page views
 * and events pass, and which script id a country and category map to.
 */
package com.norravia.tracker.gemius

object Constants {
    /**
     * Data key holding a listing page number; page views whose value is outside FIRST_PAGES are
     * not sent.
     */
    const val KEY_LISTING_PAGE_NO = "page_nb"
    /**
     * Index 0 also serves as the default when the page number is absent, so such page views count
     * as first pages.
     */
    val FIRST_PAGES = arrayOf("0", "1")

    /**
     * Page-view action names that are dropped whatever their page number.
     */
    val EXCLUDED_PAGES = arrayOf(
        "my_olx",
        "filter_page",
        "SMSverification_asking_for_phone",
        "SMSverification_failed",
        "my_olx_settings",
        "login_page",
        "jobs_recommendations"
    )

    /**
     * Only EVENT-type action names in this list are sent.
     */
    val INCLUDED_EVENTS = arrayOf(
        "home_button_click",
        "gallery_swipe",
        "gallery_swipe_end",
        "gallery_open_swipe",
        "gallery_open_swipe_end"
    )

    /**
     * Maps country code to category code to script id; a country absent here leaves the tracker
     * with no map, so the SDK is not configured and nothing is sent.
     */
    val COUNTRY_KEY_MAPS = mapOf(
        "pl" to mapOf(
            "pozostale" to "YOUR_GEMIUS_SCRIPT_ID_PL_POZOSTALE",
            "praca" to "YOUR_GEMIUS_SCRIPT_ID_PL_PRACA",
            "nieruchomosci" to "YOUR_GEMIUS_SCRIPT_ID_PL_NIERUCHOMOSCI",
            "motoryzacja" to "YOUR_GEMIUS_SCRIPT_ID_PL_MOTORYZACJA"
        ),
        "pt" to mapOf(
            "outras" to "YOUR_GEMIUS_SCRIPT_ID_PT_OUTRAS"
        ),
        "bg" to mapOf(
            "homescreen" to "YOUR_GEMIUS_SCRIPT_ID_BG_HOMESCREEN",
            "avtomobili-karavani-lodki" to "YOUR_GEMIUS_SCRIPT_ID_BG_AVTOMOBILI",
            "nedvizhimi-imoti" to "YOUR_GEMIUS_SCRIPT_ID_BG_NEDVIZHIMI",
            "elektronika" to "YOUR_GEMIUS_SCRIPT_ID_BG_ELEKTRONIKA",
            "sport-knigi-hobi" to "YOUR_GEMIUS_SCRIPT_ID_BG_SPORT",
            "zhivotni" to "YOUR_GEMIUS_SCRIPT_ID_BG_ZHIVOTNI",
            "dom-i-gradina" to "YOUR_GEMIUS_SCRIPT_ID_BG_DOM",
            "moda" to "YOUR_GEMIUS_SCRIPT_ID_BG_MODA",
            "za-bebeto-i-deteto" to "YOUR_GEMIUS_SCRIPT_ID_BG_BEBETO",
            "ekskurzii-pochivki" to "YOUR_GEMIUS_SCRIPT_ID_BG_EKSKURZII",
            "uslugi" to "YOUR_GEMIUS_SCRIPT_ID_BG_USLUGI",
            "mashini-instrumenti-biznes-oborudvane" to "YOUR_GEMIUS_SCRIPT_ID_BG_MASHINI",
            "rabota" to "YOUR_GEMIUS_SCRIPT_ID_BG_RABOTA"
        )
    )
}
