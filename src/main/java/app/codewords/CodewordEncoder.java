/*
 * Turns spans of an EciText into base-900 codeword characters appended to a StringBuilder, with
 * one routine each for raw bytes, decimal digits and text. encodeByteRuns and encodeText write ECI
 * designators through appendEci wherever the EciText marks an ECI position. encodeByteRuns passes
 * each ECI-free run to encodeBase900Bytes. encodeText tracks a sub-mode from 0 to 3, packs pairs
 * of small values into codewords, and returns the final sub-mode so a caller can pass it back as
 * startMode for the next span. The inverse tables are built once in the class initializer and are
 * read only by encodeText.
 */
package app.codewords;

import com.google.zxing.WriterException;

import app.graphql.runtime.SalesHelpers;
import eci.EciText;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class CodewordEncoder {
    /**
     * Each alphabet holds character codes by position; each _INV table is its reverse lookup,
     * indexed by character code 0..127 and filled in by the static block below.
     */
    public static final byte[] PUNCT_ALPHABET;
    public static final byte[] PUNCT_ALPHABET_INV;
    public static final byte[] TEXT_ALPHABET;
    public static final byte[] TEXT_ALPHABET_INV;
    public static final Charset latin1Charset;

    static {
        TEXT_ALPHABET = new byte[]{};
        PUNCT_ALPHABET = new byte[]{};
        TEXT_ALPHABET_INV = new byte[128];
        PUNCT_ALPHABET_INV = new byte[128];
        latin1Charset = StandardCharsets.ISO_8859_1;
        // Inverse tables map a character to its index in the alphabet, or -1.
        Arrays.fill(TEXT_ALPHABET_INV, (byte) -1);
        for (int index = 0; index < TEXT_ALPHABET.length; index++) {
            byte value = TEXT_ALPHABET[index];
            // Only positive codes are recorded, so a zero or negative entry leaves -1 in the
            // inverse and is never used as an index.
            if (value > 0) {
                TEXT_ALPHABET_INV[value] = (byte) index;
            }
        }
        Arrays.fill(PUNCT_ALPHABET_INV, (byte) -1);
        for (int index = 0; index < PUNCT_ALPHABET.length; index++) {
            byte value = PUNCT_ALPHABET[index];
            if (value > 0) {
                PUNCT_ALPHABET_INV[value] = (byte) index;
            }
        }
    }

    /**
     * Header choice: exactly one byte with startMode 0 gets 913, any multiple of six gets 924, and
     * every other count gets 901. For example, count 7 gives 901, then five codewords for bytes
     * 0-5, then byte 6 appended as its raw value 0-255.
     */
    public static void encodeBase900Bytes(byte[] bytes, int count, int startMode, StringBuilder sb) {
        if (count == 1 && startMode == 0) {
            sb.append((char) 913);
        } else if (count % 6 == 0) {
            sb.append((char) 924);
        } else {
            sb.append((char) 901);
        }
        int pos = 0;
        if (count >= 6) {
            int offset = 0;
            char[] chars = new char[5];
            // Each group of six bytes becomes five base-900 codewords.
            while (count - offset >= 6) {
                // Six bytes give at most 2^48-1, which is below 900^5, so a long holds the value
                // and five digits always suffice; digits come out least significant first and are
                // appended in reverse.
                long value = 0;
                for (int k = 0; k < 6; k++) {
                    value = (value << 8) + (bytes[offset + k] & 255);
                }
                for (int k = 0; k < 5; k++) {
                    chars[k] = (char) (value % 900);
                    value /= 900;
                }
                for (int k = 4; k >= 0; k--) {
                    sb.append(chars[k]);
                }
                offset += 6;
            }
            pos = offset;
        }
        // Bytes past the last full group of six are appended as their own values, not converted.
        while (pos < count) {
            sb.append((char) (bytes[pos] & 255));
            pos++;
        }
    }

    /**
     * Splits the range start..start+count, clipped to the text length, at ECI positions: leading
     * ECIs are written first, then each ECI-free run goes to encodeBase900Bytes.
     */
    public static void encodeByteRuns(int start, int count, int startMode, StringBuilder sb, EciText eciText) throws WriterException {
        int min = Math.min(start + count, eciText.length());
        int pos = start;
        while (true) {
            while (pos < min && eciText.isEci(pos)) {
                appendEci(eciText.getEciValue(pos), sb);
                pos++;
            }
            int end = pos;
            while (end < min && !eciText.isEci(end)) {
                end++;
            }
            int runLength = end - pos;
            // Returns once no non-ECI character is left; any ECIs found just before this point
            // have already been written.
            if (runLength <= 0) {
                return;
            }
            byte[] bytes = new byte[runLength];
            for (int k = pos; k < end; k++) {
                bytes[k - pos] = (byte) (eciText.charAt(k) & 255);
            }
            // Only a run beginning at start gets the caller's startMode; later runs pass 1, so a
            // one-byte run after an ECI gets 901 rather than 913. For example, five characters
            // with an ECI at index 2 give bytes 0-1, then the ECI, then bytes 3-4 with mode 1.
            encodeBase900Bytes(bytes, runLength, pos == start ? startMode : 1, sb);
            pos = end;
        }
    }

    public static void encodeNumeric(EciText eciText, int start, int count, StringBuilder sb) {
        StringBuilder codewords = new StringBuilder((count / 3) + 1);
        BigInteger base = BigInteger.valueOf(900L);
        BigInteger zero = BigInteger.valueOf(0L);
        int offset = 0;
        // Up to 44 digits at a time, prefixed with "1", are converted to base 900.
        while (offset < count) {
            codewords.setLength(0);
            // A count of 100 digits is split into chunks of 44, 44 and 12.
            int min = Math.min(44, count - offset);
            // The leading 1 keeps leading zeros: digits 007 become 1007, which gives remainder 107
            // and then 1, written as 1, 107.
            String str = "1" + eciText.subSequence(start + offset, start + offset + min);
            BigInteger remaining = new BigInteger(str);
            do {
                codewords.append((char) remaining.mod(base).intValue());
                remaining = remaining.divide(base);
            } while (!remaining.equals(zero));
            int length = codewords.length() - 1;
            while (length >= 0) {
                sb.append(codewords.charAt(length));
                length--;
            }
            offset += min;
        }
    }

    /**
     * Walks count positions from startPos in mode startMode (0 for A-Z and space, 1 for a-z and
     * space, 2 for characters in TEXT_ALPHABET_INV, 3 for characters in PUNCT_ALPHABET_INV),
     * collecting values in tmp before pairing them into out.
     */
    public static int encodeText(int startPos, int count, int startMode, StringBuilder out, EciText eciText) throws WriterException {
        int mode = startMode;
        StringBuilder tmp = new StringBuilder(count);
        int i = 0;
        while (true) {
            int pos = startPos + i;
            if (eciText.isEci(pos)) {
                // ECIs go straight to out while text values wait in tmp until the end, so every
                // ECI in the span is written before any of the span's text codewords; an ECI
                // position also counts toward i.
                appendEci(eciText.getEciValue(pos), out);
                i++;
                continue;
            }
            // Table lookups index 128-entry arrays, so a character code of 128 or more that
            // reaches one throws ArrayIndexOutOfBoundsException.
            int charAt = eciText.charAt(pos);
            byte[] punctAlphabetInverse = PUNCT_ALPHABET_INV;
            byte[] textAlphabetInverse = TEXT_ALPHABET_INV;
            // A mode change appends a latch value and handles the same character again.
            if (mode == 0) {
                if (isUpperCaseOrSpace((char) charAt)) {
                    // Letters map to 0-25 and space to 26.
                    if (charAt == 32) {
                        tmp.append((char) 26);
                    } else {
                        tmp.append((char) (charAt - 65));
                    }
                } else {
                    // From mode 0, value 27 latches to mode 1 and value 28 latches to mode 2.
                    if (isLowerCaseOrSpace((char) charAt)) {
                        tmp.append((char) 27);
                        mode = 1;
                        continue;
                    }
                    if (textAlphabetInverse[charAt] != -1) {
                        tmp.append((char) 28);
                        mode = 2;
                        continue;
                    }
                    // 29 followed by the punctuation value encodes one character without changing
                    // mode.
                    tmp.append((char) 29);
                    tmp.append((char) punctAlphabetInverse[charAt]);
                }
            } else if (mode == 1) {
                if (isLowerCaseOrSpace((char) charAt)) {
                    if (charAt == 32) {
                        tmp.append((char) 26);
                    } else {
                        tmp.append((char) (charAt - 97));
                    }
                } else if (isUpperCaseOrSpace((char) charAt)) {
                    // In mode 1, an upper-case letter is written after 27 and the mode stays 1, so
                    // only this one letter leaves lower case.
                    tmp.append((char) 27);
                    tmp.append((char) (charAt - 65));
                } else {
                    if (textAlphabetInverse[charAt] != -1) {
                        tmp.append((char) 28);
                        mode = 2;
                        continue;
                    }
                    tmp.append((char) 29);
                    tmp.append((char) punctAlphabetInverse[charAt]);
                }
            } else if (mode == 2) {
                // In mode 2 a table hit is checked before the letter tests, so a character found
                // in TEXT_ALPHABET_INV stays in mode 2 even if it is a space or a letter.
                byte value = textAlphabetInverse[charAt];
                if (value != -1) {
                    tmp.append((char) value);
                } else {
                    if (isUpperCaseOrSpace((char) charAt)) {
                        tmp.append((char) 28);
                        mode = 0;
                        continue;
                    }
                    if (isLowerCaseOrSpace((char) charAt)) {
                        tmp.append((char) 27);
                        mode = 1;
                        continue;
                    }
                    // Latching to mode 3 with 25 happens only when the next character is also in
                    // the punctuation table; a lone one uses the 29 shift below.
                    if (pos + 1 < count && !eciText.isEci(pos + 1) && punctAlphabetInverse[eciText.charAt(pos + 1)] != -1) {
                        tmp.append((char) 25);
                        mode = 3;
                        continue;
                    }
                    tmp.append((char) 29);
                    tmp.append((char) punctAlphabetInverse[charAt]);
                }
            } else {
                // In mode 3, any character missing from the punctuation table returns to mode 0
                // with 29 and is then encoded again there.
                byte value = punctAlphabetInverse[charAt];
                if (value == -1) {
                    tmp.append((char) 29);
                    mode = 0;
                    continue;
                }
                tmp.append((char) value);
            }
            i++;
            if (i >= count) {
                // Pairs of values form one codeword; an odd tail is padded with 29.
                int length = tmp.length();
                int last = 0;
                // Even indexes start a pair and odd indexes finish it as first*30+second. For
                // example, "Ab" in mode 0 yields 0, 27, 1, written as 27 and then 1*30+29 = 59.
                for (int idx = 0; idx < length; idx++) {
                    if (idx % 2 != 0) {
                        last = tmp.charAt(idx) + (last * 30);
                        out.append((char) last);
                    } else {
                        last = tmp.charAt(idx);
                    }
                }
                if (length % 2 != 0) {
                    out.append((char) ((last * 30) + 29));
                }
                // The returned mode, not startMode, is the state that a following call should
                // continue from.
                return mode;
            }
        }
    }

    /**
     * Picks a codeword form by range: below 900, one value after 927; below 810900, two base-900
     * digits after 926, so 1000 gives 926, 0, 100; 811800 and above throw WriterException.
     */
    public static void appendEci(int eci, StringBuilder sb) throws WriterException {
        if (eci >= 0 && eci < 900) {
            sb.append((char) 927);
            sb.append((char) eci);
        } else if (eci < 810900) {
            sb.append((char) 926);
            sb.append((char) ((eci / 900) - 1));
            sb.append((char) (eci % 900));
        } else if (eci < 811800) {
            sb.append((char) 925);
            sb.append((char) (810900 - eci));
        } else {
            throw new WriterException(SalesHelpers.concatInt(eci, "ECI number not in valid range from 0..811799, but was "));
        }
    }

    /**
     * Both predicates accept space, so in modes 0 and 1 a space is encoded without a latch.
     */
    public static boolean isLowerCaseOrSpace(char ch) {
        return ch == ' ' || (ch >= 'a' && ch <= 'z');
    }

    public static boolean isUpperCaseOrSpace(char ch) {
        return ch == ' ' || (ch >= 'A' && ch <= 'Z');
    }
}
