// Replacement for the library class org.colos.ejs.library.utils.TranslatorResourceUtil, written from
// how fun2 and its simulation use it.
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** The translations of a model's texts: a properties bundle of the given name, one file per language. */
public class TranslatorResourceUtil {
	private static final ResourceBundle.Control PROPERTIES_ONLY = ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);
	private final String bundleName;

	public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

	/** The text of the key in the item's language, or null when there is none. */
	public String getTranslation(String key, LocaleItem item) {
		try {
			return ResourceBundle.getBundle(bundleName, item.getLocale(), PROPERTIES_ONLY).getString(key);
		}
		catch (MissingResourceException exc) {
			return null;
		}
	}
}
