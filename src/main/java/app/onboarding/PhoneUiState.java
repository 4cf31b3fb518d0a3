/*
 * Holds the phone and marketing-permission screen's state as an immutable value. Every field is
 * final, so a change means building a new instance. copy$default builds it by taking each field
 * either from a given state or from the arguments. equals, hashCode and toString cover the same
 * seven fields, so states with equal fields compare and hash alike.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

/**
 * State of the marketing-permission and phone screen: the two opt-ins, the country code from
 * stored settings, the phone number and its validity, whether a request runs (isLoading) and
 * whether the user already has a payment card (hasCards).
 */
public final class PhoneUiState {
   public final boolean emailOptIn;
   public final String countryCode;
   public final boolean smsOptIn;
   public final boolean isPhoneValid;
   public final boolean isLoading;
   public final String phone;
   public final boolean hasCards;

   /**
    * checkNotNullParameter throws on a null countryCode or phone, so both are non-null afterwards
    * and hashCode can call them without a null check.
    */
   public PhoneUiState(boolean emailOptIn, String countryCode, boolean smsOptIn, boolean isPhoneValid, boolean isLoading, String phone, boolean hasCards) {
      super();
      Intrinsics.checkNotNullParameter(countryCode, "countryCode");
      Intrinsics.checkNotNullParameter(phone, "phone");
      this.emailOptIn = emailOptIn;
      this.countryCode = countryCode;
      this.smsOptIn = smsOptIn;
      this.isPhoneValid = isPhoneValid;
      this.isLoading = isLoading;
      this.phone = phone;
      this.hasCards = hasCards;
   }

   // Each set bit of mask keeps the current value of the matching field.
   public static PhoneUiState copy$default(PhoneUiState state, boolean emailOptIn, String countryCode, boolean smsOptIn, boolean isPhoneValid, boolean isLoading, String phone, boolean hasCards, int mask) {
      // Example: mask 123 (127 with bit 4 cleared) keeps every field but smsOptIn. Only the
      // smsOptIn argument is used, and the countryCode and phone arguments may be null.
      return new PhoneUiState(
            (mask & 1) != 0 ? state.emailOptIn : emailOptIn,
            (mask & 2) != 0 ? state.countryCode : countryCode,
            (mask & 4) != 0 ? state.smsOptIn : smsOptIn,
            (mask & 8) != 0 ? state.isPhoneValid : isPhoneValid,
            (mask & 16) != 0 ? state.isLoading : isLoading,
            (mask & 32) != 0 ? state.phone : phone,
            (mask & 64) != 0 ? state.hasCards : hasCards);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof PhoneUiState)) {
         return false;
      }
      PhoneUiState other = (PhoneUiState) o;
      // The two strings are compared by value through areEqual and the five booleans directly.
      return this.emailOptIn == other.emailOptIn && Intrinsics.areEqual(this.countryCode, other.countryCode)
            && this.smsOptIn == other.smsOptIn && this.isPhoneValid == other.isPhoneValid
            && this.isLoading == other.isLoading && Intrinsics.areEqual(this.phone, other.phone)
            && this.hasCards == other.hasCards;
   }

   @Override
   public final int hashCode() {
      // Each step adds the next field's hash and multiplies by 31, so field order affects the
      // result, while equal states always get equal hashes.
      int result = Boolean.hashCode(this.emailOptIn) * 31;
      result = (result + this.countryCode.hashCode()) * 31;
      result = (result + Boolean.hashCode(this.smsOptIn)) * 31;
      result = (result + Boolean.hashCode(this.isPhoneValid)) * 31;
      result = (result + Boolean.hashCode(this.isLoading)) * 31;
      result = (result + this.phone.hashCode()) * 31;
      return result + Boolean.hashCode(this.hasCards);
   }

   @Override
   public final String toString() {
      return "PhoneUiState(emailOptIn=" + this.emailOptIn + ", countryCode=" + this.countryCode + ", smsOptIn=" + this.smsOptIn
            + ", isPhoneValid=" + this.isPhoneValid + ", isLoading=" + this.isLoading + ", phone=" + this.phone
            + ", hasCards=" + this.hasCards + ")";
   }
}
