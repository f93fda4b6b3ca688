package com.cyvonor.pay_center;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the app's server stand-in (stubs/server/server.py) on the port the strings name, for one test,
 * and reads the SMS codes it prints to its log.
 */
public class StandInServer extends ExternalResource {
    private static final int PORT = 8964;
    /**
     * For a line containing "SMS code for 13800138000: 1234", group 1 is the phone and group 2 the
     * code; find allows other text around it.
     */
    private static final Pattern SMS = Pattern.compile("SMS code for (\\d+): (\\d+)");
    /**
     * Concurrent because the reader thread writes while the test thread removes.
     */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private Process process;

    @Override
    protected void before() throws Exception {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    public void start() throws Exception {
        // A server that is already running would log its codes elsewhere, so smsCode could never
        // read them.
        if (answers()) {
            throw new IllegalStateException("port " + PORT + " already answers: stop that server, the tests start their own");
        }
        Process started = new ProcessBuilder("python3", "stubs/server/server.py", String.valueOf(PORT))
                .redirectErrorStream(true).start();
        // The lambda reads the local, so a later start that replaces the field keeps each reader
        // on its own process.
        process = started;
        Thread reader = new Thread(() -> {
            try (BufferedReader log = new BufferedReader(new InputStreamReader(started.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = log.readLine()) != null; ) {
                    System.out.println("[server] " + line);
                    Matcher sms = SMS.matcher(line);
                    if (sms.find()) {
                        codes.put(sms.group(1), sms.group(2));
                    }
                }
            } catch (IOException ignored) {
            }
        });
        // A daemon thread, so it cannot keep the JVM alive after the tests.
        reader.setDaemon(true);
        reader.start();
        // At most 200 waits of 50 ms, about 10 s.
        for (int i = 0; i < 200 && !answers(); i++) {
            Thread.sleep(50);
        }
        assertTrue("the server stand-in did not start", answers());
    }

    public void stop() {
        if (process != null) {
            process.destroy();
            try {
                // Waits for exit so that a following start, which refuses a port that answers,
                // does not find the old server still running.
                process.waitFor();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that waitFor cleared.
                Thread.currentThread().interrupt();
            }
            process = null;
        }
    }

    /** The code the server logged for this phone, once. */
    public String smsCode(String phone) {
        String[] code = new String[1];
        // remove hands each code out once; a second call waits for a new log line or times out
        // after 10 s.
        await(() -> (code[0] = codes.remove(phone)) != null);
        return code[0];
    }

    /** Runs the main looper (where Retrofit answers) until done holds, for at most 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the looper before every check because the replies being waited for are posted
            // to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean answers() {
        try (Socket socket = new Socket()) {
            // Connects with a 200 ms timeout, and any IOException counts as the port not
            // answering.
            socket.connect(new InetSocketAddress("127.0.0.1", PORT), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
