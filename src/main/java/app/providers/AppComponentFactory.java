package app.providers;

import android.app.Application;

import app.cache.UserPreferences;

import app.repo.BackupRepository;

import ra.Repository;

import javax.inject.Provider;

import app.bitmap.LetterIconFactory;

/**
 * Builds a new AppServices on every get() call and pulls each provider afresh; nothing is cached
 * here.
 */
public final class AppComponentFactory implements Provider<AppServices> {
	public final Provider<Application> applicationProvider;
	public final Provider<BackupRepository> helperProvider;
	public final Provider<LetterIconFactory> settingsProvider;
	public final Provider<Repository> firstRepositoryProvider;
	public final Provider<Repository> secondRepositoryProvider;
	public final Provider<UriFactory> dataSourceProvider;
	public final Provider<UserPreferences> sessionProvider;

	public AppComponentFactory(
		Provider<Application> applicationProvider,
		Provider<BackupRepository> helperProvider,
		Provider<LetterIconFactory> settingsProvider,
		Provider<Repository> firstRepositoryProvider,
		Provider<Repository> secondRepositoryProvider,
		Provider<UriFactory> dataSourceProvider,
		Provider<UserPreferences> sessionProvider
	) {
		this.applicationProvider = applicationProvider;
		this.helperProvider = helperProvider;
		this.settingsProvider = settingsProvider;
		this.firstRepositoryProvider = firstRepositoryProvider;
		this.secondRepositoryProvider = secondRepositoryProvider;
		this.dataSourceProvider = dataSourceProvider;
		this.sessionProvider = sessionProvider;
	}

	@Override
	public AppServices get() {
		// Argument order must match the AppServices constructor. The two Repository providers
		// share one type, so swapping them would still compile.
		return new AppServices(
			applicationProvider.get(),
			helperProvider.get(),
			settingsProvider.get(),
			firstRepositoryProvider.get(),
			secondRepositoryProvider.get(),
			dataSourceProvider.get(),
			sessionProvider.get()
		);
	}
}
