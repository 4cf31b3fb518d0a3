/*
 * Merges several Annotations sources into one view and adds two simple implementations. The merged
 * view is empty only if every delegate is empty. It has an annotation if any delegate has it.
 * Lookup returns the first delegate's non-null match. Iteration chains all delegates in list
 * order.
 */
package app.annotations

import app.marker.MarkerAnnotation
import app.name.FqName

internal class CompositeAnnotations : Annotations {
    private val delegates: List<Annotations>

    constructor(delegates: List<Annotations>) {
        this.delegates = delegates
    }

    constructor(vararg delegates: Annotations) : this(delegates.toList())

    /**
     * With no delegates, all() returns true, so a composite built from nothing counts as empty.
     */
    override val isEmpty: Boolean get() = delegates.all { it.isEmpty }

    override fun hasAnnotation(fqName: FqName): Boolean {
        return delegates.any { it.hasAnnotation(fqName) }
    }

    override fun findAnnotation(fqName: FqName): Annotation? {
        // Delegate order decides which result wins when several delegates hold the same fq name.
        return delegates.firstNotNullOfOrNull { it.findAnnotation(fqName) }
    }

    override fun iterator(): Iterator<Annotation> {
        // Delegates are iterated lazily, one after another, and each only once the previous one is
        // exhausted.
        return delegates.asSequence().flatMap { it.asSequence() }.iterator()
    }
}

// Annotations backed by a plain list; lookups use the interface defaults
internal class ListAnnotations(private val annotations: List<Annotation>) : Annotations {
    override val isEmpty: Boolean get() = annotations.isEmpty()

    override fun iterator(): Iterator<Annotation> = annotations.iterator()

    override fun toString(): String = annotations.toString()
}

// Has no iterable annotations, but reports the marker annotation for one fq name
internal class FqNameMatchingAnnotations(private val matchFqName: FqName) : Annotations {
    /**
     * This reports non-empty even though iteration yields nothing, so any composite containing it
     * is never empty.
     */
    override val isEmpty: Boolean get() = false

    override fun findAnnotation(fqName: FqName): Annotation? {
        return if (fqName == matchFqName) MarkerAnnotation else null
    }

    override fun iterator(): Iterator<Annotation> = emptyList<Annotation>().iterator()
}
