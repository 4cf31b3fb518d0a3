/*
 * Measures a box layout whose children are each placed by one alignment. The measure method takes
 * one of three paths by child count: none, one, or many. In the many path, children whose parent
 * data has r set are measured in a second pass against the box size found by the first pass.
 * Placement is deferred to ComposeLambda case 0, which reads the placeables array and the width
 * and height refs filled here. equals and hashCode both cover the two constructor fields.
 */
package app.ui4

import Y.d_2
import com.google.android.gms.internal.measurement.F1_2
import kotlin.jvm.internal.Ref
import r0.N_2
import r0.b0_2

class BoxMeasurePolicy(
    val alignment: d_2,
    val propagateMinConstraints: Boolean
) : N_2 {
    @Override
    override fun b(
        measureScope: r0.P_2,
        list: List<r0.M_2>,
        measureConstraints: Long
    ): r0.O_2 {
        // With no children, the layout takes its size from N0.a_2.k and N0.a_2.j of the incoming
        // constraints and passes r_2.f as the placement block.
        if (list.isEmpty()) {
            return measureScope.q0(
                N0.a_2.k(measureConstraints),
                N0.a_2.j(measureConstraints),
                e7.x_2.d,
                r_2.f
            )
        }
        // Children get the incoming constraints only when propagateMinConstraints is true;
        // otherwise they get the result of N0.a_2.b, while the box's own size still starts from
        // measureConstraints.
        val constraints: Long = if (propagateMinConstraints) {
            measureConstraints
        } else {
            N0.a_2.b(measureConstraints, 0, 0, 0, 0, 10)
        }
        if (list.size == 1) {
            val measurable = list[0]
            val parentData = measurable.b() as? p_2
            val height: Int
            val width: Int
            val placeable: r0.b0_2
            // A flagged single child sets the box size straight from measureConstraints and is
            // measured with u0.D0_2.d of that size, so its own size never enlarges the box.
            if (parentData != null && parentData.r) {
                width = N0.a_2.k(measureConstraints)
                height = N0.a_2.j(measureConstraints)
                placeable = measurable.e(u0.D0_2.d(width, height))
            } else {
                placeable = measurable.e(constraints)
                // Otherwise the box grows to fit. For example, a starting width of 0 and a
                // placeable with d = 120 give width 120, while a placeable smaller than the start
                // leaves the start.
                width = Math.max(N0.a_2.k(measureConstraints), placeable.d)
                height = Math.max(N0.a_2.j(measureConstraints), placeable.e)
            }
            return measureScope.q0(
                width,
                height,
                e7.x_2.d,
                u_2(placeable, measurable, measureScope, width, height, this)
            )
        }
        // Slots for flagged children stay null until the second pass, so by the time this method
        // returns every slot has been filled for placement.
        val placeables: Array<r0.b0_2?> = arrayOfNulls<b0_2>(list.size)
        // IntRef holders let the placement lambda read the width and height settled by the first
        // loop.
        val ref = Ref.IntRef()
        ref.element = N0.a_2.k(measureConstraints)
        val ref2 = Ref.IntRef()
        ref2.element = N0.a_2.j(measureConstraints)
        var hasMatchParentChild = false
        // In the first pass, unflagged children are measured and raise the running maximum. For
        // example, widths 40 and 60 from a start of 0 leave ref at 60. Flagged children only set
        // hasMatchParentChild.
        for ((i, measurable) in list.withIndex()) {
            val parentData2 = measurable.b() as? p_2
            if (parentData2 != null && parentData2.r) {
                hasMatchParentChild = true
            } else {
                val placeable = measurable.e(constraints)
                placeables[i] = placeable
                ref.element = Math.max(ref.element, placeable.d)
                ref2.element = Math.max(ref2.element, placeable.e)
            }
        }
        // Children that match the parent size are measured once the box size is known.
        if (hasMatchParentChild) {
            val boxWidth = ref.element
            // An unbounded Int.MAX_VALUE side gets a lower bound of 0 instead. For example, width
            // 60 gives the pair (60, 60), but MAX_VALUE gives (0, MAX_VALUE).
            val minWidth = if (boxWidth != Int.MAX_VALUE) boxWidth else 0
            val boxHeight = ref2.element
            val minHeight = if (boxHeight != Int.MAX_VALUE) boxHeight else 0
            val matchParentConstraints = U3.v_2.a(minWidth, boxWidth, minHeight, boxHeight)
            for ((i, measurable) in list.withIndex()) {
                val parentData3 = measurable.b() as? p_2
                if (parentData3 != null && parentData3.r) {
                    placeables[i] = measurable.e(matchParentConstraints)
                }
            }
        }
        // The box size is the first-pass maximum, and flagged children measured afterwards do not
        // change it.
        return measureScope.q0(
            ref.element,
            ref2.element,
            e7.x_2.d,
            ComposeLambda(
                captured0 = placeables,
                captured1 = list,
                captured2 = measureScope,
                captured3 = ref,
                captured4 = ref2,
                captured5 = this,
                caseIndex = 0
            )
        )
    }

    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BoxMeasurePolicy) {
            return false
        }
        val boxmeasurepolicy = other as BoxMeasurePolicy
        // Alignment is compared through o7.b_2.p rather than ==, and the flag must match as well.
        if (!o7.b_2.p(alignment, boxmeasurepolicy.alignment)) {
            return false
        }
        return propagateMinConstraints == boxmeasurepolicy.propagateMinConstraints
    }

    @Override
    override fun hashCode(): Int {
        // Hashes both fields that equals compares. For example, an alignment hash of 5 with true
        // gives 5 * 31 + 1231 = 1386 by Boolean.hashCode.
        return propagateMinConstraints.hashCode() + alignment.hashCode() * 31
    }

    @Override
    override fun toString(): String {
        return F1_2.p(
            StringBuilder("BoxMeasurePolicy(alignment=")
                .append(alignment)
                .append(", propagateMinConstraints="),
            propagateMinConstraints,
            ')'
        )
    }
}
