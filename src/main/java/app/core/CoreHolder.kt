package app.core

import analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.places.UpdateUserDetail
import pia.ui.card.TokenCardFragment
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import f8.E_2
import f8.g_2
import G7.c0_2
import h3.h_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.EnumSet
import java.util.Stack
import java.util.concurrent.TimeUnit
import prompt.PromptCallback
import se.st1.st1mobility.core.data.model.user.UpdateUserDetailRequest
import v8.B_2
import v8.F_2
import v8.f0_2
import v8.q0_2
import v8.s0_2
import W7.d_2
import W7.p_2
import W7.s_2
import x5.ApiHolder
import x5.j_2
import reflect.adapter.H_2

/**
 * The delegate's type depends on the constructor used, and each method casts it to the type it
 * needs, so calling a method on an instance built for another delegate throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class CoreHolder : n1.r_2, v5.a_2, B4.i_2<Void, Boolean>, ObjectConstructor<Any>, PromptCallback {
    @JvmField
    var delegate: Any? = null

    /**
     * The second argument is never read; a variant other than 8, 13 or 15 leaves the delegate
     * null.
     */
    constructor(variant: Int, ignored: Int) {
        delegate = when (variant) {
            8 -> j_2()
            13 -> Stack<g_2>()
            15 -> e9.l_2(d9.f_2.i, TimeUnit.MINUTES)
            else -> null
        }
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * The list is the delegate for addItem, addSpread, size2 and toArray.
     */
    constructor(capacity: Int) {
        delegate = ArrayList<Any?>(capacity)
    }

    constructor()

    /**
     * The button is disabled and the flag set before the password activity starts.
     */
    override fun openPasswordSetup() {
        val fragment = delegate as TokenCardFragment
        fragment._presenter.setButtonEnabled(fragment.btn, false)
        (delegate as TokenCardFragment).passwordSetupStarted = true
        val intent = Intent("android.app.action.SET_NEW_PASSWORD")
        (delegate as TokenCardFragment).startActivity(intent)
    }

    override fun clearPending() {
        val fragment = delegate as TokenCardFragment
        fragment._presenter.setButtonEnabled(fragment.btn, false)
    }

    fun addItem(item: Any?) {
        (delegate as ArrayList<Any?>).add(item)
    }

    override fun a(view: View): Boolean {
        if ((delegate as SwipeDismissBehavior<*>).canSwipeDismissView(view)) {
            val rtl = view.layoutDirection == 1
            val direction = (delegate as SwipeDismissBehavior<*>).swipeDirection
            // Dismiss towards the start edge for start-to-end swipes in RTL and end-to-start swipes in LTR
            view.offsetLeftAndRight(if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    /**
     * A null container adds nothing. An iterator is drained by this call, and any other type
     * throws.
     */
    fun addSpread(container: Any?) {
        if (container == null) {
            return
        }
        if (container is Array<*>) {
            if (container.size > 0) {
                val items = delegate as ArrayList<Any?>
                // The list grows once to its final size instead of resizing during the bulk add.
                items.ensureCapacity(items.size + container.size)
                Collections.addAll(delegate as ArrayList<Any?>, *container)
            }
        } else if (container is Collection<*>) {
            (delegate as ArrayList<Any?>).addAll(container)
        } else if (container is Iterable<*>) {
            for (element in container) {
                (delegate as ArrayList<Any?>).add(element)
            }
        } else {
            if (container !is Iterator<*>) {
                throw UnsupportedOperationException("Don't know how to spread ${container.javaClass}")
            }
            while (container.hasNext()) {
                (delegate as ArrayList<Any?>).add(container.next())
            }
        }
    }

    /**
     * Balanced pieces go onto the stack, merged as needed. An unbalanced piece must be an E_2 and
     * is split into f then g, so left-to-right order is kept.
     */
    fun appendRope(byteString: g_2) {
        val pieces = delegate as Stack<g_2>
        if (byteString.q()) {
            // Balanced piece: merge it into the stack of ropes ordered by minimum length
            val size = byteString.size()
            val minLengths = E_2.k
            var position = Arrays.binarySearch(minLengths, size)
            if (position < 0) {
                // A miss returns -(insertion point) - 1, so this gives the index of the largest
                // entry not above size. For a size between the entries at indexes 2 and 3,
                // binarySearch returns -4 and position becomes 2.
                position = -(position + 1) - 1
            }
            // This reads past the found entry, so the table needs an entry larger than any size
            // passed in.
            val nextMinLength = minLengths[position + 1]
            // If the top piece already reaches the next threshold, the new piece is pushed on its
            // own.
            if (!pieces.isEmpty() && pieces.peek().size() < nextMinLength) {
                val minLength = minLengths[position]
                var partial = pieces.pop()
                while (!pieces.isEmpty() && pieces.peek().size() < minLength) {
                    val temp = pieces.pop()
                    // Earlier pieces always go on the left, which keeps the byte order.
                    partial = E_2(temp, partial)
                }
                var rope = E_2(partial, byteString)
                // Folding stops once the piece below is at least the threshold for the rope's
                // current length.
                while (!pieces.isEmpty()) {
                    val ropeMinLengths = E_2.k
                    var ropePosition = Arrays.binarySearch(ropeMinLengths, rope.e)
                    if (ropePosition < 0) {
                        ropePosition = -(ropePosition + 1) - 1
                    }
                    val terminator = ropeMinLengths[ropePosition + 1]
                    if (pieces.peek().size() >= terminator) {
                        break
                    }
                    val temp = pieces.pop()
                    rope = E_2(temp, rope)
                }
                pieces.push(rope)
                return
            }
            pieces.push(byteString)
        } else {
            if (byteString !is E_2) {
                val className = byteString.javaClass.toString()
                throw IllegalArgumentException("Has a new type of ByteString been created? Found $className")
            }
            appendRope(byteString.f)
            appendRope(byteString.g)
        }
    }

    /**
     * Qualifiers are indexed per type position, with a type first and then its arguments'
     * subtrees. The result holds the new type (or null if unchanged), the number of positions
     * consumed and a warnings-only flag.
     */
    fun enhanceTypeArguments(
        type: F_2,
        qualifiers: P0.b_2,
        index: Int,
        position: p_2,
        rawBound: Boolean,
        forSuperTypes: Boolean
    ): l.a_2 {
        val inflexible = p_2.INFLEXIBLE
        // Type arguments of a raw bound are not enhanced when enhancing supertypes.
        val enhanceArguments = !(forSuperTypes && rawBound)
        // An inflexible type with no arguments has nothing to enhance and consumes one position.
        if (position == inflexible && type.y0().isEmpty()) {
            return l.a_2(null, 1, false)
        }
        val classifier = type.A0().c() ?: return l.a_2(null, 1, false)
        val effectiveQualifiers = qualifiers.invoke(index) as W7.c_2
        var enhancedClassifier: G7.j_2? = null
        if (position != inflexible && classifier is G7.g_2) {
            val readOnlyToMutable = F7.d_2.j
            // A read-only class becomes mutable only on a lower bound, and a mutable one becomes
            // read-only only on an upper bound.
            if (effectiveQualifiers.b == d_2.READ_ONLY && position == p_2.FLEXIBLE_LOWER &&
                readOnlyToMutable.containsKey(h8.e_2.g(classifier))
            ) {
                val mutableName = readOnlyToMutable.get(h8.e_2.g(classifier)) as e8.c_2?
                    ?: throw IllegalArgumentException("Given class $classifier is not a mutable collection")
                enhancedClassifier = l8.d_2.e(classifier).i(mutableName)
            } else if (effectiveQualifiers.b == d_2.MUTABLE && position == p_2.FLEXIBLE_UPPER &&
                F7.d_2.k.containsKey(h8.e_2.g(classifier))
            ) {
                enhancedClassifier = F7.e_2.b(classifier)
            }
        }
        var enhancedNullability: Boolean? = null
        if (position != inflexible) {
            val nullability = effectiveQualifiers.a
            // Without a nullability qualifier the branch is -1 and nullability stays unchanged.
            val branch = if (nullability == null) -1 else W7.r_2.`$SwitchMap$W7$f_2`[nullability.ordinal]
            enhancedNullability = when (branch) {
                1 -> true
                2 -> false
                else -> null
            }
        }
        val typeConstructor = enhancedClassifier?.h() ?: type.A0()
        // The first argument's qualifier sits right after this type's own index.
        var argumentIndex = index + 1
        val arguments = type.y0() as Iterable<*>
        val parameters = typeConstructor.parameters as Iterable<*>
        val argumentIterator = arguments.iterator()
        val parameterIterator = parameters.iterator()
        val enhancedArguments = ArrayList<f0_2?>(
            Math.min(e7.r_2.s0(arguments, 10), e7.r_2.s0(parameters, 10))
        )
        // Pairing stops at the shorter of the arguments and the parameters.
        while (argumentIterator.hasNext() && parameterIterator.hasNext()) {
            val argument = argumentIterator.next() as f0_2
            val parameter = parameterIterator.next() as c0_2
            val enhanced: E.f0_2 = if (!enhanceArguments) {
                E.f0_2(0, null)
            } else if (!argument.d()) {
                enhanceType(argument.c().D0(), qualifiers, argumentIndex, forSuperTypes)
            } else if ((qualifiers.invoke(argumentIndex) as W7.c_2).a == W7.f_2.FORCE_FLEXIBILITY) {
                val unwrapped = argument.c().D0()
                E.f0_2(1, v8.g_2.f(H_2.K0(unwrapped).H0_3(false), H_2.b1(unwrapped).H0_3(true)))
            } else {
                E.f0_2(1, null)
            }
            // The next argument's index skips the whole subtree just consumed.
            argumentIndex += enhanced.d
            val enhancedType = enhanced.e as B_2?
            val projection = if (enhancedType != null) {
                h_2.r0(enhancedType, argument.a(), parameter)
            } else if (enhancedClassifier != null && !argument.d()) {
                h_2.r0(argument.c(), argument.a(), parameter)
            } else if (enhancedClassifier != null) {
                q0_2.j(parameter)
            } else {
                null
            }
            enhancedArguments.add(projection)
        }
        val subtreeSize = argumentIndex - index
        // Returning null with the size lets the caller keep the original type.
        if (enhancedClassifier == null && enhancedNullability == null && enhancedArguments.all { it == null }) {
            return l.a_2(null, subtreeSize, false)
        }
        val annotationSets = arrayOfNulls<H7.i_2>(3)
        annotationSets[0] = type.annotations
        annotationSets[1] = if (enhancedClassifier == null) null else s_2.b
        annotationSets[2] = if (enhancedNullability != null) s_2.a else null
        // Null entries are dropped. A single remaining set is used directly, and several are
        // combined.
        val presentSets = e7.q_2.M0(annotationSets)
        val count = presentSets.size
        if (count == 0) {
            throw IllegalStateException("At least one Annotations object expected")
        }
        val attributes = kotlin.jvm.internal.k_2.X(
            if (count != 1) H7.j_2(e7.u_2.o1(presentSets), 1) else e7.u_2.f1(presentSets) as H7.i_2
        )
        val originalArguments = type.y0() as Iterable<*>
        val enhancedIterator = enhancedArguments.iterator()
        val originalIterator = originalArguments.iterator()
        val mergedArguments = ArrayList<f0_2>(
            Math.min(e7.r_2.s0(enhancedArguments, 10), e7.r_2.s0(originalArguments, 10))
        )
        while (enhancedIterator.hasNext() && originalIterator.hasNext()) {
            val enhancedArgument = enhancedIterator.next()
            val originalArgument = originalIterator.next() as f0_2
            // A null enhanced entry falls back to the original argument.
            mergedArguments.add(enhancedArgument ?: originalArgument)
        }
        var enhancedType: F_2 = v8.g_2.m(
            attributes,
            typeConstructor,
            mergedArguments,
            enhancedNullability ?: type.B0()
        )
        if (effectiveQualifiers.c) {
            enhancedType = W7.e_2(enhancedType)
        }
        // The warnings flag is set only when nullability actually changed.
        val forWarnings = enhancedNullability != null && effectiveQualifiers.d
        return l.a_2(enhancedType, subtreeSize, forWarnings)
    }

    /**
     * Both bounds of a flexible type start from the same index, and the lower result supplies the
     * consumed count.
     */
    fun enhanceType(type: s0_2, qualifiers: P0.b_2, index: Int, forSuperTypes: Boolean): E.f0_2 {
        if (kotlin.jvm.internal.k_2.I(type)) {
            return E.f0_2(1, null)
        }
        if (type is v8.v_2) {
            val rawBound = type is v8.E_2
            val lowerResult = enhanceTypeArguments(type.e, qualifiers, index, p_2.FLEXIBLE_LOWER, rawBound, forSuperTypes)
            val upperResult = enhanceTypeArguments(type.f, qualifiers, index, p_2.FLEXIBLE_UPPER, rawBound, forSuperTypes)
            val lower = lowerResult.c as F_2?
            val upper = upperResult.c as F_2?
            var enhanced: s0_2? = null
            if (lower != null || upper != null) {
                // If either bound is warnings-only, the result is attached to the original type
                // instead of replacing it.
                if (!lowerResult.a && !upperResult.a) {
                    enhanced = if (rawBound) {
                        T7.g_2(lower ?: type.e, upper ?: type.f)
                    } else {
                        v8.g_2.f(lower ?: type.e, upper ?: type.f)
                    }
                } else {
                    // Warning-only results are attached to the original type as its enhancement
                    val enhancement: s0_2 = if (upper != null) v8.g_2.f(lower ?: upper, upper) else lower!!
                    enhanced = H_2.c1(type, enhancement)
                }
            }
            return E.f0_2(lowerResult.b, enhanced)
        }
        if (type !is F_2) {
            throw androidx.fragment.app.B_2(0)
        }
        val result = enhanceTypeArguments(type, qualifiers, index, p_2.INFLEXIBLE, false, forSuperTypes)
        val enhanced: s0_2? = if (result.a) H_2.c1(type, result.c as F_2?) else result.c as F_2?
        return E.f0_2(result.b, enhanced)
    }

    override fun g(bundle: Bundle) {
        (delegate as o5.c_2).a("clx", "_ae", bundle)
    }

    fun sendEvent(event: AnalyticsEvent) {
        (delegate as ApiHolder).sendEvent(event)
    }

    /**
     * The type must be parameterized with a plain class as its first argument, otherwise
     * JsonIOException is thrown. Each call returns a new empty set.
     */
    override fun construct(): Any {
        val enumSetType = delegate as Type
        if (enumSetType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: " + (delegate as Type).toString())
        }
        val enumType = enumSetType.actualTypeArguments[0]
        if (enumType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: " + (delegate as Type).toString())
        }
        return EnumSet.noneOf(enumType as Class<Nothing>)
    }

    override fun k(result: Void?): B4.s_2<Boolean> {
        return l3.B_2.Q(true)
    }

    fun addQuotedString(charSequence: CharSequence, pattern1: k6.l_2): Boolean {
        val pattern = pattern1.e
        // An empty pattern never matches.
        if (pattern.length == 0) return false
        val intervalMatcher = (delegate as j_2).k(pattern).matcher(charSequence)
        // matches() requires the whole sequence to match, not just a prefix.
        return intervalMatcher.lookingAt() && intervalMatcher.matches()
    }

    fun size2(): Int {
        return (delegate as ArrayList<*>).size
    }

    fun toArray(array: Array<Any?>): Array<Any?> {
        return (delegate as ArrayList<Any?>).toArray(array)
    }

    companion object {
        /**
         * Bits 1, 2 and 4 of mask clear the first flag, the detail and the second flag. An empty
         * detail is sent as null.
         */
        @JvmStatic
        fun updateUserDetail(
            holder: CoreHolder,
            firstFlag: Boolean?,
            detail: String?,
            secondFlag: Boolean?,
            continuation: h7.f_2<Any?>,
            mask: Int
        ): Any? {
            var first = firstFlag
            var value = detail
            if ((mask and 1) != 0) {
                first = null
            }
            if ((mask and 2) != 0) {
                value = null
            }
            val second = if ((mask and 4) != 0) null else secondFlag
            val normalizedValue = if (value == null || value.length == 0) null else value
            val request = UpdateUserDetailRequest(first, normalizedValue, second)
            val apiHolder = holder.delegate as ApiHolder
            return b5.b_2.k0(continuation, apiHolder.dispatcher as G8.v_2, UpdateUserDetail(apiHolder, request, null))
        }
    }
}
