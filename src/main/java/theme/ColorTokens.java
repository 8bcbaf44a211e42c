package theme;

/**
 * The app's fixed colours as packed Compose colour values (an sRGB ARGB colour shifted into the upper 32 bits):
 * the avatar palette, its fallback and the inventory tabs' accent colours.
 */
public final class ColorTokens {
    private ColorTokens() {
    }

    private static long argb(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static final long colorA = argb(0xFFE53935L);
    public static final long colorB = argb(0xFF8E24AAL);
    public static final long colorC = argb(0xFF3949ABL);
    public static final long colorD = argb(0xFF039BE5L);
    public static final long colorE = argb(0xFF00897BL);
    public static final long colorF = argb(0xFF7CB342L);
    public static final long colorG = argb(0xFFFB8C00L);
    public static final long avatarFallback = argb(0xFF757575L);

    public static final long countTabColor = argb(0xFF1E88E5L);
    public static final long receiveTabColor = argb(0xFF43A047L);
    public static final long listTabColor = argb(0xFFFB8C00L);
    public static final long packTabColor = argb(0xFF8E24AAL);
}
