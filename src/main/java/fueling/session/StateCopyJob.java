/*
 * Merges identifying fields from a fixed FuelingStatus into whatever status the job is applied to,
 * as a two-argument suspend function. invoke has create bind the incoming status to a new instance
 * and then runs invokeSuspend immediately, so the merged status is returned without suspending.
 */
package fueling.session;

import kotlin.Unit;

import fueling.status.FuelingStatus;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class StateCopyJob extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Source of the copied identifiers; create passes this same reference on to each new instance.
   */
  public final FuelingStatus original;
  public Object state;

  public StateCopyJob(FuelingStatus original, Continuation continuation) {
    super(2, continuation);
    this.original = original;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    FuelingStatus fuelingStatus = (FuelingStatus) obj;
    StateCopyJob StateCopyJob = (StateCopyJob) create(
            fuelingStatus, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    return StateCopyJob.invokeSuspend(unit);
  }


  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    StateCopyJob StateCopyJob = new StateCopyJob(
            this.original, continuation);
    // The status given to invoke becomes the base that invokeSuspend copies from.
    StateCopyJob.state = obj;
    return StateCopyJob;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    FuelingStatus fuelingStatus2 = (FuelingStatus) this.state;
    FuelingStatus fuelingStatus3 = this.original;
    String str = fuelingStatus3.dispenserId;
    String str2 = fuelingStatus3.fuelingProcessId;
    String str3 = fuelingStatus3.stationId;
    String str4 = fuelingStatus3.stationName;
    // Dispenser id, process id, redirect URL, station id, station name and transaction id come
    // from original, and the incoming status is the object being copied.
    FuelingStatus copy = FuelingStatus.copy(fuelingStatus2, str, str2, null, 0L,
            fuelingStatus3.redirectUrl, str3, str4, fuelingStatus3.transactionId, 12);
    return copy;
  }
}
