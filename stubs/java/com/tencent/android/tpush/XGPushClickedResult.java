/*
 * Stand-in for the Tencent XG push SDK's XGPushClickedResult: the notification a user tapped.
 */
package com.tencent.android.tpush;

/**
 * The SDK's result also gives the title, content and message id; only the custom content is kept
 * here.
 */
public class XGPushClickedResult {

	private final String customContent;

	public XGPushClickedResult(String customContent) {
		this.customContent = customContent;
	}

	public String getCustomContent() {
		return customContent;
	}
}
