/*
 * A singleton Annotations with nothing in it: every lookup misses, iteration yields nothing, and
 * it prints as EMPTY.
 */
package app.annotations

import app.name.FqName

internal object EmptyAnnotations : Annotations {
    override fun findAnnotation(fqName: FqName): Annotation? = null

    override val isEmpty: Boolean get() = true

    override fun hasAnnotation(fqName: FqName): Boolean = false

    override fun iterator(): Iterator<Annotation> = emptyList<Annotation>().iterator()

    override fun toString(): String = "EMPTY"
}
