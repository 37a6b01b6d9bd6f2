// Stand-in for the matti library.
package matti.gui;

import java.awt.Font;

public class GuiFont extends Font {
    public GuiFont(final int size) {
        super(Font.DIALOG, Font.PLAIN, size);
    }

    public GuiFont(final String name, final int style, final int size) {
        super(name, style, size);
    }
}
