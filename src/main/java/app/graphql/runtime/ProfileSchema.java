/*
 * Builds two static field lists once, when the class loads: one for a contact object and one for a
 * profile object. Each entry is a Field2 made of a name, a type and three further lists. All five
 * contact entries are StringScalar fields with no non-null wrapper. The profile list places the
 * contact list inside its "contact" entry, so code that walks profileFields reaches the contact
 * fields through that one entry.
 */
package app.graphql.runtime;

import app.helpers.ValueHelpers;

import com.stripe.bbpos.sdk.TypeHelpers;

import java.util.List;

import kotlin.collections.CollectionsKt;

import compiled.Field2;

import api.schema.ContactType;
import api.schema.StringScalar;
import api.schema.TimestampScalar;

public abstract class ProfileSchema {
    /**
     * Five contact entries, in order: email, phone, mobile, fullPostalAddress,
     * fullPhysicalAddress.
     */
    public static final List<Field2> contactFields;
    /**
     * Five profile entries: contact, firstName, lastName, code and deletedAt.
     */
    public static final List<Field2> profileFields;

    static {
        // This must be assigned before profileFields. The "contact" entry there reads
        // contactFields twice, and with the order swapped it would read null.
        contactFields = CollectionsKt.listOf(
            new Field2(
                "email",
                StringScalar.type,
                ValueHelpers.emptyConditions("email", "name", "type", StringScalar.type),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()
            ),
            new Field2(
                "phone",
                StringScalar.type,
                ValueHelpers.emptyConditions("phone", "name", "type", StringScalar.type),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()
            ),
            new Field2(
                "mobile",
                StringScalar.type,
                ValueHelpers.emptyConditions("mobile", "name", "type", StringScalar.type),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()
            ),
            new Field2(
                "fullPostalAddress",
                StringScalar.type,
                ValueHelpers.emptyConditions("fullPostalAddress", "name", "type", StringScalar.type),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()
            ),
            new Field2(
                "fullPhysicalAddress",
                StringScalar.type,
                ValueHelpers.emptyConditions("fullPhysicalAddress", "name", "type", StringScalar.type),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()
            )
        );
        // Only "contact" and "code" use non-null types, and only those two pass an empty third
        // list where the others pass emptyConditions. Only "contact" has non-empty fourth and
        // fifth lists. "deletedAt" is the only TimestampScalar field.
        profileFields = CollectionsKt.listOf(
            new Field2(
                "contact",
                TypeHelpers.toNonNullType("contact", "name", "type", ContactType.type),
                CollectionsKt.emptyList(),
                ValueHelpers.emptyArguments("selections", contactFields),
                contactFields
            ),
            new Field2(
                "firstName",
                StringScalar.type,
                ValueHelpers.emptyConditions("firstName", "name", "type", StringScalar.type),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()
            ),
            new Field2(
                "lastName",
                StringScalar.type,
                ValueHelpers.emptyConditions("lastName", "name", "type", StringScalar.type),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()
            ),
            new Field2(
                "code",
                ValueHelpers.toNonNullType("code", "name", "type", StringScalar.type),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()
            ),
            new Field2(
                "deletedAt",
                TimestampScalar.type,
                ValueHelpers.emptyConditions("deletedAt", "name", "type", TimestampScalar.type),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()
            )
        );
    }
}
