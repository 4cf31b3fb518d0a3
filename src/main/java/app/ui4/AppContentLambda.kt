package app.ui4

import androidx.compose.foundation.layout.FillElement
import app.designsystem.AppTheme
import app.encoders.ScreensKt
import app.locale.LocaleHelper
import app.main.MainScreens
import app.fueling2.NavItem
import app.payment3.ReceiptUiState
import app.receipt.ReceiptDetails
import app.receipt.ReceiptSummary
import app.status.AppStatusScreens
import app.startup.AppUiState
import app.startup2.ActivityEffectLambda
import app.startup2.ActivityFlagSync
import app.startup2.ActivityStartLambda
import app.startup2.MainActivityFunctionRef
import app.station.ui.StationRow
import app.terms.TermsScreens
import app.ui.components.Dividers
import app.ui.layout.ComposeHelpers
import app.ui.layout.IconImage
import app.ui.layout.TextComposable
import app.ui.theme.AppColors
import app.ui.theme.Colors
import app.ui.theme.ContentColors
import app.ui.theme.CustomTypography
import app.ui.theme.DimensionTokens
import app.ui.theme.Dimensions
import com.google.android.gms.internal.measurement.F1_2
import kotlin.jvm.internal.Lambda
import se.st1.st1mobility.MainActivity
import se.st1.st1mobility.core.data.model.backendStatus.AppStatus

/**
 * One class serves several two-argument functions picked by kind; captured is cast to a different
 * type per kind, so pairing a kind with the wrong captured value throws ClassCastException.
 */
class AppContentLambda(
    val kind: Int,
    val captured: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Any kind without its own branch falls to the last branch, which expects captured to be a
     * NavItem.
     */
    fun renderContent(c: M.n_2, changed: Int) {
        when (kind) {
            10 -> {
                // Masking with 0xb keeps bits 0, 1 and 3; c.Q() runs instead of the body only when
                // the result is 2 and c.C() is true.
                if ((changed and 0xb) != 2 || !(c as M.r_2).C()) {
                    (captured as u0.a_2).a(c, 8)
                } else (c as M.r_2).Q()
            }
            11 -> {
                if ((changed and 0xb) != 2 || !(c as M.r_2).C()) {
                    val entry = captured as U1.l_2
                    (entry.e as V1.e_2).m.k(entry, c, 8)
                } else (c as M.r_2).Q()
            }
            13 -> {
                if ((changed and 0xb) != 2 || !(c as M.r_2).C()) {
                    val activity = captured as MainActivity
                    M.t_2.c(Unit, ActivityEffectLambda(activity, 0), c)
                    val appState = M.t_2.D(activity.viewModel.uiState, c)
                    M.t_2.f((appState.value as AppUiState).isDarkModeOn, ActivityFlagSync(activity, appState, null), c)
                    // Nothing below renders while loading is true.
                    if (!(appState.value as AppUiState).loading) {
                        val composer = c as M.r_2
                        // Each branch opens with composer.W and closes with composer.u(false), so
                        // the calls stay balanced whichever branch runs, including the empty else.
                        when ((appState.value as AppUiState).appStatus) {
                            is AppStatus.Maintenance, is AppStatus.Update -> {
                                composer.W(-1308781760)
                                LocaleHelper.AppStatusScreen(
                                    (appState.value as AppUiState).appStatus,
                                    (appState.value as AppUiState).isDarkModeOn,
                                    ActivityStartLambda(activity, 0),
                                    null,
                                    composer,
                                    8,
                                    8
                                )
                                composer.u(false)
                            }
                            is AppStatus.NewTOS -> {
                                composer.W(-1308781480)
                                TermsScreens.TermsOfServiceScreen(
                                    (appState.value as AppUiState).isDarkModeOn,
                                    (appState.value as AppUiState).tosLoading,
                                    ActivityEffectLambda(activity, 1),
                                    activity.viewModel.userRepository,
                                    null,
                                    composer,
                                    4096,
                                    16
                                )
                                composer.u(false)
                            }
                            is AppStatus.Basic -> {
                                composer.W(-1308781065)
                                val callback = MainActivityFunctionRef(1, activity, MainActivity::class.java, "onEdgeToEdgeCallback", "onEdgeToEdgeCallback(Z)V", 0)
                                val viewModel = activity.viewModel
                                val deepLinkUri = (appState.value as AppUiState).deepLinkUri
                                val onboardCompleted = (appState.value as AppUiState).onboardCompleted
                                val fuelingStatus = (appState.value as AppUiState).fuelingStatus
                                val darkMode = (appState.value as AppUiState).isDarkModeOn
                                // This inner W/u pair wraps only the fallback read and closes
                                // before MainContent, inside the Basic branch's own pair.
                                composer.W(-1308780747)
                                // Falls back to the system setting when no preference is stored
                                val resolved = darkMode ?: androidx.compose.foundation.a_2.k(composer)
                                composer.u(false)
                                val notes = (appState.value as AppUiState).unreadMessages
                                MainScreens.MainContent(viewModel.userRepository, null, null, deepLinkUri, onboardCompleted, fuelingStatus, resolved, notes, ActivityStartLambda(activity, 1), callback, composer, 4104, 6)
                                composer.u(false)
                            }
                            else -> {
                                composer.W(-1308780505)
                                composer.u(false)
                            }
                        }
                    }
                } else (c as M.r_2).Q()
            }
            14 -> {
                if ((changed and 0xb) != 2 || !(c as M.r_2).C()) {
                    IconImage.Icon(captured as i0.f_2, null, null, 0L, c, 48, 12)
                } else (c as M.r_2).Q()
            }
            15 -> {
                if ((changed and 0xb) != 2 || !(c as M.r_2).C()) {
                    val text = ComposeHelpers.stringResource(2131820587, c)
                    val colorsLocal = Colors.LocalAppColors
                    val composer = c as M.r_2
                    val color = (composer.n(colorsLocal) as AppColors).textColor
                    val modifier = androidx.compose.foundation.a_2.e(Y.l_2.b, (composer.n(colorsLocal) as AppColors).surfaceColor, canvas.I.a)
                    val style = if (G8.C_2.w(captured as v.m_2, c, 6).value as Boolean) {
                        composer.W(134201109)
                        (composer.n(ContentColors.LocalTypography) as CustomTypography).emphasizedStyle
                    } else {
                        composer.W(134201141)
                        (composer.n(ContentColors.LocalTypography) as CustomTypography).regularStyle
                    }
                    composer.u(false)
                    TextComposable.Text(text, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, c, 0, 0, 65528)
                } else (c as M.r_2).Q()
            }
            16 -> {
                if ((changed and 0xb) != 2 || !(c as M.r_2).C()) {
                    val elevation = AppTheme.dimens(c).elevation
                    val shadowColor = AppTheme.colors(c).shadow
                    val cardModifier = androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.a_2.e(
                            androidx.compose.ui.draw.a_2.h(Y.l_2.b, elevation, null, AppTheme.colors(c).shadow, shadowColor, 6),
                            AppTheme.colors(c).surface,
                            canvas.I.a
                        ),
                        1.0f
                    )
                    // Every receipt read is null-safe; a null receipt gives null header fields,
                    // empty product lists, zero totals and an empty reference.
                    val receiptPlusOrder = captured as ReceiptUiState
                    val composer = c as M.r_2
                    composer.W(-483455358)
                    val arrangement = n_2.c
                    val alignment = Y.a_2.p
                    val measurePolicy = z_2.a(arrangement, alignment, composer)
                    composer.W(-1323940314)
                    val keyHash = composer.P
                    val localMap = composer.q()
                    val nodeFactory = t0.k_2.b
                    val materializer = androidx.compose.ui.layout.a_2.i(cardModifier)
                    val validApplier = composer.a is M.e_2
                    if (!validApplier) {
                        M.t_2.b0()
                        throw NullPointerException()
                    }
                    composer.Z()
                    if (composer.O) composer.p(nodeFactory) else composer.l0()
                    val setMeasurePolicy = t0.k_2.f
                    ComposeHelpers.updateNode(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = t0.k_2.e
                    ComposeHelpers.updateNode(composer, localMap, setLocalMap)
                    val setKeyHash = t0.k_2.g
                    if (composer.O || composer.L() != keyHash) {
                        F1_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    F1_2.w(composer, materializer, composer, 0, 2058660585)

                    val date = receiptPlusOrder.receipt?.date
                    val formattedDate = date?.let { StationRow.formatDate(it) }
                    val receipt = receiptPlusOrder.receipt
                    val stationName = receipt?.station?.name
                    val stationAddress = receipt?.station?.address
                    ScreensKt.ReceiptHeader(stationName, stationAddress, formattedDate, composer, 0)
                    Dividers.HorizontalDivider(androidx.compose.foundation.layout.d_2.d(Y.l_2.b, 1.0f), 0.0f, 0L, 0.0f, null, composer, 6, 30)
                    val horizontalPadded = androidx.compose.foundation.layout.a_2.u(Y.l_2.b, AppTheme.dimens(composer).paddingLarge, 0.0f, 2)
                    val bottomPadding = AppTheme.dimens(composer).paddingLarge
                    val contentModifier = androidx.compose.foundation.layout.a_2.w(horizontalPadded, 0.0f, AppTheme.dimens(composer).paddingMedium, 0.0f, bottomPadding, 5)

                    // This column nests inside the outer one and reuses its arrangement,
                    // alignment, nodeFactory and setters.
                    composer.W(-483455358)
                    val contentPolicy = z_2.a(arrangement, alignment, composer)
                    composer.W(-1323940314)
                    val contentKeyHash = composer.P
                    val contentLocalMap = composer.q()
                    val contentMaterializer = androidx.compose.ui.layout.a_2.i(contentModifier)
                    if (!validApplier) {
                        M.t_2.b0()
                        throw NullPointerException()
                    }
                    composer.Z()
                    if (composer.O) composer.p(nodeFactory) else composer.l0()
                    ComposeHelpers.updateNode(composer, contentPolicy, setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, contentLocalMap, setLocalMap)
                    if (composer.O || composer.L() != contentKeyHash) {
                        F1_2.v(contentKeyHash, composer, contentKeyHash, setKeyHash)
                    }
                    F1_2.w(composer, contentMaterializer, composer, 0, 2058660585)

                    ScreensKt.ReceiptProductList(receipt?.products ?: emptyList(), composer, 8)
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.e(Y.l_2.b, AppTheme.dimens(composer).paddingMedium), composer)
                    // Missing amounts count as zero; amounts 120.0, null and 30.5 give 150.5. The
                    // total comes from receipt.total, not this sum, so the two can differ.
                    var productSum = 0.0
                    val products = receipt?.products
                    if (products != null) {
                        for (product in products) {
                            productSum += product.amount ?: 0.0
                        }
                    }
                    val total = receipt?.total ?: 0.0
                    ReceiptSummary.ReceiptTotals(total, productSum, composer, 0)
                    val dimensionsLocal = DimensionTokens.LocalDimensions
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.e(Y.l_2.b, (composer.n(dimensionsLocal) as Dimensions).spacing), composer)
                    ReceiptDetails.ReceiptProductDetails(receipt?.products ?: emptyList(), composer, 8)
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.e(Y.l_2.b, (composer.n(dimensionsLocal) as Dimensions).spacing), composer)
                    ReceiptDetails.ReceiptPayment(receipt?.paymentMethod, receipt?.cardNumber, composer, 64)
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.e(Y.l_2.b, (composer.n(dimensionsLocal) as Dimensions).spacing), composer)
                    ReceiptSummary.ReceiptReference(0, composer, receipt?.reference ?: "")
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.e(Y.l_2.b, (composer.n(dimensionsLocal) as Dimensions).spacing), composer)
                    ReceiptDetails.ReceiptStationInfo(receipt?.station, composer, 0)
                    // These closing calls end the inner column before the outer one; their order
                    // and count must match the opening calls above.
                    composer.u(false)
                    composer.u(true)
                    F1_2.x(composer, false, false, false, true)
                    composer.u(false)
                    composer.u(false)
                } else (c as M.r_2).Q()
            }
            17 -> {
                if ((changed and 0xb) != 2 || !(c as M.r_2).C()) {
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    val colorsLocal = Colors.LocalAppColors
                    val composer = c as M.r_2
                    val screenModifier = M.t_2.z0(
                        androidx.compose.foundation.layout.a_2.s(
                            androidx.compose.foundation.a_2.e(fill, (composer.n(colorsLocal) as AppColors).backgroundColor, canvas.I.a),
                            (composer.n(DimensionTokens.LocalDimensions) as Dimensions).spacing
                        ),
                        "MaintenanceScreenTag"
                    )
                    val arrangement = n_2.e
                    val alignment = Y.a_2.q
                    val appStatus = captured as AppStatus
                    composer.W(-483455358)
                    val measurePolicy = z_2.a(arrangement, alignment, composer)
                    composer.W(-1323940314)
                    val keyHash = composer.P
                    val localMap = composer.q()
                    val nodeFactory = t0.k_2.b
                    val materializer = androidx.compose.ui.layout.a_2.i(screenModifier)
                    // Same open sequence as the receipt card, with one column and no nested
                    // content.
                    if (composer.a !is M.e_2) {
                        M.t_2.b0()
                        throw NullPointerException()
                    }
                    composer.Z()
                    if (composer.O) composer.p(nodeFactory) else composer.l0()
                    ComposeHelpers.updateNode(composer, measurePolicy, t0.k_2.f)
                    ComposeHelpers.updateNode(composer, localMap, t0.k_2.e)
                    val setKeyHash = t0.k_2.g
                    if (composer.O || composer.L() != keyHash) {
                        F1_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    F1_2.w(composer, materializer, composer, 0, 2058660585)
                    AppStatusScreens.StatusContent(appStatus, composer, 8)
                    composer.u(false)
                    composer.u(true)
                    composer.u(false)
                    composer.u(false)
                } else (c as M.r_2).Q()
            }
            else -> {
                if ((changed and 0xb) != 2 || !(c as M.r_2).C()) {
                    val title: Int = (captured as NavItem).titleId
                    TextComposable.Text(ComposeHelpers.stringResource(title, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else (c as M.r_2).Q()
            }
        }
    }

    /**
     * Kind 6 queues changes on a J0_2, kind 7 forwards them to a g_2, and every other kind appends
     * them to a B_2's pending slot.
     */
    fun handleChanges(set: Set<*>) {
        when (kind) {
            6 -> {
                val recomposer = captured as M.J0_2
                var continuation: h7.f_2? = null
                synchronized(recomposer.b) {
                    // Changes are dropped entirely while the state in recomposer.r orders before
                    // Idle.
                    if ((recomposer.r.value as M.D0_2).compareTo(M.D0_2.Idle) >= 0) {
                        // The O.c_2 path reads set.e by index up to set.d. Both paths apply the
                        // same filter: W.I items are kept only when g(1) is true, and all other
                        // items are always kept.
                        if (set is O.c_2) {
                            val items = set.e
                            val size = set.d
                            for (index in 0 until size) {
                                val item = items[index]
                                if (item !is W.I || item.g(1)) {
                                    recomposer.g.add(item)
                                }
                            }
                        } else {
                            for (item in set) {
                                if (item is W.I && !item.g(1)) {
                                    continue
                                }
                                recomposer.g.add(item)
                            }
                        }
                        continuation = recomposer.t()
                    }
                }
                continuation?.l(Unit)
            }
            7 -> {
                // The whole set is forwarded if any item is not W.I or passes g(4); an empty set
                // is never forwarded.
                if (set.any { it !is W.I || it.g(4) }) {
                    (captured as I8.g_2).n(set)
                }
            }
            else -> {
                // Lock-free append. An empty slot takes the set, a single Set becomes a list of
                // two, and a List gets the set added. With S1 pending, S2 gives [S1, S2], then S3
                // gives [S1, S2, S3].
                val observer = captured as W.B_2
                while (true) {
                    val pendingChanges = observer.b
                    val old = pendingChanges.get()
                    val updated: Collection<*> = when (old) {
                        null -> set
                        is Set<*> -> listOf(old, set)
                        is List<*> -> old + listOf(set)
                        else -> {
                            // Any other value in the slot is treated as a broken state and throws.
                            M.t_2.G("Unexpected notification")
                            throw NullPointerException()
                        }
                    }
                    // The swap is retried while the slot still holds old; if another thread
                    // replaced it, the outer loop rebuilds from the new value so no set is lost.
                    do {
                        if (pendingChanges.compareAndSet(old, updated)) {
                            // observer.a is invoked only when W.B_2.a(observer) is true; either
                            // way, one successful swap ends the call.
                            if (W.B_2.a(observer)) {
                                observer.a.invoke(r.K_2(16, observer))
                            }
                            return
                        }
                    } while (pendingChanges.get() === old)
                }
            }
        }
    }

    /**
     * Kinds 6 to 8 go to handleChanges; the listed rendering kinds and any unknown kind go to
     * renderContent.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val size = (p1 as N0.k_2).a
                val layoutDirection = p2 as N0.l_2
                val offset = (captured as Y.g_2).a(0L, size, layoutDirection)
                return N0.i_2(offset)
            }
            1 -> {
                val scope = p1 as y.s_2
                (p2 as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                val span = ((captured as Function1<Any?, Any?>).invoke(scope) as y.c_2).a
                return y.c_2(span)
            }
            2 -> {
                p1 as V.d_2?
                val longValue = (p2 as Number).toLong()
                // Yields longValue only when the G.t0_2 check passes, otherwise null.
                return if (G.t0_2.a(captured as G.p0_2, longValue)) longValue else null
            }
            3 -> {
                p1 as o0.u_2?
                val position = (p2 as d0.d_2).a
                (captured as E.w0_2).g(position)
                return Unit
            }
            5 -> {
                val first = p1 as G.t_2
                val second = p2 as G.t_2
                // Items without coordinates fall back to d0.d_2.b, so they sort together at that
                // point.
                val firstCoordinates = (first as G.r_2).c()
                val secondCoordinates = (second as G.r_2).c()
                val firstPosition = if (firstCoordinates != null) {
                    (captured as r0.v_2).m(firstCoordinates, d0.d_2.b)
                } else {
                    d0.d_2.b
                }
                val secondPosition = if (secondCoordinates != null) {
                    (captured as r0.v_2).m(secondCoordinates, d0.d_2.b)
                } else {
                    d0.d_2.b
                }
                // Same row: order by x, otherwise order by y
                return if (d0.d_2.e(firstPosition) == d0.d_2.e(secondPosition)) {
                    compareValues(d0.d_2.d(firstPosition), d0.d_2.d(secondPosition))
                } else {
                    compareValues(d0.d_2.e(firstPosition), d0.d_2.e(secondPosition))
                }
            }
            6, 7, 8 -> {
                val changed = p1 as Set<*>
                p2 as W.i_2?
                handleChanges(changed)
                return Unit
            }
            9 -> {
                val accumulated = p1 as Y.o_2
                var element: Y.o_2 = p2 as Y.m_2
                // Only Y.j_2 elements are replaced by what their factory builds before being
                // combined; other elements are combined as they are.
                if (element is Y.j_2) {
                    val factory = element.d
                    val composer = captured as M.n_2
                    element = M.t_2.i0(composer, factory.k(Y.l_2.b, composer, 0) as Y.o_2)
                }
                return accumulated.h(element)
            }
            // Counts the elements of the emitting context that match the collector's context; any
            // mismatch returns Int.MIN_VALUE instead.
            12 -> {
                val count = (p1 as Number).toInt()
                val element = p2 as h7.i_2
                val key = element.key
                val collectElement = (captured as K8.u_2).e.V(key)
                if (key === G8.w_2.e) {
                    val collectJob = collectElement as G8.f0_2?
                    var emissionParent: G8.f0_2? = null
                    var job = element as G8.f0_2?
                    while (job != null) {
                        if (job === collectJob || job !is L8.t_2) {
                            emissionParent = job
                            break
                        }
                        job = job.parent
                    }
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The job key adds one only when the collector has a job of its own.
                    return if (collectJob != null) count + 1 else count
                }
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
            10, 11, 13, 14, 15, 16, 17 -> {
                this.renderContent(p1 as M.n_2, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                this.renderContent(p1 as M.n_2, (p2 as Number).toInt())
                return Unit
            }
        }
    }
}
