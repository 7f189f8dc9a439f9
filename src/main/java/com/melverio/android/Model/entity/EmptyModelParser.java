/*
 * Creates an EmptyModel and fills it only through OrderParser, adding no keys of its own.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class EmptyModelParser extends OrderParser {

	@Override
	public final BaseModel createBean() {
		return new EmptyModel();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		 if (json != null && base != null) {
			super.parseFields(json, base);
		 }

		return base;
	}

	

}
