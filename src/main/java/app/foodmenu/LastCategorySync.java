/*
 * Copies the last entry of the category list into an integer target once the grid is not
 * scrolling. Each invoke builds a fresh instance through create with the same list, grid state and
 * target, and its body runs straight through without suspending.
 */
package app.foodmenu;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.category.CategoryList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * When settings.isScrollInProgress() is false, writes the last entry of categoryByIndex into target. A
 * null result skips the write and keeps the old value.
 */
public final class LastCategorySync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CategoryList categories;
    public final LazyGridState settings;
    public final MutableIntState target;

    public LastCategorySync(CategoryList categories, LazyGridState settings, MutableIntState target, Continuation continuation) {
        super(2, continuation);
        this.categories = categories;
        this.settings = settings;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LastCategorySync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LazyGridState settings = this.settings;
        MutableIntState intState = this.target;
        // categories is read straight from this instance's field, like the other two captured
        // values.
        return new LastCategorySync(categories, settings, intState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // lastOrNull runs before the scroll check, so it is evaluated on every pass; for example
        // categoryByIndex of [0, 4, 9] gives 9, an empty list gives null, and a non-Integer last
        // element makes the cast throw.
        Integer num = (Integer) CollectionsKt.lastOrNull(categories.categoryByIndex);
        if (!settings.isScrollInProgress() && num != null) {
            // Writes even when target already holds this value.
            target.setIntValue(num.intValue());
        }
        return Unit.INSTANCE;
    }
}
