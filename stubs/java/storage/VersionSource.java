// Stand-in for the source of the current file-format version.
package storage;

public interface VersionSource {
    int getVersion();
}
