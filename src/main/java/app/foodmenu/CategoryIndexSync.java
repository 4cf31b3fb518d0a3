/*
 * Keeps an integer target in step with the category of the grid item that the index state points
 * at while the grid is being scrolled. The body reads the flag, the grid's scroll status, the
 * index and the category list in one pass and writes target at most once; it never suspends.
 * create passes all five captured references into a fresh instance on each invoke.
 */
package app.foodmenu;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.category.CategoryList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sets targetState from the entry of categoryByIndex that indexState points at, but only while
 * enabledFlag is false and settings.isScrollInProgress() holds.
 */
public final class CategoryIndexSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LazyGridState settings;
    public final CategoryList categories;
    public final MutableState enabledFlag;
    public final State indexState;
    public final MutableIntState targetState;

    public CategoryIndexSync(LazyGridState flagSettings, CategoryList categoryList, MutableState stateHolder, State mutableState, MutableIntState intState, Continuation continuation) {
        super(2, continuation);
        this.settings = flagSettings;
        this.categories = categoryList;
        this.enabledFlag = stateHolder;
        this.indexState = mutableState;
        this.targetState = intState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategoryIndexSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        State mutableState = this.indexState;
        MutableIntState intState = this.targetState;
        return new CategoryIndexSync(this.settings, this.categories, this.enabledFlag, mutableState, intState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast and unboxing throw if the flag holds null or a non-Boolean value.
        if (!(Boolean) this.enabledFlag.getValue()) {
            LazyGridState flagSettings = this.settings;
            if (flagSettings.isScrollInProgress()) {
                State mutableState = this.indexState;
                int intValue = ((Number) mutableState.getValue()).intValue();
                // The stored index is treated as one past the list position, with 0 kept at 0; for
                // example a value of 3 reads categoryByIndex.get(2), while 0 and 1 both read
                // position 0.
                if (intValue == 0) {
                    intValue = 0;
                } else {
                    intValue = ((Number) mutableState.getValue()).intValue() - 1;
                }
                List categoryByIndex = this.categories.categoryByIndex;
                int intValue2 = 0;
                // An empty list gives 0; a non-empty list must be longer than the adjusted index,
                // or get throws IndexOutOfBoundsException.
                if (!categoryByIndex.isEmpty()) {
                    intValue2 = ((Number) categoryByIndex.get(intValue)).intValue();
                }
                MutableIntState mutableIntState = this.targetState;
                // Writes only when the value differs, so repeated runs during one scroll leave an
                // unchanged target alone.
                if (mutableIntState.getIntValue() != intValue2) {
                    mutableIntState.setIntValue(intValue2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
