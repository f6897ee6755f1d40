package app.providers;

import java.util.List;

import wa.Transformer;

public final class ValidatedListMapper implements Transformer<List, List> {
	public static final ValidatedListMapper INSTANCE = new ValidatedListMapper();

	@Override
	public List apply(List items) {
		// Returns the argument itself with no copy, so the caller and the result share one list.
		return items;
	}
}
