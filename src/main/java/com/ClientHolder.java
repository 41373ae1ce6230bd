/*
 * Mutable holder for one RemoteCall reference, null until assigned.
 */
package com;

public final class ClientHolder {
  public RemoteCall<GmsApi.BaseClient, ?> client;
}
