// Replacement for the library class org.colos.ejs.library.utils.HtmlPageInfo, written from how fun2
// uses it.
package org.colos.ejs.library.utils;

/** A page of a model's description in one language. */
public class HtmlPageInfo {
	private final LocaleItem localeItem;
	private final String url, title;

	public HtmlPageInfo(LocaleItem localeItem, String url, String title) {
		this.localeItem = localeItem;
		this.url = url;
		this.title = title;
	}

	public LocaleItem getLocaleItem() { return localeItem; }
}
