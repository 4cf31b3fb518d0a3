/*
 * Packs many unrelated zero-argument callbacks into one class: invoke switches on kind and casts
 * owner, scope and handler to the types that branch expects. Kinds 9 and 10 go through
 * cleanCertificates, and every kind invoke does not list falls through to runAction, which works
 * only by side effects and makes invoke return Unit. Each instance keeps one kind for its
 * lifetime, so the three captured values must match that kind's casts, or a ClassCastException is
 * thrown when the lambda runs. The branches cover lazy list item state, bring-into-view offsets,
 * sheet expansion, reflection of generic supertypes, protobuf parsing, certificate chains, placing
 * layout children and UI click handlers that forward analytics events.
 */
package app.ui.compose3

import analytics.AnalyticsEvent
import analytics.NotificationClickEvent
import analytics.TermsConditionsAcceptTutorialEvent
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.layout.LayoutCoordinates
import attach.ListenerRef
import binding.Entry
import binding.EntrySource
import bringintoview.BringIntoViewNode
import carwash.CarWashState
import deserialization.DeserializationContext
import descriptors.ClassModel
import carwash.SubmitDiscountCode
import geometry.OffsetHelper
import gestures.ContentNode
import app.ui.layout.ComposeHelpers
import input.Sink
import input.SinkEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazycontent.ContentLambdaResult
import lazylayout.KeyIndexMap
import material.OffsetFactory
import material.SheetLaunch
import app.ui.layout.SheetState
import app.ui.layout.SheetValue
import metadata.DeserializationConfig
import nodes.Coordinator
import nodes.LayoutDelegate
import nodes.LayoutPhase
import nodes.MeasureDelegate
import nodes.ParentUsage
import account.actions.NotificationItem
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import platform.DelegatingUiHolder
import platform.UiHolder
import platform.ViewHolderView
import protobuf.BaseMessageParser
import protobuf.MessageParser
import reflection.ClassData
import reflection.ClassImpl
import reflection.ReflectUtil
import registry.ListenerHolder
import se.st1.st1mobility.core.data.model.station.Place
import se.st1.st1mobility.core.data.model.station.Station
import se.st1.st1mobility.core.model.marketing.Ad
import app.foodmenu.AwaitThenClearFlag
import stationui.StationUiState
import app.delegates.EventForwarder
import tracking.ListenerType
import types.TypeModel
import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

/**
 * Several small lambda bodies sharing one class; [kind] selects which one runs.
 */
class ActionLambda(
    val owner: Any?,
    val scope: Any?,
    val handler: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * A kind with no branch here, such as 4, 5 or 11 through 18, is not an error: it reaches
     * runAction, and so does any larger number, which lands in runAction's own fallback branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 reads the State's value when the lambda is invoked, so each call sees the
                // current holder value rather than one captured when the lambda was built.
                val state = (owner as State<*>).value as StateHolderValue
                val builder = scope as LazyListBuilder
                // The key map is built from the scroll position's nearest range as it stands at
                // this call, so every invocation produces a fresh map for that range.
                val keyIndexMap = KeyIndexMap(builder.scrollPosition.nearestRange.value as IntRange, state)
                StateHolderResult(
                    builder,
                    state,
                    handler as ItemScope,
                    keyIndexMap
                )
            }

            1 -> {
                // Kind 1 unwraps two States and calls handler right away; handler must return a
                // Number, whose Int value becomes the third argument, so a returned 3L becomes 3.
                ContentLambdaResult(
                    (owner as State<*>).value as q7.p_2,
                    (scope as State<*>).value as (Any?) -> Any?,
                    ((handler as () -> Any?).invoke() as Number).toInt()
                )
            }

            // Kind 2 finds the rectangle to bring into view and then shifts it by the negated
            // relocation offset of the delegate's content.
            2 -> {
                val anchoredDraggableState = owner as BringIntoViewNode
                val density = scope as LayoutCoordinates
                val bringIntoViewRequester = handler as () -> Any?
                val result = BringIntoViewNode.findResult(
                    anchoredDraggableState,
                    density,
                    bringIntoViewRequester
                )
                // A null result means there is nothing to bring into view, and the branch returns
                // null without reading the delegate.
                if (result != null) {
                    val currentResult = anchoredDraggableState.delegate as ContentNode
                    // A size of 0 counts as not yet placed; check throws IllegalStateException
                    // with the message below instead of computing an offset from an empty size.
                    check(currentResult.size != 0L) {
                        "Expected BringIntoViewRequester to not be used before parents are placed."
                    }
                    val container = currentResult.relocationOffset(currentResult.size, result)
                    // Both components are negated, so the rectangle moves opposite to the
                    // relocation offset: an offset of (10, 25) translates it by (-10, -25).
                    result.translate(
                        OffsetFactory.create(
                            -OffsetHelper.x(container),
                            -OffsetHelper.y(container)
                        )
                    )
                } else {
                    null
                }
            }

            3 -> {
                val sheetState = owner as SheetState
                val handler2 = handler as SheetState
                // Kind 3 asks owner's anchored state whether expanding is allowed before launching
                // with handler's sheet state; if it refuses, no coroutine starts, but the branch
                // still returns true.
                if (sheetState.anchoredState.confirmValueChange.invoke(SheetValue.Expanded) as Boolean) {
                    (scope as CoroutineScope).launch(block = SheetLaunch(handler2, null))
                }
                true
            }

            6 -> {
                // Kind 6 builds an Entry from the source's key and the two-argument function, and
                // passes handler in without any cast.
                Entry((owner as EntrySource).key, scope as (Any?, Any?) -> Any?, handler)
            }

            7 -> {
                // Kind 7 resolves the Java generic form of a supertype, starting from the
                // declaration behind the type's constructor, which must be a class model.
                val superClass = (owner as TypeModel).typeConstructor().declaration()
                if (superClass !is ClassModel) {
                    throw d7.h_2("Supertype not a class: $superClass", 1)
                }
                // If the class model has no Java class, the same exception type as in the
                // non-class case is thrown, with a message that names scope.
                val superJavaClass = ReflectUtil.toJavaClass(superClass)
                    ?: throw d7.h_2("Unsupported superclass of ${scope as ClassData}: $superClass", 1)
                val classImpl = handler as ClassImpl
                val jClass = classImpl.jClass
                // When the supertype is the direct superclass, the generic superclass carries its
                // type arguments; otherwise the supertype has to be one of the implemented
                // interfaces.
                if (classImpl.jClass.superclass == superJavaClass) {
                    jClass.genericSuperclass
                } else {
                    val interfaces = jClass.interfaces
                    // Java reflection returns genericInterfaces in the same order as interfaces,
                    // so the position found in one selects the matching generic form in the other;
                    // index 1 picks the second generic interface.
                    val index = interfaces.indexOf(superJavaClass)
                    // An index of -1 from indexOf means the class neither extends nor implements
                    // the supertype, so an exception is thrown instead of a type being returned.
                    if (index < 0) {
                        throw d7.h_2("No superclass of ${scope as ClassData} in Java reflection for $superClass", 1)
                    }
                    jClass.genericInterfaces[index]
                }
            }

            8 -> {
                val parser = owner as MessageParser
                val stream = scope as ByteArrayInputStream
                // Kind 8 parses the byte stream with the extension registry taken from the
                // context's deserialization config, so extensions registered there are recognised
                // while parsing.
                val registry =
                    ((handler as DeserializationContext).components.config as DeserializationConfig).extensionRegistry
                (parser as BaseMessageParser).parseFrom(stream, registry)
            }

            // Kinds 9 and 10 both delegate to cleanCertificates, which switches on kind again to
            // choose its inputs.
            9 -> cleanCertificates()

            10 -> cleanCertificates()

            else -> {
                // runAction returns nothing, so Unit is written out to give this branch of invoke
                // a value.
                runAction()
                Unit
            }
        }
    }

    /**
     * Called from invoke's fallback, this runs the kinds that only have side effects; its own else
     * branch takes every kind that neither when lists.
     */
    fun runAction() {
        when (kind) {
            // Kind 4 runs a child placement pass: it resets every child's place order, places the
            // children through the scope coordinator's measure result, then marks as not placed
            // any child that this pass did not place again.
            4 -> {
                val layoutNodeWrapper = owner as MeasureDelegate
                val layoutState = layoutNodeWrapper.layoutDelegate
                var i = 0
                // Restarting the counter at 0 lets this placement pass hand out place orders from
                // the start again.
                layoutState.nextChildPlaceOrder = 0
                val passDelegate = layoutState.layoutNode._children
                val items = passDelegate.content
                val size = passDelegate.size
                if (size > 0) {
                    do {
                        val layoutNode = items[i] as LayoutNode
                        val childDelegate = layoutNode.layoutDelegate.measurePassDelegate!!
                        childDelegate.previousPlaceOrder = childDelegate.placeOrder
                        // Int.MAX_VALUE marks a child as not yet placed in this pass, and the old
                        // order is kept so the loop after placement can tell which children
                        // dropped out.
                        childDelegate.placeOrder = Int.MAX_VALUE
                        // A child measured in the layout block during the last pass is reset to
                        // NotUsed, so this pass decides its usage afresh.
                        if (childDelegate.measuredByParent == ParentUsage.InLayoutBlock) {
                            childDelegate.measuredByParent = ParentUsage.NotUsed
                        }
                        ++i
                    } while (i < size)
                }
                layoutNodeWrapper.forEachChildOwner(LayoutPhase.Measure)
                val lookaheadPass = layoutNodeWrapper.innerCoordinator().lookahead
                if (lookaheadPass != null) {
                    // Children's lookahead passes follow the parent's alignment placement.
                    val placingForAlignment = lookaheadPass.isPlacingForAlignment
                    val list = (handler as LayoutDelegate).layoutNode
                    val items2 = list.children
                    for (i in 0 until items2.size) {
                        val node = items2[i] as LayoutNode
                        val lookahead = node.nodes.outerCoordinator.lookaheadDelegate()
                        if (lookahead != null) {
                            lookahead.isPlacingForAlignment = placingForAlignment
                        }
                    }
                }
                (scope as Coordinator).measureResult().placeChildren()
                // The alignment flag is cleared again after placement, so it does not carry over
                // into later passes of the children's lookahead delegates.
                if (layoutNodeWrapper.innerCoordinator().lookahead != null) {
                    val list = (handler as LayoutDelegate).layoutNode
                    val items2 = list.children
                    for (i in 0 until items2.size) {
                        val node = items2[i] as LayoutNode
                        val lookahead = node.nodes.outerCoordinator.lookaheadDelegate()
                        if (lookahead != null) {
                            lookahead.isPlacingForAlignment = false
                        }
                    }
                }
                val passDelegate2 = layoutNodeWrapper.layoutDelegate.layoutNode._children
                val items3 = passDelegate2.content
                var i2 = 0
                val size2 = passDelegate2.size
                if (size2 > 0) {
                    do {
                        val layoutNode2 = items3[i2] as LayoutNode
                        val NodeHolder = layoutNode2.layoutDelegate.measurePassDelegate!!
                        val j = NodeHolder.previousPlaceOrder
                        val k = NodeHolder.placeOrder
                        // An order that changed and is still Int.MAX_VALUE belongs to a child
                        // placed before but not in this pass: previous 2 and current Int.MAX_VALUE
                        // marks its subtree not placed, while a child with Int.MAX_VALUE in both
                        // is left alone.
                        if (j != k && k == Int.MAX_VALUE) {
                            NodeHolder.markSubtreeAsNotPlaced()
                        }
                        ++i2
                    } while (i2 < size2)
                }
                // Place-phase child owners are visited only after the unplaced subtrees have been
                // marked.
                layoutNodeWrapper.forEachChildOwner(LayoutPhase.Place)
            }

            11 -> {
                val state = owner as CarWashState
                val onClick = scope as () -> Any?
                val onEvent = handler as (Any) -> Unit
                // Kind 11 proceeds through onClick when the state allows it, and otherwise sends
                // the discount code submission event instead.
                if (state.canProceed) {
                    onClick.invoke()
                } else {
                    onEvent.invoke(SubmitDiscountCode)
                }
            }

            12 -> {
                val coroutineScope = owner as CoroutineScope
                val sheetState2 = scope as SheetState
                val handler3 = handler as MutableState<Boolean>
                // Kind 12 launches a coroutine in owner's scope with the sheet state and the
                // Boolean flag; launch returns at once, and the work runs later in that scope.
                coroutineScope.launch(block = AwaitThenClearFlag(sheetState2, handler3, null))
            }

            13 -> {
                val onAnalyticsEvent = owner as EventForwarder
                val onSelectStation = scope as Function1<Any?, Unit>
                val station = handler as Station
                // Kind 13 forwards the click event before calling the selection callback with the
                // station id, so the event is sent even if the selection then throws.
                onAnalyticsEvent.forward(AnalyticsEvent.Click("fueling_station_confirmation_select_station"))
                onSelectStation(station.id)
            }

            14 -> {
                val ad = owner as Ad
                val launchDefault = scope as () -> Any?
                val context = handler as Context
                val url = ad.url
                // Kind 14 opens the ad's URL only when it is non-null and not blank, so a URL made
                // only of spaces falls back to launchDefault.
                if (url != null && !url.isBlank()) {
                    ComposeHelpers.openUrl(context, ad.url!!)
                } else {
                    launchDefault.invoke()
                }
            }

            15 -> {
                // Kind 15 confirms directly when the station state is verified and otherwise opens
                // the password dialog.
                val state = owner as StationUiState
                val onConfirm = scope as () -> Any?
                val onOpenPasswordDialog = handler as () -> Any?
                if (state.isVerified) {
                    onConfirm.invoke()
                } else {
                    onOpenPasswordDialog.invoke()
                }
            }

            16 -> {
                val onAnalyticsEvent = owner as EventForwarder
                val checkedState = scope as MutableState<Boolean>
                val loginErrorState = handler as MutableState<Boolean>
                // Kind 16 toggles the checkbox and clears any login error; the analytics event is
                // sent only when the toggle has just turned the box on, from false to true.
                checkedState.value = !checkedState.value
                loginErrorState.value = false

                if (checkedState.value) {
                    onAnalyticsEvent.forward(TermsConditionsAcceptTutorialEvent)
                }
            }

            17 -> {
                val onNavigate = owner as Function1<Any, Unit>
                val item = scope as NotificationItem
                val onAnalyticsEvent = handler as EventForwarder

                // Kind 17 navigates first and then forwards the click together with the item's id.
                onNavigate(item)
                onAnalyticsEvent.forward(NotificationClickEvent("notification_center_select_message", item.id))
            }

            18 -> {
                // Kind 18 acts only when the lifecycle is at least RESUMED, so a click that
                // arrives while the screen is paused or stopped sends no event and does not
                // navigate.
                val lifecycleOwner = owner as LifecycleOwner
                val onAnalyticsEvent = scope as EventForwarder
                val onNavigate = handler as () -> Any?
                if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    onAnalyticsEvent.forward(AnalyticsEvent.Click("profile_terms"))
                    onNavigate.invoke()
                }
            }

            // Kind 5 removes the attach-state listener from the view and the listener from the
            // view's holder list.
            5 -> {
                val viewHolderView = owner as ViewHolderView
                viewHolderView.removeOnAttachStateChangeListener(scope as ListenerRef)
                val listener = handler as ListenerType
                ListenerHolder.forView(viewHolderView).listeners.remove(listener)
            }

            else -> {
                // The fallback branch passes the place's name to the callback and hides the
                // keyboard only when a UI holder is present.
                val onScrollToBottom = owner as (String) -> Unit
                val view = scope as Place
                val uiHolder = handler as UiHolder?
                onScrollToBottom(view.name)
                if (uiHolder != null) {
                    ((uiHolder as DelegatingUiHolder).inputService.platformService as Sink).send(SinkEvent.HideKeyboard)
                }
            }
        }
    }

    /**
     * Builds a certificate list for kinds 9 and 10; any other kind that reaches this method is
     * handled as kind 10.
     */
    fun cleanCertificates(): List<Certificate> {
        return when (kind) {
            9 -> {
                val cleaner = (owner as CertificatePinner).certificateChainCleaner
                // Kind 9 cleans the given chain for the host in handler when a chain cleaner is
                // set and otherwise uses the chain as it is; each element is then cast to
                // X509Certificate, which throws for any other certificate type.
                val list = if (cleaner != null) {
                    cleaner.c(handler as String, scope as List<Certificate>)
                } else {
                    scope as List<Certificate>
                }
                list.map { it as X509Certificate }
            }

            else -> {
                // Kind 10 needs a cleaner and throws NullPointerException when none is set; it
                // cleans the handshake's peer certificates for the address's host.
                val cleaner = (owner as CertificatePinner).certificateChainCleaner!!
                val list = (scope as Handshake).peerCertificates
                cleaner.c((handler as Address).url.host, list)
            }
        }
    }
}
