// Stand-in for the matti library.
package matti.gui;

public enum Border {
    /** A one-pixel frame. */
    SIMPLE
}
