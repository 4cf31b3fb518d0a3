/*
 * Bundles many unrelated one-argument behaviours into a single function object, where an integer
 * tag chooses the behaviour and a captured argument supplies its state, cast to whatever type that
 * tag expects. invoke routes each tag either to inline code or to one of four helpers: onValue for
 * tags 0 and 11, makeDisposableEffect for 10 and 18, matches for 25 and 28, and onFailure for 5,
 * 16 and 17. Each helper switches on the same tag again to pick its own branch. Tag and argument
 * are fixed at construction, so a mismatch between them only surfaces as a ClassCastException when
 * the function is invoked. Depending on the tag, a call returns Unit, a Boolean or a computed
 * value.
 */
package lambdas

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Parcelable

import androidx.activity.compose.`BackHandlerKt$BackHandler$2$$ExternalSyntheticThrowCCEIfNotNull1`

import builtins.BuiltInTypes

import classrefs.ClassRef

import containers.CollectionBase
import containers.EntryDeque
import containers.MapBase

import continuations.Resumable

import declarations.CallableMember
import declarations.ClassDeclaration
import declarations.DeclarationModule
import declarations.MemberKind

import dispatch.DispatchTask

import drawing.DrawCommand
import drawing.DrawTarget

import effects.EffectDisposer

import fonts.FontRequest
import fonts.FontResolver

import graphics.DrawSurface
import graphics.LayerModifier
import graphics.LayerScope
import graphics.LayerValues
import graphics.MutableLayerScope

import handlers.EventHandler

import helpers.NameFunctions

import input.InputEvent

import java.io.IOException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap

import javaclass.ReflectClass

import kotlin.jvm.internal.Lambda

import layout.LayoutLine
import layout.Slot
import layout.SlotRegistry

import lazystate.Uninitialized

import mapping.ClassMapping

import markers.Marker

import modifier.ModifierNode

import names.QualifiedName

import naming.DescriptorNames

import navhost.NavControllers

import navigation.BackStackEntryState

import nodes.LayerCallbacks
import nodes.LineCollector
import nodes.LineOwner
import nodes.NodeLayer
import nodes.Nodes
import nodes.OwnerSnapshotObserver

import overlays.MarkerOverlay
import overlays.OverlayGroup

import packages.KnownClasses
import packages.PackageValues

import platform.OwnerView
import platform.SnapshotNotifier
import platform.ViewEffectTarget

import properties.PropertyHolder
import properties.PropertyReceiver
import properties.PropertyWriters

import refresh.RefreshTrigger

import registrations.Registration

import resources.Failure
import resources.Resource
import resources.ResourceTask

import runtime.EffectDisposal
import runtime.EffectScope

import selection.SelectionState
import selection.SelectionValue

import signals.SignalChannel

import storage.JournalWriter

import tasks.PendingTask

import types.TypeVariance

/**
 * A one-argument function whose branch is fixed by _dispatchFuncType and whose state is
 * _dispatchFuncArg. Lambda<Any?>(1) declares arity one to match Function1, and both fields are
 * exposed as JVM fields.
 */
class DispatchFunction(
    @JvmField val _dispatchFuncType: Int,
    @JvmField val _dispatchFuncArg: Any?
): Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Tag 10 wraps the captured ViewEffectTarget in an EffectDisposer built with code 8. Every
     * other tag wraps a Registration with code 11, and from invoke only tag 18 reaches that
     * branch. The EffectScope parameter is not consulted.
     */
    fun makeDisposableEffect(p: EffectScope): EffectDisposal {
        when(_dispatchFuncType) {
            10 -> {
                return EffectDisposer(8, _dispatchFuncArg as ViewEffectTarget)
            }
            else -> {
                return EffectDisposer(11, _dispatchFuncArg as Registration)
            }
        }
    }

    /**
     * Tag 25 tests the member itself, while every other tag (28 from invoke) ignores the member
     * and checks the captured ClassRef. For those other tags the answer is therefore the same for
     * every member passed in.
     */
    fun matches(member: CallableMember): Boolean {
        when(_dispatchFuncType) {
            25 -> {
                // Only members of kind DECLARATION can match. Their containing declaration must be
                // a ClassDeclaration, and its fully qualified name is looked up in
                // ClassMapping.mutableNames.
                if (member.kind() == MemberKind.DECLARATION) {
                    val declaration = member.containingDeclaration() as ClassDeclaration
                    return ClassMapping.mutableNames.containsKey(DescriptorNames.fqNameOf(declaration))
                }
                return false
            }
            else -> {
                return KnownClasses.names.containsKey(NameFunctions.nameOf(_dispatchFuncArg as ClassRef))
            }
        }
    }

    /**
     * Tag 0 records a state read for the observer captured in _dispatchFuncArg. Any other tag (11
     * from invoke) treats the call as a change notification and ignores the value.
     */
    fun onValue(value: Any?) {
        when(_dispatchFuncType) {
            0 -> {
                // records a read of the value for the scope currently being observed
                val observer = _dispatchFuncArg as StateObserver
                // While the observer is paused, reads are dropped without taking the lock.
                if (!observer.paused) {
                    // Holding the lock keeps the current map's scope, token and reads set
                    // consistent while one read is recorded. currentMap and currentScope must be
                    // set, or the non-null assertions throw.
                    synchronized(observer.lock) {
                        val map = observer.currentMap!!
                        val scope = map.currentScope!!
                        val token = map.currentToken
                        var reads = map.currentReads
                        // The reads set is created lazily on the first read within a scope. It is
                        // stored as currentReads and registered in scopeReads under that scope, so
                        // later reads in the same scope reuse it.
                        if (reads == null) {
                            reads = androidx.collection.r_2()
                            map.currentReads = reads
                            map.scopeReads.l(scope, reads)
                        }
                        map.recordRead(value, token, scope, reads)
                    }
                }
            }
            else -> {
                // only the first change since the last send posts a signal
                if (SnapshotNotifier.sent.compareAndSet(false, true)) {
                    (_dispatchFuncArg as SignalChannel).offer(Unit)
                }
            }
        }
    }

    /**
     * Dispatches on _dispatchFuncType. Tags without a case, including 3, fall to the final else
     * branch, which treats the argument as a QualifiedName.
     */
    override fun invoke(p1: Any?): Any? {
        when(_dispatchFuncType) {
            0 -> {
                onValue(p1)
                return kotlin.Unit
            }
            // Draws the captured command into the given target and reports true unconditionally.
            1 -> {
                (p1 as DrawTarget).drawWith(_dispatchFuncArg as DrawCommand)
                return true
            }
            2 -> {
                // copies the modifier's values onto the layer, flagging each one that changed
                val scope = p1 as LayerScope
                val modifier: LayerModifier = _dispatchFuncArg as LayerModifier
                val isNight: Float = modifier.isNight
                val layer: MutableLayerScope = scope as MutableLayerScope
                // Properties set through update* calls do their own change tracking. The rest are
                // compared inline, and each difference ORs one bit into changedFlags. For example,
                // if only showWindowInsets and systemBarsBehavior differ, changedFlags gains 0x8 |
                // 0x800 = 0x808 and both fields take the modifier's values.
                layer.updateIsNight(isNight)
                layer.updateContrastLevel(modifier.contrastLevel)
                layer.updateScrimAlpha(modifier.scrimAlpha)
                val showWindowInsets = modifier.showWindowInsets
                // The flag is raised before the new value is stored. An unchanged value leaves
                // both the flag and the field untouched.
                if (layer.showWindowInsets != showWindowInsets) {
                    layer.changedFlags = layer.changedFlags or 0x8
                    layer.showWindowInsets = showWindowInsets
                }
                val decorFitsSystemWindows = modifier.decorFitsSystemWindows
                if (layer.decorFitsSystemWindows != decorFitsSystemWindows) {
                    layer.changedFlags = layer.changedFlags or 0x10
                    layer.decorFitsSystemWindows = decorFitsSystemWindows
                }
                val hasTransparentWindow = modifier.hasTransparentWindow
                layer.updateHasTransparentWindow(hasTransparentWindow)
                val statusBarAppearance = modifier.statusBarAppearance
                if (layer.statusBarAppearance != statusBarAppearance) {
                    layer.changedFlags = layer.changedFlags or 0x100
                    layer.statusBarAppearance = statusBarAppearance
                }
                val systemBarsAppearance = modifier.systemBarsAppearance
                if (layer.systemBarsAppearance != systemBarsAppearance) {
                    layer.changedFlags = layer.changedFlags or 0x200
                    layer.systemBarsAppearance = systemBarsAppearance
                }
                val systemBarColorTransforms = modifier.systemBarColorTransforms
                if (layer.systemBarColorTransforms != systemBarColorTransforms) {
                    layer.changedFlags = layer.changedFlags or 0x400
                    layer.systemBarColorTransforms = systemBarColorTransforms
                }
                val systemBarsBehavior = modifier.systemBarsBehavior
                if (layer.systemBarsBehavior != systemBarsBehavior) {
                    layer.changedFlags = layer.changedFlags or 0x800
                    layer.systemBarsBehavior = systemBarsBehavior
                }
                val forceContrastForGestures = modifier.forceContrastForGestures
                layer.updateForceContrastForGestures(forceContrastForGestures)
                val forceContrastForGestures2 = modifier.forceContrastForGestures2
                layer.updateForceContrastForGestures2(forceContrastForGestures2)
                val forceContrastForGestures23 = modifier.forceContrast
                if (layer.forceContrast != forceContrastForGestures23) {
                    layer.changedFlags = layer.changedFlags or 0x4000
                    layer.forceContrast = forceContrastForGestures23
                }
                // no effect is ever set here, so this flag is never raised
                val layerEffect: Any? = null
                if (layerEffect != null) {
                    layer.changedFlags = layer.changedFlags or 0x20000
                }
                val variableDouble = modifier.variableDouble
                layer.updateVariableDouble(variableDouble)
                val lightSystemBarsOverride = modifier.lightSystemBarsOverride
                layer.updateLightSystemBarsOverride(lightSystemBarsOverride)
                val systemBarInsetOverrides = modifier.systemBarInsetOverrides
                // Inset overrides are compared with LayerValues.isSame instead of !=. Only when
                // that reports a difference does the 0x8000 bit get set and the field get
                // replaced.
                if (!LayerValues.isSame(layer.systemBarInsetOverrides, systemBarInsetOverrides)) {
                    layer.changedFlags = layer.changedFlags or 0x8000
                    layer.systemBarInsetOverrides = systemBarInsetOverrides
                }
                return kotlin.Unit
            }
            // The state is updated first, and only then is the optional onValueChange callback
            // given the same value. A null callback is skipped.
            4 -> {
                val x = p1 as SelectionValue
                val state: SelectionState = _dispatchFuncArg as SelectionState
                state.update(x)
                state.onValueChange?.invoke(x)
                return kotlin.Unit
            }
            // Tags 5, 16 and 17 all go through onFailure, which selects its behaviour by the same
            // tag.
            5 -> {
                onFailure(p1 as Throwable?)
                return kotlin.Unit
            }
            6 -> {
                // releases slots whose key is no longer among the active ones
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val slot: Slot = entry.value as Slot
                val registry: SlotRegistry = _dispatchFuncArg as SlotRegistry
                // A slot counts as active only when its key appears among the first activeCount
                // ids. With activeCount 3, a key at index 4 or a missing key (index -1) disposes
                // the slot, and the call returns true. A key at index 0 to 2 leaves the slot alone
                // and returns false.
                val index: Int = registry.slotIds.indexOf(key)
                var removed = false
                if (index < 0 || index >= registry.activeCount) {
                    slot.dispose()
                    removed = true
                }
                return removed
            }
            7 -> {
                // collects the owner's lines, then those of every layer up to the collector's owner
                val owner: LineOwner = p1 as LineOwner
                // Owners that are not placed contribute no lines.
                if (owner.isPlaced()) {
                    // Dirty lines are laid out first so that lineValues holds current positions
                    // before they are copied.
                    if (owner.lines().dirty) {
                        owner.layoutChildren()
                    }
                    val ins: HashMap<*, *> = owner.lines().lineValues
                    val collector: LineCollector = _dispatchFuncArg as LineCollector
                    val it = ins.entries.iterator()
                    while (true) {
                        if (!it.hasNext()) {
                            break
                        }
                        val next = it.next()
                        // Each stored value is narrowed to Int and recorded against the owner's
                        // inner layer.
                        LineCollector.addLine(collector, next.key as LayoutLine, (next.value as Number).toInt(), owner.innerLayer())
                    }
                    // The walk starts at the parent of the owner's inner layer and climbs until it
                    // reaches the collector owner's inner layer. The collector's owner must
                    // therefore be an ancestor, or the parent assertion throws once the root is
                    // passed.
                    var lTemp: NodeLayer = owner.innerLayer().parent!!
                    while (lTemp != collector.owner.innerLayer()) {
                        val keys = collector.linesOf(lTemp).keys.iterator()
                        while (true) {
                            if (!keys.hasNext()) {
                                break
                            }
                            val line = keys.next() as LayoutLine
                            // For these ancestor layers, the position comes from
                            // collector.positionOf for that layer and line, not from the owner's
                            // own values.
                            LineCollector.addLine(collector, line, collector.positionOf(lTemp, line), lTemp)
                        }
                        lTemp = lTemp.parent!!
                    }
                }
                return kotlin.Unit
            }
            8 -> {
                (_dispatchFuncArg as EventHandler).handle(p1 as InputEvent)
                return true
            }
            // The surface may be null, and it is only passed along to the DispatchTask.
            9 -> {
                val surface = p1 as DrawSurface?
                val l = _dispatchFuncArg as NodeLayer
                // An attached node has its layer drawn under snapshot observation: reads go
                // through LayerCallbacks.onUpdate, drawing runs in DispatchTask tag 15, and
                // needsRedraw is cleared. A detached node only marks the layer as still needing a
                // redraw.
                if (l.node.isAttached()) {
                    val snapshotObserver: OwnerSnapshotObserver = (Nodes.requireOwner(l.node) as OwnerView).snapshotObserver
                    val sharedScope: MutableLayerScope = NodeLayer.sharedScope
                    snapshotObserver.observeReads(l, LayerCallbacks.onUpdate, DispatchTask(15, l, surface))
                    l.needsRedraw = false
                } else {
                    l.needsRedraw = true
                }
                return kotlin.Unit
            }
            // Tags 10 and 18 share makeDisposableEffect, which chooses the target type by tag.
            10 -> return makeDisposableEffect(p1 as EffectScope)
            // Shares onValue with tag 0 but takes its notification branch, so the value itself is
            // not used.
            11 -> {
                onValue(p1)
                return Unit
            }
            12 -> {
                // Writes the holder's current value into the given receiver.
                PropertyWriters.write(p1 as PropertyReceiver, (_dispatchFuncArg as PropertyHolder).value)
                return kotlin.Unit
            }
            // Rebuilds the request with a null first field while keeping weight, style, synthesis
            // and cacheKey. It then returns the value of whatever the resolver produces for that
            // copy.
            13 -> {
                val request: FontRequest = p1 as FontRequest
                val resolver = _dispatchFuncArg as FontResolver
                val context = request.weight
                val style = request.style
                val contextTemp = request.synthesis
                val continuationCode = request.cacheKey
                return resolver.resolve(FontRequest(null, context, style, contextTemp, continuationCode)).value
            }
            14 -> {
                `BackHandlerKt$BackHandler$2$$ExternalSyntheticThrowCCEIfNotNull1`.m(p1)
                throw NullPointerException()
            }
            15 -> {
                (_dispatchFuncArg as androidx.compose.ui.node.a_2).U(p1 as ModifierNode)
                return kotlin.Unit
            }
            16 -> {
                onFailure(p1 as Throwable?)
                return kotlin.Unit
            }
            17 -> {
                onFailure(p1 as Throwable?)
                return kotlin.Unit
            }
            18 -> return makeDisposableEffect(p1 as EffectScope)
            19 -> {
                // restores the navigation controller from its saved bundle
                val bundle: Bundle = p1 as Bundle
                val controller = NavControllers.create(_dispatchFuncArg as Context)
                // The class loader is set before any parcelable is read, so that saved state
                // classes resolve through the controller's context loader.
                bundle.setClassLoader(controller.context.classLoader)
                controller.navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState")
                controller.backStackState = bundle.getParcelableArray("android-support-nav:controller:backStack")
                // Saved back-stack states are cleared before restoring, so only entries present in
                // this bundle remain.
                controller.backStackStates.clear()
                val backStackDestIds: IntArray? = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds: ArrayList<String>? = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                // Both arrays are needed, and they are paired by position. For example, destIds
                // [3, 7] with ids ["a", "b"] maps 3 to "a" and 7 to "b". If the id list is shorter
                // than the destination array, the lookup throws IndexOutOfBoundsException.
                if (backStackDestIds != null && backStackIds != null) {
                    var index = 0
                    for (destid in backStackDestIds) {
                        controller.backStackMap.put(destid, backStackIds[index++])
                    }
                }
                // Each listed id has its own array stored under the key suffixed with that id. Ids
                // whose array is absent are skipped.
                val backStackStates: ArrayList<String>? = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                if (backStackStates != null) {
                    for (id in backStackStates) {
                        val parcelableArray: Array<out Parcelable?>? = bundle.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                        if (parcelableArray != null) {
                            val length = parcelableArray.size
                            // The deque's storage is sized exactly to the saved array, and an
                            // empty array shares EntryDeque.EMPTY instead of allocating.
                            val states = EntryDeque(0)
                            val elements: Array<Any?>
                            if (length == 0) {
                                elements = EntryDeque.EMPTY
                            } else {
                                if (length <= 0) {
                                    throw IllegalArgumentException("Illegal Capacity: $length")
                                }
                                elements = arrayOfNulls(length)
                            }
                            states.elements = elements
                            for (parcelable in parcelableArray) {
                                // One null element aborts the whole restore with a
                                // NullPointerException, after earlier ids have already been added.
                                if (parcelable == null) {
                                    throw java.lang.NullPointerException(
                                        "null cannot be cast to non-null type androidx.navigation.NavBackStackEntryState")
                                }
                                states.addLast(parcelable as BackStackEntryState)
                            }
                            controller.backStackStates[id] = states
                        }
                    }
                }
                // A missing key reads as false, since Bundle.getBoolean defaults to false.
                controller.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                return controller
            }
            // Any I/O error marks the captured journal writer as failed. The exception itself is
            // not kept.
            20 -> {
                p1 as IOException?
                (_dispatchFuncArg as JournalWriter).hasError = true
                return kotlin.Unit
            }
            // Whatever the Boolean is, the refresh is triggered.
            21 -> {
                p1 as Boolean
                (_dispatchFuncArg as RefreshTrigger).trigger()
                return Unit
            }
            // Returns the first MarkerOverlay in the group whose marker equals the given one,
            // skipping items of other types. It returns null when nothing matches.
            22 -> {
                val marker = p1 as Marker
                val result = (_dispatchFuncArg as OverlayGroup).items.asSequence().find {
                    if (it is MarkerOverlay) {
                        return@find it.marker == marker
                    }
                    return@find false
                }
                return result as MarkerOverlay?
            }
            // When the element is the collection itself, a placeholder is printed instead of the
            // collection's own string. A null element prints as "null".
            23 -> {
                return if (p1 === (_dispatchFuncArg as CollectionBase)) "(this Collection)" else p1.toString()
            }
            // Formats an entry as key=value, replacing either side with "(this Map)" when it is
            // the map itself. For example, an entry whose value is the map prints as "k=(this
            // Map)".
            24 -> {
                val entry = p1 as Map.Entry<*, *>
                val sb = StringBuilder()
                var name: Any? = entry.key
                val map = _dispatchFuncArg as MapBase
                if (name === map) {
                    name = "(this Map)"
                }
                sb.append(name)
                sb.append('=')
                var string: Any? = entry.value
                if (string === map) {
                    string = "(this Map)"
                }
                sb.append(string)
                return sb.toString()
            }
            25 -> return matches(p1 as CallableMember)
            // Builds an invariant array type whose element is the captured built-ins' Any type.
            // The module only supplies the builtIns used to construct it.
            26 -> {
                val module = p1 as DeclarationModule
                return module.builtIns().arrayType(
                    (_dispatchFuncArg as BuiltInTypes).anyType(),
                    TypeVariance.INVARIANT)
            }
            27 -> {
                // keeps non-synthetic methods, leaving out an enum's own values() and valueOf(String)
                val method = p1 as Method
                var result = false
                if (!method.isSynthetic) {
                    // For classes that are not enums, every non-synthetic method is kept.
                    if ((_dispatchFuncArg as ReflectClass).jClass.isEnum) {
                        val name = method.name
                        // values() is dropped only in its no-argument form, so an overload taking
                        // parameters is kept. Likewise valueOf(String) is dropped, while valueOf
                        // with other parameter types stays.
                        if (name == "values") {
                            if (method.parameterTypes.size != 0) {
                                result = true
                            }
                        } else if (name != "valueOf"
                            || !Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))) {
                            result = true
                        }
                    } else {
                        result = true
                    }
                }
                return result
            }
            28 -> return matches(p1 as CallableMember)
            else -> {
                // picks the value of the closest matching package: the name itself or its parent
                val name = p1 as QualifiedName
                val values: Map<*, *> = (_dispatchFuncArg as PackageValues).values
                val matching: MutableMap<Any?, Any?> = LinkedHashMap()
                for ((key, value) in values.entries) {
                    val packageName = key as QualifiedName
                    // A package key matches when it equals the name or equals the name's parent. A
                    // root name has no parent, so only an exact key can match it.
                    if (name != packageName) {
                        if ((if (name.isRoot()) null else name.parent()) != packageName) {
                            continue
                        }
                    }
                    matching.put(key, value)
                }
                // With no match, null is returned without iterating.
                val entries: Set<Map.Entry<Any?, Any?>>? = if (matching.isEmpty()) null else matching.entries
                if (entries != null) {
                    val it = entries.iterator()
                    var best: Map.Entry<Any?, Any?>? = null
                    if (it.hasNext()) {
                        best = it.next()
                        if (it.hasNext()) {
                            // Among several matches, the key whose relativized form against the
                            // name has the shortest string wins. Because the comparison is strict,
                            // a tie keeps the earlier entry in the map's iteration order.
                            var length: Int = NameFunctions.relativize(best.key as QualifiedName, name).asString().length
                            do {
                                val next: Map.Entry<Any?, Any?> = it.next()
                                val length2: Int = NameFunctions.relativize(next.key as QualifiedName, name).asString().length
                                if (length > length2) {
                                    best = next
                                    length = length2
                                }
                            } while (it.hasNext())
                        }
                    }
                    // A single match is returned directly, with no lengths computed.
                    return best?.value
                }
                return null
            }
        }
    }

    fun onFailure(p1: Throwable?) {
        when(_dispatchFuncType) {
            // The waiting continuation is resumed with the error, which may be null, and then
            // cleared. A second call therefore finds no continuation and does nothing.
            5 -> {
                val comp: PendingTask = _dispatchFuncArg as PendingTask
                val complete: Resumable? = comp.continuation
                if (complete != null) complete.resumeWithError(p1)
                comp.continuation = null
            }
            // The captured signal is cancelled regardless of the throwable, which may be null.
            16 -> {
                val cancel: CancellationSignal = _dispatchFuncArg as CancellationSignal
                cancel.cancel()
            }
            else -> {
                // A null throwable skips completing the task with a Failure, but the resource is
                // still closed below.
                if (p1 != null) {
                    val comp2: ResourceTask = _dispatchFuncArg as ResourceTask
                    comp2.completion.complete(Failure(p1))
                }
                val comp: ResourceTask = _dispatchFuncArg as ResourceTask
                // only closes the resource if it was ever created
                if (comp.resource.storedValue !== Uninitialized.MARKER) {
                    (comp.resource.value as Resource).close()
                }
            }
        }
    }
}
