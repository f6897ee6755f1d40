/*
 * Provider that builds a new AppServices on every get call, pulling one value from each of its
 * seven injected providers and passing them to the AppServices constructor in declaration order.
 * Nothing is cached here, so whether the parts are shared depends on the providers supplied.
 */
package app.providers;

import android.app.Application;

import app.cache.UserPreferences;

import app.repo.BookmarkStore;

import ra.Repository;

import javax.inject.Provider;

import app.bitmap.LetterIconFactory;

public final class AppComponentFactory implements Provider<AppServices> {
	public final Provider<Application> applicationProvider;
	public final Provider<BookmarkStore> bookmarkRepositoryProvider;
	public final Provider<LetterIconFactory> letterIconFactoryProvider;
	public final Provider<Repository> firstRepositoryProvider;
	public final Provider<Repository> secondRepositoryProvider;
	public final Provider<UriFactory> uriFactoryProvider;
	public final Provider<UserPreferences> userPreferencesProvider;

	public AppComponentFactory(
		Provider<Application> applicationProvider,
		Provider<BookmarkStore> bookmarkRepositoryProvider,
		Provider<LetterIconFactory> letterIconFactoryProvider,
		Provider<Repository> firstRepositoryProvider,
		Provider<Repository> secondRepositoryProvider,
		Provider<UriFactory> uriFactoryProvider,
		Provider<UserPreferences> userPreferencesProvider
	) {
		this.applicationProvider = applicationProvider;
		this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
		this.letterIconFactoryProvider = letterIconFactoryProvider;
		this.firstRepositoryProvider = firstRepositoryProvider;
		this.secondRepositoryProvider = secondRepositoryProvider;
		this.uriFactoryProvider = uriFactoryProvider;
		this.userPreferencesProvider = userPreferencesProvider;
	}

	@Override
	public AppServices get() {
		// The two Repository providers share a type, so swapping them in the constructor or in
		// this argument list still compiles, and their position here alone tells AppServices which
		// repository is which.
		return new AppServices(
			applicationProvider.get(),
			bookmarkRepositoryProvider.get(),
			letterIconFactoryProvider.get(),
			firstRepositoryProvider.get(),
			secondRepositoryProvider.get(),
			uriFactoryProvider.get(),
			userPreferencesProvider.get()
		);
	}
}
