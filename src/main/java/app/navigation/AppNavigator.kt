package app.navigation

import androidx.navigation.NavController

/** The app's navigation controller, for the navigation options built from its graph. */
class AppNavigator(val navController: NavController)
