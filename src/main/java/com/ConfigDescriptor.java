/*
 * An empty interface; implementing it adds no members or behaviour.
 */
package com;

public interface ConfigDescriptor {
}
