package fueling.session;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
  public final CoroutineOwner owner;
  public Object result;
  public int label;

  public ContinuationWrapper(CoroutineOwner owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the top bit of label before passing this continuation back to the owner's fetchState,
    // together with the stored result.
    this.label |= Integer.MIN_VALUE;
    CoroutineOwner coroutineOwner = this.owner;
    Object obj2 = null;
    return coroutineOwner.fetchState((String) obj2, this);
  }
}
