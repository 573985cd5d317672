package chappie.server;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.Test;

/** Starts the packaged program as its users do, with no overrides, then stops it. */
class LaunchIT {

    @Test
    void startsWithItsOwnSettingsAndStopsCleanly() throws Exception {
        // Runs on the same Java as the test; the jar must already be packaged.
        Process app = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-jar", "target/quarkus-app/quarkus-run.jar").redirectErrorStream(true).start();
        // Error output is merged, so every log line reaches this reader.
        BufferedReader out = new BufferedReader(new InputStreamReader(app.getInputStream()));
        try {
            // Bounds both start and stop, since readLine blocks on a hung process.
            assertTimeoutPreemptively(Duration.ofSeconds(60), () -> {
                String started = readUntil(out, "Installed features");
                assertTrue(started.contains("chappie-server 0.1.0 on JVM (powered by Quarkus 3.19.4)"), started);
                // Port 4315 and the profile come from the packaged settings alone.
                assertTrue(started.contains("Listening on: http://0.0.0.0:4315"), started);
                assertTrue(started.contains("Profile chappie activated."), started);
                // SIGTERM: Ctrl-C's SIGINT takes the same shutdown hook, but may be ignored by a background build
                app.toHandle().destroy();
                String stopped = readUntil(out, "stopped in");
                assertTrue(stopped.contains("chappie-server stopped in"), stopped);
            });
        } finally {
            // Killed before anything closes the reader: a read cut off by the timeout still holds its lock
            app.destroyForcibly();
        }
    }

    /**
     * Reads through the first line holding marker; at end of stream it returns all lines seen, so
     * the caller's assertion shows the whole log.
     */
    private static String readUntil(BufferedReader out, String marker) throws IOException {
        StringBuilder seen = new StringBuilder();
        for (String line = out.readLine(); line != null; line = out.readLine()) {
            seen.append(line).append('\n');
            if (line.contains(marker)) {
                break;
            }
        }
        return seen.toString();
    }
}
