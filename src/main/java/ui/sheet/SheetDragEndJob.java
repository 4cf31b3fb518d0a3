package ui.sheet;

import coroutines.core.CoroutineScopeHolder;

import runtime.MutableState;
import runtime.StateHolder;

import app.home.MessageScreens;

import unit.Dimension;

import lang.Unit;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import suspend.SuspendLambda;

import results.ResultKt;

import app.function.Function3;

public final class SheetDragEndJob extends SuspendLambda implements Function3 {
  public final StateHolder animationState;
  public final MutableState offsetState;
  public final StateHolder anchorState;
  public final StateHolder directionState;

  public SheetDragEndJob(StateHolder stateHolder, MutableState mutableState, StateHolder stateHolder2, StateHolder stateHolder3, Continuation continuation) {
    super(3, continuation);
    this.animationState = stateHolder;
    this.offsetState = mutableState;
    this.anchorState = stateHolder2;
    this.directionState = stateHolder3;
  }

  @Override
  public final Object invoke3(Object obj, Object obj2, Object obj3) {
    CoroutineScopeHolder CoroutineScopeHolder = (CoroutineScopeHolder) obj;
    float fFloatValue = ((Number) obj2).floatValue();
    Continuation continuation = (Continuation) obj3;

    // A new instance is built for each call, so this one is never resumed itself.
    SheetDragEndJob SheetDragEndJob = new SheetDragEndJob(
            this.animationState, this.offsetState, this.anchorState, this.directionState, continuation);
    Unit unit = Unit.INSTANCE;
    SheetDragEndJob.invokeSuspend(unit);
    return unit;
  }


  @Override
  public final Object invokeSuspend(Object obj) {
    SheetDirection sheetDirection;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    // STOPPED is set first, because SheetSnapJob only snaps when it sees STOPPED.
    this.animationState.setValue(SheetState.STOPPED);
    float offsetDp = MessageScreens.getOffsetDp(this.offsetState);
    StateHolder stateHolder = this.anchorState;
    // An offset above the anchor gives UP, below gives DOWN, and equal gives NONE. With anchor
    // 200, 250 gives UP, 150 gives DOWN and 200 gives NONE. Float.compare ranks NaN above every
    // value and -0.0 below 0.0.
    if (Float.compare(offsetDp, ((Dimension) stateHolder.getValue()).value) > 0) {
      sheetDirection = SheetDirection.UP;
    } else if (Float.compare(((Dimension) this.offsetState.getValue()).value, ((Dimension) stateHolder.getValue()).value) < 0) {
      sheetDirection = SheetDirection.DOWN;
    } else {
      sheetDirection = SheetDirection.NONE;
    }
    this.directionState.setValue(sheetDirection);
    return Unit.INSTANCE;
  }
}
