package app.food

/**
 * The food graph's builder, as the navigation graph calls it: FoodGraph(onBack, onStations,
 * navController, 0) is kind 0 of ScreenLambda, which adds food_route to the graph.
 */
typealias FoodGraph = app.food.screens.ScreenLambda
