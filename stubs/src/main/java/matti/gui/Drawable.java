// Stand-in for the matti library.
package matti.gui;

import java.awt.Graphics;

/**
 * A widget's child (a label, a solid), drawn in the widget's coordinates with its font set.
 */
public interface Drawable {
    void draw(Graphics g);
}
