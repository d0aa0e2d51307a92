/*
 * Row type codes 0 to 2; each row class returns one of them.
 */
package com.melretro.app.product.view;

/** One row of a sectioned product list; its type picks the builder. */
public interface ListItem {
    int TYPE_SECTION = 0;
    int TYPE_PRODUCT = 1;
    int TYPE_ANNOTATION = 2;

    int getType();
}
