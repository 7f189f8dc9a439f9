/*
 * Two guessing methods whose toString returns a fixed label equal to the constant's own name.
 */
package com.melverio.android.UI.Setting.SubPage;

public enum GuessMethod {
	cash_guess_method("cash_guess_method"), free_guess_method(
			"free_guess_method");

	@Override
	public final String toString() {
		return label;
	}

	private String label;

	private GuessMethod(String string) {
		label = string;
	}
}
