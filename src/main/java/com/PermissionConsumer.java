/*
 * An RxJava Consumer under a permission-specific name, adding no methods.
 */
package com;

import io.reactivex.functions.Consumer;

public interface PermissionConsumer<T> extends Consumer<T> {
}
