package logging;

import timber.log.Timber;

/**
 * The app's error log calls, handed to the Timber trees that the Application plants.
 */
public final class ErrorLogger {

    /** A tree that the Application plants in Timber's forest. */
    public abstract static class Tree extends Timber.Tree {
    }

    /** Timber's forest: logging through it reaches every planted tree. */
    public static final Timber.Tree instance = Timber.Forest;

    private ErrorLogger() {
    }

    public static void d(Throwable throwable, String message) {
        Timber.d(throwable, message);
    }

    public static void logException(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void log(String message) {
        Timber.e(message);
    }

    public static void log(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void log(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }

    public static void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void logError(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }

    public static void logErrorMessage(Throwable throwable, String message) {
        Timber.e(throwable, message);
    }
}
