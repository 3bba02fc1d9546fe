// Replacement for the library class org.colos.ejs.library.utils.LocaleItem, written from how fun2
// and its simulation use it.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** A language a model can be shown in. There is one item for each language, so items compare by identity. */
public class LocaleItem {
	private static final Map<Locale, LocaleItem> items = new HashMap<>();
	private final Locale locale;

	private LocaleItem(Locale locale) { this.locale = locale; }

	/**
	 * The item of a language code that Java knows, such as en, es or zh_TW, the default item for
	 * "default", and null for anything else.
	 */
	public static synchronized LocaleItem getLocaleItem(String name) {
		if ("default".equals(name)) return items.computeIfAbsent(Locale.ROOT, LocaleItem::new);
		String[] parts = name.split("_");
		Locale locale = new Locale(parts[0], parts.length > 1 ? parts[1] : "");
		if (locale.equals(Locale.ROOT) || !Arrays.asList(Locale.getAvailableLocales()).contains(locale)) return null;
		return items.computeIfAbsent(locale, LocaleItem::new);
	}

	public boolean isDefaultItem() { return locale.equals(Locale.ROOT); }

	public Locale getLocale() { return locale; }
}
