/*
 * Holds a name and a value with flags set to 0x81 when preferAnchors is true, else 0x01. Bit 0x01
 * is therefore always set.
 */
package com;

public final class ResourceKey {
  public final String name;
  public final String value;
  public final int flags;

  public ResourceKey(String name, String value, boolean preferAnchors) {
    this.name = name;
    this.value = value;
    this.flags = preferAnchors ? 0x81 : 0x01;
  }
}
