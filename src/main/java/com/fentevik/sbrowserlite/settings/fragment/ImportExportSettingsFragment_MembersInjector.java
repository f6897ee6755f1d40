/*
 * Dagger members injector that fills seven fields of ImportExportSettingsFragment: a bookmark
 * store, the Application, two bookmark importers, two Schedulers and an AppLogger. The constructor
 * and create only keep the providers. injectMembers asks each provider for one value and passes it
 * to the matching static setter, which assigns a single field. The setters can also be called on
 * their own to set chosen values directly.
 */
package com.fentevik.sbrowserlite.settings.fragment;

import android.app.Application;

import app.log.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.repo.BookmarkStore;

import io.reactivex.Scheduler;

import z2.LegacyBookmarkImporter;

import z2.NetscapeBookmarkFormatImporter;

public final class ImportExportSettingsFragment_MembersInjector implements MembersInjector<ImportExportSettingsFragment> {

  /**
   * Typed BookmarkStore, while the provider, setter and fragment field all carry the
   * bookmarkRepository name.
   */
  private final Provider<BookmarkStore> bookmarkRepositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The two importer providers have distinct types, so, unlike the Scheduler pair, swapping them
   * is caught at compile time.
   */
  private final Provider<NetscapeBookmarkFormatImporter> netscapeBookmarkFormatImporterProvider;

  private final Provider<LegacyBookmarkImporter> legacyBookmarkImporterProvider;

  /**
   * The database and main schedulers share the type Scheduler, so only parameter position tells them
   * apart.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<AppLogger> loggerProvider;

  /**
   * Arguments must keep this order. Swapping the two Scheduler providers still compiles but exchanges
   * the database and main schedulers.
   */
  public ImportExportSettingsFragment_MembersInjector(
      Provider<BookmarkStore> bookmarkRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<NetscapeBookmarkFormatImporter> netscapeBookmarkFormatImporterProvider,
      Provider<LegacyBookmarkImporter> legacyBookmarkImporterProvider,
      Provider<Scheduler> databaseSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<AppLogger> loggerProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.netscapeBookmarkFormatImporterProvider = netscapeBookmarkFormatImporterProvider;
    this.legacyBookmarkImporterProvider = legacyBookmarkImporterProvider;
    // Each provider is stored in the field named like its parameter, which keeps the database/main
    // pairing set by argument position.
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ImportExportSettingsFragment> create(
      Provider<BookmarkStore> bookmarkRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<NetscapeBookmarkFormatImporter> netscapeBookmarkFormatImporterProvider,
      Provider<LegacyBookmarkImporter> legacyBookmarkImporterProvider,
      Provider<Scheduler> databaseSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<AppLogger> loggerProvider) {
    // Forwards the providers in declaration order, so the Scheduler pair must stay in the same positions
    // here as in the constructor.
    return new ImportExportSettingsFragment_MembersInjector(bookmarkRepositoryProvider, applicationProvider, netscapeBookmarkFormatImporterProvider, legacyBookmarkImporterProvider, databaseSchedulerProvider, mainSchedulerProvider, loggerProvider);
  }

  public static void injectBookmarkRepository(ImportExportSettingsFragment instance,
      BookmarkStore bookmarkRepository) {
    instance.bookmarkRepository = bookmarkRepository;
  }

  public static void injectApplication(ImportExportSettingsFragment instance,
      Application application) {
    instance.application = application;
  }

  public static void injectNetscapeBookmarkFormatImporter(
      ImportExportSettingsFragment instance,
      NetscapeBookmarkFormatImporter netscapeBookmarkFormatImporter) {
    instance.netscapeBookmarkFormatImporter = netscapeBookmarkFormatImporter;
  }

  public static void injectLegacyBookmarkImporter(ImportExportSettingsFragment instance,
      LegacyBookmarkImporter legacyBookmarkImporter) {
    instance.legacyBookmarkImporter = legacyBookmarkImporter;
  }

  /**
   * This setter and injectMainScheduler both take a Scheduler, so calling the wrong one compiles
   * and puts the scheduler in the other field.
   */
  public static void injectDatabaseScheduler(ImportExportSettingsFragment instance,
      Scheduler databaseScheduler) {
    instance.databaseScheduler = databaseScheduler;
  }

  public static void injectMainScheduler(ImportExportSettingsFragment instance,
      Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectLogger(ImportExportSettingsFragment instance, AppLogger logger) {
    instance.logger = logger;
  }

  /**
   * Fields are filled in declaration order with one get per provider. If any get throws, the
   * fields before it stay assigned and those after it are left untouched.
   */
  public void injectMembers(ImportExportSettingsFragment instance) {
    injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectNetscapeBookmarkFormatImporter(instance, netscapeBookmarkFormatImporterProvider.get());
    injectLegacyBookmarkImporter(instance, legacyBookmarkImporterProvider.get());
    // The database scheduler is assigned before the main one; both come from separate providers
    // even though they share a type.
    injectDatabaseScheduler(instance, databaseSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    // The logger is set last, so it is assigned only when every earlier provider returned without
    // throwing.
    injectLogger(instance, loggerProvider.get());
  }
}
