/*
 * Resolves class ids to class descriptors through a memoized function that the components' storage
 * manager creates. Each request is wrapped in a ClassKey, and the cache looks it up by that key.
 */
package resolution;

import builtins.StandardNames;
import collections.ViewModelProviders;
import descriptors.ClassDescriptor;
import rentato.ResolveFunction;
import names.ClassId;
import runtime.Preconditions;
import storage.MemoizedFunction;
import storage.StorageManager;

import java.util.Set;

public final class ClassResolver {
    /**
     * Holds a single class id built from the name that StandardNames.fqNames returns.
     */
    public static final Set ignoredClasses = ViewModelProviders.setOf(ClassId.topLevel(StandardNames.fqNames.get()));
    public final ResolverComponents components;
    public final MemoizedFunction classCache;

    public ClassResolver(ResolverComponents resolverComponents) {
        Preconditions.checkNotNullParameter(resolverComponents, "components");
        this.components = resolverComponents;
        ResolveFunction resolveFunction = new ResolveFunction(11, this);
        this.classCache = ((StorageManager) resolverComponents.storageManager).createMemoizedFunction(resolveFunction);
    }

    public final ClassDescriptor resolve(ClassId classId, ServiceHolder serviceHolder) {
        Preconditions.checkNotNullParameter(classId, "classId");
        // A call with the same class id but another context makes an equal key, because ClassKey
        // equality ignores the context.
        return (ClassDescriptor) this.classCache.invoke(new ClassKey(classId, serviceHolder));
    }
}
