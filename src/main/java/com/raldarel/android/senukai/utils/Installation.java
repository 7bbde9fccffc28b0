/*
 * Gives the app a stable installation id: a random UUID written once to a file named INSTALLATION,
 * then read back and kept in memory for the rest of the process. id() looks for the file first and
 * creates it when it is missing; longID() turns the same id into a long. Both methods are
 * synchronized on the class, so two concurrent callers cannot create two ids.
 */
package com.raldarel.android.senukai.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class Installation {

    /**
     * Stays null after any failure, so each later call tries the file again.
     */
    public static String installationId = null;

    public synchronized static String id(Context context) {
        if (installationId == null) {
            File installation = getDir(context, false);
            try {
                if (installation != null) {
                    if (!installation.exists()) {
                        installation = getDir(context, true);
                        writeInstallationFile(installation);
                    }
                    // The id is read back even right after writing, so the cached value is always
                    // the exact content of the file.
                    installationId = readInstallationFile(installation);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return installationId;
    }

    /**
     * Both external branches build the same path. The result is therefore the shared-storage file
     * whenever storage is at least readable, and the app's private files directory otherwise.
     */
    private static File getDir(Context context, boolean externalWrite) {
        File dir;
        if (externalWrite && isExternalStorageWritable()) {
            dir = new File(Environment.getExternalStorageDirectory(), "INSTALLATION");
        } else if (isExternalStorageReadable()) {
            dir = new File(Environment.getExternalStorageDirectory(), "INSTALLATION");
        } else {
            dir = new File(context.getFilesDir(), "INSTALLATION");
        }

        return dir;
    }

    private static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) ||
            Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    private static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        try {
            // Reads the whole file and decodes it with the platform default charset, the same
            // charset writeInstallationFile uses to encode it.
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return new String(bytes);
        } finally {
            f.close();
        }
    }

    public static synchronized long longID(Context context) {
        // BigInteger keeps only the low 64 bits, so the result depends on the last 8 bytes of the
        // id string. A null id, when the file can't be read or written, gives 0, which no UUID
        // string's bytes give, and the next call tries the file again.
        final String id = id(context);
        return id != null ? ByteUtils.byteArrayToLong(id.getBytes()) : 0;
    }

    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        try {
            // A random UUID string is 36 characters long.
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
        } finally {
            out.close();
        }
    }
}
