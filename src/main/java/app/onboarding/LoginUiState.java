/*
 * Immutable value holding the login form's input, one validity flag per field, two loading flags,
 * an error flag, a nullable accountResult and a country code. LoginViewModel never mutates it; it
 * swaps whole values in a MutableStateFlow, building each new one with copy$default. equals and
 * hashCode cover all fifteen fields. So the state flow treats a copy with identical values as no
 * change, and compareAndSet succeeds only while the expected snapshot still equals the current
 * one.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import se.st1.st1mobility.core.data.model.Resource;

public final class LoginUiState {
   /**
    * Fields are declared in a different order from the constructor parameters. copy$default,
    * equals, hashCode and toString all follow the constructor order.
    */
   public final String countryCode;
   public final String email;
   /**
    * The only field that may be null; copy$default never changes it.
    */
   public final Resource accountResult;
   public final String firstname;
   public final boolean googleLoading;
   public final boolean isEmailValid;
   public final boolean isFirstnameValid;
   public final boolean isLastnameValid;
   public final boolean isPhoneValid;
   public final boolean loading;
   public final String lastname;
   public final String otp;
   public final String phone;
   public final String processId;
   public final boolean showError;

   /**
    * Every string argument must be non-null, or its check throws before any field is assigned;
    * accountResult is not checked.
    */
   public LoginUiState(String email, String firstname, boolean isEmailValid, boolean isFirstnameValid, boolean isLastnameValid, boolean isPhoneValid, String lastname, boolean loading, boolean googleLoading, String otp, String phone, String processId, boolean showError, Resource accountResult, String countryCode) {
      super();
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(firstname, "firstname");
      Intrinsics.checkNotNullParameter(lastname, "lastname");
      Intrinsics.checkNotNullParameter(otp, "otp");
      Intrinsics.checkNotNullParameter(phone, "phone");
      Intrinsics.checkNotNullParameter(processId, "processId");
      Intrinsics.checkNotNullParameter(countryCode, "countryCode");
      this.email = email;
      this.firstname = firstname;
      this.isEmailValid = isEmailValid;
      this.isFirstnameValid = isFirstnameValid;
      this.isLastnameValid = isLastnameValid;
      this.isPhoneValid = isPhoneValid;
      this.lastname = lastname;
      this.loading = loading;
      this.googleLoading = googleLoading;
      this.otp = otp;
      this.phone = phone;
      this.processId = processId;
      this.showError = showError;
      this.accountResult = accountResult;
      this.countryCode = countryCode;
   }

   // Each set bit of mask keeps the current value of the matching field; showError and accountResult are always kept.
   public static LoginUiState copy$default(LoginUiState state, String email, String firstname, boolean isEmailValid, boolean isFirstnameValid, boolean isLastnameValid, boolean isPhoneValid, String lastname, boolean loading, boolean googleLoading, String otp, String phone, String processId, String countryCode, int mask) {
      // Bit values follow constructor order: 1 email, 2 firstname, 4 isEmailValid, 8
      // isFirstnameValid, 16 isLastnameValid, 32 isPhoneValid, 64 lastname, 128 loading, 256
      // googleLoading, 512 otp, 1024 phone, 2048 processId, 16384 countryCode. 4096 and 8192 are
      // never tested. For example, 32762 is 32767 minus 1 and 4, so only email and isEmailValid
      // take the passed values.
      String newEmail = (mask & 1) != 0 ? state.email : email;
      String newFirstname = (mask & 2) != 0 ? state.firstname : firstname;
      boolean newIsEmailValid = (mask & 4) != 0 ? state.isEmailValid : isEmailValid;
      boolean newIsFirstnameValid = (mask & 8) != 0 ? state.isFirstnameValid : isFirstnameValid;
      boolean newIsLastnameValid = (mask & 16) != 0 ? state.isLastnameValid : isLastnameValid;
      boolean newIsPhoneValid = (mask & 32) != 0 ? state.isPhoneValid : isPhoneValid;
      String newLastname = (mask & 64) != 0 ? state.lastname : lastname;
      boolean newLoading = (mask & 128) != 0 ? state.loading : loading;
      boolean newGoogleLoading = (mask & 256) != 0 ? state.googleLoading : googleLoading;
      String newOtp = (mask & 512) != 0 ? state.otp : otp;
      String newPhone = (mask & 1024) != 0 ? state.phone : phone;
      String newProcessId = (mask & 2048) != 0 ? state.processId : processId;
      boolean newShowError = state.showError;
      Resource newAccountResult = state.accountResult;
      String newCountryCode = (mask & 16384) != 0 ? state.countryCode : countryCode;
      state.getClass();
      // A null passed for a field whose bit is clear fails here, so null is allowed only for
      // fields the mask keeps.
      Intrinsics.checkNotNullParameter(newEmail, "email");
      Intrinsics.checkNotNullParameter(newFirstname, "firstname");
      Intrinsics.checkNotNullParameter(newLastname, "lastname");
      Intrinsics.checkNotNullParameter(newOtp, "otp");
      Intrinsics.checkNotNullParameter(newPhone, "phone");
      Intrinsics.checkNotNullParameter(newProcessId, "processId");
      Intrinsics.checkNotNullParameter(newCountryCode, "countryCode");
      return new LoginUiState(newEmail, newFirstname, newIsEmailValid, newIsFirstnameValid, newIsLastnameValid, newIsPhoneValid, newLastname, newLoading, newGoogleLoading, newOtp, newPhone, newProcessId, newShowError, newAccountResult, newCountryCode);
   }

   /**
    * Compares field by field in constructor order and stops at the first difference. Strings and
    * accountResult go through Intrinsics.areEqual, which accepts null on either side.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof LoginUiState)) {
         return false;
      } else {
         LoginUiState other = (LoginUiState)o;
         if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstname, other.firstname)) {
            return false;
         } else if (this.isEmailValid != other.isEmailValid) {
            return false;
         } else if (this.isFirstnameValid != other.isFirstnameValid) {
            return false;
         } else if (this.isLastnameValid != other.isLastnameValid) {
            return false;
         } else if (this.isPhoneValid != other.isPhoneValid) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastname, other.lastname)) {
            return false;
         } else if (this.loading != other.loading) {
            return false;
         } else if (this.googleLoading != other.googleLoading) {
            return false;
         } else if (!Intrinsics.areEqual(this.otp, other.otp)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phone, other.phone)) {
            return false;
         } else if (!Intrinsics.areEqual(this.processId, other.processId)) {
            return false;
         } else if (this.showError != other.showError) {
            return false;
         } else if (!Intrinsics.areEqual(this.accountResult, other.accountResult)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.countryCode, other.countryCode);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses a 31-multiplier chain over all fifteen fields. Booleans contribute 1231 or 1237, a
      // null accountResult counts as 0, and countryCode is added last without a final multiply.
      int result = this.email.hashCode() * 31;
      result = (result + this.firstname.hashCode()) * 31;
      result = (result + Boolean.hashCode(this.isEmailValid)) * 31;
      result = (result + Boolean.hashCode(this.isFirstnameValid)) * 31;
      result = (result + Boolean.hashCode(this.isLastnameValid)) * 31;
      result = (result + Boolean.hashCode(this.isPhoneValid)) * 31;
      result = (result + this.lastname.hashCode()) * 31;
      result = (result + Boolean.hashCode(this.loading)) * 31;
      result = (result + Boolean.hashCode(this.googleLoading)) * 31;
      result = (result + this.otp.hashCode()) * 31;
      result = (result + this.phone.hashCode()) * 31;
      result = (result + this.processId.hashCode()) * 31;
      result = (result + Boolean.hashCode(this.showError)) * 31;
      Resource accountResult = this.accountResult;
      result = (result + (accountResult == null ? 0 : accountResult.hashCode())) * 31;
      return this.countryCode.hashCode() + result;
   }

   @Override
   public final String toString() {
      // Renders every field in constructor order, as LoginUiState(email=..., countryCode=...).
      return new StringBuilder("LoginUiState(email=").append(this.email).append(", firstname=").append(this.firstname).append(", isEmailValid=").append(this.isEmailValid).append(", isFirstnameValid=").append(this.isFirstnameValid).append(", isLastnameValid=").append(this.isLastnameValid).append(", isPhoneValid=").append(this.isPhoneValid).append(", lastname=").append(this.lastname).append(", loading=").append(this.loading).append(", googleLoading=").append(this.googleLoading).append(", otp=").append(this.otp).append(", phone=").append(this.phone).append(", processId=").append(this.processId).append(", showError=").append(this.showError).append(", accountResult=").append(this.accountResult).append(", countryCode=").append(this.countryCode).append(")").toString();
   }
}
