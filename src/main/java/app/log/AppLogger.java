package app.log;

import android.util.Log;

/**
 * Writes the app's log lines through android.util.Log under one tag.
 */
public class AppLogger {

    private static final String TAG = "AppLogger";

    /**
     * Without arguments the text is logged as it is, so a '%' in it (as in a JSON body) is not
     * read as a format.
     */
    public static void log(String format, Object... args) {
        Log.d(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void logError(Throwable throwable, String msg) {
        Log.e(TAG, msg, throwable);
    }
}
