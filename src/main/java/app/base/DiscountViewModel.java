/*
 * Marker type that gives a discount view model the SaveCardCheckListener role and declares no
 * members of its own.
 */
package app.base;

import app.annotations.SaveCardCheckListener;

public interface DiscountViewModel extends SaveCardCheckListener {
}
