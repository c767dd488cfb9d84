/*
 * Holds one shared SystemDnsResolver, created once when the interface initializes.
 */
package app.proto;

import app.transport.DnsResolver;

public interface DefaultsHolder {
    DnsResolver instance = new app.base.SystemDnsResolver();
}
