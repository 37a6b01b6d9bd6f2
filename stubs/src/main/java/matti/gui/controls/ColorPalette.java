// Stand-in for the matti library.
package matti.gui.controls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import matti.geom.PixelPoint;
import matti.gui.GuiColor;
import matti.gui.MApplet;
import matti.gui.Widget;

/**
 * Grid of colour cells; a click on one selects it and tells the listeners.
 */
public class ColorPalette extends Widget {
    private final GuiColor[] colors;
    private final List<ColorListener> listeners = new ArrayList<>();
    private int columns;
    private final Dimension cell = new Dimension();
    private final Dimension spacing = new Dimension();
    private boolean framed;
    private int frameWidth;
    private int selected;

    public ColorPalette(final MApplet parent, final GuiColor[] colors) {
        super(parent);
        this.colors = colors;
    }

    public void setColumns(final int columns) {
        this.columns = columns;
    }

    public void setCellSize(final int width, final int height) {
        cell.setSize(width, height);
    }

    public void setSpacing(final int dx, final int dy) {
        spacing.setSize(dx, dy);
    }

    /**
     * Whether the selected cell is drawn with a frame of the given width.
     */
    public void setFramed(final boolean framed, final int frameWidth) {
        this.framed = framed;
        this.frameWidth = frameWidth;
    }

    public void addColorListener(final ColorListener listener) {
        listeners.add(listener);
    }

    public GuiColor getSelectedColor() {
        return colors[selected];
    }

    @Override
    protected void pressed(final PixelPoint at) {
        for (int i = 0; i < colors.length; ++i) {
            if (cell(i).contains(at.x, at.y)) {
                selected = i;
                repaintLater();
                for (final ColorListener listener : listeners) {
                    listener.colorSelected(colors[i]);
                }
            }
        }
    }

    @Override
    protected void draw(final Graphics g) {
        for (int i = 0; i < colors.length; ++i) {
            final Rectangle cell = cell(i);
            g.setColor(colors[i]);
            g.fillRect(cell.x, cell.y, cell.width, cell.height);
            g.setColor(Color.BLACK);
            for (int f = 0; framed && i == selected && f < frameWidth; ++f) {
                g.drawRect(cell.x + f, cell.y + f, cell.width - 1 - 2 * f, cell.height - 1 - 2 * f);
            }
        }
    }

    private Rectangle cell(final int index) {
        return new Rectangle(new Point(index % columns * (cell.width + spacing.width),
                index / columns * (cell.height + spacing.height)), cell);
    }
}
