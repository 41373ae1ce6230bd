/*
 * Class with no fields or methods beyond its default constructor.
 */
package com;

public class EmptyHolder {
}
