/*
 * Lets tests play the service side of the engine's pipe. socat creates a pseudo-terminal linked
 * under the pipe's name inside a run folder, and the engine runs with that folder as its working
 * directory. The test writes to socat's stdin. A daemon thread splits socat's stdout into Fwset
 * messages and queues them, and await takes them out by type. start launches socat before the
 * engine so the pipe exists when the engine opens it; close ends the engine first, then socat.
 */
package com.velrino.ISE.Engine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import com.velrino.infrastructure.Fwset.Fwset;

/**
 * The service's end of the pipe for tests: socat makes the pipe's name a pseudo-terminal in a
 * working directory, and the program runs there as its service starts it.
 */
public class ServiceRun implements AutoCloseable {
    /**
     * The run folder, working directory of both socat and the engine.
     */
    public final File dir;
    public final File conf;
    private Process socat;
    public Process engine;
    private OutputStream toEngine;
    /**
     * Filled by the reader thread and emptied by await, both under this list's monitor. A message
     * stays until some await takes its type, so messages of other types are kept in arrival order.
     */
    private final List<Fwset> fromEngine = new ArrayList<>();

    public ServiceRun(File dir) throws IOException {
        this.dir = dir;
        this.conf = new File(dir, EngineMain.PATH_CONF_DIR);
        conf.mkdirs();
    }

    /**
     * Resolved against the current working directory when basedir is unset.
     */
    public static final String STUBS = System.getProperty("basedir", ".") + "/stubs/";

    /**
     * Made absolute so the path stays valid for processes started with another working directory;
     * run folders are never removed here.
     */
    public static File newDir() throws IOException {
        File base = new File("runs");
        base.mkdirs();
        return Files.createTempDirectory(base.toPath(), "run").toFile().getAbsoluteFile();
    }

    /** The ISE stand-in's certificates, made by its script into the folder. */
    public static void makeCerts(File certs) throws Exception {
        certs.mkdirs();
        Process p = new ProcessBuilder("bash", STUBS + "ise/make-certs.sh", certs.getPath())
                .redirectErrorStream(true).redirectOutput(new File(certs, "make-certs.out")).start();
        // A nonzero exit fails the test and points at the script's captured output.
        if (p.waitFor() != 0) throw new AssertionError("make-certs.sh failed, see " + certs + "/make-certs.out");
    }

    public void writeConf(String name, String text) throws IOException {
        Files.write(new File(conf, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Replaces any file of that name, so it also undoes an earlier writeConf.
     */
    public void copyConf(String name) throws IOException {
        Files.copy(Paths.get(STUBS + "service", name), new File(conf, name).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    public ServiceRun start(String... flags) throws Exception {
        startService();
        engine = startEngine(flags);
        return this;
    }

    /** Ends the service's end of the pipe and opens it again; the program reconnects within 10 s. */
    public void restartService() throws Exception {
        // The old socat is waited for before a new one recreates the link.
        socat.destroyForcibly().waitFor();
        startService();
    }

    private void startService() throws Exception {
        // The Java literal yields \\.\pipe\ISE_EXT_SERVICE_PIPE, an ordinary file name in the run
        // folder. Each backslash is doubled in the socat address so socat reads it as a literal
        // character. The rawer option passes bytes unchanged without echo.
        String pipe = "\\\\.\\pipe\\ISE_EXT_SERVICE_PIPE";
        socat = new ProcessBuilder("socat", "PTY,link=" + pipe.replace("\\", "\\\\") + ",rawer", "STDIO")
                .directory(dir).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Waits up to 100 × 50 ms = 5 s for the link, then goes on whether or not it appeared.
        for (int i = 0; i < 100 && !new File(dir, pipe).exists(); i++) Thread.sleep(50);
        toEngine = socat.getOutputStream();
        Thread reader = new Thread(() -> read(socat.getInputStream()));
        // A daemon thread does not keep the JVM alive when a test ends.
        reader.setDaemon(true);
        reader.start();
    }

    public Process startEngine(String... flags) throws IOException {
        // Uses surefire's test class path when present, so the engine sees the same classes as the
        // test.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        java.util.List<String> cmd = new java.util.ArrayList<>(java.util.Arrays.asList(
                System.getProperty("java.home") + "/bin/java", "-cp", cp, "com.velrino.ISE.Engine.EngineMain"));
        cmd.addAll(java.util.Arrays.asList(flags));
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File(dir, "engine.out")));
        // the registry's stand-in answers from registry.values in the run folder; without it, the defaults
        pb.environment().put("PATH", new File(STUBS + "registry").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
        // Output is appended to engine.out, which output() rereads on each call.
        return pb.start();
    }

    /** Splits what the program writes into messages at the outer closing parenthesis. */
    private void read(InputStream in) {
        StringBuilder msg = new StringBuilder();
        int depth = 0;
        boolean quoted = false;
        try {
            for (int c; (c = in.read()) != -1; ) {
                msg.append((char) c);
                // Parentheses inside double quotes are not counted. For example, (:T (8) :M ("a
                // (b")) reaches depth 2 twice, skips the quoted '(' and emits one message at the
                // final ')'.
                if (c == '"') quoted = !quoted;
                else if (!quoted && c == '(') depth++;
                else if (!quoted && c == ')' && --depth == 0) {
                    synchronized (fromEngine) {
                        fromEngine.add(Fwset.fromString(msg.toString()));
                        fromEngine.notifyAll();
                    }
                    // Text after a message's closing parenthesis, such as line breaks, starts the
                    // next message's buffer.
                    msg.setLength(0);
                }
            }
        } catch (IOException e) {
            // socat ended
        }
    }

    public void send(String fwsetText) throws IOException {
        toEngine.write(fwsetText.getBytes(StandardCharsets.UTF_8));
        // Flushed so the engine sees the message at once rather than when the stream fills.
        toEngine.flush();
    }

    public void sendCommand(String name) throws IOException {
        // The command text is the file stubs/service/<name>.fwset, sent unchanged.
        send(new String(Files.readAllBytes(Paths.get(STUBS + "service", name + ".fwset")), StandardCharsets.UTF_8));
    }

    /** The first message of the given type not taken yet; it is taken. */
    public Fwset await(int type, long seconds) throws InterruptedException {
        // The deadline is fixed once, so wakeups for messages of other types do not extend the
        // wait.
        long end = System.currentTimeMillis() + seconds * 1000;
        synchronized (fromEngine) {
            for (long left; ; ) {
                for (Fwset msg : fromEngine) {
                    // A message without a Type never matches, since Integer.equals(null) is false.
                    if (Integer.valueOf(type).equals(msg.getInteger("Type"))) {
                        // Removing inside the loop is safe only because the method returns at
                        // once.
                        fromEngine.remove(msg);
                        return msg;
                    }
                }
                // Breaking at zero or less also avoids wait(0), which would wait without limit.
                if ((left = end - System.currentTimeMillis()) <= 0) break;
                fromEngine.wait(left);
            }
        }
        throw new AssertionError("no message of type " + type + " within " + seconds + " s");
    }

    public String output() throws IOException {
        File out = new File(dir, "engine.out");
        return out.exists() ? new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Override
    public void close() throws Exception {
        // Each process is waited for after being killed, engine first.
        if (engine != null) engine.destroyForcibly().waitFor();
        if (socat != null) socat.destroyForcibly().waitFor();
    }
}
