package com.facebook.ads;

/**
 * Declares no members.
 */
public interface s {
}
