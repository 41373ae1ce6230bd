/*
 * Marker interface that adds no members to IInterface, so implementers supply only asBinder.
 */
package com;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
