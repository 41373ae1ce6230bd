/*
 * Binder interface type for the music service; it declares no methods of its own.
 */
package com;

import android.os.IInterface;

public interface MusicServiceInterface extends IInterface {


}
