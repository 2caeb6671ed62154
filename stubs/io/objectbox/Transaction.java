// Stands for ObjectBox's io.objectbox.Transaction (objectbox-java): the transaction a Cursor
// writes in. In this in-memory replacement the store's lock is the transaction.
package io.objectbox;

public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
