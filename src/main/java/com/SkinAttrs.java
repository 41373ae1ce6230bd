/*
 * Final subclass of Attrs that adds nothing.
 */
package com;

public final class SkinAttrs extends Attrs {
}
