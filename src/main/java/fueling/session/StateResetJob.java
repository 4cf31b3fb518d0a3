/*
 * Clears the identifiers of a FuelingStatus, as a two-argument suspend function applied to the
 * current status. invoke goes through create, which binds the status to a new instance, and runs
 * invokeSuspend at once to return the cleared copy.
 */
package fueling.session;

import kotlin.Unit;

import fueling.status.FuelingStatus;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class StateResetJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object state;

  /**
   * The arity is passed straight to the superclass; create always uses 2.
   */
  public StateResetJob(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    FuelingStatus fuelingStatus = (FuelingStatus) obj;
    StateResetJob StateResetJob = (StateResetJob) create(fuelingStatus, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    return StateResetJob.invokeSuspend(unit);
  }


  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    StateResetJob StateResetJob = new StateResetJob(2, continuation);
    StateResetJob.state = obj;
    return StateResetJob;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    FuelingStatus fuelingStatus = (FuelingStatus) this.state;
    // Passes an empty string for every id, URL and name, 0 as the start time and null as the state
    // to FuelingStatus.copy on the incoming status.
    return FuelingStatus.copy(fuelingStatus, "", "", null, 0L, "", "", "", "",
            4);
  }
}
