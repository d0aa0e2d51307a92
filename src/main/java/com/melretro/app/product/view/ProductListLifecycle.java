/*
 * Implementers free what they hold when release is called.
 */
package com.melretro.app.product.view;

/** A list part the row presenter keeps and ends. */
public interface ProductListLifecycle {
    void release();
}
