/*
 * Field-less ReceiptsDestination exposed as one shared, eagerly created INSTANCE.
 */
package app.paymentcard;

public final class ReceiptsScreen extends ReceiptsDestination {

    public static final ReceiptsScreen INSTANCE = new ReceiptsScreen();
}
