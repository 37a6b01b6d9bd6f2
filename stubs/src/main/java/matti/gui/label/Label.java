// Stand-in for the matti library.
package matti.gui.label;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import matti.gui.Drawable;
import matti.gui.GuiFont;

/**
 * Text in a box of its owner, centred unless aligned left, squeezed across to fit.
 */
public class Label implements Drawable {
    private final Rectangle box;
    private String text;
    private boolean centered = true;
    private boolean visible = true;
    private GuiFont font;

    public Label(final String text, final int x, final int y, final int width, final int height) {
        this.text = text;
        box = new Rectangle(x, y, width, height);
    }

    public void setText(final String text) {
        this.text = text;
    }

    /**
     * The pattern with the value in place of {p0}.
     */
    public void setFormattedText(final String pattern, final int value) {
        text = pattern.replace("{p0}", String.valueOf(value));
    }

    public void alignLeft() {
        centered = false;
    }

    public void setCentered(final boolean centered) {
        this.centered = centered;
    }

    public void setLabelFont(final GuiFont font) {
        this.font = font;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    @Override
    public void draw(final Graphics g) {
        if (!visible) {
            return;
        }
        if (font != null) {
            g.setFont(font);
        }
        final int textWidth = g.getFontMetrics().stringWidth(text);
        if (textWidth > box.width) {
            g.setFont(g.getFont().deriveFont(AffineTransform.getScaleInstance(box.width / (double) textWidth, 1)));
        }
        final FontMetrics metrics = g.getFontMetrics();
        g.setColor(Color.BLACK);
        g.drawString(text, centered ? box.x + (box.width - metrics.stringWidth(text)) / 2 : box.x,
                box.y + (box.height + metrics.getAscent() - metrics.getDescent()) / 2);
    }
}
