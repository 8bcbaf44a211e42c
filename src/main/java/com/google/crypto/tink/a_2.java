/*
 * Acts as one object for five Tink plug-in interfaces, with the integer code fixed at construction
 * picking which key or parameters handler each call delegates to. Codes 0 to 16 pick a primitive
 * factory for signatures, MAC, AEAD, streaming AEAD, hybrid encryption or PRF keys. Codes 18 to 25
 * pick proto serialization or parsing for AES-CTR-HMAC-AEAD and AES-EAX, while any other code
 * reaching a serialization method falls back to the AES-GCM handler. An instance is therefore
 * registered under the one interface its code belongs to; each method casts its argument to the
 * class its branch expects and throws ClassCastException on any other.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.internal.AesCtrHmacAeadProtoSerialization;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization;
import com.google.crypto.tink.aead.subtle.AesGcmSiv;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.hybrid.HpkePrivateKey;
import com.google.crypto.tink.hybrid.HpkePublicKey;
import com.google.crypto.tink.hybrid.internal.HpkeDecrypt;
import com.google.crypto.tink.hybrid.internal.HpkeEncrypt;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.subtle.AesCtrHmacStreaming;
import com.google.crypto.tink.subtle.AesEaxJce;
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridDecrypt;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridEncrypt;
import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;
import com.google.crypto.tink.subtle.RsaSsaPkcs1VerifyJce;
import com.google.crypto.tink.subtle.RsaSsaPssSignJce;
import com.google.crypto.tink.subtle.RsaSsaPssVerifyJce;

import java.security.GeneralSecurityException;

public final class a_2 implements PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction {
    /**
     * Handler code; the same value is read by all five interface methods, though each gives
     * meaning only to its own range.
     */
    public final int a;

    /**
     * Any integer is accepted; a code outside a method's listed cases takes that method's default
     * branch.
     */
    public a_2(int value) {
        this.a = value;
    }

    /**
     * Builds the primitive for the key by delegating to the static factory chosen by the code;
     * factory errors propagate as GeneralSecurityException.
     */
    public final Object constructPrimitive(Key paramKey) throws GeneralSecurityException {
        switch (this.a) {
            // Any code not listed here, for example 17 or 21, builds an HKDF PRF, so the key must
            // then be an HkdfPrfKey.
            default:
                return ConfigurationV0.b((HkdfPrfKey) paramKey);
            case 16:
                return ConfigurationV0.f((AesCmacPrfKey) paramKey);
            case 15:
                return HpkeDecrypt.create((HpkePrivateKey) paramKey);
            case 14:
                return HpkeEncrypt.create((HpkePublicKey) paramKey);
            case 13:
                return EciesAeadHkdfHybridDecrypt.create((EciesPrivateKey) paramKey);
            case 12:
                return EciesAeadHkdfHybridEncrypt.create((EciesPublicKey) paramKey);
            case 11:
                return AesGcmHkdfStreaming.create((AesGcmHkdfStreamingKey) paramKey);
            case 10:
                return AesCtrHmacStreaming.create((AesCtrHmacStreamingKey) paramKey);
            case 9:
                return ConfigurationV0.d((XChaCha20Poly1305Key) paramKey);
            case 8:
                return ConfigurationV0.c((AesSivKey) paramKey);
            case 7:
                return ConfigurationV0.e((ChaCha20Poly1305Key) paramKey);
            // Codes 5 and 6 call the AES-EAX and AES-GCM-SIV factories directly, while several
            // neighbouring codes go through ConfigurationV0 helpers instead.
            case 6:
                return AesGcmSiv.create((AesGcmSivKey) paramKey);
            case 5:
                return AesEaxJce.create((AesEaxKey) paramKey);
            case 4:
                return ConfigurationV0.a((AesCmacKey) paramKey);
            case 3:
                return RsaSsaPssVerifyJce.create((RsaSsaPssPublicKey) paramKey);
            case 2:
                return RsaSsaPssSignJce.create((RsaSsaPssPrivateKey) paramKey);
            case 1:
                return RsaSsaPkcs1VerifyJce.create((RsaSsaPkcs1PublicKey) paramKey);
            // Codes 0 to 3 cover RSA signing and verifying: even codes take a private key and
            // sign, odd codes take a public key and verify.
            case 0:
                return RsaSsaPkcs1SignJce.create((RsaSsaPkcs1PrivateKey) paramKey);
        }
    }

    /**
     * Parses a stored key; the argument must be a ProtoKeySerialization, and the access object is
     * passed on for the handler to check.
     */
    public final Key parseKey(Serialization paramSerialization, SecretKeyAccess paramSecretKeyAccess) throws GeneralSecurityException {
        switch (this.a) {
            case 21:
                return AesCtrHmacAeadProtoSerialization.d((ProtoKeySerialization) paramSerialization, paramSecretKeyAccess);
            case 25:
                return AesEaxProtoSerialization.c((ProtoKeySerialization) paramSerialization, paramSecretKeyAccess);
            // Any code other than 21 or 25, such as 0, parses the key as an AES-GCM key.
            default:
                return AesGcmProtoSerialization.d((ProtoKeySerialization) paramSerialization, paramSecretKeyAccess);
        }
    }

    /**
     * Parses stored parameters; code 19 gives AES-CTR-HMAC-AEAD, code 23 gives AES-EAX, and any
     * other code gives AES-GCM.
     */
    public final Parameters parseParameters(Serialization paramSerialization) throws GeneralSecurityException {
        switch (this.a) {
            case 19:
                return AesCtrHmacAeadProtoSerialization.a((ProtoParametersSerialization) paramSerialization);
            case 23:
                return AesEaxProtoSerialization.a((ProtoParametersSerialization) paramSerialization);
            default:
                return AesGcmProtoSerialization.b((ProtoParametersSerialization) paramSerialization);
        }
    }

    /**
     * Serializes a key to its proto form; code 20 expects an AesCtrHmacAeadKey, code 24 an
     * AesEaxKey, and any other code an AesGcmKey.
     */
    public final Serialization serializeKey(Key paramKey, SecretKeyAccess paramSecretKeyAccess) throws GeneralSecurityException {
        switch (this.a) {
            case 20:
                AesCtrHmacAeadKey aesCtrHmacAeadKey = (AesCtrHmacAeadKey) paramKey;
                return AesCtrHmacAeadProtoSerialization.c(aesCtrHmacAeadKey, paramSecretKeyAccess);
            case 24:
                AesEaxKey aesEaxKey = (AesEaxKey) paramKey;
                return AesEaxProtoSerialization.b(aesEaxKey, paramSecretKeyAccess);
            default:
                AesGcmKey aesGcmKey = (AesGcmKey) paramKey;
                return AesGcmProtoSerialization.c(aesGcmKey, paramSecretKeyAccess);
        }
    }

    /**
     * Serializes parameters to their proto form; code 18 is AES-CTR-HMAC-AEAD, code 22 is AES-EAX,
     * and any other code is AES-GCM, so a code from another method's range, such as 19, is treated
     * as AES-GCM here.
     */
    public final Serialization serializeParameters(Parameters paramParameters) throws GeneralSecurityException {
        switch (this.a) {
            case 18:
                AesCtrHmacAeadParameters aesCtrHmacAeadParameters = (AesCtrHmacAeadParameters) paramParameters;
                return AesCtrHmacAeadProtoSerialization.b(aesCtrHmacAeadParameters);
            case 22:
                AesEaxParameters aesEaxParameters = (AesEaxParameters) paramParameters;
                return AesEaxProtoSerialization.d(aesEaxParameters);
            default:
                AesGcmParameters aesGcmParameters = (AesGcmParameters) paramParameters;
                return AesGcmProtoSerialization.a(aesGcmParameters);
        }
    }
}
