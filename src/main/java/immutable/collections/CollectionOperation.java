/*
 * Turns a collection and an int selector into a one-argument function: invoke hands the stored
 * collection and its argument to one of three static helpers and returns that helper's result.
 * Both fields are final, so one instance always runs the same operation.
 */
package immutable.collections;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

public final class CollectionOperation implements Function1 {
    public final Collection collection;
    public final int kind;

    public CollectionOperation(Collection collection, int n) {
        this.kind = n;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object o) {
        // kind selects which collection operation this function performs
        switch (kind) {
            case 0:
                return AbstractPersistentList.c(collection, o);
            case 1:
                return AbstractPersistentList.b(collection, o);
            // Any kind other than 0 or 1, negatives included, goes to PersistentVectorBuilder.a.
            default:
                return PersistentVectorBuilder.a(collection, o);
        }
    }
}
