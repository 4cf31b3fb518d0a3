/*
 * Holds a set of account id strings, which may be null, as an immutable value with value-based
 * equals, hashCode and toString. The serializer in this package calls the int-mask constructor
 * after decoding, so a JSON object without the key yields a null set. The plain constructor builds
 * the default value. childSerializers holds the set serializer that both encoding and decoding
 * look up at index 0.
 */
package app.datastore;

import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class DeletedAccounts {
    public static final DeletedAccountsCompanion Companion = new DeletedAccountsCompanion();
    /**
     * Index 0 matches element 0 of the serial descriptor, and this set serializer builds a
     * LinkedHashSet, so a decoded set keeps the order of the JSON array.
     */
    public static final KSerializer[] childSerializers = {new LinkedHashSetSerializer(StringSerializer.INSTANCE)};
    /**
     * Null both when the key is absent from the input and in the file serializer's default value.
     */
    public final Set<String> accountIds;

    // Bit 0 of values tells whether accountIds was present in the decoded input.
    public DeletedAccounts(int values, Set<String> accountIds) {
        if ((values & 1) == 0) {
             this.accountIds = null;
              } else {
             this.accountIds = accountIds;
              }
    }

    public DeletedAccounts(Set<String> accountIds) {
        this.accountIds = accountIds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeletedAccounts)) {
            return false;
        }
        DeletedAccounts accounts = (DeletedAccounts) other;
        if (!Intrinsics.areEqual(this.accountIds, accounts.accountIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Set<String> accountIds = this.accountIds;
        // A null set hashes to 0, in line with equals, which treats two null sets as equal.
        if (accountIds == null) {
            return 0;
        }
        return accountIds.hashCode();
    }

    @Override
    public String toString() {
        return "DeletedAccounts(accountIds=" + this.accountIds + ")";
    }
}
