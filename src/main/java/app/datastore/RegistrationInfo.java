/*
 * Holds one registration record, made of a provider enum, a status enum and eight strings, as an
 * immutable value compared field by field. The serializer decodes into it through the int-mask
 * constructor, which fills any key missing from the JSON with NONE or an empty string, so fields
 * read by the serializer are non-null. The ten-argument constructor rejects null for every field.
 * copy builds a changed record by choosing, bit by bit, between the current field and a new
 * argument. childSerializers supplies the two enum serializers by element index.
 */
package app.datastore;

import kotlinx.serialization.internal.EnumsKt;

import kotlinx.serialization.KSerializer;


import kotlin.jvm.internal.Intrinsics;

public final class RegistrationInfo {
    public static final RegistrationInfoCompanion Companion = new RegistrationInfoCompanion();
    /**
     * Slots 0 and 1 hold the serializers for the two enum fields. These match enum constants by
     * name, so renaming a constant breaks reading data already stored. The eight null slots stand
     * for the string elements, which RegistrationInfoSerializer handles with StringSerializer
     * directly.
     */
    public static final KSerializer[] childSerializers = {EnumsKt.createSimpleEnumSerializer("se.st1.st1mobility.core.data.datastore.UserAccountProvider",
                RegistrationProvider.values()), EnumsKt.createSimpleEnumSerializer("se.st1.st1mobility.core.data.datastore.UserAccountType",
                RegistrationStatus.values()), null, null, null, null, null, null, null, null};
    /**
     * hashCode dereferences every field, so none of the ten fields may be null.
     */
    public final RegistrationProvider accountProvider;
    public final RegistrationStatus accountType;
    public final String email;
    public final String firstname;
    public final String lastname;
    public final String phone;
    public final String processId;
    public final String st1UserId;
    public final String termsOfService;
    public final String token;

    // Each bit of values tells whether the matching field was present in the decoded input; absent fields get defaults.
    public RegistrationInfo(int values,
            RegistrationProvider accountProvider,
            RegistrationStatus accountType,
            String email,
            String firstname,
            String lastname,
            String phone,
            String processId,
            String st1UserId,
            String termsOfService,
            String token) {
        // Bit n matches element index n in RegistrationInfoSerializer. Example: a mask of 5 (bits
        // 0 and 2) keeps the decoded provider and email, sets the status to NONE and sets the
        // other seven strings to empty.
        if ((values & 1) != 0) {
             this.accountProvider = accountProvider;
              } else {
             this.accountProvider = RegistrationProvider.NONE;
              }
        if ((values & 2) != 0) {
             this.accountType = accountType;
              } else {
             this.accountType = RegistrationStatus.NONE;
              }
        if ((values & 4) != 0) {
             this.email = email;
              } else {
             this.email = "";
              }
        if ((values & 8) != 0) {
             this.firstname = firstname;
              } else {
             this.firstname = "";
              }
        if ((values & 16) != 0) {
             this.lastname = lastname;
              } else {
             this.lastname = "";
              }
        if ((values & 32) != 0) {
             this.phone = phone;
              } else {
             this.phone = "";
              }
        if ((values & 64) != 0) {
             this.processId = processId;
              } else {
             this.processId = "";
              }
        if ((values & 128) != 0) {
             this.st1UserId = st1UserId;
              } else {
             this.st1UserId = "";
              }
        if ((values & 256) != 0) {
             this.termsOfService = termsOfService;
              } else {
             this.termsOfService = "";
              }
        if ((values & 512) != 0) {
             this.token = token;
              } else {
             this.token = "";
              }
    }

    public RegistrationInfo(RegistrationProvider provider,
            RegistrationStatus status,
            String email,
            String firstname,
            String lastname,
            String phone,
            String processId,
            String st1UserId,
            String termsOfService,
            String token) {
        // Each argument is checked in order, and the first null throws an exception that names
        // that parameter.
        Intrinsics.checkNotNullParameter(provider, "accountProvider");
        Intrinsics.checkNotNullParameter(status, "accountType");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(firstname, "firstname");
        Intrinsics.checkNotNullParameter(lastname, "lastname");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(processId, "processId");
        Intrinsics.checkNotNullParameter(st1UserId, "st1UserId");
        Intrinsics.checkNotNullParameter(termsOfService, "termsOfService");
        Intrinsics.checkNotNullParameter(token, "token");
        this.accountProvider = provider;
        this.accountType = status;
        this.email = email;
        this.firstname = firstname;
        this.lastname = lastname;
        this.phone = phone;
        this.processId = processId;
        this.st1UserId = st1UserId;
        this.termsOfService = termsOfService;
        this.token = token;
    }

    // Fields whose bit is set in values are taken from self; st1UserId always comes from self.
    public static RegistrationInfo copy(RegistrationInfo self, RegistrationProvider accountProvider, RegistrationStatus accountType, String email, String firstname, String lastname, String phone, String processId, String termsOfService, String token, int values) {
        RegistrationProvider provider;
        RegistrationStatus status;
        String userEmail;
        String userFirstname;
        String userLastname;
        String userPhone;
        String userProcessId;
        String userTerms;
        String userToken;
        // Example: values 1023 sets bits 0 through 9, so every field comes from self and the
        // result equals self. Values 0 takes every argument instead.
        if ((values & 1) != 0) {
             provider = self.accountProvider;
              } else {
             provider = accountProvider;
              }
        if ((values & 2) != 0) {
             status = self.accountType;
              } else {
             status = accountType;
              }
        if ((values & 4) != 0) {
             userEmail = self.email;
              } else {
             userEmail = email;
              }
        if ((values & 8) != 0) {
             userFirstname = self.firstname;
              } else {
             userFirstname = firstname;
              }
        if ((values & 16) != 0) {
             userLastname = self.lastname;
              } else {
             userLastname = lastname;
              }
        if ((values & 32) != 0) {
             userPhone = self.phone;
              } else {
             userPhone = phone;
              }
        if ((values & 64) != 0) {
             userProcessId = self.processId;
              } else {
             userProcessId = processId;
              }
        String st1UserId = self.st1UserId;
        if ((values & 256) != 0) {
             userTerms = self.termsOfService;
              } else {
             userTerms = termsOfService;
              }
        if ((values & 512) != 0) {
             userToken = self.token;
              } else {
             userToken = token;
              }
        // The checks run after selection, so a null argument passes when its bit picks the field
        // from self instead.
        Intrinsics.checkNotNullParameter(provider, "accountProvider");
        Intrinsics.checkNotNullParameter(status, "accountType");
        Intrinsics.checkNotNullParameter(userEmail, "email");
        Intrinsics.checkNotNullParameter(userFirstname, "firstname");
        Intrinsics.checkNotNullParameter(userLastname, "lastname");
        Intrinsics.checkNotNullParameter(userPhone, "phone");
        Intrinsics.checkNotNullParameter(userProcessId, "processId");
        Intrinsics.checkNotNullParameter(st1UserId, "st1UserId");
        Intrinsics.checkNotNullParameter(userTerms, "termsOfService");
        Intrinsics.checkNotNullParameter(userToken, "token");
        return new RegistrationInfo(provider, status, userEmail, userFirstname, userLastname, userPhone, userProcessId, st1UserId, userTerms, userToken);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegistrationInfo)) {
            return false;
        }
        RegistrationInfo info = (RegistrationInfo) other;
        // Enums are compared by identity and strings by value; Intrinsics.areEqual also treats two
        // nulls as equal.
        if (this.accountProvider != info.accountProvider) {
            return false;
        }
        if (this.accountType != info.accountType) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.email, (Object) info.email)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.firstname, (Object) info.firstname)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.lastname, (Object) info.lastname)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.phone, (Object) info.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.processId, (Object) info.processId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.st1UserId, (Object) info.st1UserId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.termsOfService, (Object) info.termsOfService)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.token, (Object) info.token)) {
            return false;
        }
        return true;
    }

    /**
     * The account type, which Kotlin callers read as status.
     */
    public final RegistrationStatus getStatus() {
        return this.accountType;
    }

    @Override
    public int hashCode() {
        // Combines the ten field hashes as ((p*31 + s)*31 + email)*31 and so on, in the same field
        // order that equals compares them. The token hash is added last, with no final multiply.
        int code = this.accountProvider.hashCode() * 31;
        int code2 = (this.accountType.hashCode() + code) * 31;
        int code3 = (code2 + this.email.hashCode()) * 31;
        int code4 = (code3 + this.firstname.hashCode()) * 31;
        int code5 = (code4 + this.lastname.hashCode()) * 31;
        int code6 = (code5 + this.phone.hashCode()) * 31;
        int code7 = (code6 + this.processId.hashCode()) * 31;
        int code8 = (code7 + this.st1UserId.hashCode()) * 31;
        int code9 = (code8 + this.termsOfService.hashCode()) * 31;
        return this.token.hashCode() + code9;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order as name=value pairs, with each enum shown by its
        // toString.
        var builder = new StringBuilder();
        builder.append("UserAccount(accountProvider=");
        var accountProvider = this.accountProvider;
        builder.append(accountProvider);
        builder.append(", accountType=");
        var accountType = this.accountType;
        builder.append(accountType);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", firstname=");
        builder.append(this.firstname);
        builder.append(", lastname=");
        builder.append(this.lastname);
        builder.append(", phone=");
        builder.append(this.phone);
        builder.append(", processId=");
        builder.append(this.processId);
        builder.append(", st1UserId=");
        builder.append(this.st1UserId);
        builder.append(", termsOfService=");
        builder.append(this.termsOfService);
        builder.append(", token=");
        builder.append(this.token);
        builder.append(')');
        return builder.toString();
    }
}
