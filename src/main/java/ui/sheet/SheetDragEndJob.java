/*
 * Handles the end of a sheet drag, as a three-argument suspend function that takes a scope, a
 * float and a continuation. It marks animationState STOPPED and then records a drag direction by
 * comparing the current Dp offset with the anchor Dp. invoke builds a new instance over the same
 * four states and runs invokeSuspend directly, returning Unit. SheetSnapJob reads both values this
 * job writes.
 */
package ui.sheet;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function3;

public final class SheetDragEndJob extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  /**
   * Receives SheetState.STOPPED; SheetSnapJob acts only while it holds that value.
   */
  public final MutableState animationState;
  /**
   * Read-only Dp offset compared against anchorState.
   */
  public final State offsetState;
  public final MutableState anchorState;
  /**
   * Receives the computed SheetDirection, whose ordinal SheetSnapJob uses to pick a snap target.
   */
  public final MutableState directionState;

  public SheetDragEndJob(MutableState stateHolder, State mutableState, MutableState stateHolder2, MutableState stateHolder3, Continuation continuation) {
    super(3, continuation);
    this.animationState = stateHolder;
    this.offsetState = mutableState;
    this.anchorState = stateHolder2;
    this.directionState = stateHolder3;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    CoroutineScope CoroutineScope = (CoroutineScope) obj;
    float fFloatValue = ((Number) obj2).floatValue();
    Continuation continuation = (Continuation) obj3;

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
    // Set before the direction is computed; it does not depend on the comparison.
    this.animationState.setValue(SheetState.STOPPED);
    float offsetDp = ((Dp) this.offsetState.getValue()).getValue();
    MutableState stateHolder = this.anchorState;
    // An offset above the anchor gives UP, below gives DOWN and equal gives NONE. For example,
    // 120dp against an anchor of 100dp gives UP. Float.compare treats NaN as the largest value, so
    // a NaN offset also gives UP.
    if (Float.compare(offsetDp, ((Dp) stateHolder.getValue()).getValue()) > 0) {
      sheetDirection = SheetDirection.UP;
    } else if (Float.compare(((Dp) this.offsetState.getValue()).getValue(), ((Dp) stateHolder.getValue()).getValue()) < 0) {
      sheetDirection = SheetDirection.DOWN;
    } else {
      sheetDirection = SheetDirection.NONE;
    }
    this.directionState.setValue(sheetDirection);
    return Unit.INSTANCE;
  }
}
