// Stand-in for the matti library.
package matti.gui.controls;

public interface ButtonListener {
    void buttonPressed(Button button);

    void buttonReleased(Button button);
}
