package com.google.zxing.datamatrix.encoder;

/** Opens ZXing's package-private Data Matrix look-ahead test to the shrunk encoders (r2.d_2.n, g, h). */
public final class LookAhead {
    private LookAhead() {
    }

    public static int test(CharSequence message, int start, int currentMode) {
        return HighLevelEncoder.lookAheadTest(message, start, currentMode);
    }

    public static boolean isDigit(char ch) {
        return HighLevelEncoder.isDigit(ch);
    }

    public static boolean isExtendedASCII(char ch) {
        return HighLevelEncoder.isExtendedASCII(ch);
    }
}
