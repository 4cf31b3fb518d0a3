/*
 * Presents an annotation owner's annotations as H7.c_2 values, each built by one mapping function
 * taken from the context.
 */
package rentato

class LazyAnnotations(val c: androidx.fragment.app.h_2,
                      val annotationOwner: V7.d_2,
                      val fromParent: Boolean
) : H7.i_2 {
    override fun isEmpty(): Boolean = annotationOwner.annotations.isEmpty()
    val annotationsByFqName = ((c.d as R7.a_2).a as u8.q_2).c { annotation: V7.a_2 ->
        H7.c_2(annotation, c, fromParent)
    }
    /**
     * When mapping the owner's match gives null, or the owner has none, the lookup falls back to
     * P7.d_2.a with the same name.
     */
    override fun m(fqName: e8.c_2): H7.c_2? =
            annotationOwner.m(fqName)?.let { annotationsByFqName.invoke(it) }
                    ?: P7.d_2.a(fqName, annotationOwner, c)

    /**
     * One P7.d_2.a result is added after the mapped annotations, and nulls are dropped.
     */
    override fun iterator(): Iterator<H7.c_2> =

            annotationOwner.annotations.asSequence()

                    .mapNotNull(annotationsByFqName)

                    .plus(P7.d_2.a(D7.p_2.m, annotationOwner, c))

                    .filterNotNull()

                    .iterator()
}
