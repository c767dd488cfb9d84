/*
 * Resolves a hostname to a list of addresses; SYSTEM is a shared SystemDnsResolver.
 */
package app.transport;

import java.net.InetAddress;
import java.util.List;

import app.base.SystemDnsResolver;

public interface DnsResolver {
    public static final SystemDnsResolver SYSTEM = new SystemDnsResolver();

    List<InetAddress> lookup(String hostname);
}
