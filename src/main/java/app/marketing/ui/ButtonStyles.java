/*
 * Holds two composable lambdas built once when the class loads: primaryStyle forwards to
 * TextOrIconLambda.primaryContent and secondaryStyle to TextOrIconLambda.secondaryContent.
 */
package app.marketing.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ButtonStyles {
    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda secondaryStyle;

    static {
        TextOrIconLambda primaryContent = TextOrIconLambda.primaryContent;
        // Each lambda passes its composer and changed flags straight through and returns Unit;
        // each gets its own integer key.
        primaryStyle = ComposableLambdaKt.composableLambdaInstance(-1443655215, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            primaryContent.invoke(composer, changed);
            return Unit.INSTANCE;
        });
        TextOrIconLambda secondaryContent = TextOrIconLambda.secondaryContent;
        secondaryStyle = ComposableLambdaKt.composableLambdaInstance(1142233165, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            secondaryContent.invoke(composer, changed);
            return Unit.INSTANCE;
        });
    }
}
