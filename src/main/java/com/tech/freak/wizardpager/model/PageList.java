package com.tech.freak.wizardpager.model;

import java.util.ArrayList;

/**
 * A convenience class for handling page lists. Using this class, you can do:
 * 
 * <pre>
 * new PageList(page1, page2, page3)
 * </pre>
 */
public class PageList extends ArrayList<Page> {
	private static final long serialVersionUID = -2829971774651385639L;

	/**
	 * Pages are added in argument order; passing no pages gives an empty list.
	 */
	public PageList(Page... pages) {
		for (Page page : pages) {
			add(page);
		}
	}

	/**
	 * Asks each page in turn for a page with the given key.
	 * 
	 * @param key
	 *            The key to search for.
	 * @return The first page found, or null if there is none.
	 */
	public Page b(String key) {
		for (Page page : this) {
			// The loop variable is reused for the result; the first page returning non-null wins,
			// so order in the list sets precedence.
			page = page.b(key);
			if (page != null) {
				return page;
			}
		}

		return null;
	}

	/**
	 * Asks each page to add its pages to the given list.
	 * 
	 * @param dest
	 *            An existing list to place the pages into.
	 */
	public void c(ArrayList<Page> dest) {
		// Each page appends to dest in list order; dest is not cleared first.
		for (Page page : this) {
			page.c(dest);
		}
	}
}
