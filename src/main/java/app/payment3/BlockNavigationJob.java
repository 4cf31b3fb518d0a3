/*
 * Coroutine body that sets the blockNavigation flag in a PaymentViewModel's UI state to the value
 * it was built with. PaymentViewModel launches it with false when cards are loaded and with true
 * when the card list opens. Each run gets a fresh instance from create. invokeSuspend then writes
 * the flag through a compare-and-set retry loop and finishes without suspending.
 */
package app.payment3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BlockNavigationJob extends SuspendLambda implements Function2<Object, Object, Object> {

  public final PaymentViewModel viewModel;
  public final boolean blockNavigation;

  public BlockNavigationJob(PaymentViewModel viewModel, boolean blockNavigation,
      Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.blockNavigation = blockNavigation;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    BlockNavigationJob job =
        (BlockNavigationJob) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    job.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new BlockNavigationJob(this.viewModel, this.blockNavigation, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the coroutine was resumed with a failure, so the state is left untouched.
    ResultKt.throwOnFailure(result);
    MutableStateFlow uiState = this.viewModel.uiState;
    while (true) {
      Object value = uiState.getValue();
      // Mask 63 keeps every field but blockNavigation, which takes this job's flag.
      PaymentUiState newUiState = PaymentUiState.copy((PaymentUiState) value, null,
          false, null, false, this.blockNavigation, 63);
      if (uiState.compareAndSet(value, newUiState)) {
        return Unit.INSTANCE;
      }
    }
  }
}
