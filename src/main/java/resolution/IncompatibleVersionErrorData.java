/*
 * Value object describing a version mismatch for one file and class. It holds four version values,
 * the file path and the class id. Equality compares all six fields. Hashing folds the four
 * versions first, then the path and the class id, and counts a null version as 0.
 */
package resolution;

import helpers.Content;
import names.ClassId;
import runtime.Preconditions;
import versions.Version;

public final class IncompatibleVersionErrorData {
    /**
     * The versions are stored as Object although the constructor takes Version, and any of them
     * may be null.
     */
    public final Object actualVersion;
    public final Object compilerVersion;
    public final Object languageVersion;
    public final Object expectedVersion;
    public final String filePath;
    public final ClassId classId;

    public IncompatibleVersionErrorData(Version actualVersion, Version compilerVersion, Version languageVersion, Version expectedVersion, String filePath, ClassId classId) {
        // Only the file path is checked for null; the versions and the class id are not.
        Preconditions.checkNotNullParameter(filePath, "filePath");
        this.actualVersion = actualVersion;
        this.compilerVersion = compilerVersion;
        this.languageVersion = languageVersion;
        this.expectedVersion = expectedVersion;
        this.filePath = filePath;
        this.classId = classId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncompatibleVersionErrorData)) {
            return false;
        }
        IncompatibleVersionErrorData incompatibleVersionErrorData = (IncompatibleVersionErrorData) obj;
        if (!Preconditions.areEqual(this.actualVersion, incompatibleVersionErrorData.actualVersion)) {
            return false;
        }
        if (!Preconditions.areEqual(this.compilerVersion, incompatibleVersionErrorData.compilerVersion)) {
            return false;
        }
        if (!Preconditions.areEqual(this.languageVersion, incompatibleVersionErrorData.languageVersion)) {
            return false;
        }
        if (!Preconditions.areEqual(this.expectedVersion, incompatibleVersionErrorData.expectedVersion)) {
            return false;
        }
        if (!Preconditions.areEqual(this.filePath, incompatibleVersionErrorData.filePath)) {
            return false;
        }
        if (!Preconditions.areEqual(this.classId, incompatibleVersionErrorData.classId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object actual = this.actualVersion;
        // A null version counts as 0, so actual and compiler hashes a and c give a*31 + c.
        int iHashCode = ((actual == null ? 0 : actual.hashCode()) * 31) + (this.compilerVersion == null ? 0 : this.compilerVersion.hashCode());
        Object language = this.languageVersion;
        // Continues the chain as ((a*31 + c)*31 + language)*31 + expected. If all four versions
        // are null, the result is 0.
        int iHashCode2 = (((iHashCode * 31) + (language == null ? 0 : language.hashCode())) * 31) + (this.expectedVersion != null ? this.expectedVersion.hashCode() : 0);
        // The chain is multiplied by 31 once more before the path is combined, and the class id
        // hash is added last.
        int filePathHash = Content.combineHash(this.filePath, iHashCode2 * 31, 31);
        return this.classId.hashCode() + filePathHash;
    }

    @Override
    public final String toString() {
        return "IncompatibleVersionErrorData(actualVersion=" + this.actualVersion + ", compilerVersion=" + this.compilerVersion + ", languageVersion=" + this.languageVersion + ", expectedVersion=" + this.expectedVersion + ", filePath=" + this.filePath + ", classId=" + this.classId + ')';
    }
}
