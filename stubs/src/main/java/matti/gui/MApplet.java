// Stand-in for the matti library.
package matti.gui;

import java.applet.Applet;
import java.awt.Component;

/**
 * Makes its widgets through initialize(), then sets each up in the order made.
 */
public abstract class MApplet extends Applet {
    protected int width;
    protected int height;

    @Override
    public void setSize(final int width, final int height) {
        this.width = width;
        this.height = height;
        super.setSize(width, height);
    }

    @Override
    public void init() {
        setLayout(null);
        initialize();
        for (final Component widget : getComponents()) {
            ((Widget) widget).setupComponent();
        }
    }

    @Override
    public void start() {
        restart();
    }

    protected abstract void initialize();

    protected abstract void restart();
}
