/*
 * Resolver that resolves nothing: after the null check on its argument, it returns null for every
 * type parameter. Two separate instances exist, and LazyJavaPackageFragmentProvider passes
 * secondInstance into its context.
 */
package rentato;

import descriptors.TypeParameter;

import javamodel.JavaTypeParameter;

public final class NullJavaTypeResolver implements JavaTypeResolverProvider, JavaTypeResolver {
    public static final NullJavaTypeResolver defaultInstance = new NullJavaTypeResolver();
    public static final NullJavaTypeResolver secondInstance = new NullJavaTypeResolver();

    @Override // rentato.JavaTypeResolver
    public final TypeParameter resolveTypeParameter(JavaTypeParameter javaTypeParameter) {
        intrinsics.Preconditions.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
        return null;
    }
}
