/*
 * Starts the process and hands control to EngineOp. It records the JVM process id, picks a logging
 * mode from command-line flags and switches logging to a file. It exits early if another instance
 * is detected, then reads branch and build from a version.txt resource on the system class loader.
 * Finally it runs EngineOp.main_op until that returns, and the static fields expose the
 * configuration paths, version and PID that main fills in.
 */
package com.velrino.ISE.Engine;

import com.velrino.ISE.GatheringManager.Utils.Utilities;
import com.velrino.ISE.Logging.CPLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.net.URLClassLoader;

public class EngineMain {
    /**
     * PATH_ISE_SERVERS_CFG_FILE and PATH_QUERY_POOLS are concatenated from this value once, during
     * class initialization, so reassigning it later does not change them.
     */
    public static String PATH_CONF_DIR = "C:/ProgramData/CheckPoint/IdentityCollector/";
    public static String PATH_ISE_SERVERS_CFG_FILE = PATH_CONF_DIR + "MapIseServers.cfg";
    public static String PATH_QUERY_POOLS = PATH_CONF_DIR + "DomainControllersProfiles.cfg";

    /**
     * These keep their defaults unless a line of version.txt is read; PID is filled from the
     * runtime name at the start of main.
     */
    public static String build = "0";
    public static String branch = "branch";
    public static String PID = "0";
    private static final String CN = "EngineMain";

    public static void main(String[] args) {
        String FN = "main";

        // The runtime name is split on '@' and only the part before the first '@' is kept, so a
        // name like 4321@host gives PID "4321".
        String PidStr = ManagementFactory.getRuntimeMXBean().getName();
        String[] data = PidStr.split("@");
        EngineMain.PID = data[0];

        CPLogger.RedirectMode debugMode = CPLogger.RedirectMode.REDIRECT;
        final boolean debugEnabled = true;

        CPLogger.initLoggingConfiguration();

        ///////////////////// CMD Args Handling /////////////////////

        for (int i = 0; i < args.length; i++) {
            if (args[i].charAt(0) == '-') {
                if (args[i].length() < 2) {
                    throw new IllegalArgumentException("Not a valid argument: " + args[i]);
                }
                if (args[i].charAt(1) == 'd') {
                    debugMode = CPLogger.RedirectMode.DUPLICATE;
                } else if (args[i].charAt(1) == 'f') {
                    debugMode = CPLogger.RedirectMode.FILTER;
                } else if (args[i].charAt(1) == 's') {
                    debugMode = CPLogger.RedirectMode.DISABLED;
                } else {
                    throw new IllegalArgumentException("Not a valid argument: " + args[i]);
                }
            }
        }

        CPLogger.cpLog(CN, FN, "debug mode is " + debugMode);

        CPLogger.changeOutputToLogFile("C:\\Windows\\Temp\\", debugMode);

        CPLogger.cpLog(CN, FN, 0);

        CPLogger.cpLog(CN, FN, "starting new PID: " + ManagementFactory.getRuntimeMXBean().getName());

        /////////////////////////// verify if extension is not running /////////////////////////////////

        try {
            // If the check itself throws, the error is only logged and startup carries on as if no
            // other instance were running.
            if (Utilities.extensionAlreadyRunning()) {
                CPLogger.cpLog(CN, FN, "ISE extension is already running, will no start a new instance");
                System.exit(0);
                return;
            }
        } catch (Exception e) {
            CPLogger.cpLog(CN, FN, "failed to check if there is a another extension running");

            e.printStackTrace();
        }

        /////////////////////////// extract version from class path /////////////////////////////////

        try {
            ClassLoader cl = ClassLoader.getSystemClassLoader();
            String ClassPath = "";

            // The cast throws ClassCastException when the system loader is not a URLClassLoader;
            // the outer catch then logs the Java version, and branch and build keep their
            // defaults.
            URL[] urls = ((URLClassLoader) cl).getURLs();
            for (URL url : urls) {
                ClassPath = ClassPath + url.getFile() + '\n';
            }
            CPLogger.cpLog(CN, FN, "classpath:\n " + ClassPath);

            CPLogger.cpLog(CN, FN, "PATH_ISE_SERVERS_CFG_FILE = " + EngineMain.PATH_ISE_SERVERS_CFG_FILE);

            InputStream in = cl.getResourceAsStream("version.txt");
            if (null != in) {
                BufferedReader input = new BufferedReader(new InputStreamReader(in));

                if (null != input) {
                    String line;
                    try {
                        // Every line overwrites branch and build, so the last line wins: "rel-57"
                        // yields branch "rel" and build "57". A line without '-' throws
                        // ArrayIndexOutOfBoundsException to the outer catch after branch has
                        // already been set, and the finally block still closes the reader.
                        while ((line = input.readLine()) != null) {
                            String[] buildInfo = line.split("-");
                            EngineMain.branch = buildInfo[0];
                            EngineMain.build = buildInfo[1];
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        input.close();
                    }
                } else {
                    CPLogger.cpLog(CN, FN, "failed to open input");
                }
            } else {
                CPLogger.cpLog(CN, FN, "failed to open stream");
            }

            CPLogger.cpLog(CN, FN, "ISE extension details: version = " + EngineMain.branch + ", build = " + EngineMain.build);
        } catch (Exception e) {
            CPLogger.cpLog(CN, FN, "Could not get the branch and build number with this java version " + System.getProperty("java.version"));
        }

        ///////////////////////////////////////////////////////////////////////////////////////////////

        // Init EngineOp class //

        CPLogger.cpLog(CN, FN, "Creating a new EngineOp...");
        // main_op runs the command loop on this thread, so the closing log lines are written only
        // once it returns.
        EngineOp eOp = new EngineOp();
        CPLogger.cpLog(CN, FN, "EngineOp created!");

        // Call main operator //

        eOp.main_op();

        CPLogger.cpLog(CN, FN, "Program finished successfully!");
        CPLogger.cpLog(CN, FN, "stopping PID: " + ManagementFactory.getRuntimeMXBean().getName());
        CPLogger.cpLog(CN, FN, 1);
    }
}
