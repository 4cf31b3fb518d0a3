/*
 * Handles the server reply to an upload of instrument reports. When the reply carries no error and
 * its JSON has success set to true, the cache file of every report in the list given to the
 * constructor is deleted; in any other case the files are kept. reportType chooses whether this
 * runs guarded by CrashShield for AnrReportSender (type 0) or unguarded (any other value).
 */
package anr;

import api.ApiCallback;
import api.ApiError;
import api.ApiResponse;

import checks.Preconditions;

import app.ui.composables.ComposablesKt;

import crashshield.CrashShield;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import reports.InstrumentReport;

public final class AnrReportCallback implements ApiCallback {
  public final int reportType;
  public final List validReports;

  public AnrReportCallback(List validReports, int reportType) {
    this.reportType = reportType;
    this.validReports = validReports;
  }

  @Override
  public final void onCompleted(ApiResponse response) {
    JSONObject json = response.json;
    ApiError error = response.error;
    int type = this.reportType;
    List reports = this.validReports;
    // Both branches apply the same success test; type 0 additionally does nothing when CrashShield
    // has disabled AnrReportSender and hands any other throwable to it.
    switch (type) {
      case 0:
        if (!CrashShield.isDisabled(AnrReportSender.class)) {
          try {
            Preconditions.checkParameterNotNull(reports, "$validReports");
            if (error == null) {
              // A missing body gives null, which fails the comparison with TRUE. A missing or
              // non-boolean success key throws JSONException, which is swallowed. Either way every
              // file stays in place.
              if (Preconditions.areEqual(json != null ? Boolean.valueOf(json.getBoolean("success")) : null, Boolean.TRUE)) {
                for (InstrumentReport report : (List<InstrumentReport>) reports) {
                  ComposablesKt.deleteCacheFile(report.filename);
                }
              }
            }
            return;
          } catch (JSONException ignored) {
          } catch (Throwable th) {
            CrashShield.handleThrowable(AnrReportSender.class, th);
          }
        }
        return;
      default:
        Preconditions.checkParameterNotNull(reports, "$validReports");
        if (error == null) {
          try {
            if (Preconditions.areEqual(json != null ? Boolean.valueOf(json.getBoolean("success")) : null, Boolean.TRUE)) {
              for (InstrumentReport report : (List<InstrumentReport>) reports) {
                ComposablesKt.deleteCacheFile(report.filename);
              }
            }
          } catch (JSONException ignored) {
          }
        }
        return;
    }
  }
}
