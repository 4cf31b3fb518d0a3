package se.st1.st1mobility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui4.AppContentLambda

/**
 * The activity's whole content: the status gate or the app, as the view model's state says. The
 * body is the content lambda's kind 13.
 */
@Composable
fun MainContent(activity: MainActivity) {
    AppContentLambda(13, activity).invoke(currentComposer, 0)
}
