/*
 * Stand-in for Firebase Instance ID, served only as AndroidX builds that clash with support library
 * 28. There is no Firebase server here, so no token is ever given.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
