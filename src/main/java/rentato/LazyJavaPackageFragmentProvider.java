/*
 * Hands out LazyJavaPackageFragment objects for package names, creating each one through a shared
 * CachedStorage so that repeated lookups pass through one cache. The constructor wraps the given
 * JavaResolverComponents in an h_2 context, together with NullJavaTypeResolver.secondInstance and
 * a fresh DefaultJavaResolverCache. It then takes the storage manager from that context to build
 * the cache. Collecting fragments, listing them and asking for sub-package names all funnel into
 * getOrCreatePackageFragment.
 */
package rentato;

import descriptors.PackageFragmentProvider;

import javamodel.JavaPackage;

import lazydescriptors.LazyJavaPackageFragment;

import collections.EmptyList;

import localeutils.LocaleHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.function.Function1;

import storage.CachedStorage;
import storage.PackageFragmentKey;
import storage.StorageManager;

public final class LazyJavaPackageFragmentProvider implements PackageFragmentProvider {
    public final androidx.fragment.app.h_2 components;
    public final CachedStorage packageCache;

    public LazyJavaPackageFragmentProvider(JavaResolverComponents components) {
        lazyvalues.DefaultJavaResolverCache cache;
        cache = new lazyvalues.DefaultJavaResolverCache(null);
        this.components = new androidx.fragment.app.h_2(components, NullJavaTypeResolver.secondInstance, cache);
        StorageManager storageManager = (StorageManager) this.components.j();
        // getClass() is called only for its side effect: a null storage manager throws
        // NullPointerException here rather than later inside the cache.
        storageManager.getClass();
        // Backing map with initial capacity 3, load factor 1.0 and concurrency level 2.
        this.packageCache = new CachedStorage(storageManager, new ConcurrentHashMap(3, 1.0f, 2));
    }

    @Override // descriptors.PackageFragmentProvider
    public final void collectPackageFragments(names.FqName fqName, ArrayList arrayList) {
        intrinsics.Preconditions.checkNotNullParameter(fqName, "fqName");
        // Adds the one fragment for fqName to the caller's list, creating it on first request.
        collectionutils.CollectionsHelper.addAll(arrayList, getOrCreatePackageFragment(fqName));
    }

    @Override // descriptors.PackageFragmentProvider
    public final boolean containsPackage(names.FqName fqName) {
        intrinsics.Preconditions.checkNotNullParameter(fqName, "fqName");
        return false;
    }

    @Override // descriptors.PackageFragmentProvider
    public final List getPackageFragments(names.FqName fqName) {
        intrinsics.Preconditions.checkNotNullParameter(fqName, "fqName");
        return LocaleHelper.singletonList(getOrCreatePackageFragment(fqName));
    }

    public final LazyJavaPackageFragment getOrCreatePackageFragment(names.FqName fqName) {
        intrinsics.Preconditions.checkNotNullParameter(fqName, "fqName");
        JavaPackage javaPackage = new JavaPackage(fqName);
        // The creator is built from this provider and the new JavaPackage, and the cache is
        // queried with a key pairing fqName and that creator.
        factories.PackageFragmentCreator creator = new factories.PackageFragmentCreator(3, this, javaPackage);
        CachedStorage cachedStorage = this.packageCache;
        cachedStorage.getClass();
        LazyJavaPackageFragment lazyJavaPackageFragment = (LazyJavaPackageFragment) cachedStorage.invoke(new PackageFragmentKey(fqName, creator));
        if (lazyJavaPackageFragment != null) {
            return lazyJavaPackageFragment;
        }
        // A null result is never returned: reportNullResult is called, and throw null then raises
        // NullPointerException, so callers can rely on a non-null fragment.
        CachedStorage.reportNullResult(3);
        throw null;
    }

    @Override // descriptors.PackageFragmentProvider
    public final Collection getSubPackageFqNames(names.FqName fqName, Function1 nameFilter) {
        intrinsics.Preconditions.checkNotNullParameter(fqName, "fqName");
        intrinsics.Preconditions.checkNotNullParameter(nameFilter, "nameFilter");
        List list = (List) getOrCreatePackageFragment(fqName).subPackageNames.invoke();
        // A null sub-package list from the fragment becomes EmptyList.INSTANCE instead of null.
        return (Collection) (list == null ? EmptyList.INSTANCE : list);
    }

    @Override
    public final String toString() {
        // Reads the module from the context's d field, cast to JavaResolverComponents; a different
        // type there would throw ClassCastException.
        return "LazyJavaPackageFragmentProvider of module " + ((JavaResolverComponents) this.components.d).module;
    }
}
