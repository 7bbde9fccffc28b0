/*
 * Dagger-style provider that builds a new PersonalInfoEditViewState on every get(), while create()
 * hands out one shared factory kept in a nested holder class that the JVM initialises on first
 * access.
 */
package com.raldarel.android.senukai.ui.account.profile;

import javax.inject.Provider;

public final class PersonalInfoEditViewState_Factory implements Provider<PersonalInfoEditViewState> {
  @Override
  public PersonalInfoEditViewState get() {
    return newInstance();
  }

  public static PersonalInfoEditViewState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonalInfoEditViewState newInstance() {
    return new PersonalInfoEditViewState();
  }

  public static final class InstanceHolder {
    public static final PersonalInfoEditViewState_Factory INSTANCE = new PersonalInfoEditViewState_Factory();

    private InstanceHolder() {}
  }
}
