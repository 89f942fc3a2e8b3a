// Stand-in for Firebase's app object: the in-memory database of this folder needs no setup.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
