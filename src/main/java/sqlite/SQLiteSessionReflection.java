package sqlite;

import app.consignments.model.LazyValueFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The hidden SQLiteDatabase.getThreadSession method, looked up once on first use (null where it is missing). */
public final class SQLiteSessionReflection {
    public static final Lazy<Object> threadSessionMethod = LazyKt.lazy(new LazyValueFactory(10));

    private SQLiteSessionReflection() {
    }
}
