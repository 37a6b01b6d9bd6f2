// Stand-in for the matti library.
package matti.gui.controls;

public interface CheckboxListener {
    void checkboxChanged(Checkbox checkbox);
}
