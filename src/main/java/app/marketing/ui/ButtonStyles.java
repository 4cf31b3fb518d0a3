package app.marketing.ui;

public abstract class ButtonStyles {
    /**
     * Both styles are built once when the class loads. They differ only in their content lambda
     * and their integer argument.
     */
    public static final U.a_2 primaryStyle;
    public static final U.a_2 secondaryStyle;

    static {
        TextOrIconLambda primaryContent = TextOrIconLambda.primaryContent;
        primaryStyle = new U.a_2(primaryContent, false, -1443655215);
        TextOrIconLambda secondaryContent = TextOrIconLambda.secondaryContent;
        secondaryStyle = new U.a_2(secondaryContent, false, 1142233165);
    }
}
