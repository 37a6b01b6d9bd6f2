// Stand-in for the matti library.
package matti.gui.controls;

import matti.gui.GuiColor;

public interface ColorListener {
    void colorSelected(GuiColor color);
}
