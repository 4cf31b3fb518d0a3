/*
 * Holds the single loading flag for the account-delete screen. Equality rests on that flag alone,
 * so a StateFlow treats writing an equal state as no change.
 */
package app.settings;

public final class AccountDeleteUiState {
    public final boolean loading;

    public AccountDeleteUiState(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof AccountDeleteUiState) {
            return this.loading == ((AccountDeleteUiState) o).loading;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.loading);
    }

    @Override
    public final String toString() {
        return "AccountDeleteUiState(loading=" + this.loading + ")";
    }
}
