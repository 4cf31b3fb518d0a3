package app.category;

import java.util.List;

/**
 * The food menu grid's categories: categoryByIndex holds, for each category in menu order, the grid
 * index of its header.
 */
public final class CategoryList {
    public final List categoryByIndex;

    public CategoryList(List categoryByIndex) {
        this.categoryByIndex = categoryByIndex;
    }
}
