/*
 * Writes header lists and flushes for a given FrameHeader, and also exposes a shared system DNS
 * resolver.
 */
package app.transport;

import java.util.List;

import app.transport.DnsResolver;

public interface FrameWriter {
    public static final DnsResolver SYSTEM_DNS = new app.base.SystemDnsResolver();

    void flush(FrameHeader frameHeader);

    void writeHeaders(FrameHeader frameHeader, List<Header> headers);
}
