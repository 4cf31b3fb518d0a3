/*
 * Turns a not-responding error state that the system reports for this app's own uid into a saved
 * report. checkProcessErrors polls ActivityManager and captures the main thread's current stack as
 * a JSON array of frame strings. It saves that stack through AllergenList.newAnrReport only when
 * it differs from the stack saved last and the ComposablesKt thread check accepts the main thread.
 * The static lastReport is shared across calls, and any throwable is passed to CrashShield, which
 * also turns the method into a no-op once it has disabled this class.
 */
package anr;

import allergens.AllergenList;

import android.app.ActivityManager;
import android.os.Looper;
import android.os.Process;

import checks.Preconditions;

import app.ui.composables.ComposablesKt;

import crashshield.CrashShield;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;

import runners.DispatchTask;

public abstract class AnrDetector {
  /**
   * Read once when the class loads, so error entries belonging to other uids can be told apart and
   * ignored.
   */
  public static final int myUid = Process.myUid();
  public static final ScheduledExecutorService scheduler =
      Executors.newSingleThreadScheduledExecutor();
  /**
   * Stack JSON of the last saved report; each new capture is compared against it, and it is
   * overwritten only when a report is actually saved.
   */
  public static String lastReport = "";
  public static final DispatchTask reportLimiter = new DispatchTask(15);

  public static final void checkProcessErrors(ActivityManager activityManager) {
    if (CrashShield.isDisabled(AnrDetector.class)) return;
    try {
      List<ActivityManager.ProcessErrorStateInfo> errorList =
          activityManager.getProcessesInErrorState();
      // getProcessesInErrorState returns null when no process is in an error state, so that case
      // is skipped rather than iterated.
      if (errorList != null) {
        for (ActivityManager.ProcessErrorStateInfo error : errorList) {
          // Condition 2 is ProcessErrorStateInfo.NOT_RESPONDING.
          if (error.condition == 2 && error.uid == myUid) {
            Thread thread = Looper.getMainLooper().getThread();
            Preconditions.checkExpressionNotNull(thread, "getMainLooper().thread");
            StackTraceElement[] stackTraceElements = thread.getStackTrace();
            JSONArray stackArray = new JSONArray();
            Preconditions.checkExpressionNotNull(stackTraceElements, "stackTrace");
            for (StackTraceElement stackTraceElement : stackTraceElements) {
              stackArray.put(stackTraceElement.toString());
            }
            String shortString = stackArray.toString();

            // Skips a stack identical to the last saved one, so successive polls that see the same
            // frames do not save duplicate reports.
            if (!Preconditions.areEqual(shortString, lastReport)) {
              if (ComposablesKt.isCalledFromFacebook(thread)) {
                lastReport = shortString;
                AllergenList.newAnrReport(error.shortMsg, shortString).save();
              }
            }
          }
        }
      }
    } catch (Throwable th) {
      CrashShield.handleThrowable(AnrDetector.class, th);
    }
  }
}
