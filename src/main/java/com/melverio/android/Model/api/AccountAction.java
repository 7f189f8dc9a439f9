/*
 * Enumerates four account actions as plain constants with no fields or behaviour.
 */
package com.melverio.android.Model.api;

public enum AccountAction
{
    reg,bindPhone,findPwd,login;
}
