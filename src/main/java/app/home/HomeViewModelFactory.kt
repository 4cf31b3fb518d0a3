package app.home

import android.content.Context

/** Builds the home screen's view model with the application [context]. */
class HomeViewModelFactory(
  private val context: Context
)
