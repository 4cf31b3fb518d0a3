/*
 * Many unrelated bodies share one callable: invoke reads caseId and either runs a short body
 * inline or hands off to disposableEffect, onDelta, draw, onCompletion or place, which branch on
 * caseId again. The captured target, source and extra mean something different in each case, so
 * every branch casts them to the types it expects, and a mismatch fails with ClassCastException
 * only when that branch runs. An id that reaches a helper without its own branch there runs that
 * helper's last, catch-all branch. Any state that lasts between calls lives in the captured
 * holders, refs and callers' objects, because the four fields are fixed at construction.
 */
package app.dispatch2

import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.G_2
import androidx.fragment.app.B_2
import androidx.lifecycle.y_2
import channels.BufferedChannel
import channels.ChannelHandle
import channels.ChannelSymbols
import channels.ClosedResult
import com.google.android.gms.internal.measurement.c2_2
import dragdrop.DropEvent
import dragdrop.DropTarget
import dragdrop.DropTargetNode
import drawing.DrawingScope
import drawing.Fill
import editing.CommitText
import editing.EditProcessor
import editing.FieldValue
import editing.ImeActionEvent
import editing.InputSession
import editing.OffsetMapper
import effects.EntriesDisposer
import entries.EntryFactory
import execution.ExecutionContext
import geometry.Points
import graphics.Colors
import graphics.DrawCanvas
import graphics.GraphicsScope
import graphics.LayerScope
import graphics.NativeCanvas
import graphics.Origin
import graphics.Shadow
import image.Failure
import image.ImageState
import image.Loading
import image.Success
import interop.EmbeddedViewHolder
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.MeasureContext
import layout.Placeable
import layout.PlacementScope
import lazylist.LazyLayoutInfo
import lazylist.LazyState
import lazylist.ScrollToItemTask
import menu.CloseMenuAction
import menu.MenuState
import menu.MenuValue
import modifiers.InsetsNode
import modifiers.MeasuredRow
import modifiers.OffsetNode
import modifiers.PxOffsetNode
import modifiers.RowPolicy
import modifiers.ShiftNode
import nav.BackStackEntry
import nav.Destination
import nav.ScreenNavigator
import navhost.OverlayNavigator
import nodes.NodeUtils
import nodes.TraversableNode
import nodes.TraversalAction
import painting.PaintSource
import platform.DragDropManager
import platform.OwnerView
import request.MissingDataException
import saveable.RegistryDisposer
import saveable.RegistryEntry
import saveable.SaveableRegistry
import scrolling.ScrollLogic
import scrolling.ScrollScope
import selection.PreparedSelection
import selection.SelectableText
import selection.SelectionMapper
import selection.SelectionSpec
import semantics.AccessibilityAction
import semantics.SemanticsActions
import semantics.SemanticsConfig
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import sheet.AnimateSheet
import app.ui.layout.ComposeHelpers
import sheet.HideCompletion
import app.ui.layout.SheetState
import sizing.PreDrawCallback
import sizing.SizeResolver
import state.EffectResult
import state.EffectScope
import state.MutableState
import state.Packing
import state.StateHolder
import support.CharOffsets
import coroutines.core.CoroutineJob
import coroutines.core.CoroutineScopeHolder
import tasks.CoroutineSupport
import textinput.FieldState
import textinput.KeyCommand
import textinput.KeyInput
import textinput.SelectionMoves
import textlayout.ParagraphPainter
import textlayout.TextRanges
import textstyle.Decoration
import textstyle.Unspecified
import app.ui.compose.EnterExitState
import transition.EnterSpec
import transition.ExitSpec
import units.PixelDensity
import util.Helpers

/**
 * Shared one-argument lambda; [caseId] selects which of the bundled bodies runs,
 * and [target], [source] and [extra] are its captured values.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
    @JvmField val caseId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * invoke routes caseId 0, 18 and 24 here, and 24 runs the else branch. Each branch does its
     * setup immediately and returns the disposer that holds what teardown needs. The scope
     * argument is never read.
     */
    fun disposableEffect(scope: EffectScope): EffectResult {
        when (caseId) {
            0 -> {
                val dispatcher = target as G_2
                val owner = source as y_2
                val callback = extra as BackCallback
                // The owner and callback go to the dispatcher, and the returned disposer is built
                // around the same callback object.
                dispatcher.a(owner, callback)
                return CallbackDisposer(1, callback)
            }
            18 -> {
                val registry = target as SaveableRegistry
                // The duplicate check runs before anything is changed. A reused key throws
                // IllegalArgumentException and leaves both the registries map and the saved states
                // as they were.
                require(!registry.registries.containsKey(source)) { "Key " + source + " was used multiple times " }
                // Any saved state under this key is removed before the entry is stored. After this
                // step the key appears in registries but not in savedStates.
                registry.savedStates.remove(source)
                val entry = extra as RegistryEntry
                registry.registries.put(source, entry)
                // The disposer keeps the entry, the registry and the key together for teardown.
                return RegistryDisposer(entry, registry, source)
            }
            else -> {
                val pending = target as MutableState<Boolean>
                // The flag makes the loop run once. Later calls that find it false go straight to
                // returning the disposer, and it is cleared only after every entry in the list has
                // been marked complete.
                if (pending.value) {
                    val entries = (source as StateHolder<List<BackStackEntry>>).value
                    val navigator: ScreenNavigator = extra as OverlayNavigator
                    for (entry in entries) {
                        navigator.state().markComplete(entry)
                    }
                    pending.value = false
                }
                // This disposer is returned whether or not the flag was set, and it is built from
                // the same holder and navigator.
                return EntriesDisposer(10, source as StateHolder<List<BackStackEntry>>, extra as OverlayNavigator)
            }
        }
    }

    /**
     * Runs for caseId 3 and, through the else branch, caseId 17. Both receive the delta as a Float
     * converted from invoke's Number argument.
     */
    fun onDelta(delta: Float) {
        when (caseId) {
            3 -> {
                // The sign is applied on the way in and again on the way out. With reversed false
                // and delta 10, scrollBy receives -10, and a return of -4 gives consumed 4.
                val sign = if ((target as ScrollLogic).reversed) 1.0f else -1.0f
                val consumed = (source as ScrollScope).scrollBy(sign * delta) * sign
                // Magnitudes are compared, so a partial scroll in either direction counts as not
                // consumed. In the example 4 < 10, so the job is cancelled, and the message
                // carries both numbers.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val job = extra as CoroutineJob
                    val cause = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")"
                    )
                    // Setting the cause explicitly to null means any later initCause call on this
                    // exception throws IllegalStateException.
                    cause.initCause(null)
                    job.cancel(cause)
                }
            }
            else -> {
                val sheet = source as SheetState
                // AnimateSheet is launched in the scope from target with the sheet and the delta.
                // HideCompletion, built from the sheet and the extra callback, is attached to the
                // launched job.
                CoroutineSupport.launch(target as CoroutineScopeHolder, null, null, AnimateSheet(sheet, delta, null), 3)
                    .invokeOnCompletion(HideCompletion(sheet, extra as () -> Any?, 1))
            }
        }
    }

    /**
     * Runs for caseId 11 and, through the else branch, caseId 21. Case 11 paints a text field: the
     * selection highlight first, then the text on top of it, clipped when needed.
     */
    fun draw(scope: DrawingScope) {
        when (caseId) {
            11 -> {
                val state = target as FieldState
                val holder = state.layoutResult()
                // Without a layout result nothing is drawn, not even the selection highlight.
                if (holder != null) {
                    val value = source as FieldValue
                    val mapper = extra as OffsetMapper
                    val canvas = scope.drawContext().canvas()
                    // A collapsed selection skips the highlight entirely.
                    val collapsed = TextRanges.isCollapsed(value.selection)
                    val layout = holder.layout
                    if (!collapsed) {
                        val selection = value.selection
                        // Both selection ends pass through the mapper before the path is built
                        // from the layout. If they map to the same offset, for example 3 and 5
                        // both mapping to 4, no path is drawn.
                        val start = mapper.map(TextRanges.min(selection))
                        val end = mapper.map(TextRanges.max(selection))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), state.selectionPaint)
                        }
                    }
                    val input = layout.input
                    // Clip to the layout bounds when the text overflows and overflow is not 3
                    val clip = layout.hasVisualOverflow() && !Helpers.matches(input.overflow, 3)
                    if (clip) {
                        val size = layout.size
                        // The high and low 32 bits of the packed layout size are repacked as the
                        // rectangle's size. A size of (200 shl 32) or 50 gives a rectangle of 200
                        // by 50 from the origin.
                        val bounds = ComposeHelpers.rectOf(
                            Points.ORIGIN,
                            Packing.pack((size shr 32).toInt(), (size and 0xffffffffL).toInt())
                        )
                        // save is called before clipRect, so the matching restore in the finally
                        // block removes only this clip.
                        canvas.save()
                        DrawCanvas.clipRect(canvas, bounds)
                    }
                    val spanStyle = input.style.spanStyle
                    // Missing decoration, shadow and draw style fall back to NONE, NONE and Fill,
                    // so the painters never receive null for these three.
                    val decoration = spanStyle.decoration ?: Decoration.NONE
                    val foreground = spanStyle.foreground
                    val shadow = spanStyle.shadow ?: Shadow.NONE
                    val drawStyle = spanStyle.drawStyle ?: Fill.INSTANCE
                    // The finally block restores the clip even when painting throws, which keeps
                    // save and restore balanced on the shared canvas.
                    try {
                        val brush = foreground.brush()
                        // A brush takes priority over a plain color. Alpha falls back to 1.0, and
                        // color to Colors.UNSPECIFIED, only when the foreground is the Unspecified
                        // instance itself.
                        if (brush != null) {
                            val alpha = if (foreground !== Unspecified.INSTANCE) foreground.alpha() else 1.0f
                            ParagraphPainter.paintBrush(layout.paragraphs, canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground !== Unspecified.INSTANCE) foreground.color() else Colors.UNSPECIFIED
                            ParagraphPainter.paintColor(layout.paragraphs, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
            }
            else -> {
                // Case 21 draws the view held in extra into this drawing pass, using holder only
                // for its visibility and its isDrawing flag.
                val holder = target as EmbeddedViewHolder
                val node = source as androidx.compose.ui.node.a_2
                val view: View = extra as EmbeddedViewHolder
                val canvas = scope.drawContext().canvas()
                // A view set to GONE is skipped entirely, and isDrawing is not touched.
                if (holder.view.visibility != View.GONE) {
                    // isDrawing stays true only around the owner check and the draw call below.
                    holder.isDrawing = true
                    val owner = node.l
                    val ownerView = owner as? OwnerView
                    // When the node's owner is not an OwnerView nothing is drawn, but isDrawing is
                    // still set and then cleared.
                    if (ownerView != null) {
                        val nativeCanvas = NativeCanvas.of(canvas)
                        // checkNotNull throws IllegalStateException before drawing if the owner
                        // view has no views handler.
                        checkNotNull(ownerView.`getAndroidViewsHandler$ui_release`())
                        view.draw(nativeCanvas)
                    }
                    holder.isDrawing = false
                }
            }
        }
    }

    /**
     * Runs for caseId 22, 27 and 28 and, through the else branch, for 16 and any other id that
     * invoke does not list. cause is whatever Throwable or null invoke received.
     */
    fun onCompletion(cause: Throwable?) {
        when (caseId) {
            22 -> {
                (target as (Throwable?) -> Any?).invoke(cause)
                val holder = source as com.google.firebase.messaging.t_2
                (holder.d as BufferedChannel).close(cause)
                // Hand every element still queued to the undelivered-element callback
                while (true) {
                    var element = (holder.d as BufferedChannel).poll()
                    // A ClosedResult from poll ends the loop just as an empty poll does, so it
                    // never reaches the callback.
                    if (element is ClosedResult) {
                        element = null
                    }
                    if (element == null) {
                        break
                    }
                    (extra as (Any?, Throwable?) -> Any?).invoke(element, cause)
                }
            }
            27 -> {
                // The resolver in target is only cast. The work is removing the pre-draw callback
                // from the observer.
                target as SizeResolver
                val observer = source as ViewTreeObserver
                val callback = extra as PreDrawCallback
                if (!observer.isAlive) {
                    throw NullPointerException()
                }
                observer.removeOnPreDrawListener(callback)
            }
            28 -> {
                if (target !== ChannelSymbols.CLOSED) {
                    (source as ChannelHandle).onUndelivered
                    throw NullPointerException()
                }
            }
            else -> {
                // The else branch passes the element in source to onUndelivered through
                // callUndelivered. A non-null failure from that call goes to handleException with
                // the context from extra, and a null result ends the call quietly.
                val onUndelivered = target as (Any?) -> Any?
                val context = extra as ExecutionContext
                val failure = CoroutineSupport.callUndelivered(onUndelivered, source, null)
                if (failure != null) {
                    CoroutineSupport.handleException(context, failure)
                }
            }
        }
    }

    /**
     * Runs for caseIds 4 to 8, and 8 takes the else branch, which delegates to the row policy with
     * offset 0 and the current layout direction. Density-unit offsets are rounded to whole pixels
     * with roundToPx before placing.
     */
    fun place(scope: PlacementScope) {
        when (caseId) {
            4 -> {
                val node = target as OffsetNode
                val placeable = source as Placeable
                val density: PixelDensity = extra as MeasureContext
                // rtlAware chooses placeRelative instead of place. Both receive the same rounded x
                // and y.
                if (node.rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                } else {
                    PlacementScope.place(scope, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                }
            }
            5 -> {
                val node = target as PxOffsetNode
                // The offset lambda runs on every placement with the measure context. Its packed
                // result holds x in the high 32 bits and y in the low 32, so (12L shl 32) or
                // 0xFFFFFFF9 unpacks to x 12 and y -7.
                val offset = (node.offset.invoke(source as MeasureContext) as units.PackedOffset).packed
                if (node.rtlAware) {
                    PlacementScope.placeRelativeAt(scope, extra as Placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    PlacementScope.placeWithLayer(scope, extra as Placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
            }
            // Same placement as case 4, but x, y and rtlAware are read from a ShiftNode.
            6 -> {
                val node = target as ShiftNode
                val placeable = source as Placeable
                val density: PixelDensity = extra as MeasureContext
                if (node.rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                } else {
                    PlacementScope.place(scope, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                }
            }
            7 -> {
                val placeable = target as Placeable
                val measure = source as MeasureContext
                val node = extra as InsetsNode
                // The child is offset by the left inset for the current layout direction and by
                // the top inset, each rounded to pixels. No other insets are read here.
                PlacementScope.place(
                    scope,
                    placeable,
                    measure.roundToPx(node.insets.leftPadding(measure.layoutDirection)),
                    measure.roundToPx(node.insets.topPadding())
                )
            }
            else -> {
                (target as RowPolicy).placeRow(scope, source as MeasuredRow, 0, (extra as MeasureContext).layoutDirection)
            }
        }
    }

    /**
     * The single entry point: both the expected argument type and the return value depend on
     * caseId, and cases with nothing to return yield Unit.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            0 -> disposableEffect(arg as EffectScope)
            1 -> {
                val layer = arg as GraphicsScope
                // Each of the three states is optional. A null target gives alpha 1.0, a null
                // source gives scale 1.0, and a null extra gives the CENTER origin. Values are
                // read as Number, so any numeric state type works.
                val alphaState = target as StateHolder<*>?
                val alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f
                val layerScope = layer as LayerScope
                layerScope.setAlpha(alpha)
                // One scale state drives both axes, so scaling here is always uniform.
                val scaleState = source as StateHolder<*>?
                layerScope.setScaleX(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                layerScope.setScaleY(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                val originState = extra as StateHolder<*>?
                layerScope.setTransformOrigin(if (originState != null) (originState.value as Origin).packed else Origin.CENTER)
                Unit
            }
            2 -> {
                // Maps the transition state to a transform origin. Only Visible uses the origin in
                // target, and a null origin there still yields CENTER.
                val state = arg as EnterExitState
                var origin: Origin? = null
                when (state) {
                    EnterExitState.Visible -> origin = target as Origin?
                    EnterExitState.PreEnter -> {
                        // In PreEnter and PostExit both specs' data must be non-null, or
                        // IllegalStateException is thrown. origin stays null in these states, so
                        // the result is CENTER.
                        checkNotNull((source as EnterSpec).data)
                        checkNotNull((extra as ExitSpec).data)
                    }
                    EnterExitState.PostExit -> {
                        checkNotNull((extra as ExitSpec).data)
                        checkNotNull((source as EnterSpec).data)
                    }
                    else -> throw B_2(0)
                }
                // A new Origin is returned for every accepted state, using CENTER when no origin
                // was chosen.
                Origin(if (origin != null) origin.packed else Origin.CENTER)
            }
            3 -> {
                onDelta((arg as Number).toFloat())
                Unit
            }
            4, 5, 6, 7, 8 -> {
                place(arg as PlacementScope)
                Unit
            }
            9 -> {
                // The bounds check uses layout info fetched fresh from target on each call. With 5
                // items, index 4 launches the task, while index 5 or -1 throws
                // IllegalArgumentException before anything is launched.
                val index = (arg as Number).toInt()
                val layoutInfo = (target as () -> Any?).invoke() as LazyLayoutInfo
                if (index < 0 || index >= layoutInfo.totalItemsCount()) {
                    throw IllegalArgumentException(
                        "Can't scroll to index " + index + ", it is out of bounds [0, " + layoutInfo.totalItemsCount() + ")"
                    )
                }
                // The scroll task runs in the scope from source, and invoke returns true right
                // after the launch call.
                CoroutineSupport.launch(source as CoroutineScopeHolder, null, null, ScrollToItemTask(extra as LazyState, index, null), 3)
                true
            }
            10 -> {
                // Every new value is stored in source, but target is called only when the text
                // differs from the last reported text.
                val value = arg as FieldValue
                (source as MutableState<Any?>).value = value
                val lastReportedText = extra as MutableState<Any?>
                // With last reported "ab", a new value with text "ab" and a moved selection makes
                // no call, while text "abc" calls target with "abc". A null last-reported value
                // counts as different, so the first value always notifies.
                val notify = (lastReportedText.value as String?) != value.content.text
                val content = value.content
                // The last-reported text is updated before target runs. A reentrant call from
                // inside target with the same text therefore does not notify again.
                lastReportedText.value = content.text
                if (notify) {
                    (target as (Any?) -> Any?).invoke(content.text)
                }
                Unit
            }
            11 -> {
                draw(arg as DrawingScope)
                Unit
            }
            12 -> {
                val items = arg as List<*>
                // Case 12 applies a batch of edit items through the processor and passes the
                // applied result on.
                val processor = target as EditProcessor
                val onItemsChanged = source as (Any?) -> Any?
                val session = (extra as Ref.ObjectRef<*>).element as InputSession?
                val applied = processor.apply(items)
                if (session != null) {
                    // The session is updated before the callback runs, with null as its first
                    // argument.
                    session.update(null, applied)
                }
                onItemsChanged.invoke(applied)
                Unit
            }
            13 -> {
                // Turns one key command into a selection move on the prepared selection or an edit
                // through the KeyInput in source. Commands without a branch do nothing.
                val handler = arg as PreparedSelection
                when (target as KeyCommand) {
                    KeyCommand.COPY -> (source as KeyInput).selectionManager.copy(false)
                    KeyCommand.PASTE -> (source as KeyInput).selectionManager.paste()
                    KeyCommand.CUT -> (source as KeyInput).selectionManager.cut()
                    KeyCommand.LEFT_CHAR -> {
                        val moveLeft = SelectionMoves.moveLeft
                        // Horizontal moves clear preferredX. The UP, DOWN and page commands leave
                        // it untouched.
                        handler.memory.preferredX = null
                        // On empty text this command only clears preferredX.
                        if (handler.text.text.length > 0) {
                            if (TextRanges.isCollapsed(handler.selection)) {
                                moveLeft.invoke(handler)
                            } else if (handler.isLtr()) {
                                val min = TextRanges.min(handler.selection)
                                handler.setSelection(min, min)
                            } else {
                                val max = TextRanges.max(handler.selection)
                                handler.setSelection(max, max)
                            }
                        }
                    }
                    KeyCommand.RIGHT_CHAR -> {
                        val moveRight = SelectionMoves.moveRight
                        handler.memory.preferredX = null
                        if (handler.text.text.length > 0) {
                            if (TextRanges.isCollapsed(handler.selection)) {
                                moveRight.invoke(handler)
                            } else if (handler.isLtr()) {
                                // Mirror of LEFT_CHAR: 2..5 becomes 5..5 in LTR and 2..2 in RTL.
                                val max = TextRanges.max(handler.selection)
                                handler.setSelection(max, max)
                            } else {
                                val min = TextRanges.min(handler.selection)
                                handler.setSelection(min, min)
                            }
                        }
                    }
                    KeyCommand.LEFT_WORD -> {
                        val memory = handler.memory
                        memory.preferredX = null
                        if (handler.text.text.length > 0) {
                            // In LTR a left word move goes to previousWord, and in RTL to
                            // nextWord. A null result leaves the selection as it was.
                            if (handler.isLtr()) {
                                memory.preferredX = null
                                if (handler.text.text.length > 0) {
                                    val intValue = handler.previousWord()
                                    if (intValue != null) {
                                        val intValue2 = intValue.toInt()
                                        handler.setSelection(intValue2, intValue2)
                                    }
                                }
                            } else {
                                memory.preferredX = null
                                if (handler.text.text.length > 0) {
                                    val intValue = handler.nextWord()
                                    if (intValue != null) {
                                        val intValue2 = intValue.toInt()
                                        handler.setSelection(intValue2, intValue2)
                                    }
                                }
                            }
                        }
                    }
                    KeyCommand.RIGHT_WORD -> {
                        val memory = handler.memory
                        memory.preferredX = null
                        if (handler.text.text.length > 0) {
                            // Mirrors LEFT_WORD: nextWord in LTR and previousWord in RTL, with a
                            // null result leaving the selection unchanged.
                            if (handler.isLtr()) {
                                memory.preferredX = null
                                if (handler.text.text.length > 0) {
                                    val intValue = handler.nextWord()
                                    if (intValue != null) {
                                        val intValue2 = intValue.toInt()
                                        handler.setSelection(intValue2, intValue2)
                                    }
                                }
                            } else {
                                memory.preferredX = null
                                if (handler.text.text.length > 0) {
                                    val intValue = handler.previousWord()
                                    if (intValue != null) {
                                        val intValue2 = intValue.toInt()
                                        handler.setSelection(intValue2, intValue2)
                                    }
                                }
                            }
                        }
                    }
                    KeyCommand.PREV_PARAGRAPH -> {
                        handler.moveToPrevParagraph()
                    }
                    KeyCommand.NEXT_PARAGRAPH -> {
                        handler.moveToNextParagraph()
                    }
                    KeyCommand.UP -> {
                        if (handler.text.text.length > 0) {
                            val layout = handler.layout
                            if (layout != null) {
                                // lineOffset is asked for one line up (-1) or down (1). Without a
                                // layout nothing changes.
                                val f = handler.lineOffset(layout, -1)
                                handler.setSelection(f, f)
                            }
                        }
                    }
                    KeyCommand.DOWN -> {
                        if (handler.text.text.length > 0) {
                            val layout = handler.layout
                            if (layout != null) {
                                val f = handler.lineOffset(layout, 1)
                                handler.setSelection(f, f)
                            }
                        }
                    }
                    KeyCommand.PAGE_UP -> {
                        if (handler.text.text.length > 0) {
                            val layoutHolder = handler.layoutHolder
                            if (layoutHolder != null) {
                                // Page moves need layoutHolder rather than layout, and they do
                                // nothing when it is null.
                                val o10 = handler.pageOffset(layoutHolder, -1)
                                handler.setSelection(o10, o10)
                            }
                        }
                    }
                    KeyCommand.PAGE_DOWN -> {
                        if (handler.text.text.length > 0) {
                            val layoutHolder = handler.layoutHolder
                            if (layoutHolder != null) {
                                val o11 = handler.pageOffset(layoutHolder, 1)
                                handler.setSelection(o11, o11)
                            }
                        }
                    }
                    KeyCommand.LINE_START -> {
                        handler.moveToLineStart()
                    }
                    KeyCommand.LINE_END -> {
                        handler.moveToLineEnd()
                    }
                    KeyCommand.LINE_LEFT -> {
                        handler.memory.preferredX = null
                        if (handler.text.text.length > 0) {
                            // LINE_LEFT and LINE_RIGHT choose line start or end by text direction,
                            // while LINE_START and LINE_END ignore direction.
                            if (handler.isLtr()) handler.moveToLineStart() else handler.moveToLineEnd()
                        }
                    }
                    KeyCommand.LINE_RIGHT -> {
                        handler.memory.preferredX = null
                        if (handler.text.text.length > 0) {
                            if (handler.isLtr()) handler.moveToLineEnd() else handler.moveToLineStart()
                        }
                    }
                    KeyCommand.HOME -> {
                        handler.memory.preferredX = null
                        if (handler.text.text.length > 0) {
                            // HOME collapses at 0 and END collapses at the text length, for
                            // example 7 for a seven-character text.
                            handler.setSelection(0, 0)
                        }
                    }
                    KeyCommand.END -> {
                        handler.memory.preferredX = null
                        val text = handler.text
                        if (text.text.length > 0) {
                            val it2 = text.text.length
                            handler.setSelection(it2, it2)
                        }
                    }
                    KeyCommand.DELETE_PREV_CHAR -> {
                        // deletions builds the commands for the given move or returns null. Only a
                        // non-null result is sent to applyCommands.
                        val invoke = handler.deletions(SelectionMoves.deletePrevChar)
                        if (invoke != null) (source as KeyInput).applyCommands(invoke)
                    }
                    KeyCommand.DELETE_NEXT_CHAR -> {
                        val invoke2 = handler.deletions(SelectionMoves.deleteNextChar)
                        if (invoke2 != null) (source as KeyInput).applyCommands(invoke2)
                    }
                    KeyCommand.DELETE_PREV_WORD -> {
                        val invoke3 = handler.deletions(SelectionMoves.deletePrevWord)
                        if (invoke3 != null) (source as KeyInput).applyCommands(invoke3)
                    }
                    KeyCommand.DELETE_NEXT_WORD -> {
                        val invoke4 = handler.deletions(SelectionMoves.deleteNextWord)
                        if (invoke4 != null) (source as KeyInput).applyCommands(invoke4)
                    }
                    KeyCommand.DELETE_FROM_LINE_START -> {
                        val invoke5 = handler.deletions(SelectionMoves.deleteFromLineStart)
                        if (invoke5 != null) (source as KeyInput).applyCommands(invoke5)
                    }
                    KeyCommand.DELETE_TO_LINE_END -> {
                        val invoke6 = handler.deletions(SelectionMoves.deleteToLineEnd)
                        if (invoke6 != null) (source as KeyInput).applyCommands(invoke6)
                    }
                    KeyCommand.NEW_LINE -> {
                        val editCommandReceiver = source as KeyInput
                        // Multi-line input commits a newline. Single-line input sends an
                        // ImeActionEvent with the receiver's imeAction to the field's onImeAction
                        // instead.
                        if (!editCommandReceiver.singleLine) {
                            editCommandReceiver.applyCommands(Helpers.singletonList(CommitText("\n", 1)))
                        } else {
                            editCommandReceiver.fieldState.onImeAction.invoke(ImeActionEvent(editCommandReceiver.imeAction))
                        }
                    }
                    KeyCommand.TAB -> {
                        val editCommandReceiver2 = source as KeyInput
                        // Single-line TAB commits nothing and sets the BooleanRef in extra to
                        // false.
                        if (!editCommandReceiver2.singleLine) {
                            editCommandReceiver2.applyCommands(Helpers.singletonList(CommitText("\t", 1)))
                        } else {
                            (extra as Ref.BooleanRef).element = false
                        }
                    }
                    KeyCommand.SELECT_ALL -> {
                        handler.memory.preferredX = null
                        val text = handler.text
                        if (text.text.length > 0) {
                            // SELECT_ALL spans from 0 to the text length, for example 0..7.
                            handler.setSelection(0, text.text.length)
                        }
                    }
                    KeyCommand.SELECT_LEFT_CHAR -> {
                        val memory = handler.memory
                        memory.preferredX = null
                        if (handler.text.text.length > 0) {
                            if (handler.isLtr()) {
                                memory.preferredX = null
                                if (handler.text.text.length > 0) {
                                    // The move starts from the low 32 bits of the packed
                                    // selection. When previous returns -1 the selection is left as
                                    // it was.
                                    val end = CharOffsets.previous((handler.selection and 0xffffffffL).toInt(), handler.text.text)
                                    if (end != -1) {
                                        handler.setSelection(end, end)
                                    }
                                }
                            } else {
                                memory.preferredX = null
                                if (handler.text.text.length > 0) {
                                    val start = CharOffsets.next((handler.selection and 0xffffffffL).toInt(), handler.text.text)
                                    if (start != -1) {
                                        handler.setSelection(start, start)
                                    }
                                }
                            }
                        }
                        // extendSelection runs after the move even when the text was empty and
                        // nothing moved. The same holds for every SELECT_ command below.
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_RIGHT_CHAR -> {
                        val memory = handler.memory
                        memory.preferredX = null
                        if (handler.text.text.length > 0) {
                            if (handler.isLtr()) {
                                memory.preferredX = null
                                if (handler.text.text.length > 0) {
                                    val start = CharOffsets.next((handler.selection and 0xffffffffL).toInt(), handler.text.text)
                                    if (start != -1) {
                                        handler.setSelection(start, start)
                                    }
                                }
                            } else {
                                memory.preferredX = null
                                if (handler.text.text.length > 0) {
                                    val end = CharOffsets.previous((handler.selection and 0xffffffffL).toInt(), handler.text.text)
                                    if (end != -1) {
                                        handler.setSelection(end, end)
                                    }
                                }
                            }
                        }
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_LEFT_WORD -> {
                        val memory = handler.memory
                        memory.preferredX = null
                        if (handler.text.text.length > 0) {
                            if (handler.isLtr()) {
                                memory.preferredX = null
                                if (handler.text.text.length > 0) {
                                    val intValue = handler.previousWord()
                                    if (intValue != null) {
                                        val intValue2 = intValue.toInt()
                                        handler.setSelection(intValue2, intValue2)
                                    }
                                }
                            } else {
                                memory.preferredX = null
                                if (handler.text.text.length > 0) {
                                    val intValue = handler.nextWord()
                                    if (intValue != null) {
                                        val intValue2 = intValue.toInt()
                                        handler.setSelection(intValue2, intValue2)
                                    }
                                }
                            }
                        }
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_RIGHT_WORD -> {
                        val memory = handler.memory
                        memory.preferredX = null
                        if (handler.text.text.length > 0) {
                            if (handler.isLtr()) {
                                memory.preferredX = null
                                if (handler.text.text.length > 0) {
                                    val intValue = handler.nextWord()
                                    if (intValue != null) {
                                        val intValue2 = intValue.toInt()
                                        handler.setSelection(intValue2, intValue2)
                                    }
                                }
                            } else {
                                memory.preferredX = null
                                if (handler.text.text.length > 0) {
                                    val intValue = handler.previousWord()
                                    if (intValue != null) {
                                        val intValue2 = intValue.toInt()
                                        handler.setSelection(intValue2, intValue2)
                                    }
                                }
                            }
                        }
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_PREV_PARAGRAPH -> {
                        handler.moveToPrevParagraph()
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_NEXT_PARAGRAPH -> {
                        handler.moveToNextParagraph()
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_LINE_START -> {
                        handler.moveToLineStart()
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_LINE_END -> {
                        handler.moveToLineEnd()
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_LINE_LEFT -> {
                        handler.memory.preferredX = null
                        if (handler.text.text.length > 0) {
                            if (handler.isLtr()) handler.moveToLineStart() else handler.moveToLineEnd()
                        }
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_LINE_RIGHT -> {
                        handler.memory.preferredX = null
                        if (handler.text.text.length > 0) {
                            if (handler.isLtr()) handler.moveToLineEnd() else handler.moveToLineStart()
                        }
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_UP -> {
                        if (handler.text.text.length > 0) {
                            val layout = handler.layout
                            if (layout != null) {
                                val f = handler.lineOffset(layout, -1)
                                handler.setSelection(f, f)
                            }
                        }
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_DOWN -> {
                        if (handler.text.text.length > 0) {
                            val layout = handler.layout
                            if (layout != null) {
                                val f = handler.lineOffset(layout, 1)
                                handler.setSelection(f, f)
                            }
                        }
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_PAGE_UP -> {
                        if (handler.text.text.length > 0) {
                            val layoutHolder = handler.layoutHolder
                            if (layoutHolder != null) {
                                val o12 = handler.pageOffset(layoutHolder, -1)
                                handler.setSelection(o12, o12)
                            }
                        }
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_PAGE_DOWN -> {
                        if (handler.text.text.length > 0) {
                            val layoutHolder = handler.layoutHolder
                            if (layoutHolder != null) {
                                val o13 = handler.pageOffset(layoutHolder, 1)
                                handler.setSelection(o13, o13)
                            }
                        }
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_HOME -> {
                        handler.memory.preferredX = null
                        if (handler.text.text.length > 0) {
                            handler.setSelection(0, 0)
                        }
                        handler.extendSelection()
                    }
                    KeyCommand.SELECT_END -> {
                        handler.memory.preferredX = null
                        val text = handler.text
                        if (text.text.length > 0) {
                            val it3 = text.text.length
                            handler.setSelection(it3, it3)
                        }
                        handler.extendSelection()
                    }
                    KeyCommand.DESELECT -> {
                        handler.memory.preferredX = null
                        if (handler.text.text.length > 0) {
                            // DESELECT collapses onto the low 32-bit half of the packed selection
                            // and drops the high half.
                            val end = (handler.selection and 0xffffffffL).toInt()
                            handler.setSelection(end, end)
                        }
                    }
                    KeyCommand.UNDO -> {
                        val editCommandReceiver3 = source as KeyInput
                        val undoManager = editCommandReceiver3.undoManager
                        // The current text and selection are recorded first, so the live state is
                        // on the undo stack before stepping back.
                        if (undoManager != null) {
                            val selection = handler.selection
                            val text = handler.text
                            undoManager.record(FieldValue.copyOf(handler.value, text, selection, 4))
                        }
                        val undoManager2 = editCommandReceiver3.undoManager
                        if (undoManager2 != null) {
                            var restored: FieldValue? = null
                            val top = undoManager2.undoStack
                            // Undo proceeds only when the top's e is non-null. That value becomes
                            // the new top, and its FieldValue is what gets restored; otherwise
                            // nothing is restored.
                            if (top != null) {
                                val previous = top.e as c2_2?
                                if (previous != null) {
                                    undoManager2.undoStack = previous
                                    // storedCharacters drops by the popped value's text length,
                                    // for example 12 for "hello world!", and the popped value is
                                    // pushed onto the redo stack.
                                    undoManager2.storedCharacters -= (top.f_3 as FieldValue).content.text.length
                                    val undone = top.f_3 as FieldValue
                                    undoManager2.redoStack = c2_2(3, undoManager2.redoStack, undone)
                                    restored = previous.f_3 as FieldValue
                                }
                            }
                            if (restored != null) {
                                // onValueChange is called only when a value was actually restored.
                                editCommandReceiver3.onValueChange.invoke(restored)
                            }
                        }
                    }
                    KeyCommand.REDO -> {
                        val editCommandReceiver4 = source as KeyInput
                        val undoManager = editCommandReceiver4.undoManager
                        if (undoManager != null) {
                            var restored: FieldValue? = null
                            val top = undoManager.redoStack
                            if (top != null) {
                                // Redo takes the redo top, pushes its value onto undo, adds its
                                // text length back to storedCharacters and restores that value. A
                                // null redo top does nothing.
                                undoManager.redoStack = top.e as c2_2?
                                val redone = top.f_3 as FieldValue
                                undoManager.undoStack = c2_2(3, undoManager.undoStack, redone)
                                undoManager.storedCharacters = redone.content.text.length + undoManager.storedCharacters
                                restored = top.f_3 as FieldValue
                            }
                            if (restored != null) {
                                editCommandReceiver4.onValueChange.invoke(restored)
                            }
                        }
                    }
                    else -> {}
                }
                Unit
            }
            14 -> {
                // Case 14 collects selection data for the whole text, offsets 0 to its length,
                // into the map in source using the spec in extra. target is only cast.
                val selectable = arg as SelectableText
                target as SelectionMapper
                val map = source as Map<*, *>
                val spec = extra as SelectionSpec
                val length = selectable.layout.input.text.text.length
                SelectionMapper.collect(map, spec, selectable, 0, length)
                Unit
            }
            15 -> {
                val receiver = arg as SemanticsReceiver
                val description = target as String
                // The description is always set. The dismiss action is added only while the menu
                // anchor's current value is Open.
                SemanticsKeys.description.setValue(receiver, description)
                val menu = source as MenuState
                if ((menu.anchor.currentValue.value as MenuValue) == MenuValue.Open) {
                    val action = CloseMenuAction(1, menu, extra as CoroutineScopeHolder)
                    (receiver as SemanticsConfig).set(SemanticsActions.dismiss, AccessibilityAction(null, action))
                }
                Unit
            }
            17 -> {
                onDelta((arg as Number).toFloat())
                Unit
            }
            18 -> disposableEffect(arg as EffectScope)
            19 -> {
                val node = arg as DropTargetNode
                // The BooleanRef in target accumulates across calls. false followed by an accept
                // becomes true, and a later refusal leaves it true.
                val changed = target as Ref.BooleanRef
                val before = changed.element
                val accepted = node.acceptDrop(source as DropEvent)
                val root = extra as DropTargetNode
                // Only accepting nodes join the interested set of the drag manager belonging to
                // root's owner. invoke returns true whether or not the node accepted.
                if (accepted) {
                    ((NodeUtils.requireOwner(root) as OwnerView).dragAndDropManager as DragDropManager).interestedNodes.add(node)
                }
                changed.element = before or accepted
                true
            }
            20 -> {
                val candidate = arg as TraversableNode
                // Only DropTarget nodes already in the interested set are hit-tested, against the
                // event's platform x and y.
                if (candidate is DropTarget) {
                    val owner = NodeUtils.requireOwner(source as DropTargetNode) as OwnerView
                    if ((owner.dragAndDropManager as DragDropManager).interestedNodes.contains(candidate)) {
                        val event = extra as DropEvent
                        if (Packing.hitTest(candidate, ComposeHelpers.offsetOf(event.platformEvent.x, event.platformEvent.y))) {
                            (target as Ref.ObjectRef<Any?>).element = candidate
                            // The first hit is stored in the ref and stops the traversal.
                            // Otherwise the traversal continues and the ref is left untouched.
                            return TraversalAction.CancelTraversal
                        }
                    }
                }
                TraversalAction.ContinueTraversal
            }
            21 -> {
                draw(arg as DrawingScope)
                Unit
            }
            23 -> {
                val backStackEntry = arg as BackStackEntry
                // A destination that is not a Destination, or a navigate call that returns null,
                // gives a null result.
                val destination = backStackEntry.destination as? Destination
                var result: Any? = null
                if (destination != null) {
                    val navigator = target as ScreenNavigator
                    val navigated = navigator.navigate(destination)
                    if (navigated != null) {
                        // If navigate returns the same destination, the entry is reused as it is.
                        // Otherwise a new entry is built for the returned destination with merged
                        // arguments and the host's context, lifecycle state and store provider.
                        if (navigated == destination) {
                            result = backStackEntry
                        } else {
                            val state = navigator.state()
                            val bundle = navigated.mergeArguments(backStackEntry.arguments)
                            val host = state.host
                            result = EntryFactory.create(host.context, navigated, bundle, host.lifecycleState(), host.storeProvider)
                        }
                    }
                }
                result
            }
            24 -> disposableEffect(arg as EffectScope)
            25 -> {
                val state = arg as ImageState
                // Each callback is optional. Only the one matching the state's type runs, and any
                // other state type reaches none of them.
                if (state is Loading) {
                    (target as ((Any?) -> Any?)?)?.invoke(state)
                } else if (state is Success) {
                    (source as ((Any?) -> Any?)?)?.invoke(state)
                } else if (state is Failure) {
                    (extra as ((Any?) -> Any?)?)?.invoke(state)
                }
                Unit
            }
            26 -> {
                // Swaps in painters supplied by the caller where given. A null painter leaves the
                // incoming state unchanged.
                var state = arg as ImageState
                if (state is Loading) {
                    val placeholder = target as PaintSource?
                    if (placeholder != null) {
                        state = Loading(placeholder)
                    }
                } else if (state is Failure) {
                    val result = state.result
                    // A failure caused by MissingDataException uses the fallback in source, and
                    // any other failure uses the painter in extra. The original result is kept in
                    // both cases.
                    if (result.throwable is MissingDataException) {
                        val fallback = source as PaintSource?
                        if (fallback != null) {
                            state = Failure(fallback, result)
                        }
                    } else {
                        val error = extra as PaintSource?
                        if (error != null) {
                            state = Failure(error, result)
                        }
                    }
                }
                state
            }
            else -> {
                // Every id not listed above lands here, including 16, 22, 27 and 28. The argument
                // must be a Throwable or null.
                onCompletion(arg as Throwable?)
                Unit
            }
        }
    }
}
