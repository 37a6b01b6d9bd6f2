// Stand-in for the matti library.
package matti.gui.controls;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import matti.geom.PixelPoint;
import matti.gui.MApplet;
import matti.gui.Widget;
import matti.gui.label.Label;

/**
 * Labelled button, sunken while held; buttonReleased only for a release over it.
 */
public class Button extends Widget {
    private final String text;
    private final List<ButtonListener> listeners = new ArrayList<>();
    private boolean held;

    public Button(final MApplet parent, final String text) {
        super(parent);
        this.text = text;
    }

    public void addButtonListener(final ButtonListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void setupComponent() {
        addChild(new Label(text, 0, 0, boxWidth, boxHeight));
    }

    @Override
    protected void pressed(final PixelPoint at) {
        held = true;
        repaintLater();
        for (final ButtonListener listener : listeners) {
            listener.buttonPressed(this);
        }
    }

    @Override
    protected void released(final PixelPoint at) {
        held = false;
        repaintLater();
        if (contains(at.x, at.y)) {
            for (final ButtonListener listener : listeners) {
                listener.buttonReleased(this);
            }
        }
    }

    @Override
    protected void draw(final Graphics g) {
        g.setColor(Color.LIGHT_GRAY);
        g.fill3DRect(0, 0, boxWidth, boxHeight, !held);
    }
}
