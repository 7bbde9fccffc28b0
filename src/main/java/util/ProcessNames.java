/*
 * Gets the current process name once and caches it in processName. The pid from Process.myPid() is
 * cached as well, and the name is the trimmed first line of /proc/<pid>/cmdline. A failed lookup
 * stores null, so the next call tries again.
 */
package util;

import android.os.StrictMode;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

public class ProcessNames {
    @Nullable
    public static String processName = null;
    public static int processId = 0;

    @Nullable
    public static String getProcessName() {
        if (processName == null) {
            // 0 means the pid has not been fetched yet.
            if (processId == 0) {
                processId = android.os.Process.myPid();
            }

            int pid = processId;
            String name = null;
            // Without a positive pid no path is built, and the name stays null.
            if (pid > 0) {
                BufferedReader bufferedReader = null;
                FileReader f;

                try {
                    StringBuilder stringBuilder = new StringBuilder(25);
                    stringBuilder.append("/proc/").append(pid).append("/cmdline");
                    String s = stringBuilder.toString();
                    // StrictMode is relaxed only while the file is opened. The finally block
                    // restores the previous policy even if opening throws.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

                    try {
                        f = new FileReader(s);
                        bufferedReader = new BufferedReader(f);
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }

                    String str = bufferedReader.readLine();
                    // An empty file makes readLine return null, and requireNonNull then throws
                    // NullPointerException, which the IOException handler below does not catch.
                    Objects.requireNonNull(str, "null reference");
                    // trim strips characters up to U+0020 from both ends, including the trailing
                    // NUL bytes in cmdline.
                    name = str.trim();
                } catch (IOException e) {
                    // the name stays unknown
                } finally {
                    // The reader is closed on every path, and errors from close are ignored.
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            processName = name;
        }

        return processName;
    }

    private ProcessNames() {
    }
}
