/*
 * Reports a message's field info, message-set flag and number.
 */
package auth.internal;

public interface MessageInfo {

  FieldInfo getFieldInfo();

  boolean hasMessageSet();

  int getNumber();
}
