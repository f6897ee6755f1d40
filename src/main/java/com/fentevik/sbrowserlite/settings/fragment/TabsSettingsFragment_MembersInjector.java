/*
 * Dagger members injector for TabsSettingsFragment that, on every injectMembers call, obtains a
 * value from its one provider and writes it into the fragment's field.
 */
package com.fentevik.sbrowserlite.settings.fragment;

import dagger.MembersInjector;

import app.cache.UserPreferences;

import javax.inject.Provider;

/**
 * Sets the userPreferences field of TabsSettingsFragment, which has type UserPreferences, from the
 * provider.
 */
public final class TabsSettingsFragment_MembersInjector implements MembersInjector<TabsSettingsFragment> {

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Keeps the provider without calling it, so nothing is resolved until injectMembers runs.
   */
  public TabsSettingsFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<TabsSettingsFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new TabsSettingsFragment_MembersInjector(userPreferencesProvider);
  }

  /**
   * Static so the field can be set directly with a chosen UserPreferences as well as from
   * injectMembers.
   */
  public static void injectUserPreferences(TabsSettingsFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public void injectMembers(TabsSettingsFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }
}
