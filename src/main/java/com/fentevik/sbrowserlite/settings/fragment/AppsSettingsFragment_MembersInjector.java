/*
 * Dagger members injector that, on each injectMembers call, takes one SharedPreferences from the
 * stored provider and assigns it to AppsSettingsFragment's preferences field.
 */
package com.fentevik.sbrowserlite.settings.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppsSettingsFragment_MembersInjector implements MembersInjector<AppsSettingsFragment> {

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Only stores the provider; nothing is resolved until injectMembers runs.
   */
  public AppsSettingsFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AppsSettingsFragment> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new AppsSettingsFragment_MembersInjector(preferencesProvider);
  }

  /**
   * Static so the field can also be set directly with a chosen SharedPreferences, without going
   * through a provider.
   */
  public static void injectPreferences(AppsSettingsFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public void injectMembers(AppsSettingsFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }
}
