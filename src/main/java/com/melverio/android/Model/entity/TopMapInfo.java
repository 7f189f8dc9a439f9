/*
 * Holds a begin time, an end time and a picture, all as strings.
 */
package com.melverio.android.Model.entity;

public  final class TopMapInfo extends BaseModel {
	String beginTime = null;
	String endTime = null;
	String pic = null;
}
