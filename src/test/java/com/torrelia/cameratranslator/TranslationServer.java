/*
 * JUnit rule that runs the Python script as a child process sharing this JVM's console. before()
 * blocks until port 8765 accepts a connection, and after() kills the process.
 */
package com.torrelia.cameratranslator;

import java.net.Socket;

import org.junit.rules.ExternalResource;

/** Starts the translation stand-in (stubs/translate/server.py) on the port of R.string.translate_url. */
public final class TranslationServer extends ExternalResource {
    private Process process;

    @Override
    protected void before() throws Exception {
        process = new ProcessBuilder("python3", "stubs/translate/server.py", "8765").inheritIO().start();
        // Polls up to 100 times, 100 ms apart, which gives the server about ten seconds before the
        // rule fails.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", 8765)) {
                return;
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("translation server did not start");
    }

    @Override
    protected void after() {
        process.destroy();
        // Waiting for the exit lets the port free up before anything starts again.
        process.onExit().join();
    }
}
