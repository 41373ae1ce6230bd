/*
 * An immutable pairing of a config name with its ConfigDescriptor.
 */
package com;

public class ConfigEntry {
    public final ConfigDescriptor descriptor;
    public final String name;

    public ConfigEntry(String name, ConfigDescriptor descriptor) {
        this.name = name;
        this.descriptor = descriptor;
    }
}
