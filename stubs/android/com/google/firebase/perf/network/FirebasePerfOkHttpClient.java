// Stand-in for Firebase Performance Monitoring's FirebasePerfOkHttpClient
// (com.google.firebase:firebase-perf), which the package registry does not serve.
// The real class times the call; this one only runs it.
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    /** Same as {@link Call#execute()}. */
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
