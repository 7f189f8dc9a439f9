/*
 * Adds nothing to ExtendedInfo; it is the type that EmptyModelParser creates.
 */
package com.melverio.android.Model.entity;

public final class EmptyModel extends ExtendedInfo {

}
