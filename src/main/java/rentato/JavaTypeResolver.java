/*
 * Maps a JavaTypeParameter to a TypeParameter; implementations may return null.
 */
package rentato;

import descriptors.TypeParameter;

import javamodel.JavaTypeParameter;

public interface JavaTypeResolver {
    TypeParameter resolveTypeParameter(JavaTypeParameter javaTypeParameter);
}
