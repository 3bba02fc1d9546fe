// Replacement for the library class org.opensourcephysics.tools.ResourceLoader, written from how
// fun2, fun2Applet and the view's elements use it.
package org.opensourcephysics.tools;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.ImageIcon;

/**
 * Finds resources by name: as given, else under each search path in the order added. A path is a
 * folder of the class path, such as users/ntnu/fkh/, or a URL, such as a code base.
 */
public class ResourceLoader {
	private static final Set<String> searchPaths = new LinkedHashSet<>();

	public static synchronized void addSearchPath(String path) { searchPaths.add(path.endsWith("/") ? path : path + "/"); }

	public static void addAppletSearchPath(String path) { addSearchPath(path); }

	/** The picture of that name, or null when none is found. */
	public static synchronized ImageIcon getIcon(String name) {
		List<String> candidates = new ArrayList<>();
		candidates.add(name);
		for (String path : searchPaths) candidates.add(path + name);
		for (String candidate : candidates) {
			URL url = find(candidate);
			if (url != null) return new ImageIcon(url);
		}
		return null;
	}

	/** The resource at that path once ./ and ../ are taken out, or null. */
	private static URL find(String path) {
		try {
			URI uri = URI.create(path.replace(" ", "%20")).normalize();
			if (!uri.isAbsolute()) return ResourceLoader.class.getClassLoader().getResource(uri.getPath().replaceFirst("^/", ""));
			URL url = uri.toURL();
			url.openStream().close();
			return url;
		}
		catch (Exception exc) {
			return null;
		}
	}
}
