/*
 * Static logging shared by the whole program. Every line goes through the synchronized
 * cpLog(String, String, String), which writes a timestamp, the thread name, and the class and
 * method names to the current stream, or nothing when that stream is null. The int overload turns
 * 0 into "enter" and any other value into "exit".
 */
package com.velrino.ISE.Logging;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The program's log. Lines go to standard output until changeOutputToLogFile picks the output:
 * REDIRECT sends them (and System.out and System.err) to the log file, DUPLICATE to the log file
 * and the console, FILTER to the log file without the method entry and exit lines, DISABLED nowhere.
 */
public class CPLogger {
    public enum RedirectMode { REDIRECT, DUPLICATE, FILTER, DISABLED }

    public static final String LOG_FILENAME = "IseExtension.log";

    /**
     * Null means no output; changeOutputToLogFile sets it to null for DISABLED, and
     * initLoggingConfiguration puts System.out back.
     */
    private static PrintStream out = System.out;
    private static RedirectMode mode = RedirectMode.REDIRECT;

    public static synchronized void initLoggingConfiguration() {
        if (out == null) {
            out = System.out;
        }
    }

    /**
     * The mode changes before the file is opened, so if opening fails the new mode holds while
     * lines keep going to the old stream.
     */
    public static synchronized void changeOutputToLogFile(String folder, RedirectMode redirectMode) {
        mode = redirectMode;
        if (redirectMode == RedirectMode.DISABLED) {
            out = null;
            return;
        }
        final PrintStream console = System.out;
        try {
            // The folder is joined without a separator, so "logs/" gives "logs/IseExtension.log";
            // true appends to an existing file.
            final OutputStream file = new FileOutputStream(folder + LOG_FILENAME, true);
            OutputStream target = file;
            if (redirectMode == RedirectMode.DUPLICATE) {
                target = new OutputStream() {
                    public void write(int b) throws IOException { file.write(b); console.write(b); }
                    public void write(byte[] b, int off, int len) throws IOException { file.write(b, off, len); console.write(b, off, len); }
                    public void flush() throws IOException { file.flush(); console.flush(); }
                };
            }
            // With autoflush on, each println is written out at once.
            out = new PrintStream(target, true, "UTF-8");
            if (redirectMode == RedirectMode.REDIRECT) {
                System.setOut(out);
                System.setErr(out);
            }
        } catch (IOException e) {
            cpLog("CPLogger", "changeOutputToLogFile", "cannot open the log file in " + folder + ": " + e);
        }
    }

    public static void cpLog(String CN, String FN, int enterExit) {
        if (mode == RedirectMode.FILTER) {
            return;
        }
        // Any nonzero value is logged as exit.
        cpLog(CN, FN, enterExit == 0 ? "enter" : "exit");
    }

    public static synchronized void cpLog(String CN, String FN, String msg) {
        if (out != null) {
            out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " ["
                    + Thread.currentThread().getName() + "] " + CN + "." + FN + ": " + msg);
        }
    }
}
