/*
 * A serializable type with no fields or methods of its own.
 */
package com;

import java.io.Serializable;

public class LicenseInfo implements Serializable {
}
