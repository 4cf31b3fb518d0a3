/*
 * Converts an English month name and a year into the UTC instant at the very start or very end of
 * that month. monthNumber turns the name into a zero-based index by matching the string's hash and
 * then confirming with equals. monthBoundary uses that index for the calendar and, plus one, for
 * YearMonth to find the month's last day.
 */
package app.receipt;

import app.payment.card.ReceiptRepository;

import java.time.Instant;
import java.time.YearMonth;
import java.util.Calendar;
import java.util.TimeZone;

public final class MonthBoundsHelper {
    public final ReceiptRepository repository;

    public MonthBoundsHelper(ReceiptRepository receiptRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiptRepository, "repository");
        this.repository = receiptRepository;
    }

    // First millisecond of the month when start is set, otherwise the last one, in UTC
    public static Instant monthBoundary(int year, String monthName, boolean start) {
        int monthNumber = monthNumber(monthName);
        // YearMonth counts months from 1, hence the plus one. For example, "February" gives index
        // 1, YearMonth month 2, and day 28, or 29 in a leap year.
        int dayOfMonth = start ? 1 : YearMonth.of(year, monthNumber + 1).atEndOfMonth().getDayOfMonth();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Z"));
        // Fields 1, 2 and 5 are Calendar's YEAR, MONTH (zero-based, matching monthNumber) and
        // DAY_OF_MONTH; 11 to 14 are hour of day, minute, second and millisecond. Every field down
        // to the millisecond is overwritten, so the clock time read by getInstance does not carry
        // into the result.
        calendar.set(1, year);
        calendar.set(2, monthNumber);
        calendar.set(5, dayOfMonth);
        calendar.set(11, start ? 0 : 23);
        calendar.set(12, start ? 0 : 59);
        calendar.set(13, start ? 0 : 59);
        calendar.set(14, start ? 0 : 999);
        return calendar.getTime().toInstant();
    }

    // Zero-based month index; unknown names fall back to January
    public static int monthNumber(String str) {
        // Each case compares the hash of a month name and then checks equals, so an unrelated
        // string with a colliding hash still falls through to 0. A null name throws
        // NullPointerException at hashCode.
        switch (str.hashCode()) {
            case -199248958:
                if (!str.equals("February")) {
                    break;
                } else {
                    return 1;
                }
            case -162006966:
                // The result of equals is ignored here because both a match and a miss end at the
                // final return of 0.
                str.equals("January");
                break;
            case -25881423:
                if (!str.equals("September")) {
                    break;
                } else {
                    return 8;
                }
            case 77125:
                if (!str.equals("May")) {
                    break;
                } else {
                    return 4;
                }
            case 2320440:
                if (!str.equals("July")) {
                    break;
                } else {
                    return 6;
                }
            case 2320482:
                if (!str.equals("June")) {
                    break;
                } else {
                    return 5;
                }
            case 43165376:
                if (!str.equals("October")) {
                    break;
                } else {
                    return 9;
                }
            case 63478374:
                if (!str.equals("April")) {
                    break;
                } else {
                    return 3;
                }
            case 74113571:
                if (!str.equals("March")) {
                    break;
                } else {
                    return 2;
                }
            case 626483269:
                if (!str.equals("December")) {
                    break;
                } else {
                    return 11;
                }
            case 1703773522:
                if (!str.equals("November")) {
                    break;
                } else {
                    return 10;
                }
            case 1972131363:
                if (!str.equals("August")) {
                    break;
                } else {
                    return 7;
                }
        }
        return 0;
    }
}
