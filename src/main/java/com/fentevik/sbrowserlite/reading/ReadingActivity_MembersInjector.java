/*
 * Dagger members injector for ReadingActivity whose injectMembers leaves the instance unchanged.
 */
package com.fentevik.sbrowserlite.reading;

import dagger.MembersInjector;

public final class ReadingActivity_MembersInjector implements MembersInjector<ReadingActivity> {

  // Nothing to inject.
  public void injectMembers(ReadingActivity instance) {
  }
}
