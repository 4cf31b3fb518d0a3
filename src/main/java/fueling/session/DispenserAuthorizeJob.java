/*
 * Builds the next FuelingStatus for a move to a given FuelingState, as a two-argument suspend
 * function whose first argument is the current status. invoke obtains a fresh instance from
 * create, which binds that status to state, and then runs invokeSuspend at once. The new status
 * therefore comes back directly, with no suspension.
 */
package fueling.session;

import kotlin.Unit;

import fueling.status.FuelingStatus;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import se.st1.st1mobility.feature.fueling.data.model.FuelingState;

public final class DispenserAuthorizeJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final FuelingState targetState;
  /**
   * Input status bound by create and read back in invokeSuspend; the instance that invoke runs is
   * always a new one, never this.
   */
  public Object state;

  public DispenserAuthorizeJob(FuelingState targetState, Continuation continuation) {
    super(2, continuation);
    this.targetState = targetState;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    FuelingStatus fuelingStatus = (FuelingStatus) obj;
    DispenserAuthorizeJob DispenserAuthorizeJob = (DispenserAuthorizeJob) create(
            fuelingStatus, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    return DispenserAuthorizeJob.invokeSuspend(unit);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    DispenserAuthorizeJob DispenserAuthorizeJob = new DispenserAuthorizeJob(
            this.targetState, continuation);
    DispenserAuthorizeJob.state = obj;
    return DispenserAuthorizeJob;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    FuelingStatus copy;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resume value carries a failure, before any status is read.
    ResultKt.throwOnFailure(obj);
    FuelingStatus fuelingStatus = (FuelingStatus) this.state;
    FuelingState fuelingState = this.targetState;

    // A start time is stamped only when the target is DISPENSER_AUTHORIZED and fuelingStartTime is
    // still 0. A status with start time 0 gets System.currentTimeMillis(), one already holding
    // 5000 keeps 5000, and any other target keeps the existing time unchanged.
    copy = FuelingStatus.copy(fuelingStatus, null, null, fuelingState, fuelingState == FuelingState.DISPENSER_AUTHORIZED && fuelingStatus.fuelingStartTime == 0 ? System.currentTimeMillis() : fuelingStatus.fuelingStartTime, null, null, null, null, 243);
    return copy;
  }
}
