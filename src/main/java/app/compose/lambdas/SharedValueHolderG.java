package app.compose.lambdas;

public abstract class SharedValueHolderG {

    /**
     * Built once when the class loads, then shared by every reader of this field.
     */
    public static final U.a_2 lambda = new U.a_2(ComposeBodyLambda.TWO, false, -1219098360);
}
