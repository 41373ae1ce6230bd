// Stand-in: a piece of the Play Services internals copied into this package (Play Services is
// not available here); only the copies use it.
package com;

/** An account accessor. */
public interface IAccountAccessor {
}
