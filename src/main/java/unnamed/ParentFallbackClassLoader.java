/*
 * Loads classes from its own URLs and falls back to a second loader for any class they lack, while
 * sending every resource lookup to that second loader. The superclass gets a null parent, so the
 * inherited loadClass asks the bootstrap loader first and then calls findClass here. Classes found
 * in both the URLs and the second loader are therefore taken from the URLs.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.Enumeration;

public final class ParentFallbackClassLoader extends URLClassLoader {
    public final ClassLoader parentLoader;

    public ParentFallbackClassLoader(URL[] urls, ClassLoader parentLoader) {
        // A null parent ends delegation at the bootstrap loader, so parentLoader is reached only
        // through the overrides below.
        super(urls, null);
        urls.getClass();
        this.parentLoader = parentLoader;
    }

    @Override
    public final Class findClass(String str) throws ClassNotFoundException {
        str.getClass();
        Class findLoadedClass = findLoadedClass(str);
        if (findLoadedClass != null) {
            return findLoadedClass;
        }
        try {
            Class findClass = super.findClass(str);
            findClass.getClass();
            return findClass;
        } catch (ClassNotFoundException e) {
            // Classes missing from the own URLs are taken from the given loader
            Class findClass2 = this.parentLoader.loadClass(str);
            findClass2.getClass();
            return findClass2;
        }
    }

    /**
     * Returning null means the own URLs are never searched for a single resource.
     */
    @Override
    public final URL findResource(String str) {
        return null;
    }

    /**
     * The own URLs add nothing to resource enumerations either.
     */
    @Override
    public final Enumeration findResources(String str) {
        Enumeration emptyEnumeration = Collections.emptyEnumeration();
        emptyEnumeration.getClass();
        return emptyEnumeration;
    }

    @Override
    public final URL getResource(String str) {
        return this.parentLoader.getResource(str);
    }

    @Override
    public final InputStream getResourceAsStream(String str) {
        return this.parentLoader.getResourceAsStream(str);
    }

    @Override
    public final Enumeration getResources(String str) throws IOException {
        Enumeration<URL> resources = this.parentLoader.getResources(str);
        resources.getClass();
        return resources;
    }
}
