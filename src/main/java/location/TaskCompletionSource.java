/*
 * Contract for cancelling a task and for reading and setting its task handle.
 */
package location;

import core.TaskHandle;

public interface TaskCompletionSource {
  void cancel();

  TaskHandle getTask();

  void setResult(TaskHandle result);
}
