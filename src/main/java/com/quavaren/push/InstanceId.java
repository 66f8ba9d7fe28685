/*
 * Gives each installation a stable identifier. On first use a random UUID is written to a file in
 * the app's private files directory. After that the file's contents are read back. The result is
 * cached in a volatile static field. Double-checked locking keeps concurrent first callers from
 * writing different files. I/O errors propagate and leave the cache empty, so the next call tries
 * again.
 */
package com.quavaren.push;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public final class InstanceId {

    /**
     * Returns this installation's unique identifier, creating it on first use.
     */
    public static String get(Context context) throws IOException {
        // The volatile field is read once into a local, so the fast path costs a single volatile
        // read.
        String id = identifier;
        if (id == null) {
            synchronized (InstanceId.class) {
                // A second check under the lock is needed because another thread may have filled
                // the field while this one waited.
                id = identifier;
                if (id == null) {
                    File installation = new File(context.getFilesDir(), FILE_NAME);
                    if (!installation.exists()) {
                        writeInstallationFile(installation);
                    }
                    id = readInstallationFile(installation);
                    // An empty file gets a fresh UUID. This replaces the identifier, and the
                    // rewrite is tried only once.
                    if (id == null || id.isEmpty()) {
                        // Possibly corrupt?
                        writeInstallationFile(installation);
                        id = readInstallationFile(installation);
                    }
                    identifier = id;
                }
            }
        }
        return id;
    }

    private InstanceId() {
        throw new UnsupportedOperationException("Instantiation of this class is not allowed.");
    }

    private static String readInstallationFile(File installation) throws IOException {
        try (RandomAccessFile f = new RandomAccessFile(installation, "r")) {
            // The whole file is read. For a UUID this is 36 bytes.
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            // Both writing and reading use the platform default charset. The UUID text is ASCII,
            // so the round trip keeps it unchanged.
            return new String(bytes);
        }
    }

    private static void writeInstallationFile(File installation) throws IOException {
        try (FileOutputStream out = new FileOutputStream(installation)) {
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
        }
    }

    private static final String FILE_NAME = "com.quavaren.push.InstanceID";
    /**
     * volatile makes the value written inside the lock visible to threads on the unlocked fast
     * path.
     */
    private static volatile String identifier;
}
