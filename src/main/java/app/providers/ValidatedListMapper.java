/*
 * RxJava Function that returns the given list itself, unchanged, as an identity mapping.
 */
package app.providers;

import java.util.List;

import io.reactivex.functions.Function;

public final class ValidatedListMapper implements Function<List, List> {
	public static final ValidatedListMapper INSTANCE = new ValidatedListMapper();

	@Override
	public List apply(List items) {
		return items;
	}
}
