/*
 * A LongSparseArray under the app's own name, with no added behavior.
 */
package com;

import androidx.collection.LongSparseArray;

public class KeyedArray<E> extends LongSparseArray<E> {
}
