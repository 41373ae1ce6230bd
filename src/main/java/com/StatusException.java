/*
 * Builds the exception message as "code: message" from a Status and shows a null message as empty.
 * For example, code 8 with a null message gives "8: ".
 */
package com;

import com.google.android.gms.common.api.Status;

/** Exception that wraps a {@link com.google.android.gms.common.api.Status}. */
public class StatusException extends Exception {

  public StatusException(Status status) {
    super(format(status));
  }

  private static String format(Status status) {
    int code = status.getStatusCode();
    String message = status.getStatusMessage();
    message = (message != null ? message : "");
    int len = String.valueOf(message).length();
    // 13 covers the longest int text, "-2147483648" at 11 characters, plus ": ". It is only a
    // starting capacity, and the builder grows if the message needs more room.
    return new StringBuilder(13 + len)
        .append(code)
        .append(": ")
        .append(message)
        .toString();
  }
}
