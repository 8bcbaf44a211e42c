/*
 * Static color math on packed ARGB ints: CIE XYZ to sRGB, an sRGB color to XYZ, alpha-compositing
 * one color over another, and replacing a color's alpha. colorToXyz fills a three-element scratch
 * array kept per thread in xyzCache, so threads never share it, and returns only the luminance Y
 * scaled to 0 to 1. The methods are independent and need no call order.
 */
package color.conversion;

import android.graphics.Color;

import androidx.compose.animation.IntMath;

public abstract class ColorUtils {
    /**
     * Holds one double[3] per thread, created on first use by colorToXyz and overwritten by every
     * later call on that thread.
     */
    public static final ThreadLocal xyzCache = new ThreadLocal();

    // Converts CIE XYZ values (on a 0-100 scale) to an sRGB color.
    public static int xyzToColor(double x, double y, double z) {
        // Linear-light RGB from the XYZ matrix, divided by 100 so that a white with Y of 100 gives
        // components near 1.0.
        double r = ((z * -0.4986d) + ((y * -1.5372d) + (x * 3.2406d))) / 100.0d;
        double g = ((z * 0.0415d) + ((y * 1.8758d) + (x * -0.9689d))) / 100.0d;
        double b = ((z * 1.057d) + ((y * -0.204d) + (x * 0.0557d))) / 100.0d;
        // Gamma-encodes each channel with a 1/2.4 power curve above 0.0031308 and a 12.92 slope
        // below it. Example: D65 white (95.047, 100, 108.883) gives linear r, g and b of about
        // 1.0, hence 255, 255, 255.
        double red = r > 0.0031308d ? (Math.pow(r, 0.4166666666666667d) * 1.055d) - 0.055d : r * 12.92d;
        double green = g > 0.0031308d ? (Math.pow(g, 0.4166666666666667d) * 1.055d) - 0.055d : g * 12.92d;
        double blue = b > 0.0031308d ? (Math.pow(b, 0.4166666666666667d) * 1.055d) - 0.055d : b * 12.92d;
        int redInt = (int) Math.round(red * 255.0d);
        int greenInt = (int) Math.round(green * 255.0d);
        int blueInt = (int) Math.round(blue * 255.0d);
        // Out-of-gamut values are clamped to 0 to 255, so negative linear components come out as
        // 0.
        return Color.rgb(redInt < 0 ? 0 : Math.min(redInt, 255), greenInt < 0 ? 0 : Math.min(greenInt, 255), blueInt >= 0 ? Math.min(blueInt, 255) : 0);
    }

    public static double colorToXyz(int color) {
        ThreadLocal threadLocal = xyzCache;
        double[] dArr = (double[]) threadLocal.get();
        if (dArr == null) {
            dArr = new double[3];
            threadLocal.set(dArr);
        }
        // Linearizes each channel: below 0.04045 it is divided by 12.92, otherwise offset and
        // raised to 2.4; white gives 1.0 on every channel.
        double red = Color.red(color) / 255.0d;
        if (red < 0.04045d) {
            red /= 12.92d;
        } else {
            red = Math.pow((red + 0.055d) / 1.055d, 2.4d);
        }
        double green = Color.green(color) / 255.0d;
        if (green < 0.04045d) {
            green /= 12.92d;
        } else {
            green = Math.pow((green + 0.055d) / 1.055d, 2.4d);
        }
        double blue = Color.blue(color) / 255.0d;
        if (blue < 0.04045d) {
            blue /= 12.92d;
        } else {
            blue = Math.pow((blue + 0.055d) / 1.055d, 2.4d);
        }
        if (dArr.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        dArr[0] = ((blue * 0.1805d) + ((0.3576d * green) + (red * 0.4124d))) * 100.0d;
        dArr[1] = ((blue * 0.0722d) + ((green * 0.7152d) + (red * 0.2126d))) * 100.0d;
        dArr[2] = ((blue * 0.9505d) + ((green * 0.1192d) + (red * 0.0193d))) * 100.0d;
        // Only Y is returned, scaled back to 0 to 1: white returns 0.2126 + 0.7152 + 0.0722 = 1.0
        // and black returns 0.
        return dArr[1] / 100.0d;
    }

    public static int compositeColors(int foreground, int background) {
        int alpha = Color.alpha(background);
        int alpha2 = Color.alpha(foreground);
        // Source-over result alpha with integer division: foreground alpha 128 over background
        // alpha 128 gives 255 - 127*127/255 = 255 - 63 = 192, and an opaque background always
        // gives 255.
        int i = 255 - (((255 - alpha2) * (255 - alpha)) / 255);
        return Color.argb(i, compositeComponent(Color.red(foreground), alpha2, Color.red(background), alpha, i), compositeComponent(Color.green(foreground), alpha2, Color.green(background), alpha, i), compositeComponent(Color.blue(foreground), alpha2, Color.blue(background), alpha, i));
    }

    public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
        // A fully transparent result would divide by zero below, so its channels are set to 0.
        if (a == 0) {
            return 0;
        }
        return IntMath.subtractMultiplyAdd(255, fgA, bgC * bgA, fgC * 255 * fgA) / (a * 255);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // 16777215 is 0xFFFFFF and keeps the RGB bits; withAlpha(0xFF336699, 0x80) yields
        // 0x80336699, a negative int because the top bit is set.
        return (color & 16777215) | (alpha << 24);
    }
}
