/*
 * Works on colors packed into 32-bit ints, with alpha in the top byte and then red, green and
 * blue. It parses color text (hex, a functional notation and named colors) through parseColor,
 * converts between RGB and HSL for adjustHsl and getPaletteColor, and derives new colors by
 * brightness, blend, invert, lighten and darken. It also converts to an order with red and blue
 * swapped. Two pieces of static state are shared: the paletteIndex counter used by
 * getPaletteColor, and colorCache, which getOrCreateColor fills with weak references so that
 * repeated requests for the same int reuse one WDColor. lookupStrings is built at class load,
 * before any method can run.
 */
package fr.pcsoft.wdjava.ui.color;

import fr.pcsoft.wdjava.core.CoreText;
import fr.pcsoft.wdjava.core.datetime.HexUtils;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * All members are static; the class keeps no per-instance state.
 */
public class ColorUtils {

    /**
     * Filled once during class initialization by passing each literal through prepareChars and
     * then decode. parseColor reads it by index for the functional-notation prefix, for both
     * columns of its named-color table and for the error message group, so moving or reordering
     * entries changes what those indexes resolve to.
     */
    private static final String[] lookupStrings = new String[] {decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
        decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars(""))};

    private static final double HUE_MAX_STEP = 10.0;
    /**
     * Number of lightness points that getPaletteColor adds or removes for each step of variation,
     * despite the hue in its name.
     */
    private static final double HUE_OFFSET_STEP = 4.5;
    /**
     * Upper cap, on the 0..100 lightness scale, applied to palette shades so that the lightened
     * variations never reach pure white.
     */
    private static final double LIGHTNESS_LIMIT = 92.0;
    /**
     * Number of shade variations per base palette color before the pattern repeats; variation 0 is
     * the unchanged base color.
     */
    private static final int PALETTE_CYCLE = 11;
    private static final int DEFAULT_SPACING = 2;
    /**
     * Shared counter that getPaletteColor advances each time it is called with index 0, so
     * successive automatic requests walk through the palette.
     */
    private static int paletteIndex = 0;
    /**
     * Base colors. getPaletteColor returns an entry as it stands when the index is within the
     * array's length, and derives lighter or darker shades from it beyond that length.
     */
    private static final int[] palette = new int[] {
    };

    /**
     * Rewrites the array in place. Each char is XORed with one of five fixed keys chosen by its
     * position modulo 5, so the key sequence repeats every five chars.
     */
    private static String decode(char[] tchar) {

        for (int i = 0, len = tchar.length; len > i; i++) {
            tchar[i] = (char) (tchar[i] ^ (i % 5 == 0 ? 0x41 : (i % 5 == 1 ? 0x42 : (i % 5 == 2 ? 0x6a : (i % 5 == 3 ? 45 : 43)))));
        }
        // Interning makes equal results share one String instance, so later equals checks against
        // these entries compare against a single canonical object.
        return new String(tchar).intern();
    }

    /**
     * Turns the literal into a mutable char array for decode, which modifies the array directly.
     */
    private static char[] prepareChars(String string) {
        char[] tchar = string.toCharArray();
        // A single-char input gets an extra XOR with 0x2b on its first char before decode applies
        // its positional key.
        if (tchar.length < 2) tchar[0] = (char) (tchar[0] ^ 0x2b);
        return tchar;
    }

    /**
     * Computes one RGB channel for hslToRgb. Here lightness carries the low bound D and chroma the
     * high bound C, and the hue, in degrees, picks a point on a piecewise-linear curve between
     * them. The result is scaled to 0..255.
     */
    private static int hueToChannel(double lightness, double chroma, double hue) {
        // Wraps the hue back into range by one full turn only. That is enough for hslToRgb, which
        // passes values between -120 and 480, but a value more than 360 out of range would stay
        // out of range.
        if (hue > 360D) {
            hue -= 360D;
        } else if (hue < 0D) {
            hue += 360D;
        }

        // Four sectors apply. Below 60 the channel ramps from low to high, from 60 to 180 it stays
        // high, from 180 to 240 it ramps back down, and otherwise it stays low. For example, hue
        // 30 with D=0 and C=1 gives 0.5, which becomes 128.
        if (hue < 60D) {
            chroma = lightness + ((chroma - lightness) * hue) / 60.0D;
        } else if (hue < 180D) {
            chroma = chroma;
        } else if (hue < 240D) {
            chroma = lightness + ((chroma - lightness) * (240D - hue)) / 60.0D;
        } else {
            chroma = lightness;
        }

        // Rounding plus clamping keeps each channel in 0..255 even if floating-point error pushes
        // the value slightly outside 0..1.
        int channel = (int) Math.round(chroma * 255.0D);
        if (channel < 0) {
            channel = 0;
        } else if (channel > 255) {
            channel = 255;
        }
        return channel;
    }

    /**
     * Change la luminosite de la couleur
     *
     * @param color      la couleur
     * @param brightness luminosite entre -100 et 100
     * @return la nouvelle couleur
     */
    public final static int adjustBrightness(int color, int brightness) {

        // The same offset, brightness times 2.55, is added to every channel, so 100 maps to +255
        // and -100 to -255. For example, brightness 50 adds 127.5, and a red of 100 becomes (int)
        // 227.5 = 227. Each channel is then clamped to 0..255.
        int alpha = ((color >> 24) & 0xff);
        int red = (int) (((color >> 16) & 0xff) + (brightness * 2.55));
        int green = (int) (((color >> 8) & 0xff) + (brightness * 2.55));
        int blue = (int) (((color >> 0) & 0xff) + (brightness * 2.55));
        if (red < 0) red = 0;
        else if (red > 255) red = 255;
        if (green < 0) green = 0;
        else if (green > 255) green = 255;
        if (blue < 0) blue = 0;
        else if (blue > 255) blue = 255;
        // Alpha is carried over unchanged; each mask keeps a shifted channel inside its own byte
        // before the channels are ORed together.
        color = 0xff000000 & (alpha << 24);
        color |= 0x00ff0000 & (red << 16);
        color |= 0x0000ff00 & (green << 8);
        color |= 0x000000ff & blue;
        return color;
    }

    /**
     * Shifts a color in HSL space. The hue offset is added and wrapped, while the saturation and
     * lightness offsets are added and clamped to 0..100. The color is then rebuilt with its
     * original alpha.
     */
    public final static int adjustHsl(int color, int hue, int saturation, int lightness) {
        int[] args = rgbToHsl(color);

        // Wraps with %, which yields a negative remainder for a negative sum; the clamp then pins
        // that to 0. For example, hue 350 with offset +20 gives 370 % 360 = 10, but 10 with offset
        // -20 gives -10, which becomes 0.
        args[0] = Math.max(0, Math.min(360, (hue + args[0]) % (360)));
        args[1] = Math.max(0, Math.min(100, args[1] + saturation));
        args[2] = Math.max(0, Math.min(100, args[2] + lightness));
        // Keeps only the original alpha byte, so hslToRgb's forced opaque alpha is dropped by the
        // 0xffffff mask on the next line.
        color &= 0xff000000;
        // rgbToHsl returns {h, s, l} while hslToRgb takes (hue, luminance, saturation), so args[2]
        // and args[1] are swapped here on purpose.
        color |= hslToRgb(args[0], args[2], args[1]) & 0xffffff;
        return color;

    }

    /**
     * Masks each component to 8 bits rather than clamping, so an out-of-range value wraps; for
     * example, red 256 packs as 0.
     */
    private final static int packArgb(int red, int green, int blue, int alpha) {
        return ((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | ((blue & 0xFF) << 0);
    }

    /**
     * The mask makes the result 0..255 even when the arithmetic shift sign-extends a color with
     * its top bit set; 0x80000000 gives 128.
     */
    public final static int getAlpha(int color) {
        return ((color >> 24) & 0xff);
    }

    /**
     * Convertit la couleur en valeur native (rouge et bleu permutes, -1 si
     * la couleur est totalement transparente).
     */
    public static int toNativeColor(final WDColor color) {

        // The swap yields -1 for a fully transparent color; otherwise it drops alpha and exchanges
        // the red and blue bytes.
        int ia = color.getValue();
        return swapRedBlue(ia);
    }

    /**
     * A color known to WDColor.lookup returns that object's own value. Any other color is
     * converted by toOpaqueBgr, which also forces full alpha.
     */
    public static int toNativeOrDefault(final int rgbaColor) {

        WDColor color = WDColor.lookup(rgbaColor);
        return color != null ? color.getValue() : toOpaqueBgr(rgbaColor);
    }

    /**
     * Ignores alpha, so a fully transparent black also counts as black; isWhite below behaves the
     * same way.
     */
    public static final boolean isBlack(final int rgba) {
        return getRed(rgba) == 0 && getGreen(rgba) == 0 && getBlue(rgba) == 0;

    }

    public static final boolean isWhite(final int rgba) {
        return getRed(rgba) == 255 && getGreen(rgba) == 255 && getBlue(rgba) == 255;
    }


    /**
     * Unlike isBlack and isWhite, this compares whole ints, so the color must also be fully opaque
     * to match.
     */
    public static final boolean isWhiteOrBlack(final int rgba) {
        return rgba == 0xFFFFFFFF || rgba == 0xFF000000;
    }


    // -1 pour une couleur totalement transparente
    public static int swapRedBlue(final int ia) {
        // For example, 0xFF112233 gives 0x00332211: green stays in place, red and blue trade bytes
        // and alpha becomes 0. Any input whose alpha byte is 0 gives -1 instead.
        return getAlpha(ia) == 0 ? -1 : (ia & 0x00FF00) | ((ia & 0xFF0000) >> 16) | ((ia & 0x0000FF) << 16);
    }

    public static int toOpaqueBgr(int ia) {
        // Same red/blue exchange as swapRedBlue but never returns -1: alpha is always set to 0xFF,
        // so 0x00112233 gives 0xFF332211.
        return 0xFF000000 | (0x0000FF00 & ia) | ((0x00FF0000 & ia) >> 16) | ((0x000000FF & ia) << 16);
    }

    /**
     * Returns the HSL values for an integer color: hue 0..359, saturation and lightness 0..100.
     */
    public static int[] rgbToHsl(int color) {
        // get RGB values as double 0d - 1d.
        double r = ((double) ((color >> 16) & 0xFF)) / 255d;
        // Alpha is ignored; each channel is scaled to 0..1 before the standard min/max HSL
        // derivation.
        double g = ((double) ((color >> 8) & 0xFF)) / 255d;
        double b = ((double) ((color >> 0) & 0xFF)) / 255d;

        double min = Math.min(r, Math.min(g, b)); // min 0d..1d
        double max = Math.max(r, Math.max(g, b)); // max 0d..1d
        double delta = max - min;
        double sum = max + min;

        // compute lightness.
        double L = sum / 2d;

        // compute saturation.
        double S;

        // compute hue.
        double H = 0D;

        // When all channels are equal there is no hue, so both saturation and hue stay 0. Every
        // gray, including black and white, returns {0, 0, l}.
        if (max == min) {
            // Achromatic.
            S = 0D;
        } else {
            // Saturation divides the spread by the sum for dark colors and by 2 minus the sum for
            // light ones, which keeps S within 0..1 on both sides of mid lightness.
            if (L <= 0.5D) {
                S = delta / sum;
            } else {
                S = delta / (2D - sum);
            }

            double redDist = (max - r) / delta;
            double greenDist = (max - g) / delta;
            double blueDist = (max - b) / delta;

            // The hue sector is chosen by the largest channel, and the distances of the other two
            // channels from it place the hue within that sector. For pure red, r=1 and g=b=0, so
            // blueDist = greenDist = 1 and H = (6 + 1 - 1) * 60 = 360, which is later wrapped to
            // 0.
            if (r == max) {
                H = (6D + blueDist - greenDist) * 60D;
            } else if (g == max) {
                H = (2D + redDist - blueDist) * 60D;
            } else {
                H = (4D + greenDist - redDist) * 60D;
            }
        }

        // ensure 0..359
        if (H < 0D) {
            // A negative H cannot come out of the branches above for valid channel values, but
            // this guard keeps the later modulo on a non-negative number.
            H += 360D;
        }

        // Rounding can reach 360, as with pure red or 359.6, and the modulo folds that back to 0
        // so the hue stays within 0..359.
        int h = ((int) Math.round(H)) % 360;

        // scale from 0d..1d to 0..100.
        int l = (int) Math.round(100D * L);
        // Clamping guards against rounding slightly past the ends of the scale.
        l = Math.max(0, l);
        l = Math.min(l, 100);

        // scale from 0d..1d to 0..100.
        int s = (int) Math.round(100D * S);
        s = Math.max(0, s);
        s = Math.min(s, 100);

        // Order is hue, saturation, lightness; callers that pass these into hslToRgb must reorder
        // them to hue, luminance, saturation.
        return new int[]{h, s, l};
    }

    /**
     * Inverse of rgbToHsl, taking hue in degrees and luminance and saturation on 0..100. The
     * result is always fully opaque.
     */
    public static int hslToRgb(int hue, int luminance, int saturation) {
        int red, green, blue;

        // Zero saturation gives a gray using integer division; for example, luminance 50 gives
        // 50*255/100 = 127 for all three channels.
        if (saturation == 0) {
            //Achromatic
            red = green = blue = Math.max(0, Math.min(255, (luminance * 255) / 100));
        } else {
            double L = ((double) luminance) / 100d;
            double S = ((double) saturation) / 100d;
            double C, D;

            // C is the high channel bound. For L up to one half it is L(1+S); above that it is
            // L+S-LS, so it never exceeds 1 for inputs in range.
            if (L <= 0.5d) {
                C = L + (S * L);
            } else {
                C = L + S - (S * L);
            }

            // D is the low bound, mirrored around L so that C and D average to L.
            D = (L * 2d) - C;

            // Red, green and blue read the same curve at hue+120, hue and hue-120. For (0, 50,
            // 100), C=1 and D=0: red at 120 gets 255, green at 0 gets 0, blue at -120 wraps to 240
            // and gets 0, which gives 0xFFFF0000.
            red = hueToChannel(D, C, (double) hue + 120);
            green = hueToChannel(D, C, hue);
            blue = hueToChannel(D, C, hue - 120);
        }

        // Alpha is fixed at 0xFF; callers wanting another alpha, such as adjustHsl, must overwrite
        // it.
        return ((0xff << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | ((blue & 0xFF) << 0));
    }


    /**
     * Accepts #RGB, #RRGGBB, a functional notation recognised by the prefix at lookupStrings[200],
     * or a name from the table below. The result is always an opaque ARGB int. Any other input,
     * including an empty string, reaches raiseError.
     */
    public final static int parseColor(String value) {

        final String original = value;
        // Uppercasing makes hex digits and names case-insensitive, while the untouched original is
        // kept for the error message.
        value = value.toUpperCase();
        int res;
        final int len = value.length();
        final StringBuilder byteSB;
        final int[] rgb;
        res = 0;

        if (!StringUtils.isEmpty(value)) {
            // Only the 4-char and 7-char hex lengths are handled; any other length after '#' falls
            // through to the error.
            if (value.charAt(0) == '#') {

                // The red channel repeats its single digit, so "#F00" gives red "FF" = 255.
                if (len == 4) {

                    byteSB = new StringBuilder(2);
                    byteSB.append(value.charAt(1)).append(value.charAt(1));
                    int red = (int) HexUtils.parseHex(byteSB.toString());

                    // The same builder is reused for each channel by overwriting its first two
                    // chars before the next parse.
                    byteSB.setCharAt(0, value.charAt(2));
                    byteSB.setCharAt(1, value.charAt(2));
                    byteSB.append(value.charAt(2)).append(value.charAt(2));
                    int green = (int) HexUtils.parseHex(byteSB.toString());

                    byteSB.setCharAt(0, value.charAt(3));
                    byteSB.setCharAt(1, value.charAt(3));
                    byteSB.append(value.charAt(3)).append(value.charAt(3));
                    int blue = (int) HexUtils.parseHex(byteSB.toString());

                    return packArgb(red, green, blue, 0xFF);

                } else if (len == 7) {
                    // For the 7-char form each pair is one channel, so "#1A2B3C" gives 0xFF1A2B3C.
                    return packArgb((int) HexUtils.parseHex(value.substring(1, 3)), (int) HexUtils.parseHex(value.substring(3, 5)), (int) HexUtils.parseHex(value.substring(5, 7)), 0xFF);
                }

            } else if (value.startsWith(lookupStrings[200])) {

                // rgb holds the three channel values as they are parsed, and byteSB accumulates
                // the digits of the current value.
                rgb = new int[3];
                byteSB = new StringBuilder(3);
                int component = 0;
                // Scanning starts at index 4, right after the prefix. Digits accumulate, and the
                // first non-digit ends the current number.
                for (int i = 4; i < len; i++) {
                    char c = value.charAt(i);

                    if (Character.isDigit(c)) {
                        byteSB.append(c);
                    } else {
                        // The accumulated digits become the current channel; no range check is
                        // applied, so packArgb will wrap a value above 255.
                        rgb[component] = CoreText.parseInt(byteSB.toString());
                        if (c == '%') {
                            // A percentage maps 0..100 to 0..255 and is truncated; for example,
                            // 50% gives (50/100)*255 = 127.5, which becomes 127.
                            rgb[component] = (int) ((rgb[component] / 100d) * 255);
                            // Skips the '%' so the separator check below looks at the char after
                            // it.
                            i++;
                        }
                        // A comma advances to the next channel, but only while fewer than three
                        // channels have been read; a fourth value is rejected.
                        if (value.charAt(i) == ',' && component < 2) {
                            component++;
                            byteSB.setLength(0);
                        } else if (value.charAt(i) == ')' && component == 2 && i == len - 1) {
                            // Success requires ')' as the very last char, right after the third
                            // value; trailing text or a missing ')' ends in the error below.
                            return packArgb(rgb[0], rgb[1], rgb[2], 0xFF);
                        } else {
                            // Any other separator, such as a space or a fourth comma, stops
                            // parsing and leads to the error.
                            break;
                        }
                    }
                }
            } else {

                // Each row pairs a name, compared against the uppercased input, with a second
                // string that parseColor is called on again, so the second column must itself be
                // parseable text. Several names share the same second entry.
                String[][] tabNamedColor = new String[][] {
                    {
                        lookupStrings[233],
                        lookupStrings[18]
                    },

                    {
                        lookupStrings[103],
                        lookupStrings[245]
                    },
                    {
                        lookupStrings[229],
                        lookupStrings[112]
                    },
                    {
                        lookupStrings[263],
                        lookupStrings[91]
                    },
                    {
                        lookupStrings[56],
                        lookupStrings[94]
                    },
                    {
                        lookupStrings[252],
                        lookupStrings[39]
                    },
                    {
                        lookupStrings[30],
                        lookupStrings[89]
                    },
                    {
                        lookupStrings[44],
                        lookupStrings[158]
                    },
                    {
                        lookupStrings[231],
                        lookupStrings[249]
                    },
                    {
                        lookupStrings[129],
                        lookupStrings[184]
                    },
                    {
                        lookupStrings[223],
                        lookupStrings[86]
                    },
                    {
                        lookupStrings[117],
                        lookupStrings[266]
                    },
                    {
                        lookupStrings[63],
                        lookupStrings[102]
                    },
                    {
                        lookupStrings[55],
                        lookupStrings[64]
                    },
                    {
                        lookupStrings[127],
                        lookupStrings[141]
                    },
                    {
                        lookupStrings[209],
                        lookupStrings[199]
                    },
                    {
                        lookupStrings[188],
                        lookupStrings[29]
                    },
                    {
                        lookupStrings[236],
                        lookupStrings[34]
                    },
                    {
                        lookupStrings[96],
                        lookupStrings[136]
                    },
                    {
                        lookupStrings[128],
                        lookupStrings[124]
                    },
                    {
                        lookupStrings[195],
                        lookupStrings[112]
                    },
                    {
                        lookupStrings[87],
                        lookupStrings[257]
                    },
                    {
                        lookupStrings[73],
                        lookupStrings[100]
                    },
                    {
                        lookupStrings[81],
                        lookupStrings[42]
                    },
                    {
                        lookupStrings[122],
                        lookupStrings[240]
                    },
                    {
                        lookupStrings[68],
                        lookupStrings[240]
                    },
                    {
                        lookupStrings[9],
                        lookupStrings[126]
                    },
                    {
                        lookupStrings[162],
                        lookupStrings[198]
                    },
                    {
                        lookupStrings[36],
                        lookupStrings[24]
                    },
                    {
                        lookupStrings[173],
                        lookupStrings[239]
                    },
                    {
                        lookupStrings[32],
                        lookupStrings[149]
                    },
                    {
                        lookupStrings[172],
                        lookupStrings[247]
                    },
                    {
                        lookupStrings[204],
                        lookupStrings[79]
                    },
                    {
                        lookupStrings[196],
                        lookupStrings[59]
                    },
                    {
                        lookupStrings[95],
                        lookupStrings[7]
                    },
                    {
                        lookupStrings[106],
                        lookupStrings[230]
                    },
                    {
                        lookupStrings[182],
                        lookupStrings[84]
                    },
                    {
                        lookupStrings[255],
                        lookupStrings[84]
                    },
                    {
                        lookupStrings[50],
                        lookupStrings[121]
                    },
                    {
                        lookupStrings[40],
                        lookupStrings[0]
                    },
                    {
                        lookupStrings[21],
                        lookupStrings[3]
                    },
                    {
                        lookupStrings[205],
                        lookupStrings[283]
                    },
                    {
                        lookupStrings[210],
                        lookupStrings[6]
                    },
                    {
                        lookupStrings[180],
                        lookupStrings[6]
                    },
                    {
                        lookupStrings[154],
                        lookupStrings[235]
                    },
                    {
                        lookupStrings[26],
                        lookupStrings[258]
                    },
                    {
                        lookupStrings[221],
                        lookupStrings[70]
                    },
                    {
                        lookupStrings[203],
                        lookupStrings[272]
                    },
                    {
                        lookupStrings[49],
                        lookupStrings[241]
                    },
                    {
                        lookupStrings[150],
                        lookupStrings[99]
                    },
                    {
                        lookupStrings[98],
                        lookupStrings[282]
                    },
                    {
                        lookupStrings[187],
                        lookupStrings[78]
                    },
                    {
                        lookupStrings[58],
                        lookupStrings[243]
                    },
                    {
                        lookupStrings[262],
                        lookupStrings[140]
                    },
                    {
                        lookupStrings[37],
                        lookupStrings[140]
                    },
                    {
                        lookupStrings[225],
                        lookupStrings[107]
                    },
                    {
                        lookupStrings[152],
                        lookupStrings[224]
                    },
                    {
                        lookupStrings[92],
                        lookupStrings[1]
                    },
                    {
                        lookupStrings[66],
                        lookupStrings[269]
                    },
                    {
                        lookupStrings[143],
                        lookupStrings[83]
                    },
                    {
                        lookupStrings[277],
                        lookupStrings[60]
                    },
                    {
                        lookupStrings[46],
                        lookupStrings[13]
                    },
                    {
                        lookupStrings[104],
                        lookupStrings[207]
                    },
                    {
                        lookupStrings[69],
                        lookupStrings[268]
                    },
                    {
                        lookupStrings[80],
                        lookupStrings[220]
                    },
                    {
                        lookupStrings[214],
                        lookupStrings[77]
                    },
                    {
                        lookupStrings[276],
                        lookupStrings[181]
                    },
                    {
                        lookupStrings[148],
                        lookupStrings[23]
                    },
                    {
                        lookupStrings[8],
                        lookupStrings[286]
                    },
                    {
                        lookupStrings[53],
                        lookupStrings[2]
                    },
                    {
                        lookupStrings[45],
                        lookupStrings[270]
                    },
                    {
                        lookupStrings[253],
                        lookupStrings[57]
                    },
                    {
                        lookupStrings[108],
                        lookupStrings[251]
                    },
                    {
                        lookupStrings[101],
                        lookupStrings[251]
                    },
                    {
                        lookupStrings[111],
                        lookupStrings[85]
                    },
                    {
                        lookupStrings[123],
                        lookupStrings[109]
                    },
                    {
                        lookupStrings[133],
                        lookupStrings[31]
                    },
                    {
                        lookupStrings[201],
                        lookupStrings[16]
                    },
                    {
                        lookupStrings[119],
                        lookupStrings[219]
                    },
                    {
                        lookupStrings[156],
                        lookupStrings[219]
                    },
                    {
                        lookupStrings[41],
                        lookupStrings[234]
                    },
                    {
                        lookupStrings[250],
                        lookupStrings[134]
                    },
                    {
                        lookupStrings[43],
                        lookupStrings[285]
                    },
                    {
                        lookupStrings[254],
                        lookupStrings[113]
                    },
                    {
                        lookupStrings[226],
                        lookupStrings[15]
                    },
                    {
                        lookupStrings[169],
                        lookupStrings[241]
                    },
                    {
                        lookupStrings[76],
                        lookupStrings[190]
                    },
                    {
                        lookupStrings[160],
                        lookupStrings[174]
                    },
                    {
                        lookupStrings[218],
                        lookupStrings[138]
                    },
                    {
                        lookupStrings[47],
                        lookupStrings[75]
                    },
                    {
                        lookupStrings[20],
                        lookupStrings[115]
                    },
                    {
                        lookupStrings[35],
                        lookupStrings[142]
                    },
                    {
                        lookupStrings[275],
                        lookupStrings[157]
                    },
                    {
                        lookupStrings[146],
                        lookupStrings[105]
                    },
                    {
                        lookupStrings[212],
                        lookupStrings[25]
                    },
                    {
                        lookupStrings[161],
                        lookupStrings[179]
                    },
                    {
                        lookupStrings[197],
                        lookupStrings[125]
                    },
                    {
                        lookupStrings[170],
                        lookupStrings[227]
                    },
                    {
                        lookupStrings[176],
                        lookupStrings[90]
                    },
                    {
                        lookupStrings[183],
                        lookupStrings[244]
                    },
                    {
                        lookupStrings[19],
                        lookupStrings[265]
                    },
                    {
                        lookupStrings[246],
                        lookupStrings[242]
                    },
                    {
                        lookupStrings[132],
                        lookupStrings[52]
                    },
                    {
                        lookupStrings[67],
                        lookupStrings[14]
                    },
                    {
                        lookupStrings[271],
                        lookupStrings[120]
                    },
                    {
                        lookupStrings[5],
                        lookupStrings[116]
                    },
                    {
                        lookupStrings[93],
                        lookupStrings[135]
                    },
                    {
                        lookupStrings[51],
                        lookupStrings[261]
                    },
                    {
                        lookupStrings[74],
                        lookupStrings[11]
                    },
                    {
                        lookupStrings[171],
                        lookupStrings[194]
                    },
                    {
                        lookupStrings[191],
                        lookupStrings[215]
                    },
                    {
                        lookupStrings[88],
                        lookupStrings[178]
                    },
                    {
                        lookupStrings[65],
                        lookupStrings[238]
                    },
                    {
                        lookupStrings[153],
                        lookupStrings[216]
                    },
                    {
                        lookupStrings[110],
                        lookupStrings[168]
                    },
                    {
                        lookupStrings[164],
                        lookupStrings[166]
                    },
                    {
                        lookupStrings[281],
                        lookupStrings[192]
                    },
                    {
                        lookupStrings[131],
                        lookupStrings[237]
                    },
                    {
                        lookupStrings[151],
                        lookupStrings[206]
                    },
                    {
                        lookupStrings[72],
                        lookupStrings[189]
                    },
                    {
                        lookupStrings[279],
                        lookupStrings[186]
                    },
                    {
                        lookupStrings[264],
                        lookupStrings[167]
                    },
                    {
                        lookupStrings[54],
                        lookupStrings[118]
                    },
                    {
                        lookupStrings[232],
                        lookupStrings[27]
                    },
                    {
                        lookupStrings[208],
                        lookupStrings[256]
                    },
                    {
                        lookupStrings[175],
                        lookupStrings[61]
                    },
                    {
                        lookupStrings[165],
                        lookupStrings[259]
                    },
                    {
                        lookupStrings[228],
                        lookupStrings[155]
                    },
                    {
                        lookupStrings[130],
                        lookupStrings[193]
                    },
                    {
                        lookupStrings[71],
                        lookupStrings[147]
                    },
                    {
                        lookupStrings[10],
                        lookupStrings[97]
                    },
                    {
                        lookupStrings[144],
                        lookupStrings[145]
                    },
                    {
                        lookupStrings[159],
                        lookupStrings[145]
                    },
                    {
                        lookupStrings[28],
                        lookupStrings[114]
                    },
                    {
                        lookupStrings[48],
                        lookupStrings[202]
                    },
                    {
                        lookupStrings[222],
                        lookupStrings[278]
                    },
                    {
                        lookupStrings[280],
                        lookupStrings[213]
                    },
                    {
                        lookupStrings[163],
                        lookupStrings[4]
                    },
                    {
                        lookupStrings[267],
                        lookupStrings[38]
                    },
                    {
                        lookupStrings[260],
                        lookupStrings[273]
                    },
                    {
                        lookupStrings[62],
                        lookupStrings[82]
                    },
                    {
                        lookupStrings[284],
                        lookupStrings[177]
                    },
                    {
                        lookupStrings[211],
                        lookupStrings[248]
                    },
                    {
                        lookupStrings[137],
                        lookupStrings[17]
                    },
                    {
                        lookupStrings[22],
                        lookupStrings[139]
                    },
                    {
                        lookupStrings[217],
                        lookupStrings[12]
                    },
                    {
                        lookupStrings[274],
                        lookupStrings[185]
                    }
                };

                int len2 = tabNamedColor.length;
                for (int j = 0; j < len2; j++) {
                    // Matching is exact on the whole uppercased string, so surrounding spaces
                    // prevent a match; the first matching row wins.
                    if (value.equals(tabNamedColor[j][0])) {
                        return parseColor(tabNamedColor[j][1]);
                    }
                }
            }

        }
        // Every failed path ends here, and the message carries the caller's original text rather
        // than the uppercased copy.
        WDErreurManager
            .raiseError(MessageResources.getGroupMessageWithArg(lookupStrings[33], original));


        // Reached only if raiseError returns; the result is then 0, which is transparent black.
        return res;
    }

    /**
     * Recupere une couleur representee en ARGB. Ramene un objet {@linkplain WDColor} associ&eacute;
     *
     * @return couleur
     */
    public static WDColor getColor(int color) {
        // Colors known to WDColor.lookup are returned as they stand. Any other color is converted
        // with toOpaqueBgr, which swaps red and blue and forces full alpha, and is then looked up
        // in or added to colorCache.
        WDColor c = WDColor.lookup(color);
        if (c == null) {
            color = toOpaqueBgr(color);
            c = getOrCreateColor(color);
        }
        return c;
    }

    /**
     * Returns a palette color for a 1-based index. Index 0 means take the next automatic entry,
     * and negative indexes clamp to the first entry.
     */
    public final static int getPaletteColor(int index) {
        // Converts to 0-based, so index 1 reads palette[0].
        index--;
        if (index == -1) {
            // Post-increment: the current counter value is used and the shared counter moves on
            // for the next automatic call.
            index = paletteIndex++;
        }
        if (index < 0) {
            index = 0;
        }

        if (index < palette.length) {
            return palette[index];
        }

        // This local shadows the static paletteIndex, so this part of the method never changes the
        // shared counter.
        int paletteIndex = index % palette.length;
        int color = palette[paletteIndex];

        int[] hsl = rgbToHsl(color);
        // Each full pass over the palette selects the next shade variation. With a 10-entry
        // palette, index 25 uses base entry 5 with variation 2, and index 115 gives (115/10) % 11
        // = 0, so it returns the base color again.
        int variation = (index / palette.length) % PALETTE_CYCLE;
        if (variation != 0) {
            double lightness = hsl[2];

            // Variations 1 and 2 lighten by 4.5 and 9 points. Variations 3 to 10 darken by 4.5 to
            // 36 points; variation 4, for example, takes 9 points away.
            if (variation <= 2) {
                lightness += variation * HUE_OFFSET_STEP;
            } else {
                lightness -= ((variation - 2) * HUE_OFFSET_STEP);
            }

            // Keeps shades within 10..92 so the derived color never reaches pure white or black.
            if (lightness >= LIGHTNESS_LIMIT) {
                lightness = LIGHTNESS_LIMIT;
            }

            if (lightness < 10) {
                lightness = 10;
            }

            // Argument order is hue, lightness, saturation, matching hslToRgb; hue and saturation
            // come unchanged from the base color.
            color = hslToRgb(hsl[0], (int) lightness, hsl[1]);
        }

        return color;

    }

    /**
     * Mixes two colors channel by channel, with weight giving the percentage taken from c1 and the
     * rest taken from c2.
     */
    public static WDColor blend(final int c1, final int c2,
        final int weight) {
        // For weight 25, r1=0.25 and r2=0.75, so blues of 200 and 100 give 50 + 75 = 125,
        // truncated to an int.
        double r1 = weight / 100d;
        double r2 = 1d - r1;

        int b = (int) ((ColorUtils.getBlue(c1) * r1)
            + (ColorUtils.getBlue(c2) * r2));

        int g = (int) ((ColorUtils.getGreen(c1) * r1)
            + (ColorUtils.getGreen(c2) * r2));

        int r = (int) ((ColorUtils.getRed(c1) * r1)
            + (ColorUtils.getRed(c2) * r2));
        // Each channel is capped at 255; with weights between 0 and 100 the weighted sum cannot
        // exceed that anyway.
        b = b > 255 ? 255 : b;
        g = g > 255 ? 255 : g;
        r = r > 255 ? 255 : r;
        // The input alphas are ignored, and the blended color is always created fully opaque.
        return new WDColor(r, g, b, 255);
    }

    /**
     * Uses ColorPalette's darker counterpart when one exists. Otherwise it subtracts 64 from each
     * channel, floored at 0, keeps alpha and takes the result from the shared cache; for example,
     * red 0x80 (128) becomes 64.
     */
    public final static WDColor darken(final int color) {
        WDColor c = ColorPalette.getDarker(color);

        if (c == null) {
            int red = Math.max(0, getRed(color) - 64);
            int green = Math.max(0, getGreen(color) - 64);
            int blue = Math.max(0, getBlue(color) - 64);
            int alpha = getAlpha(color);

            c = getOrCreateColor(packArgb(red, green, blue, alpha));
        }
        return c;
    }

    /**
     * Flips each RGB channel as 255 minus its value and keeps alpha, so 0xFF102030 becomes
     * 0xFFEFDFCF.
     */
    public static int invert(final int npColor) {
        return ((getAlpha(npColor) & 0xff) << 24)
            | (((255 - getRed(npColor)) & 0xff) << 16)
            | (((255 - getGreen(npColor)) & 0xff) << 8)
            | (((255 - getBlue(npColor) & 0xff) << 0));

    }

    /**
     * Mirror of darken: it asks ColorPalette first, then adds 64 to each channel capped at 255,
     * keeps alpha and returns the cached WDColor.
     */
    public static WDColor lighten(final int color) {

        WDColor c = ColorPalette.getLighter(color);

        if (c == null) {
            int red = Math.min(255, getRed(color) + 64);
            int green = Math.min(255, getGreen(color) + 64);
            int blue = Math.min(255, getBlue(color) + 64);
            int alpha = getAlpha(color);

            c = getOrCreateColor(packArgb(red, green, blue, alpha));
        }


        return c;

    }

    /**
     * True if any single channel is at most 128, so pure yellow 0xFFFF00 counts as dark because
     * its blue is 0; only colors with all three channels above 128 are treated as light.
     */
    public final static boolean isDark(final int color) {
        return getRed(color) <= 128 || getGreen(color) <= 128
            || getBlue(color) <= 128;
    }

    /**
     * Red, green and blue each extract one byte as 0..255 regardless of alpha or sign.
     */
    public final static int getRed(final int color) {
        return ((color >> 16) & 0xff);
    }

    public final static int getBlue(final int color) {
        return ((color >> 0) & 0xff);
    }

    public final static int getGreen(final int color) {
        return ((color >> 8) & 0xff);
    }

    /**
     * Writes "#rrggbb" in lowercase hex with alpha dropped; for example, 0xFF0A0B0C gives
     * "#0a0b0c". parseColor uppercases its input, so this output parses back to the same opaque
     * color.
     */
    public final static String toHexString(int color) {

        StringBuilder sb = new StringBuilder((7));

        sb.append('#');

        String high = Integer.toHexString(ColorUtils.getRed(color));

        // Integer.toHexString omits leading zeros, so a value below 16 gets one '0' to keep each
        // channel at two digits.
        if (high.length() == 1) {
            sb.append('0');
        }

        sb.append(high);

        String midle = Integer.toHexString(ColorUtils.getGreen(color));

        if (midle.length() == 1) {
            sb.append('0');
        }

        sb.append(midle);

        String low = Integer.toHexString(ColorUtils.getBlue(color));

        if (low.length() == 1) {
            sb.append('0');
        }

        sb.append(low);

        return sb.toString();

    }

    /**
     * Returns a shared WDColor for an int, creating and caching it when no live instance exists.
     * Entries hold weak references, so a color nobody else holds can be collected and will be
     * rebuilt on the next request.
     */
    public final static WDColor getOrCreateColor(final int color) {

        // Boxing the int gives the map key; equality is by value, so equal ints find the same
        // entry.
        Integer key = new Integer(color);

        WeakReference<WDColor> c = colorCache.get(key);
        WDColor cl = null;
        // An entry can exist whose referent was already collected; in that case a fresh WDColor
        // replaces it below.
        if (c != null) {
            cl = c.get();
            if (cl != null) {
                return cl;
            }
        }
        cl = new WDColor(color);
        colorCache.put(key, new WeakReference<WDColor>(cl));

        // After an insertion leaves the map size at a multiple of 5, the map is swept for cleared
        // references. This bounds how many dead entries can accumulate without scanning on every
        // call.
        if (colorCache.size() % 5 == 0) {
            Iterator<Integer> it = colorCache.keySet().iterator();
            while (it.hasNext()) {
                key = it.next();
                // Keys come from the map itself, so get() returns a reference here, and removing
                // through the iterator avoids a concurrent-modification failure during the sweep.
                if (colorCache.get(key).get() == null) {
                    it.remove();
                }
            }
        }

        return cl;
    }

    /**
     * Maps each color int to a weak reference of its WDColor. getOrCreateColor fills it and prunes
     * it, and darken, lighten and getColor reach it through that method.
     */
    public final static HashMap<Integer, WeakReference<WDColor>> colorCache = new HashMap<Integer, WeakReference<WDColor>>(
        16);

}
