/*
 * A public class with no fields or methods of its own.
 */
package com.facebook.ads;

public class m {

}
