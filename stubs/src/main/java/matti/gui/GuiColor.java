// Stand-in for the matti library.
package matti.gui;

import java.awt.Color;

public class GuiColor extends Color {
    /** Palette colour that none of the applet's other palette colours is. */
    public static final GuiColor SWATCH = new GuiColor(255, 0, 255);
    public static final GuiColor PLAIN = new GuiColor(0, 0, 0);
    public static final GuiColor ACCENT = new GuiColor(255, 0, 0);

    public GuiColor(final int red, final int green, final int blue) {
        super(red, green, blue);
    }
}
