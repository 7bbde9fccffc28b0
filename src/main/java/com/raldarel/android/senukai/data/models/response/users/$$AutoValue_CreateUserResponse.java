/*
 * Holds the user and OAuth parts of a create-user reply as an immutable pair, both nullable.
 * equals and hashCode are value-based and read the other side through the CreateUserResponse
 * getters, so any CreateUserResponse with equal parts counts as equal. Its Builder collects the
 * pair and hands it to AutoValue_CreateUserResponse.
 */
package com.raldarel.android.senukai.data.models.response.users;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.oauth.OAuth;

abstract class $$AutoValue_CreateUserResponse extends CreateUserResponse {

  private final User user;

  private final OAuth oauth;

  public $$AutoValue_CreateUserResponse(
      @Nullable User user,
      @Nullable OAuth oauth) {
    this.user = user;
    this.oauth = oauth;
  }

  @Nullable
  @Override
  public User getUser() {
    return user;
  }

  @SerializedName("oauth")
  @Nullable
  @Override
  public OAuth getOauth() {
    return oauth;
  }

  @Override
  public String toString() {
    return "CreateUserResponse{"
        + "user=" + user + ", "
        + "oauth=" + oauth
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateUserResponse) {
      CreateUserResponse that = (CreateUserResponse) o;
      // A null field matches only a null counterpart; otherwise the field's own equals decides.
      return (this.user == null ? that.getUser() == null : this.user.equals(that.getUser()))
           && (this.oauth == null ? that.getOauth() == null : this.oauth.equals(that.getOauth()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declared order multiplies by 1000003 and XORs the
    // field's hash, using 0 for null; int overflow simply wraps, and swapping the field order
    // would change the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (user == null) ? 0 : this.user.hashCode();
    h$ *= 1000003;
    h$ ^= (oauth == null) ? 0 : this.oauth.hashCode();
    return h$;
  }

  public static class Builder extends CreateUserResponse.Builder {
    private User user;
    private OAuth oauth;
    @Override
    public CreateUserResponse.Builder user(User user) {
      this.user = user;
      return this;
    }
    @Override
    public CreateUserResponse.Builder oauth(OAuth oauth) {
      this.oauth = oauth;
      return this;
    }
    @Override
    public CreateUserResponse build() {
      // No property is required, so build() never rejects anything, and parts that were never set
      // stay null.
      return new AutoValue_CreateUserResponse(
          this.user,
          this.oauth);
    }
  }

}
