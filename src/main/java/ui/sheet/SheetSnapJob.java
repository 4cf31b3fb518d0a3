/*
 * Snaps a sheet to an anchor once a drag has stopped. When animationState holds
 * SheetState.STOPPED, it reads the ordinal of the drag direction and moves the offset to
 * peekOffset, middleOffset or expandedOffset. It then reports EXPANDED, PEEKING or OTHER through
 * onStateChanged, depending on where the offset ended. SheetDragEndJob sets both STOPPED and the
 * direction that this job reads. invoke builds a fresh instance through create and runs
 * invokeSuspend at once.
 */
package ui.sheet;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetSnapJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final float middleOffset;
  public final float peekOffset;
  public final float expandedOffset;
  public final Function1 onStateChanged;
  public final MutableState animationState;
  public final MutableState dragDirection;
  /**
   * Cast to MutableFloatState before each read or write, so the object passed in must be mutable.
   */
  public final FloatState offsetAnimatable;

  public SheetSnapJob(float f, float f2, float f3, Function1 function1, MutableState stateHolder, MutableState stateHolder2, FloatState animatableValueOffset, Continuation continuation) {
    super(2, continuation);
    this.middleOffset = f;
    this.peekOffset = f2;
    this.expandedOffset = f3;
    this.onStateChanged = function1;
    this.animationState = stateHolder;
    this.dragDirection = stateHolder2;
    this.offsetAnimatable = animatableValueOffset;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope CoroutineScope = (CoroutineScope) obj;
    SheetSnapJob SheetSnapJob = (SheetSnapJob) create(CoroutineScope, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    SheetSnapJob.invokeSuspend(unit);
    return unit;
  }


  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    MutableState stateHolder = this.dragDirection;
    FloatState animatableValueOffset = this.offsetAnimatable;
    return new SheetSnapJob(this.middleOffset, this.peekOffset, this.expandedOffset, this.onStateChanged, this.animationState, stateHolder, animatableValueOffset, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    // Unless the drag-end step has set STOPPED, nothing happens, not even the callback.
    if (this.animationState.getValue() == SheetState.STOPPED) {
      int i = ((SheetDirection) this.dragDirection.getValue()).ordinal();
      float f2 = this.expandedOffset;
      float f3 = this.middleOffset;
      FloatState animatableValueOffset = this.offsetAnimatable;
      // Snap to the anchor next to the middle offset for the drag direction.
      if (i == 0) {
        MutableFloatState animatableFloat = (MutableFloatState) animatableValueOffset;
        // Ordinal 0: an offset above the middle goes to the middle, and otherwise to peekOffset.
        // With middle 300, an offset of 350 becomes 300, while 250 or exactly 300 becomes
        // peekOffset.
        animatableFloat.setFloatValue(!(animatableFloat.getFloatValue() > f3) ? this.peekOffset : f3);
      } else if (i == 2) {
        MutableFloatState animatableFloat = (MutableFloatState) animatableValueOffset;
        // Ordinal 2: an offset above the middle goes to expandedOffset, and otherwise to the
        // middle. Any other ordinal leaves the offset unchanged.
        animatableFloat.setFloatValue(animatableFloat.getFloatValue() > f3 ? f2 : f3);
      }
      float fFloatValue = ((MutableFloatState) animatableValueOffset).getFloatValue();
      SheetPosition sheetPosition;
      // Uses exact float equality, checking expandedOffset first. An offset that matches neither
      // expandedOffset nor peekOffset, such as middleOffset or an unchanged position, reports
      // OTHER.
      if (fFloatValue == f2) {
        sheetPosition = SheetPosition.EXPANDED;
      } else {
        sheetPosition = fFloatValue == this.peekOffset ? SheetPosition.PEEKING : SheetPosition.OTHER;
      }
      this.onStateChanged.invoke(sheetPosition);
    }
    return Unit.INSTANCE;
  }


}
