// Stand-in for the matti library.
package matti.gui.controls;

import matti.gui.MApplet;

public class PushButton extends Button {
    public PushButton(final MApplet parent, final String label) {
        super(parent, label);
    }
}
