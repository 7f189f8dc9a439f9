/*
 * Enumerates five batch selections, used as the option values of GuessType.GT_Batch.
 */
package com.melverio.android.Model.api;

public enum BatchType
{
  single_batch, double_batch, big_batch, small_batch, endNumber_batch;
}
