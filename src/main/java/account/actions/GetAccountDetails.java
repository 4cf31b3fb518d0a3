/*
 * Profile UI state with no data, used through the single INSTANCE; equals accepts any
 * GetAccountDetails, while hashCode and toString return constants.
 */
package account.actions;

public final class GetAccountDetails extends ProfileUiState {
    public static final GetAccountDetails INSTANCE = new GetAccountDetails();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GetAccountDetails) && true;
    }

    @Override
    public final int hashCode() {
        return 643843342;
    }

    @Override
    public final String toString() {
        return "GetAccountDetails";
    }
}
