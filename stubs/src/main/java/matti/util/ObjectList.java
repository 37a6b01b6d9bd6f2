// Stand-in for the matti library.
package matti.util;

import java.util.Enumeration;
import java.util.Vector;

public class ObjectList extends Vector<Object> {
    public void append(final Object element) {
        add(element);
    }

    public void clearAll() {
        clear();
    }

    public Enumeration<Object> enumerate() {
        return elements();
    }
}
