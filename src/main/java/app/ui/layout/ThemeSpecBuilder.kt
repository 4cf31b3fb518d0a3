/*
 * Provides one callback class whose variant picks the action. Variants 7 and 8 fill an animation
 * spec through configureSpec, 10 returns true, and all others go to applyPreview, whose result is
 * Unit. The companion holds a shared instance for each variant from 0 to 9 and for 11.
 */
package app.ui.layout

import r.U_2
import y0.j_2
import y0.r_2
import y0.t_2
import y0.v_2

class ThemeSpecBuilder(
    val variant: Int,
) : Function1<Any?, Any> {
    override fun invoke(scope: Any?): Any {
        return when (variant) {
            0 -> applyPreview(scope as v_2)
            1 -> applyPreview(scope as v_2)
            2 -> applyPreview(scope as v_2)
            3 -> applyPreview(scope as v_2)
            4 -> applyPreview(scope as v_2)
            5 -> applyPreview(scope as v_2)
            6 -> applyPreview(scope as v_2)
            7 -> configureSpec(scope as U_2)
            8 -> configureSpec(scope as U_2)
            9 -> applyPreview(scope as v_2)
            10 -> true
            else -> applyPreview(scope as v_2)
        }
    }

    /**
     * Variant 7 puts ProgressEasing on the keyframe at 0 and reaches 290 at 666 ms. Variant 8 puts
     * it on the keyframe at 666 ms with value 0 and reaches 290 at the 1332 just stored.
     */
    fun configureSpec(spec: U_2) {
        // 1332 ms keyframes from 0 to 290; the eased part ends or starts at 666 ms
        when (variant) {
            7 -> {
                spec.a = 1332
                spec.a(0, 0.0f).b = ProgressEasing
                spec.a(666, 290.0f)
            }

            else -> {
                spec.a = 1332
                spec.a(666, 0.0f).b = ProgressEasing
                spec.a(spec.a, 290.0f)
            }
        }
    }

    /**
     * Variant 10 never gets here because invoke returns first. Variant 11, and any other unlisted
     * variant, takes the last branch.
     */
    fun applyPreview(scope: v_2) {
        when (variant) {
            0 -> Unit
            1 -> t_2.e(scope, 0)
            3 -> (scope as j_2).h(r_2.q, Unit)
            2, 4, 5, 6, 9 -> Unit
            else -> r_2.l.a(scope, true)
        }
    }

    companion object {
        @JvmField
        val VARIANT_0 = ThemeSpecBuilder(0)

        @JvmField
        val VARIANT_1 = ThemeSpecBuilder(1)

        @JvmField
        val VARIANT_2 = ThemeSpecBuilder(2)

        @JvmField
        val VARIANT_3 = ThemeSpecBuilder(3)

        @JvmField
        val VARIANT_4 = ThemeSpecBuilder(4)

        @JvmField
        val VARIANT_5 = ThemeSpecBuilder(5)

        @JvmField
        val VARIANT_6 = ThemeSpecBuilder(6)

        @JvmField
        val VARIANT_7 = ThemeSpecBuilder(7)

        @JvmField
        val VARIANT_8 = ThemeSpecBuilder(8)

        @JvmField
        val VARIANT_9 = ThemeSpecBuilder(9)

        @JvmField
        val VARIANT_11 = ThemeSpecBuilder(11)
    }
}
