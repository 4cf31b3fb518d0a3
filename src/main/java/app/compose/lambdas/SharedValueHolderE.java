package app.compose.lambdas;

public abstract class SharedValueHolderE {

    /**
     * Built once when the class loads, then shared by every reader of this field.
     */
    public static final U.a_2 lambda = new U.a_2(ComposeBodyLambda.ZERO, false, 1314920381);
}
