/*
 * Account action carrying a single flag, resent; equality and hash compare only that flag, so any
 * two instances with the same flag value are interchangeable.
 */
package app.account.action;

public final class RequestOtp extends AccountAction {
    public final boolean resent;

    public RequestOtp(boolean resent) {
        this.resent = resent;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestOtp)) {
            return false;
        }
        return this.resent == ((RequestOtp) other).resent;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.resent);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "RequestOTP(resent=" + this.resent + ")";
    }
}
