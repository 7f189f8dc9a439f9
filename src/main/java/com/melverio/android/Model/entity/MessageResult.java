/*
 * A result and code pair plus a raw list of message strings.
 */
package com.melverio.android.Model.entity;

import java.util.List;

public final class MessageResult extends BaseModel {
	String result = null;
	String code = null;
	public List messages = null;
	
}
