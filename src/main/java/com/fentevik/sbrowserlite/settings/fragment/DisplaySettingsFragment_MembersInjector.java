/*
 * Dagger members injector for DisplaySettingsFragment that asks its single provider for a value on
 * every injectMembers call and writes the result into the fragment's field.
 */
package com.fentevik.sbrowserlite.settings.fragment;

import dagger.MembersInjector;

import app.cache.UserPreferences;

import javax.inject.Provider;

/**
 * Sets the userPreferences field of DisplaySettingsFragment, which has type UserPreferences, from the
 * provider.
 */
public final class DisplaySettingsFragment_MembersInjector implements MembersInjector<DisplaySettingsFragment> {

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Stores the provider without calling it, so construction never resolves UserPreferences.
   */
  public DisplaySettingsFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<DisplaySettingsFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new DisplaySettingsFragment_MembersInjector(userPreferencesProvider);
  }

  /**
   * Static so the field can be set directly with a chosen UserPreferences as well as from
   * injectMembers.
   */
  public static void injectUserPreferences(DisplaySettingsFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public void injectMembers(DisplaySettingsFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }
}
