/*
 * Packs many different composable calls into one two-argument function object. The constructor
 * stores a kind number, two payload values and an int. invoke picks a branch by kind, casts
 * content and arg to what that branch needs, and calls one screen, row or header function with
 * them and the composer. Only kinds 1 and 16 read the changed argument of invoke; the other
 * branches work from the stored changed value. Callers must pair each kind with matching content
 * and arg classes, or the casts throw when invoke runs.
 */
package app.ui2

import K.A1_2
import carwash.CarWashItem
import app.carwash.CarWashUiState
import carwash.ValidWashCode
import app.carwash.ui.CarWashScreens
import app.dispatch3.HeaderRow
import app.home.MessageScreens
import app.marketing.ui.MainOfferKt
import app.settings.InboxViewModel
import app.ui.common.CommonComposables
import app.ui.composables.ComposablesKt
import app.ui.screen.DefaultContentWrapper
import app.encoders.ScreensKt
import app.ui.text.TitleText
import kotlin.jvm.internal.Lambda
import se.st1.st1mobility.core.data.model.Resource
import se.st1.st1mobility.core.data.model.station.Place
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.model.marketing.Offer
import se.st1.st1mobility.core.model.station.StationBrand
import se.st1.st1mobility.feature.food.data.model.FoodCategory
import se.st1.st1mobility.feature.food.data.model.FoodProductType
import se.st1.st1mobility.feature.payment.data.model.Receipt

/**
 * kind picks the branch and never changes after construction. changed is read as call flags by
 * most branches, is passed as plain data to d in kind 1, and is compared with each list index in
 * kind 16.
 */
class ComposableSlotLambda(
    val changed: Int,
    val content: Any?,
    val arg: Any?,
    val kind: Int
) : Lambda<Unit>(2), Function2<M.n_2, Int, Unit> {

    /**
     * Fixes kind at 1, the only branch that casts content to z.t_2, so callers of that case need
     * not pass the number.
     */
    constructor(changed: Int, content: z.t_2, arg: Any?) : this(
        changed,
        content,
        arg,
        1
    )

    /**
     * The when runs on the stored kind, so one instance always renders the same branch; e.g. kind
     * 12 always calls CarWashItemRow with its stored item.
     */
    public override fun invoke(composer: M.n_2, changed: Int) {
        when (kind) {
            0 -> invoke_0(composer, changed)
            1 -> invoke_1(composer, changed)
            2 -> invoke_2(composer, changed)
            3 -> invoke_3(composer, changed)
            4 -> invoke_4(composer, changed)
            5 -> invoke_5(composer, changed)
            6 -> invoke_6(composer, changed)
            7 -> invoke_7(composer, changed)
            8 -> invoke_8(composer, changed)
            9 -> invoke_9(composer, changed)
            10 -> invoke_10(composer, changed)
            11 -> invoke_11(composer, changed)
            12 -> invoke_12(composer, changed)
            13 -> invoke_13(composer, changed)
            14 -> invoke_14(composer, changed)
            15 -> invoke_15(composer, changed)
            16 -> invoke_16(composer, changed)
            17 -> invoke_17(composer, changed)
            18 -> invoke_18(composer, changed)
            19 -> invoke_19(composer, changed)
            20 -> invoke_20(composer, changed)
            21 -> invoke_21(composer, changed)
            22 -> invoke_22(composer, changed)
            23 -> invoke_23(composer, changed)
            24 -> invoke_24(composer, changed)
            else -> invoke_default(composer, changed)
        }
    }

    private fun invoke_0(composer: M.n_2, changed: Int) {
        val content = this.content as Y.o_2
        val arg = this.arg as Function1<Any?, Unit>
        // The stored changed value gets its lowest bit set before M.t_2.C0; e.g. 6 becomes 7. Most
        // branches below forward it the same way.
        androidx.compose.foundation.a_2.b(content, arg, composer, M.t_2.C0(this.changed or 1))
    }

    /**
     * Here the changed argument decides the path: 2 and 11 is 2, so with changed 2 and C returning
     * true only Q runs, while 3 and 11 is 3, so d is called. this.changed goes to d as its first
     * argument, and 64 is fixed as the last.
     */
    private fun invoke_1(composer: M.n_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 11) != 2 || !(composer as M.r_2).C()) {
            (this.content as z.t_2).d(this.changed, this.arg, composer, 64)
        } else {
            (composer as M.r_2).Q()
        }
    }

    private fun invoke_2(composer: M.n_2, changed: Int) {
        val content = this.content as A0.f_2
        // The cast checks only that arg is a List; the classes of its elements are not checked
        // here.
        val arg = this.arg as List<*>
        E.g_2.a(content, arg, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_3(composer: M.n_2, changed: Int) {
        val content = this.content as Array<M.y0_2>
        val arg = this.arg as Function2<M.n_2, Int, Unit>
        // copyOf hands the callee a new shallow array, so it cannot replace entries of the array
        // kept in content, though the elements themselves are shared.
        A1_2.b(content.copyOf(), arg, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_4(composer: M.n_2, changed: Int) {
        val content = this.content as M.y0_2
        val arg = this.arg as Function2<M.n_2, Int, Unit>
        // Kind 4 takes a single M.y0_2 where kind 3 takes an array; both go through A1_2.
        A1_2.a(content, arg, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_5(composer: M.n_2, changed: Int) {
        val content = this.content as U.a_2
        // arg is passed on without any cast, so any value, null included, reaches content.a.
        val arg = this.arg
        content.a(arg, composer, M.t_2.C0(this.changed) or 1)
    }

    private fun invoke_6(composer: M.n_2, changed: Int) {
        val content = this.content as u0.y_2
        val arg = this.arg as Function2<Any?, Any?, Any?>
        u0.c0_2.a(content, arg, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_7(composer: M.n_2, changed: Int) {
        val content = this.content as List<*>
        val arg = this.arg as Collection<*>
        k5.b_2.e(content, arg, composer, this.changed or 1)
    }

    private fun invoke_8(composer: M.n_2, changed: Int) {
        val content = this.content as Function0<Unit>
        val arg = this.arg
        TitleText.ActionPair(content, arg as Function0<Unit>, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_9(composer: M.n_2, changed: Int) {
        // content is forwarded uncast, so ValueContent receives whatever was stored, null
        // included.
        val content = this.content
        val arg = this.arg as Function3<Any?, M.n_2, Int, Unit>
        TitleText.ValueContent(content, arg, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_10(composer: M.n_2, changed: Int) {
        val content = this.content as Function0<Unit>
        val arg = this.arg as Function3<Any?, M.n_2, Int, Unit>
        CarWashScreens.ScreenScaffold(content, arg, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_11(composer: M.n_2, changed: Int) {
        val content = this.content as List<*>
        val arg = this.arg as A.I
        ComposablesKt.TabsContent(content, arg, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_12(composer: M.n_2, changed: Int) {
        val content = this.content as CarWashItem
        val arg = this.arg
        ComposablesKt.CarWashItemRow(content, arg as Function1<Any?, Unit>, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_13(composer: M.n_2, changed: Int) {
        val content = this.content as Function0<Unit>
        val arg = this.arg as CarWashUiState
        CarWashScreens.CarWashContent(content, arg, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_14(composer: M.n_2, changed: Int) {
        val content = this.content as ValidWashCode
        val arg = this.arg
        CarWashScreens.ValidWashCodeItem(content, arg as Function1<Any?, Unit>, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_15(composer: M.n_2, changed: Int) {
        val content = this.content as String
        val arg = this.arg as FoodProductType
        ComposablesKt.FoodProductItem(content, arg, composer, M.t_2.C0(this.changed or 1))
    }

    /**
     * Emits one FoodCategoryItem per element, in list order, and passes true as the selected flag
     * only where the index equals this.changed. For example, with changed 2 only the third item is
     * selected, and -1 or a value past the end selects none.
     */
    private fun invoke_16(composer: M.n_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 11) != 2 || !(composer as M.r_2).C()) {
            val categories = this.content as List<*>
            val onCategorySelected = this.arg as Function2<Any?, Any?, Unit>
            // Each element is cast to FoodCategory only when it is reached, so a foreign element
            // throws after the earlier items were already emitted.
            categories.forEachIndexed { index, item ->
                val category = item as FoodCategory
                val composerImpl = composer as M.r_2
                composerImpl.W(304420906)
                // A new DefaultContentWrapper with tag 4 is built and passed to i0 only when h
                // returns true for the callback or L returns the M.m_2.d marker; otherwise the
                // value L returned is reused.
                val remember = composerImpl.h(onCategorySelected)
                var rememberedValue = composerImpl.L()
                if (remember || rememberedValue == M.m_2.d) {
                    rememberedValue = DefaultContentWrapper(onCategorySelected, 4)
                    composerImpl.i0(rememberedValue)
                }
                composerImpl.u(false)
                ComposablesKt.FoodCategoryItem(
                    index,
                    category,
                    rememberedValue as Function2<Any?, Any?, Unit>,
                    this.changed == index,
                    composerImpl,
                    0,
                    0
                )
            }
        } else {
            (composer as M.r_2).Q()
        }
    }

    private fun invoke_17(composer: M.n_2, changed: Int) {
        val content = this.content as Station
        val arg = this.arg as String
        // Kinds 17 and 23 both take a String as arg, paired with a Station here and a StationBrand
        // there.
        ComposablesKt.StationHeader(content, arg, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_18(composer: M.n_2, changed: Int) {
        val content = this.content as Resource
        val arg = this.arg as Function1<Any?, Unit>
        MainOfferKt.showMainOffer(content, arg, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_19(composer: M.n_2, changed: Int) {
        val content = this.content as Offer
        val arg = this.arg as Function1<Any?, Unit>
        HeaderRow.OfferRow(content, arg, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_20(composer: M.n_2, changed: Int) {
        val content = this.content as Receipt
        val arg = this.arg as Function1<Any?, Unit>
        TitleText.ReceiptItem(content, arg, composer, M.t_2.C0(this.changed or 1))
    }

    private fun invoke_21(composer: M.n_2, changed: Int) {
        val content = this.content as InboxViewModel
        val arg = this.arg
        MessageScreens.NotificationDetailScreen(
            content,
            arg as Function0<Unit>,
            composer,
            M.t_2.C0(this.changed or 1)
        )
    }

    private fun invoke_22(composer: M.n_2, changed: Int) {
        val content = this.content as Station
        val arg = this.arg as Function0<Unit>
        TitleText.StationItem(
            content,
            arg,
            composer,
            M.t_2.C0(this.changed or 1)
        )
    }

    private fun invoke_23(composer: M.n_2, changed: Int) {
        val content = this.content as StationBrand
        val arg = this.arg as String
        MessageScreens.BrandHeader(
            content,
            arg,
            composer,
            M.t_2.C0(this.changed or 1)
        )
    }

    private fun invoke_24(composer: M.n_2, changed: Int) {
        val content = this.content as Place
        val arg = this.arg as Function1<Any?, Unit>
        ScreensKt.PlaceRow(content, arg, composer, M.t_2.C0(this.changed or 1))
    }

    /**
     * Any kind outside 0 to 24, e.g. 25 or -1, lands here and needs a Function0 in content and a
     * String in arg.
     */
    private fun invoke_default(composer: M.n_2, changed: Int) {
        val content = this.content as Function0<Unit>
        val arg = this.arg as String
        CommonComposables.ActionTitle(content, arg, composer, M.t_2.C0(this.changed or 1))
    }
}
