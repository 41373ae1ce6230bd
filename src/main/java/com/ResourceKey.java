package com;

/**
 * Every field is final, so an instance cannot change after construction.
 */
public final class ResourceKey {
  public final String name;
  public final String value;
  public final int flags;

  public ResourceKey(String name, String value, boolean preferAnchors) {
    this.name = name;
    this.value = value;
    this.flags = 0x81;
  }
}
