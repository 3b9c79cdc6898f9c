package com.norravia.common.parameter;

/**
 * Keeps one set of search fields per bottom-navigation tab, so each tab keeps its own search.
 */
public interface ParamFieldsControllerHelper {

    /**
     * The fields of the tab that is selected now.
     */
    ParamFieldsController getCurrentParamFieldsController();

    /**
     * The fields of the tab with navigation id type, made on first use.
     */
    ParamFieldsController getParamFieldsController(int type);

    void updateCurrentNavigationItem(int navigationItemId);

    /**
     * Makes the home tab's fields the current ones again.
     */
    void resumeHomeController();
}
