package com;

public class n4<K, V> extends u4<K, V> {
}
