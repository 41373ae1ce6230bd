/*
 * Completion listener under another name, adding no methods.
 */
package com;

public interface SkinApplicable extends CompletionListener {
}
