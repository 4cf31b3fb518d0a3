/*
 * Creates one static ComposableLambda at class load from LazyItemContent.spacer, using a fixed key
 * and false for tracking.
 */
package app.events;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SingleToggleOptions {
    public static final ComposableLambda singleOption;

    static {
        LazyItemContent lazyItemContent = LazyItemContent.spacer;
        singleOption = ComposableLambdaKt.composableLambdaInstance(-908302243, false, lazyItemContent);
    }
}
