/*
 * Moves a sheet to a given offset and reports SheetPosition.OTHER, only when animate is true;
 * otherwise nothing changes. It mirrors SheetExpandJob except for the reported position. invoke
 * obtains a fresh instance from create with the same captured values and runs invokeSuspend at
 * once, returning Unit.
 */
package ui.sheet;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.FloatState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetPeekJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final boolean animate;
  public final float targetOffset;
  public final Function1 onStateChanged;
  /**
   * Cast to MutableFloatState when written, so a read-only FloatState makes the write throw
   * ClassCastException.
   */
  public final FloatState offsetAnimatable;

  public SheetPeekJob(boolean animate, float targetOffset, Function1 function1, FloatState animatableValue, Continuation continuation) {
    super(2, continuation);
    this.animate = animate;
    this.targetOffset = targetOffset;
    this.onStateChanged = function1;
    this.offsetAnimatable = animatableValue;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope CoroutineScope = (CoroutineScope) obj;
    SheetPeekJob SheetPeekJob = (SheetPeekJob) create(CoroutineScope, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    SheetPeekJob.invokeSuspend(unit);
    return unit;

  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Copies every captured value into the new instance, so the job can be run again from a fresh
    // instance.
    boolean z = animate;
    float f = targetOffset;
    Function1 function1 = onStateChanged;
    FloatState animatableValue = this.offsetAnimatable;
    return new SheetPeekJob(z, f, function1, animatableValue, continuation);
  }


  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    // The offset is written first, so a callback that reads this state already sees targetOffset.
    if (this.animate) {
      ((MutableFloatState) this.offsetAnimatable).setFloatValue(this.targetOffset);
      // Reports OTHER here, while SheetSnapJob reports PEEKING when the offset equals its
      // peekOffset.
      this.onStateChanged.invoke(SheetPosition.OTHER);
    }
    return Unit.INSTANCE;
  }
}
