/*
 * Holds one loading flag for sign-out. Equality and hash rest on that flag alone, so two instances
 * with the same flag are interchangeable as StateFlow values.
 */
package app.settings;

public final class SignOutUiState {
    public final boolean loading;

    public SignOutUiState(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SignOutUiState) {
            return this.loading == ((SignOutUiState) o).loading;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.loading);
    }

    @Override
    public final String toString() {
        return "SignOutUiState(loading=" + this.loading + ")";
    }
}
