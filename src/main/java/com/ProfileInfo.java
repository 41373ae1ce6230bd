/*
 * Empty serializable marker type, used as SearchResult's media info.
 */
package com;

import java.io.Serializable;

public class ProfileInfo implements Serializable {
}
