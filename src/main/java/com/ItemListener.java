/*
 * Callback pair told when an AdData item is added or removed.
 */
package com;

public interface ItemListener {
    void onItemAdded(AdData adData);

    void onItemRemoved(AdData adData);
}
