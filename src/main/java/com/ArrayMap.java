/*
 * Generic map type that adds nothing to SimpleArrayMap beyond its name.
 */
package com;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> {
}
