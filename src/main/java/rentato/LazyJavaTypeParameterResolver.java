/*
 * Resolves Java type parameters for one declaration, memoizing each result and falling back to an
 * outer resolver. The constructor records the owner's type parameters with their positions and
 * builds resolverCache from the context's storage manager. resolveTypeParameter asks that cache
 * first and, on a null answer, delegates to the resolver held in the context's e field.
 */
package rentato;

import descriptors.DeclarationDescriptor;
import descriptors.TypeParameter;

import javamodel.JavaTypeParameter;

import lazydescriptors.LazyJavaTypeParameterDescriptor;

import javastructure.JavaTypeParameterListOwner;

import storage.MemoizedFunction;
import storage.StorageManager;
import storage.StorageProvider;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class LazyJavaTypeParameterResolver implements JavaTypeResolver {
    public final MemoizedFunction resolverCache;
    public final androidx.fragment.app.h_2 context;
    public final DeclarationDescriptor containingDeclaration;
    public final int typeParameterIndex;
    public final LinkedHashMap typeParameterIndices;

    public LazyJavaTypeParameterResolver(androidx.fragment.app.h_2 c, DeclarationDescriptor containingDeclaration, JavaTypeParameterListOwner typeParameterOwner, int typeParameterIndex) {
        intrinsics.Preconditions.checkNotNullParameter(c, "c");
        intrinsics.Preconditions.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        intrinsics.Preconditions.checkNotNullParameter(typeParameterOwner, "typeParameterOwner");
        this.context = c;
        this.containingDeclaration = containingDeclaration;
        this.typeParameterIndex = typeParameterIndex;
        Iterable typeParameters = typeParameterOwner.getTypeParameters();
        // Positions are zero-based in iteration order, so parameters T then U give {T=0, U=1}.
        // LinkedHashMap keeps that order; a parameter seen twice keeps its first slot but takes
        // the later index.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i = 0;
        Iterator it2 = typeParameters.iterator();
        while (it2.hasNext()) {
            linkedHashMap.put(it2.next(), Integer.valueOf(i));
            i++;
        }
        this.typeParameterIndices = linkedHashMap;
        StorageProvider storage = c.j();
        ResolveTypeParameterFunction factory = new ResolveTypeParameterFunction(1, this);
        this.resolverCache = ((StorageManager) storage).createMemoizedFunction(factory);
    }

    @Override // rentato.JavaTypeResolver
    public final TypeParameter resolveTypeParameter(JavaTypeParameter javaTypeParameter) {
        intrinsics.Preconditions.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
        // The cast expects the memoized function to yield a LazyJavaTypeParameterDescriptor or
        // null; any other type would throw ClassCastException.
        TypeParameter typeParameter = (LazyJavaTypeParameterDescriptor) this.resolverCache.invoke(javaTypeParameter);
        return typeParameter == null ? ((JavaTypeResolver) this.context.e).resolveTypeParameter(javaTypeParameter) : typeParameter;
    }
}
