package org.drarator.admin.somayya.utils;

/**
 * This class holds all the constants for messaging
 */
public interface ApplicationConstants {

    /**
     * Interface fields are implicitly public static final; implementers inherit these names.
     */
    public static final String APP_SERVER_URL = "http://www.app-server.example/messaging_insertuser.php";
    // Google Project Number
    public static final String GOOGLE_PROJ_ID = "YOUR_GOOGLE_PROJECT_ID";
    // Message Key
    public static final String MSG_KEY = "m";

}
