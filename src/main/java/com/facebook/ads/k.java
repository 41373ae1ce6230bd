/*
 * Lists ad asset kinds; f holds every one, and the loader requests that full set.
 */
package com.facebook.ads;

import java.util.EnumSet;

public enum k {
  NONE,

  ICON,
  IMAGE,
  VIDEO,
  ;

  public static final EnumSet<k> f = EnumSet.allOf(k.class);

}
