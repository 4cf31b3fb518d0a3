/*
 * Suspending pointer-input block that, for the PointerScope it receives, runs a ComposableLambda
 * in a child coroutine scope, giving it a StateHolderHandler built from scope, repository and
 * handler, a FloatStateLambda on store and a ForwardAction around the pointer scope. label records
 * the resume point: 0 starts the work, 1 follows a resume after the child scope suspended, and any
 * other value throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nav

import app.compose.ComposableLambda
import app.compose.ForwardAction
import coroutines.core.CoroutineScopeHolder
import app.dispatch3.EventHandler
import app.input.PointerScope
import app.scopes.Scopes
import app.state.StateHolder
import app.state.ValueState
import app.ui.compose.FloatStateLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class TextInputCollector(
    val scope: CoroutineScopeHolder,
    val repository: StateHolder,
    val handler: EventHandler,
    val store: ValueState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (PointerScope, Continuation<Unit>) -> Any? {

    var label: Int = 0
    var value: Any? = null

    override fun invoke(p1: PointerScope, p2: Continuation<Unit>): Any? {
        // Runs on a fresh instance from create, so each invocation keeps its own label and value
        // instead of sharing this one's.
        return (create(p1, p2) as TextInputCollector).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val newInstance = TextInputCollector(scope, repository, handler, store, completion as Continuation<Any?>)
        newInstance.value = value
        return newInstance as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val intrinsic = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val pointerScope = value as PointerScope
                val pressHandler = StateHolderHandler(scope, repository, handler, null)
                val tapAction = FloatStateLambda(store, 3)
                // label is set to 1 before the call that may suspend, so a later resume enters the
                // branch that only rethrows any failure and returns Unit.
                label = 1
                val pressScope = ForwardAction(pointerScope)
                val outcome = Scopes.coroutineScope(
                    ComposableLambda(pointerScope, pressHandler, tapAction, pressScope, null),
                    this
                )
                if (outcome == intrinsic) {
                    return intrinsic
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
