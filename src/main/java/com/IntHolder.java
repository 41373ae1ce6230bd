/*
 * Mutable int box, set by the constructor and changed through its public field.
 */
package com;

public class IntHolder {

    public int value = 0;

    public IntHolder(int initial) {
        this.value = initial;
    }

}
