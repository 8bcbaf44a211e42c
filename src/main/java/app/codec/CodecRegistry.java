/*
 * Builds one shared EncoderHolder when the class loads, with this class and EncodedModel both
 * mapped to the same DefaultEncoder instance.
 */
package app.codec;

import core.EncoderHolder;

import encoding.EncoderSetup;

public abstract class CodecRegistry {
    public static final EncoderHolder codec;

    static {
        EncoderSetup encoderSetup = new EncoderSetup();
        encoderSetup.registerEncoder(CodecRegistry.class, DefaultEncoder.INSTANCE);
        encoderSetup.registerEncoder(EncodedModel.class, DefaultEncoder.INSTANCE);

        codec = new EncoderHolder(encoderSetup, 10);
    }
}
