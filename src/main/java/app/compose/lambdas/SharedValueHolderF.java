/*
 * Wraps ComposeBodyLambda.ONE in one static, untracked ComposableLambda built at class
 * initialization for shared use.
 */
package app.compose.lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedValueHolderF {

    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(1805424654, false, ComposeBodyLambda.ONE);
}
