/*
 * Declares three static composition locals, tied to the analytics, location dialog and snackbar
 * delegates despite their style names. Each uses structural equality and takes the matching
 * MissingDelegate constant as its default factory.
 */
package app.delegates;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class CommonStyles {
	public static final ProvidableCompositionLocal primaryStyle;
	public static final ProvidableCompositionLocal secondaryStyle;
	public static final ProvidableCompositionLocal tertiaryStyle;

	static {
		MissingDelegate analytics = MissingDelegate.ANALYTICS_DELEGATE;
		// One structural-equality policy is shared by all three locals, so a newly provided value
		// counts as a change only when it is not equal to the previous one.
		SnapshotMutationPolicy theme = SnapshotStateKt.structuralEqualityPolicy();
		primaryStyle = CompositionLocalKt.compositionLocalOf(theme, analytics);
		MissingDelegate location = MissingDelegate.LOCATION_DIALOG_DELEGATE;
		secondaryStyle = CompositionLocalKt.compositionLocalOf(theme, location);
		MissingDelegate snackbar = MissingDelegate.SNACKBAR_DELEGATE;
		tertiaryStyle = CompositionLocalKt.compositionLocalOf(theme, snackbar);
	}
}
