// Stand-in for the matti library.
package matti.gui.slider;

import matti.gui.MApplet;

public class VerticalSlider extends Slider {
    public VerticalSlider(final MApplet parent) {
        super(parent);
    }
}
