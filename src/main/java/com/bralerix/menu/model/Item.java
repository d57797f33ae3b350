package com.bralerix.menu.model;

/**
 * An item of a keyboard panel's row.
 */
public interface Item {
}
