/*
 * Holds the bodies of five one-argument callbacks that share six captured slots, and each body
 * reads its captures by casting them to the types its creator stored. Case 0 places
 * BoxMeasurePolicy's children, and case 1 draws a box with a partially drawn checkmark. Case 2
 * adds dismiss, expand or collapse accessibility actions for a sheet. Case 3 fills a grid with a
 * header and one section per food category, and any other index reacts to a fueling Outcome. The
 * casts throw ClassCastException if a creator passes slots in another order, so each creator must
 * stay in step with its case.
 */
package app.ui4

import K.A1_2
import K.X2_2
import K.Y2_2
import M.q1_2
import android.content.Context
import android.graphics.Path
import fuelingevent.FuelingCancelled
import fuelingstate.FuelingState
import fuelingviewmodel.FuelingViewModel
import kotlin.jvm.internal.Ref
import outcome.Cancelled
import outcome.Completed
import outcome.Failed
import outcome.Outcome
import se.st1.st1mobility.core.data.model.fueling.DispenserResponse
import se.st1.st1mobility.feature.food.data.model.FoodCategory

/**
 * Several one-argument lambdas sharing one class; [caseIndex] selects the body that runs.
 */
class ComposeLambda(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val caseIndex: Int,
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (caseIndex) {
            0 -> {
                val placeables = captured0 as Array<r0.b0_2?>
                val measurables = captured1 as List<r0.M_2>
                val measureScope = captured2 as r0.P_2
                val boxWidth = captured3 as Ref.IntRef
                val boxHeight = captured4 as Ref.IntRef
                val този = captured5 as BoxMeasurePolicy
                val placementScope = argument as r0.a0_2
                // Each placeable is positioned by t_2.b against the box size and alignment. The
                // non-null cast relies on BoxMeasurePolicy having filled every slot.
                placeables.forEachIndexed { index, placeable ->
                    t_2.b(
                        placementScope,
                        placeable as r0.b0_2,
                        measurables[index],
                        measureScope.getLayoutDirection(),
                        boxWidth.element,
                        boxHeight.element,
                        този.alignment
                    )
                }
                return
            }
            1 -> {
                val stroke1 = captured0 as q1_2
                val stroke2 = captured1 as q1_2
                val checkColor = captured2 as q1_2
                val progress = captured3 as q1_2
                val checkProgress = captured4 as q1_2
                val path = captured5 as K.z0_2
                val drawScope = argument as g0.h_2
                // The stroke width is floored, so 2.7 becomes 2.0, and the inset and outline
                // offsets below work from that whole value.
                val strokeWidth = Math.floor(drawScope.v(K.G0_2.c).toDouble()).toFloat()
                val borderColor = (stroke1.value as e0.t_2).a
                val boxColor = (stroke2.value as e0.t_2).a
                val radius = drawScope.v(K.G0_2.d)
                val halfStrokeWidth = strokeWidth / 2.0f
                val outlineStroke = g0.l_2(strokeWidth, 0.0f, 0, 0, null, 30)
                val boxSize = d0.g_2.d(drawScope.d())
                val sameColor = e0.t_2.c(borderColor, boxColor)
                val fill = g0.k_2.a
                // When the border and box colours match, one filled shape covering the whole box
                // is enough.
                if (sameColor) {
                    g0.h_2.t(drawScope, borderColor, 0L, M.t_2.i(boxSize, boxSize), A1_2.c(radius, radius), fill, 226)
                } else {
                    // Filled inner rectangle, then the outline drawn over it.
                    val innerOffset = A1_2.e(strokeWidth, strokeWidth)
                    // The inner fill is inset by one stroke width on each side. A box of 20 with
                    // stroke 2 gives offset 2 and size 16, and the radius is reduced by 2 and
                    // clamped at 0.
                    val innerSize = boxSize - 2 * strokeWidth
                    val innerSizeValue = M.t_2.i(innerSize, innerSize)
                    val innerRadius = Math.max(0.0f, radius - strokeWidth)
                    g0.h_2.t(drawScope, borderColor, innerOffset, innerSizeValue, A1_2.c(innerRadius, innerRadius), fill, 224)
                    // The outline is centred on the edge by half a stroke. A box of 20 with stroke
                    // 2 gives offset 1, size 18 and radius minus 1, so its outer edge meets the
                    // box edge.
                    val outlineOffset = A1_2.e(halfStrokeWidth, halfStrokeWidth)
                    val outlineSize = boxSize - strokeWidth
                    val outlineSizeValue = M.t_2.i(outlineSize, outlineSize)
                    val outlineRadius = radius - halfStrokeWidth
                    g0.h_2.t(drawScope, boxColor, outlineOffset, outlineSizeValue, A1_2.c(outlineRadius, outlineRadius), outlineStroke, 224)
                }
                val checkColorValue = (checkColor.value as e0.t_2).a
                // drawFraction sets how much of the check is shown. For example, 0.5 of a path 30
                // long copies the length from 0 to 15.
                val drawFraction = (progress.value as Number).toFloat()
                val shiftFraction = (checkProgress.value as Number).toFloat()
                val checkStroke = g0.l_2(strokeWidth, 0.0f, 2, 0, null, 26)
                val width = d0.g_2.d(drawScope.d())
                // The check's middle and end heights come from k5.b_2.P over fixed fractions and
                // shiftFraction, then scale by width. Its x positions of 0.2 and 0.8 stay fixed.
                val crossX = k5.b_2.P(0.4f, 0.5f, shiftFraction)
                val crossY = k5.b_2.P(0.7f, 0.5f, shiftFraction)
                val leftY = k5.b_2.P(0.5f, 0.5f, shiftFraction)
                val rightY = k5.b_2.P(0.3f, 0.5f, shiftFraction)
                (path.a as e0.h_2).c()
                val checkPath = path.a
                val androidCheckPath = checkPath as e0.h_2
                androidCheckPath.a.moveTo(0.2f * width, leftY * width)
                val androidPath: Path = androidCheckPath.a
                androidPath.lineTo(crossX * width, crossY * width)
                androidPath.lineTo(0.8f * width, width * rightY)
                val pathMeasure = path.b
                val measuredPath: Path?
                if (checkPath != null) {
                    if (checkPath !is e0.h_2) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    measuredPath = checkPath.a
                } else {
                    measuredPath = null
                }
                // The measure receives the Android Path built above, not closed, so its length
                // covers only the two check strokes.
                pathMeasure.a.setPath(measuredPath, false)
                val segmentPath = path.c
                (segmentPath as e0.h_2).c()
                // Only the drawn fraction of the checkmark is copied into the segment path.
                pathMeasure.a(0.0f, pathMeasure.a.length * drawFraction, segmentPath)
                g0.h_2.E(drawScope, path.c, checkColorValue, checkStroke, 52)
                return
            }
            2 -> {
                val semantics = argument as y0.v_2
                val sheetState = captured0 as X2_2
                val dismissLabel = captured1 as String
                val expandLabel = captured2 as String
                val collapseLabel = captured3 as String
                val onDismiss = captured4 as Function0<*>
                val scope = captured5 as G8.z_2
                // The dismiss action is always added, and expand or collapse may follow depending
                // on the sheet's current value.
                val dismissAction = K.Q_2(1, onDismiss)
                val delegatedProperties = y0.t_2.a
                val dismissKey = y0.i_2.s
                val dismissAccessibilityAction = y0.a_2(dismissLabel, dismissAction)
                val configuration = semantics as y0.j_2
                configuration.h(dismissKey, dismissAccessibilityAction)
                val currentValue = sheetState.c()
                val partiallyExpanded = Y2_2.PartiallyExpanded
                // A partially expanded sheet offers expand. Any other value offers collapse only
                // when the map reached through sheetState.c has a PartiallyExpanded key; otherwise
                // neither is added.
                if (currentValue == partiallyExpanded) {
                    val expandAction = x.r_2(sheetState, scope, sheetState, 3)
                    configuration.h(y0.i_2.q, y0.a_2(expandLabel, expandAction))
                } else if (sheetState.c.d().a.containsKey(partiallyExpanded)) {
                    val collapseAction = K.f0_2(sheetState, scope)
                    configuration.h(y0.i_2.r, y0.a_2(collapseLabel, collapseAction))
                }
                return
            }
            3 -> {
                val gridScope = argument as app.ui.compose4.E_2
                val headerSpan = ea.e_2.f
                // A header item spanning ea.e_2.f comes first, before all category sections.
                val header = E0_2(1, captured1 as Function1<*, *>)
                app.ui.compose4.E_2.c(gridScope, headerSpan, U.a_2(header, true, 1670516847))
                val foodByCategory = captured0 as Map<FoodCategory, List<*>>
                val categories: Iterable<FoodCategory> = foodByCategory.keys
                val onCategoryEvent = captured2 as Function1<*, *>
                val density = captured3 as N0.b_2
                val onItemClick = captured4 as Function1<*, *>
                val onItemEvent = captured5 as Function1<*, *>
                // Sections follow the iteration order of the map's keys, and each section gets a
                // header followed by its items.
                for (category in categories) {
                    val categoryHeader = X9.b_2(onCategoryEvent, density, category)
                    val categoryHeaderContent = U.a_2(categoryHeader, true, -489601277)
                    app.ui.compose4.E_2.c(gridScope, E9.b_2.d, categoryHeaderContent)
                    var items: List<*>? = foodByCategory[category]
                    // A category with no entry falls back to e7.w_2.d instead of failing.
                    if (items == null) {
                        items = e7.w_2.d
                    }
                    val itemSpan = ea.e_2.g
                    val size = items.size
                    // Spans and item content are built from the same items list, so they line up
                    // with size.
                    val spans = U9.n_2(itemSpan, items, 5)
                    val itemContent = ea.q_2(items, onItemClick, density, onItemEvent)
                    val itemContentLambda = U.a_2(itemContent, true, 699646206)
                    (gridScope as y.k_2).s0(size, spans, itemContentLambda)
                }
                return
            }
            else -> {
                // Any caseIndex other than 0 to 3 lands here, and Outcome types other than the
                // three checked do nothing.
                val result = argument as Outcome
                if (result is Completed) {
                    val state = captured0 as FuelingState
                    val dispenser: DispenserResponse? = state.dispenserResponse
                    // Completed calls captured3 with the selection only when the state has a
                    // dispenser response with an id; otherwise nothing happens.
                    if (dispenser != null && dispenser.id != null) {
                        (captured3 as Function1<Any?, Any?>).invoke(state.selection)
                    }
                } else if (result is Cancelled) {
                    (captured1 as Function1<Any?, Any?>).invoke(FuelingCancelled)
                } else if (result is Failed) {
                    // Failed hands va.v_2, built from the view model and the context, to b5.b_2.b0
                    // together with captured2 as G8.z_2.
                    b5.b_2.b0(
                        captured2 as G8.z_2,
                        null,
                        null,
                        va.v_2(captured4 as FuelingViewModel, captured5 as Context, null),
                        3
                    )
                }
                return
            }
        }
    }
}
