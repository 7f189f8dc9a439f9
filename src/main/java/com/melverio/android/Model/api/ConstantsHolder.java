/*
 * Declares an empty final class with no members.
 */
package com.melverio.android.Model.api;

public final class ConstantsHolder
{
}
