package app.compose.lambdas;

public abstract class SharedValueHolderF {

    /**
     * Built once when the class loads, then shared by every reader of this field.
     */
    public static final U.a_2 lambda = new U.a_2(ComposeBodyLambda.ONE, false, 1805424654);
}
