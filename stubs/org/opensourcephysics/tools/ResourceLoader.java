// Stand-in for the Open Source Physics ResourceLoader: it keeps the paths that resources are searched in.
package org.opensourcephysics.tools;

import java.util.LinkedHashSet;
import java.util.Set;

public class ResourceLoader {
	static final Set<String> searchPaths = new LinkedHashSet<String>();
	static final Set<String> appletSearchPaths = new LinkedHashSet<String>();

	public static void addSearchPath(String _path) { searchPaths.add(_path); }

	public static void addAppletSearchPath(String _path) { appletSearchPaths.add(_path); }
}
