/*
 * Checks the scheme of the mall-data request without any network. A default ProxySelector records
 * each URI it is asked about and then throws, so the request fails before connecting. The previous
 * selector is restored in finally, and the first recorded URI must be https.
 */
package com.melmero.chameleon.persistence;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The mall-data request as ChameleonMkshop sends it: the proxy selector sees its URL and stops it there. */
public class ChameleonMkshopTest {

    @Test
    public void mallDataTravelsOverHttps() {
        List<URI> asked = new ArrayList<>();
        ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                asked.add(uri);
                // Throwing here ends the request before any connection is tried.
                throw new IllegalStateException("no network here");
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            ChameleonMkshop.Companion.getInstance().getMAPI().mksSetMallData("1", "key", "u1", "6641", "Y", "auth").blockingFirst();
        } catch (RuntimeException expected) {
        } finally {
            ProxySelector.setDefault(before);
        }
        // If the request never reached the selector, asked.get(0) throws and the test fails.
        assertEquals("https", asked.get(0).getScheme());
    }
}
