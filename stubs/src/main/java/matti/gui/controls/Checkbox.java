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
 * Box with a label, toggled by a click that tells the listeners.
 */
public class Checkbox extends Widget {
    private final String text;
    private final List<CheckboxListener> listeners = new ArrayList<>();
    private boolean checked;

    public Checkbox(final MApplet parent, final String text) {
        super(parent);
        this.text = text;
    }

    public void addCheckboxListener(final CheckboxListener listener) {
        listeners.add(listener);
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void setupComponent() {
        final Label label = new Label(text, 22, 0, boxWidth - 22, boxHeight);
        label.alignLeft();
        addChild(label);
    }

    @Override
    protected void pressed(final PixelPoint at) {
        checked = !checked;
        repaintLater();
        for (final CheckboxListener listener : listeners) {
            listener.checkboxChanged(this);
        }
    }

    @Override
    protected void draw(final Graphics g) {
        final int top = boxHeight / 2 - 7;
        g.setColor(Color.BLACK);
        g.drawRect(2, top, 14, 14);
        if (checked) {
            g.drawLine(5, top + 3, 13, top + 11);
            g.drawLine(5, top + 11, 13, top + 3);
        }
    }
}
