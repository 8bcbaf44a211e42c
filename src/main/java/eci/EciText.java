package eci;

/**
 * Text to encode in which some positions stand for an ECI (a character set switch) rather than a character.
 */
public interface EciText extends CharSequence {
    boolean isEci(int index);

    int getEciValue(int index);
}
