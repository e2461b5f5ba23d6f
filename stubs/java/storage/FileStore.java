// Stand-in for a folder of versioned files: each file's first line is its version number.
package storage;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FileStore {
    public final File folder;
    public final VersionSource versionSource;

    public FileStore(File folder, VersionSource versionSource) {
        this.folder = folder;
        this.versionSource = versionSource;
    }

    /** The folder's files, by name. */
    public List<File> listFiles() {
        File[] files = folder.listFiles(File::isFile);
        ArrayList<File> list = new ArrayList<>(files == null ? List.of() : Arrays.asList(files));
        list.sort(null);
        return list;
    }

    /** The version in the file's first line; -1 for an unreadable file when lenient, else the error. */
    public static int readVersion(File file, boolean lenient) {
        try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            String line = reader.readLine();
            return Integer.parseInt(line == null ? "" : line.trim());
        } catch (IOException | NumberFormatException e) {
            if (lenient) {
                return -1;
            }
            throw e instanceof IOException ? new UncheckedIOException((IOException) e) : (RuntimeException) e;
        }
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
