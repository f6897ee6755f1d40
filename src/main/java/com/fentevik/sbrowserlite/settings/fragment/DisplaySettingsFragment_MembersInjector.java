package com.fentevik.sbrowserlite.settings.fragment;

import dagger.MembersInjector;

import app.cache.ImageCache;

import javax.inject.Provider;

/**
 * Sets the userPreferences field of DisplaySettingsFragment, which has type ImageCache, from the
 * provider.
 */
public final class DisplaySettingsFragment_MembersInjector implements MembersInjector<DisplaySettingsFragment> {

  private final Provider<ImageCache> userPreferencesProvider;

  public DisplaySettingsFragment_MembersInjector(Provider<ImageCache> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<DisplaySettingsFragment> create(
      Provider<ImageCache> userPreferencesProvider) {
    return new DisplaySettingsFragment_MembersInjector(userPreferencesProvider);
  }

  public static void injectUserPreferences(DisplaySettingsFragment instance,
      ImageCache userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * Calls get() once per injection; whether repeated injections reuse one instance depends on the
   * provider's scoping.
   */
  public void injectMembers(DisplaySettingsFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }
}
