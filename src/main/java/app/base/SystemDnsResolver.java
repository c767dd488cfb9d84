package app.base;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.transport.DnsResolver;

/**
 * Resolves through the system (InetAddress.getAllByName); an unknown host gives an empty list.
 */
public final class SystemDnsResolver implements DnsResolver {
    @Override
    public List<InetAddress> lookup(String hostname) {
        try {
            // getAllByName throws rather than return an empty array; the list built here is
            // fixed-size.
            return Arrays.asList(InetAddress.getAllByName(hostname));
        } catch (UnknownHostException e) {
            // An unknown host gives an empty list instead of an exception.
            return Collections.emptyList();
        }
    }
}
