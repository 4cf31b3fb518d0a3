package food.menu;

/**
 * An entry of the food menu list other than a product: the list mixes these with FoodProduct
 * entries.
 */
public abstract class FoodMenuEntity {
}
