// Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection
// (com.google.firebase:firebase-perf), which the package registry does not serve.
// The real class wraps a connection to time it; this one hands it back unchanged.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.net.URL;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection itself, so callers cast it to the type they opened. */
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }

    /** Same as {@link URL#getContent()}. */
    public static Object getContent(URL url) throws IOException {
        return url.getContent();
    }
}
