// Stands for Firebase's com.google.firebase.database.Query (firebase-database, not served): a
// location whose value can be listened to.
package com.google.firebase.database;

public class Query {
    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Reports the current value at once and again after every change under this location. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        listener.onDataChange(database.snapshot(path));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(database.snapshot(path));
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }
}
