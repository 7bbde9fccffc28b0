/*
 * Immutable wrapper around a single nullable User, with null-aware equals, hashCode and toString,
 * and a Builder that passes the user to AutoValue_UserResponse unchecked.
 */
package com.raldarel.android.senukai.data.models.response.users;

import androidx.annotation.Nullable;

abstract class $$AutoValue_UserResponse extends UserResponse {

  private final User user;

  public $$AutoValue_UserResponse(
      @Nullable User user) {
    this.user = user;
  }

  @Nullable
  @Override
  public User getUser() {
    return user;
  }

  @Override
  public String toString() {
    return "UserResponse{"
        + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserResponse) {
      UserResponse that = (UserResponse) o;
      return (this.user == null ? that.getUser() == null : this.user.equals(that.getUser()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 XOR the user's hash, so a null user hashes to exactly
    // 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (user == null) ? 0 : this.user.hashCode();
    return h$;
  }

  public static class Builder extends UserResponse.Builder {
    private User user;
    @Override
    public UserResponse.Builder user(User user) {
      this.user = user;
      return this;
    }
    @Override
    public UserResponse build() {
      // No property is required, so build() succeeds even if user() was never called and leaves
      // the user null.
      return new AutoValue_UserResponse(
          this.user);
    }
  }

}
