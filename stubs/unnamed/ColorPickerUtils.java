// Stand-in for the open-source colour picker's helpers (the picker is not on the registries):
// the renderer for a wheel type, and a colour as hex text.
package unnamed;

/**
 * Helpers of the colour picker.
 */
public class ColorPickerUtils {

    /** The picker's wheel types choose among its renderers; this one has only the plain wheel. */
    public static ColorRenderer getRenderer(int wheelType) {
        return new ColorRenderer();
    }

    /** "#AARRGGBB" with alpha, "#RRGGBB" without. */
    public static String toHexString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
