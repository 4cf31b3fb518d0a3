package app.home

import animation.Animation
import animation.AnimationSpecs
import animation.Easings
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.util.TypedValue
import androidx.compose.foundation.layout.LayoutWeightElement
import com.google.android.gms.internal.measurement.F1_2
import content.NodeContent
import dividers.Dividers
import dragging.SheetAnchorJob
import app.function.Action
import app.function.Function1
import app.function.Function2
import app.function.Function3
import gestures.Orientation
import gestures.SheetStateFactory
import canvas.Color
import canvas.Color2
import graphics.SolidColor
import host.ComposeHost
import icons.ComablesIcons
import app.events.ActionLambda
import layout.Arrangements
import app.ui4.BoxLayout
import layout.ColumnLayout
import layout.InsetsHolder
import layout.InsetsState
import layout.LayoutModifiers
import layout.RowLayout
import app.ui.layout.ComposeHelpers
import app.ui.layout.IconImage
import app.ui.layout.TextComposable
import node.LayoutNodes
import platform.AndroidLocals
import platform.CompositionLocals
import platform.HapticFeedback
import recompose.UpdateLambda
import restart.ActionRestart
import runtime.ComposeApplier
import runtime.Composables
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.MutableFloatState
import runtime.MutableState
import runtime.NeverEqualPolicy
import runtime.SkippableUpdater
import runtime.StateHolder
import shape.Shapes
import ui.sheet.SheetDirection
import ui.sheet.SheetDragEndJob
import sheet.SheetDragLambda
import ui.sheet.SheetExpandJob
import ui.sheet.SheetPeekJob
import ui.sheet.SheetSnapJob
import ui.sheet.SheetState
import sheet.SheetStatusLambda
import sheet.SheetUpdate
import text.TextDefaults
import app.ui.theme.AppColors
import theme.AppTypography
import theme.ColorLocals
import theme.DimensionLocals
import app.ui.theme.Dimensions
import theme.TypographyLocals
import ui.Alignments
import ui.FillSize
import ui.Modifier
import unit.DensityScope
import unit.Dp
import app.startup2.ComposeUtilsKt
import vector.Close
import vector.HorizontalLineTo
import vector.ImageVectorBuilder
import vector.MoveTo
import vector.RelativeHorizontalLineTo
import vector.VectorDefaults
import vector.VerticalLineTo

abstract class MessageScreens : ComposeHost {

    companion object {

        lateinit var unityPlayer: Class<*>

        fun addPaymentCard(onAddPaymentCard: Action, composer: Composer?, changedFlags: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startGroup(-343167152)
            // Each parameter owns a three-bit slot in the flags. When the caller leaves the
            // action's slot at 0, the action is compared by instance: 4 means changed and 2 means
            // unchanged. A slot the caller already filled in is trusted as given.
            val dirty = if ((changedFlags and 0xe) == 0) (if (composerImpl.changedInstance(onAddPaymentCard)) 4 else 2) or changedFlags else changedFlags
            // The group is skipped only when the action is known to be unchanged and the composer
            // allows skipping. Otherwise the whole row is emitted again.
            if ((dirty and 0xb) == 2 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val base = FillSize.base
                val dimensLocal = DimensionLocals.current
                val rowModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.e(base,
                    (composerImpl.consume(dimensLocal) as Dimensions).itemHeight), 1.0f)
                composerImpl.startReplaceableGroup(-2020603643)
                val actionChanged = (dirty and 0xe) == 4
                val remembered = composerImpl.rememberedValue()
                // The click lambda is rebuilt only when the action changed or nothing is
                // remembered yet. Otherwise the same instance is reused across recompositions, so
                // the click modifier stays equal.
                val onClick = (if (actionChanged || remembered === ComposerEmpty.empty) ComposeUtilsKt.rememberAction(onAddPaymentCard, 25, composerImpl) else remembered) as Action
                composerImpl.endGroup(false)
                // Tests find this row by the tag string, so renaming it breaks those lookups.
                val clickableModifier = Composables.testTag(androidx.compose.foundation.a_2.j(rowModifier, false, onClick, 7), "AddPaymentCardTag")
                val verticalAlignment = Alignments.centerVertically
                composerImpl.startReplaceableGroup(693286680)
                val horizontalArrangement = Arrangements.start
                val rowPolicy = RowLayout.measurePolicy(horizontalArrangement, verticalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.compositionContext()
                val nodeFactory = LayoutNodes.factory
                val rowContent = androidx.compose.ui.layout.a_2.i(clickableModifier)
                // Emitting layout nodes requires a ComposeApplier. The check is done once here and
                // reused for the nested box, column and title row, since the applier cannot change
                // within this call.
                val validApplier = composerImpl.applier is ComposeApplier
                if (!validApplier) Composables.throwApplierError()
                composerImpl.validateNode()
                // On first composition the node is created. On recomposition the existing node at
                // this position is reused, so the start and end groups must stay balanced in the
                // same order every time.
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                val setPolicy = LayoutNodes.setMeasurePolicy
                ComposeHelpers.updateNode(composerImpl, rowPolicy, setPolicy)
                val setLocals = LayoutNodes.setLocalMap
                ComposeHelpers.updateNode(composerImpl, rowLocals, setLocals)
                val setKeyHash = LayoutNodes.setKeyHash
                // The key hash is written only when the node is new or the hash moved, which
                // avoids a redundant update on every recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    F1_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                NodeContent.emit(0, rowContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val iconBoxModifier = androidx.compose.foundation.a_2.e(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.k(base,
                    (composerImpl.consume(dimensLocal) as Dimensions).iconContainerSize), Shapes.clipShape),
                    (composerImpl.consume(ColorLocals.current) as AppColors).iconBackground, Color.defaultShape)
                val center = Alignments.center
                composerImpl.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.measurePolicy(center, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.compositionContext()
                val boxContent = androidx.compose.ui.layout.a_2.i(iconBoxModifier)
                if (!validApplier) Composables.throwApplierError()
                composerImpl.validateNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                ComposeHelpers.updateNode(composerImpl, boxPolicy, setPolicy)
                ComposeHelpers.updateNode(composerImpl, boxLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    F1_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                NodeContent.emit(0, boxContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val iconModifier = androidx.compose.foundation.layout.d_2.k(base, (composerImpl.consume(dimensLocal) as Dimensions).iconSize)
                // One string resource serves as both the title text and the content description of
                // both icons, so changing it changes all three.
                IconImage.painterIcon(Composables.painterResource(2131165371, composerImpl), ComposeHelpers.stringResource(2131820858, composerImpl), iconModifier, 0L, composerImpl, 8, 8)
                F1_2.x(composerImpl, false, true, false, false)
                val columnModifier = androidx.compose.foundation.layout.a_2.u(base, (composerImpl.consume(dimensLocal) as Dimensions).spacing, 0.0f, 2)
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.compositionContext()
                val columnContent = androidx.compose.ui.layout.a_2.i(columnModifier)
                if (!validApplier) Composables.throwApplierError()
                composerImpl.validateNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                ComposeHelpers.updateNode(composerImpl, columnPolicy, setPolicy)
                ComposeHelpers.updateNode(composerImpl, columnLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    F1_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                NodeContent.emit(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val titleRowModifier = LayoutModifiers.withFraction(base, 1.0f)
                composerImpl.startReplaceableGroup(693286680)
                val titleRowPolicy = RowLayout.measurePolicy(horizontalArrangement, verticalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val titleRowKeyHash = composerImpl.compoundKeyHash
                val titleRowLocals = composerImpl.compositionContext()
                val titleRowContent = androidx.compose.ui.layout.a_2.i(titleRowModifier)
                if (!validApplier) Composables.throwApplierError()
                composerImpl.validateNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                ComposeHelpers.updateNode(composerImpl, titleRowPolicy, setPolicy)
                ComposeHelpers.updateNode(composerImpl, titleRowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != titleRowKeyHash) {
                    F1_2.v(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
                }
                NodeContent.emit(0, titleRowContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // Layout weights must be positive. The element below also caps the weight at
                // Float.MAX_VALUE.
                if (!(1.0f > 0.0)) {
                    val message = F1_2.j("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // With a weight of 1 and fill set to true, the title takes all remaining row
                // width, which pushes the trailing icon to the row's end.
                val element = LayoutWeightElement(true, 1.0f.coerceAtMost(Float.MAX_VALUE))
                val fontWeight = TextDefaults.fontWeight
                TextComposable.text(ComposeHelpers.stringResource(2131820858, composerImpl), element, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.consume(TypographyLocals.current) as AppTypography).bodyText, composerImpl, 196608, 0, 65500)
                IconImage.painterIcon(Composables.painterResource(2131165389, composerImpl), ComposeHelpers.stringResource(2131820858, composerImpl), null, 0L, composerImpl, 8, 12)
                F1_2.x(composerImpl, false, true, false, false)
                Dividers.divider(0.0f, 0, 7, 0L, composerImpl, null)
                F1_2.x(composerImpl, false, true, false, false)
                F1_2.x(composerImpl, false, true, false, false)
            }
            // The restart scope keeps the action and the original flags so that this function can
            // be run again on its own when its state is invalidated.
            composerImpl.endRestartGroup()?.updateScope = ActionRestart(onAddPaymentCard, changedFlags, 4)
        }

        fun resolveThemeAttribute(attr: Int, context: Context): TypedValue? {
            val outValue = TypedValue()
            // Passing true resolves theme references through to the final value. The result is
            // null when the current theme does not define the attribute.
            return if (context.theme.resolveAttribute(attr, outValue, true)) outValue else null
        }

        fun removeButton(composer: Composer?, changedFlags: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startGroup(-2123875251)
            // This function has no parameters besides the flags, so it can be skipped whenever the
            // caller passes 0 and the composer is skipping.
            if (changedFlags == 0 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val base = FillSize.base
                val columnModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.d(base, 1.0f), 40f)
                val horizontalAlignment = Alignments.centerHorizontally
                val verticalArrangement = Arrangements.center
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.measurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.compositionContext()
                val nodeFactory = LayoutNodes.factory
                val columnContent = androidx.compose.ui.layout.a_2.i(columnModifier)
                if (composerImpl.applier !is ComposeApplier) Composables.throwApplierError()
                composerImpl.validateNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                ComposeHelpers.updateNode(composerImpl, columnPolicy, LayoutNodes.setMeasurePolicy)
                ComposeHelpers.updateNode(composerImpl, locals, LayoutNodes.setLocalMap)
                val setKeyHash = LayoutNodes.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    F1_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeContent.emit(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // The "Filled.Remove" vector is built once and cached.
                var icon = ComablesIcons.remove
                if (icon == null) {
                    val builder = ImageVectorBuilder("Filled.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.fillType
                    val fill = SolidColor(Color2.defaultColor)
                    val list = ArrayList<Any>(32)
                    list.add(MoveTo(19.0f, 13.0f))
                    list.add(VerticalLineTo(5.0f))
                    list.add(RelativeHorizontalLineTo(-2.0f))
                    list.add(HorizontalLineTo(14.0f))
                    list.add(RelativeHorizontalLineTo(2.0f))
                    list.add(Close.instance)
                    ImageVectorBuilder.addPath(builder, list, fill)
                    icon = builder.build()
                    ComablesIcons.remove = icon
                }
                val tint = (composerImpl.consume(ColorLocals.current) as AppColors).handleColor
                IconImage.vectorIcon(icon, "", androidx.compose.foundation.layout.d_2.k(base, 45f), tint, composerImpl, 432, 0)
                F1_2.x(composerImpl, false, true, false, false)
            }
            // Restarting keeps the caller's flags so the skip decision above is made the same way.
            composerImpl.endRestartGroup()?.updateScope = UpdateLambda(changedFlags, 14)
        }

        fun getBooleanThemeAttribute(context: Context, attr: Int, default: Boolean): Boolean {
            val value = resolveThemeAttribute(attr, context)
            // 18 is TypedValue.TYPE_INT_BOOLEAN. Any nonzero data counts as true. An unresolved
            // attribute or one of another type yields the default.
            return if (value != null && value.type == 18) value.data != 0 else default
        }

        fun bottomSheet(
            modifier: Modifier,
            peekHeight: Float,
            onSheetStatusCallback: Function1,
            isDismissible: Boolean,
            content: Function2,
            composer: Composer?,
            changedFlags: Int,
            defaultFlags: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startGroup(1884112964)
            // For each bit set in defaultFlags, the caller omitted that argument. Its slot is then
            // marked as static so it is never compared.
            val defaultModifier = defaultFlags and 1
            var sheetModifier: Modifier
            var dirty: Int
            if (defaultModifier != 0) {
                dirty = changedFlags or 6
                sheetModifier = modifier
            } else if ((changedFlags and 0xe) == 0) {
                sheetModifier = modifier
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changedFlags
            } else {
                sheetModifier = modifier
                dirty = changedFlags
            }
            val defaultPeekHeight = defaultFlags and 2
            if (defaultPeekHeight != 0) {
                dirty = dirty or 0x30
            } else if ((changedFlags and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changedFloat(peekHeight)) 32 else 16)
            }
            if ((defaultFlags and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changedFlags and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSheetStatusCallback)) 256 else 128)
            }
            val defaultDismissible = defaultFlags and 8
            if (defaultDismissible != 0) {
                dirty = dirty or 0xc00
            } else if ((changedFlags and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(isDismissible)) 2048 else 1024)
            }
            if ((defaultFlags and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changedFlags) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 16384 else 8192)
            }
            var height = peekHeight
            var dismissible = isDismissible
            // Skipping requires every slot to read unchanged: 2 + 16 + 128 + 1024 + 8192 = 9362
            // under the mask.
            if ((0xb6db and dirty) == 9362 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                sheetModifier = if (defaultModifier != 0) FillSize.base else sheetModifier
                if (defaultPeekHeight != 0) {
                    // When the caller omits the peek height, it defaults to 200 dp. An omitted
                    // dismissible flag defaults to false.
                    height = 200f
                }
                if (defaultDismissible != 0) {
                    dismissible = false
                }
                val configuration = composerImpl.consume(AndroidLocals.configuration) as Configuration
                val density = composerImpl.consume(CompositionLocals.density) as DensityScope
                val screenHeight = configuration.screenHeightDp.toFloat()
                // The three snap heights are the full screen, half the screen and the peek height.
                // For example, screenHeightDp 800 gives 400 dp for half, which at a density of 2.5
                // is 2000 px and 1000 px.
                val halfHeight = screenHeight / 2
                val screenHeightPx = density.toPx(screenHeight)
                val halfHeightPx = density.toPx(halfHeight)
                val peekHeightPx = density.toPx(height)
                composerImpl.startReplaceableGroup(-17818313)
                // The remembered slots below are read back strictly in this order on every
                // recomposition. Inserting, removing or reordering one shifts every later slot
                // onto the wrong value.
                var directionValue = composerImpl.rememberedValue()
                val empty = ComposerEmpty.empty
                val policy = NeverEqualPolicy.instance
                if (directionValue === empty) {
                    // The never-equal policy makes each write notify readers even when the same
                    // value is written again.
                    directionValue = Composables.mutableStateOf(SheetDirection.NONE, policy)
                    composerImpl.updateRememberedValue(directionValue)
                }
                val direction = directionValue as StateHolder
                var stateValue = F1_2.i(composerImpl, false, -17818243)
                if (stateValue === empty) {
                    stateValue = Composables.mutableStateOf(SheetState.NONE, policy)
                    composerImpl.updateRememberedValue(stateValue)
                }
                val sheetState = stateValue as StateHolder
                composerImpl.endGroup(false)
                val hapticFeedback = composerImpl.consume(CompositionLocals.hapticFeedback) as HapticFeedback
                composerImpl.startReplaceableGroup(-1873571424)
                val insetsCache = InsetsHolder.cache
                val imeVisible = InsetsState.current(composerImpl).ime.visible.value as Boolean
                composerImpl.endGroup(false)
                composerImpl.startReplaceableGroup(-17818045)
                var offsetValue = composerImpl.rememberedValue()
                if (offsetValue === empty) {
                    // The offset is seeded only once with the half-screen height in pixels, so the
                    // sheet starts half open. Later configuration changes do not reset it.
                    offsetValue = ComposeHelpers.mutableFloatStateOf(density.toPx(halfHeight))
                    composerImpl.updateRememberedValue(offsetValue)
                }
                val offset = offsetValue as MutableFloatState
                var heightValue = F1_2.i(composerImpl, false, -17817904)
                if (heightValue === empty) {
                    // The height is derived from the offset, so it updates whenever a drag or a
                    // snap moves the offset.
                    heightValue = Composables.derivedStateOf(ActionLambda(1, density, offset))
                    composerImpl.updateRememberedValue(heightValue)
                }
                val heightState = heightValue as MutableState
                var dragHeightValue = F1_2.i(composerImpl, false, -17817763)
                if (dragHeightValue === empty) {
                    dragHeightValue = Composables.mutableStateOf(Dp(0f), policy)
                    composerImpl.updateRememberedValue(dragHeightValue)
                }
                val dragHeight = dragHeightValue as StateHolder
                composerImpl.endGroup(false)
                composerImpl.startReplaceableGroup(-17817661)
                // The drag handler captures the density, the peek height and the screen height. It
                // is rebuilt when any of them changes so that drags never use stale limits.
                val dragChanged = composerImpl.changed(density) or ((dirty and 0x70) == 32) or composerImpl.changedFloat(screenHeight)
                var dragValue = composerImpl.rememberedValue()
                if (dragChanged || dragValue === empty) {
                    dragValue = SheetDragLambda(density, height, screenHeight, offset)
                    composerImpl.updateRememberedValue(dragValue)
                }
                val onDrag = dragValue as Function1
                composerImpl.endGroup(false)
                val draggableState = SheetStateFactory.rememberState(onDrag, composerImpl)
                val currentHeight = getOffsetDp(heightState)
                val heightDp = (heightState.value as Dp).value
                // Snapped heights animate over 250 ms, dragged heights follow almost immediately.
                val animatedHeight = Animation.animateDp(currentHeight,
                    AnimationSpecs.tween(if (!Dp.same(heightDp, screenHeight) && !Dp.same(heightDp, halfHeight) && !Dp.same(heightDp, height)) 1 else 250, Easings.standard, 2),
                    "", composerImpl, 384, 8)
                composerImpl.startReplaceableGroup(-17817034)
                // The status handler captures the IME visibility and the haptic feedback, so it is
                // rebuilt when either changes.
                val statusChanged = composerImpl.changedBoolean(imeVisible) or composerImpl.changed(hapticFeedback)
                var statusValue = composerImpl.rememberedValue()
                if (statusChanged || statusValue === empty) {
                    statusValue = SheetStatusLambda(imeVisible, hapticFeedback, dragHeight, heightState, sheetState)
                    composerImpl.updateRememberedValue(statusValue)
                }
                val onStatus = statusValue as Action
                composerImpl.endGroup(false)
                Composables.effectOf(onStatus, composerImpl)
                val currentState = sheetState.value as SheetState
                composerImpl.startReplaceableGroup(-17816771)
                val heightsChanged = composerImpl.changedFloat(halfHeightPx) or composerImpl.changedFloat(peekHeightPx) or composerImpl.changedFloat(screenHeightPx)
                val callbackFlags = dirty and 0x380
                // A callback slot of 256 means the callback instance changed. The snap job is then
                // rebuilt together with any change in the pixel heights, so it never reports to an
                // old callback.
                val snapChanged = heightsChanged or (callbackFlags == 256)
                var snapValue = composerImpl.rememberedValue()
                if (snapChanged || snapValue === empty) {
                    val snapJob = SheetSnapJob(halfHeightPx, peekHeightPx, screenHeightPx, onSheetStatusCallback, sheetState, direction, offset, null)
                    composerImpl.updateRememberedValue(snapJob)
                    snapValue = snapJob
                }
                val onSnap = snapValue as Function2
                composerImpl.endGroup(false)
                // The snap job is tied to the current sheet state and runs again when that state
                // changes.
                Composables.effect(currentState, onSnap, composerImpl)
                composerImpl.startReplaceableGroup(-17815842)
                // The expand job depends on IME visibility and the full-screen height in pixels,
                // so it is rebuilt when either changes or when the callback changes.
                val expandChanged = composerImpl.changedBoolean(imeVisible) or composerImpl.changedFloat(screenHeightPx) or (callbackFlags == 256)
                var expandValue = composerImpl.rememberedValue()
                if (expandChanged || expandValue === empty) {
                    val expandJob = SheetExpandJob(imeVisible, screenHeightPx, onSheetStatusCallback, offset, null)
                    composerImpl.updateRememberedValue(expandJob)
                    expandValue = expandJob
                }
                val onExpand = expandValue as Function2
                composerImpl.endGroup(false)
                Composables.effect(imeVisible, onExpand, composerImpl)
                composerImpl.startReplaceableGroup(-17815658)
                val dismissibleChanged = (dirty and 0x1c00) == 2048
                // A dismissible slot of 2048 means the flag changed. The peek job is then rebuilt
                // together with the half height and the callback.
                val peekChanged = composerImpl.changedFloat(halfHeightPx) or dismissibleChanged or (callbackFlags == 256)
                var peekValue = composerImpl.rememberedValue()
                if (peekChanged || peekValue === empty) {
                    val peekJob = SheetPeekJob(dismissible, halfHeightPx, onSheetStatusCallback, offset, null)
                    composerImpl.updateRememberedValue(peekJob)
                    peekValue = peekJob
                }
                val onPeek = peekValue as Function2
                composerImpl.endGroup(false)
                Composables.effect(dismissible, onPeek, composerImpl)
                val fullWidth = androidx.compose.foundation.layout.d_2.d(sheetModifier, 1.0f)
                val dimensLocal = DimensionLocals.current
                val sheetSurface = androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.d_2.b(
                            androidx.compose.ui.draw.a_2.b(
                                androidx.compose.foundation.layout.a_2.w(fullWidth, 0.0f, (composerImpl.consume(dimensLocal) as Dimensions).topSpacing, 0.0f, 0.0f, 13),
                                Shapes.rounded((composerImpl.consume(dimensLocal) as Dimensions).spacing, (composerImpl.consume(dimensLocal) as Dimensions).spacing)),
                            height, 1),
                        (animatedHeight.value as Dp).value),
                    (composerImpl.consume(ColorLocals.current) as AppColors).sheetBackground, Color.defaultShape)
                val orientation = Orientation.Vertical
                composerImpl.startReplaceableGroup(-17814865)
                var anchorValue = composerImpl.rememberedValue()
                if (anchorValue === empty) {
                    // The drag start and drag end handlers capture only state holders that are
                    // remembered for the lifetime of the composition. They are therefore created
                    // once and never rebuilt.
                    anchorValue = SheetAnchorJob(sheetState, heightState, dragHeight, null)
                    composerImpl.updateRememberedValue(anchorValue)
                }
                val onDragStarted = anchorValue as Function3
                var dragEndValue = F1_2.i(composerImpl, false, -17814700)
                if (dragEndValue === empty) {
                    dragEndValue = SheetDragEndJob(sheetState, heightState, dragHeight, direction, null)
                    composerImpl.updateRememberedValue(dragEndValue)
                }
                val onDragStopped = dragEndValue as Function3
                composerImpl.endGroup(false)
                val draggableModifier = SheetStateFactory.draggable(sheetSurface, draggableState, orientation, false, null, false, onDragStarted, onDragStopped, false, 156)
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.compositionContext()
                val nodeFactory = LayoutNodes.factory
                val columnContent = androidx.compose.ui.layout.a_2.i(draggableModifier)
                if (composerImpl.applier !is ComposeApplier) Composables.throwApplierError()
                composerImpl.validateNode()
                if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
                ComposeHelpers.updateNode(composerImpl, columnPolicy, LayoutNodes.setMeasurePolicy)
                ComposeHelpers.updateNode(composerImpl, locals, LayoutNodes.setLocalMap)
                val setKeyHash = LayoutNodes.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    F1_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeContent.emit(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // Passing 0 flags lets the handle row skip its own recomposition whenever the
                // composer is skipping.
                removeButton(composerImpl, 0)
                // The content's slot is shifted down to the lowest slot. For example, an unchanged
                // content flag of 8192 becomes 2 and a changed flag of 16384 becomes 4.
                ComposeUtilsKt.invokeContent(dirty shr 12 and 0xe, content, composerImpl, false, true)
                composerImpl.endGroup(false)
                composerImpl.endGroup(false)
            }
            // The original flags are kept, so omitted arguments receive their defaults again when
            // this scope restarts.
            composerImpl.endRestartGroup()?.updateScope = SheetUpdate(sheetModifier, height, onSheetStatusCallback, dismissible, content, changedFlags, defaultFlags)
        }

        fun getThemeAttributeOrThrow(context: Context, attrName: String, attr: Int): TypedValue {
            // The message names both the caller and the attribute's resource name. If the
            // attribute id itself is unknown, getResourceName throws before this exception is
            // built.
            return resolveThemeAttribute(attr, context) ?: throw IllegalArgumentException(
                String.format("%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    attrName, context.resources.getResourceName(attr)))
        }

        fun getOffsetDp(state: MutableState): Float {
            // The state must hold a Dp. Any other value fails the cast.
            val offset = state.value as Dp
            return offset.value
        }

        // Calls UnityPlayer.UnitySendMessage by reflection so the Unity runtime stays optional.
        fun sendUnityMessage(target: String, message: String) {
            try {
                // The class lookup is cached after its first success. The method is still looked
                // up on every call.
                if (!::unityPlayer.isInitialized) {
                    unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
                }
                val method = unityPlayer.getMethod("UnitySendMessage", String::class.java, String::class.java, String::class.java)
                // UnitySendMessage is static, so the receiver passed to invoke is ignored.
                method.invoke(unityPlayer, "UnityFacebookSDKPlugin", target, message)
            } catch (e: Exception) {
                // A missing Unity runtime or a failing call is logged and swallowed, so callers
                // never see an exception from this method.
                Log.e("Y2.j", "Failed to send message to Unity", e)
            }
        }
    }
}
