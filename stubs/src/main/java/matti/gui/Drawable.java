// Stand-in for the matti library.
package matti.gui;

import java.awt.Graphics;

/**
 * A widget's child, drawn in its coordinates.
 */
public interface Drawable {
    void draw(Graphics g);
}
