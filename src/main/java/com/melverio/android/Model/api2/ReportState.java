/*
 * Holds only a reference back to the ReportApi that created it.
 */
package com.melverio.android.Model.api2;

public final class ReportState
{
    final ReportApi owner;

    public ReportState(ReportApi reportapi)
    {
        owner = reportapi;
    }
}
