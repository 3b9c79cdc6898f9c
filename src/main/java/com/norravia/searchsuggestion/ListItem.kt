package com.norravia.searchsuggestion

/** A row of the suggestions list. */
sealed interface ListItem

/** A suggestion or a recent search. */
class SearchParamListItem(val param: SearchParam) : ListItem
