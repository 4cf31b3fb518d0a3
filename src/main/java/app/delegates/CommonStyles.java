package app.delegates;

import M.Q_2;
import M.t1_2;

public abstract class CommonStyles {
	public static final Q_2 primaryStyle;
	public static final Q_2 secondaryStyle;
	public static final Q_2 tertiaryStyle;

	static {
		// All three styles share the same theme and differ only in the delegate passed with it.
		MissingDelegate analytics = MissingDelegate.ANALYTICS_DELEGATE;
		t1_2 theme = t1_2.a;
		primaryStyle = new Q_2(theme, analytics);
		MissingDelegate location = MissingDelegate.LOCATION_DIALOG_DELEGATE;
		secondaryStyle = new Q_2(theme, location);
		MissingDelegate snackbar = MissingDelegate.SNACKBAR_DELEGATE;
		tertiaryStyle = new Q_2(theme, snackbar);
	}
}
