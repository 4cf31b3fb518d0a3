package app.food

import app.foodmenu.FoodMenuApi
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The food menu API and the dispatcher FoodMenuLoader runs on.
 */
class FoodService(
    val api: FoodMenuApi,
    val dispatcher: CoroutineDispatcher
)
