/*
 * An androidx ArrayMap under the app's own name, adding no behavior.
 */
package com;

import androidx.collection.ArrayMap;

public class KeyedMap<K, V> extends ArrayMap<K, V> {
}
