/*
 * A serializable type with no fields; it carries no data.
 */
package com;

import java.io.Serializable;

public class DurationInfo implements Serializable {
}
