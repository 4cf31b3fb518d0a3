/*
 * Exposes an Annotations instance as a lazy sequence of its annotations.
 */
package app.annotations

object AnnotationsFlattener : Function1<Annotations, Sequence<Annotation>> {
    override fun invoke(annotations: Annotations) = annotations.asSequence()
}
