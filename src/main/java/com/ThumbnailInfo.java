/*
 * Serializable type that declares no fields or methods of its own.
 */
package com;

import java.io.Serializable;

public class ThumbnailInfo implements Serializable {
}
