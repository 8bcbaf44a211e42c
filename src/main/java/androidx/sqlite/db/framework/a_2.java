/*
 * Bridges Android's SQLiteOpenHelper lifecycle to a SupportSQLiteOpenHelper.Callback: each
 * framework hook wraps the raw SQLiteDatabase in a FrameworkSQLiteDatabase and passes it on, and
 * the wrapper is kept in a shared holder so consecutive hooks on the same database reuse one
 * wrapper.
 */
package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.workmodel.ReferenceHolder;

/**
 * Shrunk name of FrameworkSQLiteOpenHelper.OpenHelper: the framework helper that hands each
 * lifecycle call to the support callback, with the database wrapped once and kept in the holder.
 */
public class a_2 extends SQLiteOpenHelper {
    private final ReferenceHolder dbRef;
    private final SupportSQLiteOpenHelper.Callback callback;
    public final boolean allowDataLossOnRecovery;

    public a_2(Context context, String name, ReferenceHolder dbRef, SupportSQLiteOpenHelper.Callback callback,
               boolean allowDataLossOnRecovery) {
        // The schema version comes from the callback, so the framework chooses between onCreate,
        // onUpgrade and onDowngrade by comparing it with the stored version.
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    private FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        Object held = dbRef.value;
        // Reuse only when the held wrapper wraps this exact database; any other value, including
        // null, is replaced by a new wrapper.
        if (held instanceof FrameworkSQLiteDatabase && ((FrameworkSQLiteDatabase) held).isDelegate$sqlite_framework(db)) {
            return (FrameworkSQLiteDatabase) held;
        }
        FrameworkSQLiteDatabase wrapped = new FrameworkSQLiteDatabase(db);
        dbRef.value = wrapped;
        return wrapped;
    }

    @Override public void onConfigure(SQLiteDatabase db) { callback.onConfigure(wrap(db)); }
    @Override public void onCreate(SQLiteDatabase db) { callback.onCreate(wrap(db)); }
    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }
    @Override public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrap(db), oldVersion, newVersion);
    }
    @Override public void onOpen(SQLiteDatabase db) { callback.onOpen(wrap(db)); }
}
