package com.melverio.android.Model.entity;

/**
 * RankPageParser casts the output of ActivityParser to this type.
 */
public  final class TopMapInfo extends BaseModel {
	String name = null;
	String imageUrl = null;
	String desc = null;
}
