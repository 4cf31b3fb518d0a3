package app.settings

/** What a list screen is built with: showHeader puts the header item above the list. */
class FeatureFlags(val showHeader: Boolean)
