/*
 * Collects cached report files, keeps the valid ones, sorts them and uploads at most five under
 * the key anr_reports. It passes the sorted list to an AnrReportCallback of type 0, which deletes
 * their files on a successful reply. Nothing runs when CrashShield has disabled this class or
 * ResultKt.isRestricted returns true, and any throwable is handed to CrashShield.
 */
package anr;

import allergens.AllergenList;

import checks.Preconditions;

import collections.CollectionsKt;

import comparators.DispatchComparator;

import app.ui.composables.ComposablesKt;

import crashshield.CrashShield;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import ranges.IntIterator;

import reports.InstrumentReport;

import sdk.DispatchFileFilter;
import sdk.ResultKt;

public abstract class AnrReportSender {
  public static final AtomicBoolean sending = new AtomicBoolean(false);

  public static final void sendPendingReports() {
    if (CrashShield.isDisabled(AnrReportSender.class)) return;
    try {
      if (ResultKt.isRestricted()) return;
      File dir = ComposablesKt.getInstrumentCacheDir();
      // A missing cache directory and a failed listing, where listFiles returns null, both fall
      // back to an empty array, so the method then sends an empty JSON array.
      File[] reportFiles =
          dir == null ? new File[0] : dir.listFiles(new DispatchFileFilter(2));
      if (reportFiles == null) {
        reportFiles = new File[0];
      }
      ArrayList reports = new ArrayList(reportFiles.length);
      int length = reportFiles.length;
      int i = 0;
      while (i < length) {
        reports.add(AllergenList.readReport(reportFiles[i]));
        i++;
      }
      List validReports = new ArrayList();
      Iterator reportIterator = reports.iterator();
      while (reportIterator.hasNext()) {
        Object next = reportIterator.next();
        // Invalid reports are dropped here and never reach the callback, so it never deletes their
        // files.
        if (((InstrumentReport) next).isValid()) {
          validReports.add(next);
        }
      }
      List sortedReports =
          CollectionsKt.sortedWith(validReports, new DispatchComparator(4));
      // At most the first five reports are sent.
      JSONArray reportsArray = new JSONArray();
      // The upper bound is capped by the list size so get never runs past the end; for example, 8
      // valid reports give indexes 0 to 4, and 3 give indexes 0 to 2.
      Iterator indexIterator =
          Preconditions.until(0, Math.min(sortedReports.size(), 5))
              .iterator();
      while (indexIterator.hasNext()) {
        reportsArray.put(sortedReports.get(((IntIterator) indexIterator).nextInt()));
      }
      ComposablesKt.sendInstrumentsLog("anr_reports", reportsArray, new AnrReportCallback(sortedReports, 0));
    } catch (Throwable th) {
      CrashShield.handleThrowable(AnrReportSender.class, th);
    }
  }
}
