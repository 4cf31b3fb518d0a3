package ui.sheet;

import coroutines.core.CoroutineScopeHolder;

import runtime.AnimatableFloat;
import runtime.AnimatableValue;

import lang.Unit;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import suspend.SuspendLambda;

import results.ResultKt;

import app.function.Function1;
import app.function.Function2;

public final class SheetPeekJob extends SuspendLambda implements Function2 {
  public final boolean animate;
  public final float targetOffset;
  public final Function1 onStateChanged;
  public final AnimatableValue offsetAnimatable;

  public SheetPeekJob(boolean animate, float targetOffset, Function1 function1, AnimatableValue animatableValue, Continuation continuation) {
    super(2, continuation);
    this.animate = animate;
    this.targetOffset = targetOffset;
    this.onStateChanged = function1;
    this.offsetAnimatable = animatableValue;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScopeHolder CoroutineScopeHolder = (CoroutineScopeHolder) obj;
    SheetPeekJob SheetPeekJob = (SheetPeekJob) create(CoroutineScopeHolder, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    // invokeSuspend runs synchronously, and its result is ignored. invoke always returns Unit.
    SheetPeekJob.invokeSuspend(unit);
    return unit;

  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    boolean z = animate;
    float f = targetOffset;
    Function1 function1 = onStateChanged;
    AnimatableValue animatableValue = this.offsetAnimatable;
    return new SheetPeekJob(z, f, function1, animatableValue, continuation);
  }


  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    // When animate is false, nothing happens: the offset is unchanged and no callback fires.
    if (this.animate) {
      ((AnimatableFloat) this.offsetAnimatable).setFloatValue(this.targetOffset);
      this.onStateChanged.invoke(SheetPosition.OTHER);
    }
    return Unit.INSTANCE;
  }
}
