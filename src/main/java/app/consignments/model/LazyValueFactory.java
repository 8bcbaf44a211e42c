/*
 * Returns, from a single Function0 implementation, values of unrelated kinds: kotlinx serializers
 * for several models, Method handles on SQLite session methods found by reflection, a new
 * OkHttpClient, constant flags and Unit. The two reflective kinds chain. Kind 11 starts from the
 * Method stored in SQLiteSessionReflection.threadSessionMethod and looks up beginTransaction on
 * that method's return type, so it yields null when the stored Method is null. Kinds 9 and 13
 * always throw. Every int outside 0 to 28 falls to the default branch and returns Unit.
 */
package app.consignments.model;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus;
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentType;
import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentDto;
import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentItemDto;
import com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentFilterDto;
import com.garbenia.scanner.features.payments.data.CapturePaymentResponse;
import com.garbenia.scanner.features.tax.data.model.TaxRate;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.BooleanCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;

import okhttp3.OkHttpClient;

import sqlite.SQLiteSessionReflection;

/**
 * One factory type serves many lazy values; kind, fixed at construction, picks which value invoke
 * returns. Every call builds its result again unless the callee caches it. The serializer kinds
 * give the plugin's serializers of the consignment, tax, feature and payment models (0-8, 12, 15).
 */
public final class LazyValueFactory implements Function0 {
    /**
     * Set once and never range-checked, so an unexpected value quietly returns Unit through the
     * default branch.
     */
    public final int kind;

    public LazyValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 5 and 7 return this same serializer and kind 6 the same one as kind 1;
                // each call asks the companion again.
                return ConsignmentStatus.Companion.serializer();
            case 1:
                return ConsignmentType.Companion.serializer();
            case 2:
                // ListSerializer wraps the element serializer so that a JSON array decodes into a
                // List of ConsignmentItemDto. A new wrapper is made on every invoke, and kinds 3,
                // 4 and 8 do the same for their own element types.
                return BuiltinSerializersKt.ListSerializer(ConsignmentItemDto.Companion.serializer());
            case 3:
                return BuiltinSerializersKt.ListSerializer(ConsignmentDto.Companion.serializer());
            case 4:
                return BuiltinSerializersKt.ListSerializer(CreateConsignmentFilterDto.Companion.serializer());
            case 5:
                return ConsignmentStatus.Companion.serializer();
            case 6:
                return ConsignmentType.Companion.serializer();
            case 7:
                return ConsignmentStatus.Companion.serializer();
            case 8:
                return BuiltinSerializersKt.ListSerializer(TaxRate.Companion.serializer());
            case 9:
                // Throws instead of returning, with a message naming the CompositionLocal that had
                // no value; kind 13 does the same for LocalLifecycleOwner.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 10:
                // Hidden SQLiteDatabase API, looked up reflectively; null when unavailable.
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    // setAccessible lets a later invoke reach the method whatever its declared
                    // access; if the lookup or this call throws, the catch turns it into null.
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 11:
                try {
                    // threadSessionMethod is read through getValue and may hold null, in which
                    // case this kind returns null without any further lookup.
                    Method sessionMethod = (Method) SQLiteSessionReflection.threadSessionMethod.getValue();
                    if (sessionMethod != null) {
                        Class<?> returnType = sessionMethod.getReturnType();
                        if (returnType != null) {
                            // The parameter types must match exactly (int,
                            // SQLiteTransactionListener, int, CancellationSignal); a mismatch
                            // throws NoSuchMethodException, which the catch maps to null. Unlike
                            // kind 10, the result is not made accessible here.
                            return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                    return null;
                } catch (Throwable ignored) {
                    return null;
                }
            case 12:
                // Serializer for Map<String, Boolean>, built from the builtin String and Boolean
                // serializers reached through their Kotlin companion objects.
                return BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE));
            case 13:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 14:
                return Boolean.TRUE;
            case 15:
                // Returns the serializers of the response's properties. The cast requires the
                // companion's serializer to be a GeneratedSerializer and throws ClassCastException
                // otherwise.
                return ((GeneratedSerializer) CapturePaymentResponse.Companion.serializer()).childSerializers();
            case 16:
                // Each call creates a new client with its own connection pool and dispatcher, so a
                // caller that wants one shared client must keep the result.
                return new OkHttpClient();
            case 17:
                return null;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                // Autoboxed to Integer because invoke returns Object.
                return 2;
            case 22:
                return androidx.compose.runtime.b_2.l(Boolean.FALSE);
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                // Reached by negative kinds and by any kind above 28.
                return Unit.INSTANCE;
        }
    }
}
