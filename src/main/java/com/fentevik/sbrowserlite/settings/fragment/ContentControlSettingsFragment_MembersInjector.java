/*
 * Dagger members injector for ContentControlSettingsFragment that holds three providers and, on
 * each injectMembers call, pulls one value from each and writes it into the matching fragment
 * field. The constructor and create only store the providers, so building the injector resolves
 * nothing. The static setters each assign a single field and can also be called directly with
 * chosen values.
 */
package com.fentevik.sbrowserlite.settings.fragment;

import dagger.MembersInjector;

import app.cache.UserPreferences;

import javax.inject.Provider;

import p2.AbpBlocker;

import p2.AbpListUpdater;

/**
 * Fills three fields of ContentControlSettingsFragment. userPreferences receives a UserPreferences and
 * abpListUpdater an AbpListUpdater; the setter names follow the fields, not the types.
 */
public final class ContentControlSettingsFragment_MembersInjector implements MembersInjector<ContentControlSettingsFragment> {

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AbpListUpdater> abpListUpdaterProvider;

  private final Provider<AbpBlocker> abpBlockerProvider;

  /**
   * Provider order here and in create is user preferences, list updater, then blocker; the three
   * types differ, so a swapped argument fails to compile.
   */
  public ContentControlSettingsFragment_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AbpListUpdater> abpListUpdaterProvider, Provider<AbpBlocker> abpBlockerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.abpListUpdaterProvider = abpListUpdaterProvider;
    this.abpBlockerProvider = abpBlockerProvider;
  }

  public static MembersInjector<ContentControlSettingsFragment> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AbpListUpdater> abpListUpdaterProvider, Provider<AbpBlocker> abpBlockerProvider) {
    return new ContentControlSettingsFragment_MembersInjector(userPreferencesProvider, abpListUpdaterProvider, abpBlockerProvider);
  }

  public static void injectUserPreferences(ContentControlSettingsFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectAbpListUpdater(ContentControlSettingsFragment instance,
      AbpListUpdater abpListUpdater) {
    instance.abpListUpdater = abpListUpdater;
  }

  public static void injectAbpBlocker(ContentControlSettingsFragment instance,
      AbpBlocker abpBlocker) {
    instance.abpBlocker = abpBlocker;
  }

  /**
   * Fields are set in this fixed order with one get per provider. If a provider throws, the fields
   * assigned before it keep their new values and the later ones are left untouched.
   */
  public void injectMembers(ContentControlSettingsFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectAbpListUpdater(instance, abpListUpdaterProvider.get());
    injectAbpBlocker(instance, abpBlockerProvider.get());
  }
}
