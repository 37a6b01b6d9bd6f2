// Stand-in for the matti library.
package matti.gui;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import matti.geom.PixelPoint;

/**
 * Box on the applet, painted through a buffer with its children, the last on top.
 */
public class Widget extends Canvas {
    public int boxWidth;
    public int boxHeight;

    private final List<Drawable> children = new ArrayList<>();
    private Border border;
    private MouseEvent press;

    public Widget(final MApplet parent) {
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
        parent.add(this);
    }

    public void place(final int x, final int y, final int width, final int height) {
        boxWidth = width;
        boxHeight = height;
        setBounds(x, y, width, height);
    }

    protected void setupComponent() {
    }

    public void setBorder(final Border border) {
        this.border = border;
    }

    public void addChild(final Drawable child) {
        children.add(child);
    }

    public void removeChild(final Drawable child) {
        children.remove(child);
    }

    public void bringToFront(final Drawable child) {
        removeChild(child);
        addChild(child);
    }

    public void repaintLater() {
        repaint();
    }

    public boolean isShown() {
        return isShowing();
    }

    public boolean isPrimaryPress() {
        return press.getButton() == MouseEvent.BUTTON1 && (press.getModifiersEx()
                & (InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK)) == 0;
    }

    public boolean isSecondaryPress() {
        return press.getButton() == MouseEvent.BUTTON3;
    }

    protected void pressed(final PixelPoint at) {
    }

    protected void dragged(final PixelPoint at) {
    }

    protected void released(final PixelPoint at) {
    }

    protected void draw(final Graphics g) {
    }

    @Override
    protected void processEvent(final AWTEvent event) {
        if (event instanceof MouseEvent) {
            final MouseEvent mouse = (MouseEvent) event;
            final PixelPoint at = new PixelPoint(mouse.getX(), mouse.getY());
            if (mouse.getID() == MouseEvent.MOUSE_PRESSED) {
                press = mouse;
                pressed(at);
            } else if (mouse.getID() == MouseEvent.MOUSE_DRAGGED) {
                dragged(at);
            } else if (mouse.getID() == MouseEvent.MOUSE_RELEASED) {
                released(at);
            }
        }
        super.processEvent(event);
    }

    @Override
    public void update(final Graphics g) {
        paint(g);
    }

    @Override
    public void paint(final Graphics g) {
        final Image buffer = createImage(boxWidth, boxHeight);
        final Graphics bg = buffer.getGraphics();
        bg.setColor(Color.WHITE);
        bg.fillRect(0, 0, boxWidth, boxHeight);
        draw(bg);
        for (final Drawable child : children) {
            bg.setFont(getFont());
            child.draw(bg);
        }
        if (border == Border.SIMPLE) {
            bg.setColor(Color.BLACK);
            bg.drawRect(0, 0, boxWidth - 1, boxHeight - 1);
        }
        g.drawImage(buffer, 0, 0, null);
    }
}
