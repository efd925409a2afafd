package com.solnenix.videoline.manage;

/**
 * App-wide settings.
 */
public class AppConfig {

    /**
     * Base address of the API server, read from this one place. The system property "api.url"
     * points it at another machine; the default is the server replacement on this machine.
     */
    public static String MAIN_URL = System.getProperty("api.url", "http://localhost:8080");
}
