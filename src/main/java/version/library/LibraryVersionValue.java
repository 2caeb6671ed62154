/*
 * Immutable library name and version pair used as a LibraryVersion. Equality, hashing and toString
 * all use both fields.
 */
package version.library;

import backpress.ToStringHelper2;

public final class LibraryVersionValue extends LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersionValue(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is checked for null; libraryName is stored as given.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the LibraryVersion getters, so it can equal another implementation of
        // that type that holds the same name and version.
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return (this.libraryName.equals(other.getLibraryName()) && this.version.equals(other.getVersion()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes ((name hash ^ 1000003) * 1000003) ^ version hash, letting the int product
        // overflow. It uses the same two fields as equals, so equal values hash alike.
        int h = (this.libraryName.hashCode()) ^ 1000003;
        return (h * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper2.appendAndBuild(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
