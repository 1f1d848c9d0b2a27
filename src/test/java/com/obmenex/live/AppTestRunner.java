package com.obmenex.live;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import server.StubServer;

/**
 * Robolectric's runner, which first starts the stand-in backend (once per test JVM) and points the
 * app at it through {@code app.baseUrl}, before any application is created.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        synchronized (AppTestRunner.class) {
            if (System.getProperty("app.baseUrl") == null) {
                try {
                    System.setProperty("app.baseUrl", StubServer.start(0).baseUrl());
                } catch (IOException e) {
                    throw new InitializationError(e);
                }
            }
        }
    }
}
