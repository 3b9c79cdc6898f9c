/*
 * Names the events sent to the tracker. Each value is its constant name in lower case, except
 * EDITING_DONOR_EDIT_BUTTON, whose value drops the button suffix. Posting and editing names come
 * in pairs that differ only in prefix, so both of a pair can be handed to
 * Tracking.trackEventOrEditEvent, which sends one of them according to its editing flag.
 */
package com.norravia.cyrolia.impl.tracker

internal object TrackEventName {
    //Posting
    const val POSTING_PART_NUMBER_CLICK = "posting_part_number_click"
    /**
     * The click, valid and suggested part number events each have an EDITING_PART_NUMBER_ twin
     * below; rename both sides together so the pairs stay aligned.
     */
    const val POSTING_PART_NUMBER_VALID = "posting_part_number_valid"
    const val POSTING_PART_NUMBER_SUGGESTED = "posting_part_number_suggested"

    //Car catalogue category
    const val POSTING_MODULE_CARPARTSCATEGORY_CHANGE = "posting_module_carpartscategory_change"
    /**
     * The posting category module has change, search, no-result, start, valid and back events,
     * matched one for one by the editing module set.
     */
    const val POSTING_MODULE_CARPARTSCATEGORY_SEARCH = "posting_module_carpartscategory_search"
    const val POSTING_MODULE_CARPARTSCATEGORY_SEARCH_NO_RESULT = "posting_module_carpartscategory_search_no_result"
    const val POSTING_MODULE_CARPARTSCATEGORY_START = "posting_module_carpartscategory_start"
    const val POSTING_MODULE_CARPARTSCATEGORY_VALID = "posting_module_carpartscategory_valid"
    const val POSTING_MODULE_CARPARTSCATEGORY_BACK = "posting_module_carpartscategory_back"

    //Year & brand
    const val POSTING_DONOR_GENERATION_START = "posting_donor_generation_start"
    /**
     * Donor generation, make and model each have a start and a valid event, mirrored by the
     * EDITING_DONOR_ group.
     */
    const val POSTING_DONOR_GENERATION_VALID = "posting_donor_generation_valid"
    const val POSTING_DONOR_MAKE_START = "posting_donor_make_start"
    const val POSTING_DONOR_MAKE_VALID = "posting_donor_make_valid"
    const val POSTING_DONOR_MODEL_START = "posting_donor_model_start"
    const val POSTING_DONOR_MODEL_VALID = "posting_donor_model_valid"

    //Editing
    const val EDITING_PART_NUMBER_CLICK = "editing_part_number_click"
    const val EDITING_PART_NUMBER_VALID = "editing_part_number_valid"
    const val EDITING_PART_NUMBER_SUGGESTED = "editing_part_number_suggested"

    //Search page for car parts category
    const val EDITING_MODULE_CARPARTSCATEGORY_CHANGE = "editing_module_carpartscategory_change"
    /**
     * These are the same six category events as the posting module, with the editing_module_
     * prefix.
     */
    const val EDITING_MODULE_CARPARTSCATEGORY_SEARCH = "editing_module_carpartscategory_search"
    const val EDITING_MODULE_CARPARTSCATEGORY_SEARCH_NO_RESULT = "editing_module_carpartscategory_search_no_result"
    const val EDITING_MODULE_CARPARTSCATEGORY_START = "editing_module_carpartscategory_start"
    const val EDITING_MODULE_CARPARTSCATEGORY_VALID = "editing_module_carpartscategory_valid"
    const val EDITING_MODULE_CARPARTSCATEGORY_BACK = "editing_module_carpartscategory_back"

    //Year & brand
    const val EDITING_DONOR_GENERATION_START = "editing_donor_generation_start"
    const val EDITING_DONOR_GENERATION_VALID = "editing_donor_generation_valid"
    const val EDITING_DONOR_MAKE_START = "editing_donor_make_start"
    const val EDITING_DONOR_MAKE_VALID = "editing_donor_make_valid"
    const val EDITING_DONOR_MODEL_START = "editing_donor_model_start"
    const val EDITING_DONOR_MODEL_VALID = "editing_donor_model_valid"

    //Editing
    const val EDITING_DONOR_EDIT_BUTTON = "editing_donor_edit"

    //Filters
    //Search page for car parts category
    const val FILTER_PAGE_CARPARTSCATEGORY_CHANGE = "filter_page_carpartscategory_change"
    /**
     * Filter category events have no posting or editing twin, and they use clear and close where
     * the module sets use back.
     */
    const val FILTER_PAGE_CARPARTSCATEGORY_SEARCH = "filter_page_carpartscategory_search"
    const val FILTER_PAGE_CARPARTSCATEGORY_SEARCH_NO_RESULT = "filter_page_carpartscategory_search_no_result"
    const val FILTER_PAGE_CARPARTSCATEGORY_START = "filter_page_carpartscategory_start"
    const val FILTER_PAGE_CARPARTSCATEGORY_VALID = "filter_page_carpartscategory_valid"
    const val FILTER_PAGE_CARPARTSCATEGORY_CLEAR = "filter_page_carpartscategory_clear"
    const val FILTER_PAGE_CARPARTSCATEGORY_CLOSE = "filter_page_carpartscategory_close"

    //Ad page for car parts category
    //version
    const val AD_COMPATIBILITY_VERSION_CLICK = "ad_compatibility_version_click"

    //model
    const val AD_COMPATIBILITY_MODEL_CLICK = "ad_compatibility_model_click"

    //Information button
    const val AD_COMPATIBILITY_INFO_CLICK = "ad_compatibility_info_click"

    //Search button in bottom sheet
    const val AD_COMPATIBILITY_SEARCH_CLICK = "ad_compatibility_search_click"
    /**
     * This uses plural no_results, while the category search events use singular no_result; the
     * tracked strings must match exactly as written.
     */
    const val AD_COMPATIBILITY_SEARCH_NO_RESULTS = "ad_compatibility_search_no_results"

    /**
     * Ad compatibility names exist in one form only, with no editing counterpart.
     */
    const val AD_COMPATIBILITY_CLICK = "ad_compatibility_click"
    const val AD_COMPATIBILITY_LIST_VIEWED = "ad_compatibility_list_viewed"

}
