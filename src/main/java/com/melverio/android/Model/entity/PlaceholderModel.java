/*
 * An empty BaseModel subclass that adds no fields or behavior.
 */
package com.melverio.android.Model.entity;

public final class PlaceholderModel extends BaseModel {

}
