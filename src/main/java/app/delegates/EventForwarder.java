/*
 * Hands each analytics event straight to the repository's sendEvent. The repository is fixed at
 * construction, and both the repository and each event are checked to be non-null.
 */
package app.delegates;

import analytics.AnalyticsEvent;

import app.analytics.AnalyticsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class EventForwarder {
	public final AnalyticsRepository repository;

	public EventForwarder(AnalyticsRepository repository) {
		Intrinsics.checkNotNullParameter(repository, "repository");
		this.repository = repository;
	}

	public final void forward(AnalyticsEvent event) {
		Intrinsics.checkNotNullParameter(event, "event");
		repository.sendEvent(event);
	}
}
