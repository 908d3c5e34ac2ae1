/*
 * Stand-in for the outside library's domain: the provisioning data of one domain, read from
 * domains/<virtual host name>.properties under the stand-in data folder.
 */
package com.zimbra.client;

import com.zimbra.cs.taglib.bean.ZMailboxBean;

import java.io.File;
import java.util.Properties;

public class ZDomain {

    private final Properties props;

    private ZDomain(Properties props) {
        this.props = props;
    }

    /** The domain whose virtual host name this is, or null. */
    public static ZDomain byVirtualHostname(String host) {
        Properties props = host == null || host.contains("/") ? null
            : ZMailboxBean.load(new File(new File(ZMailboxBean.dataDir(), "domains"), host + ".properties"));
        return props == null ? null : new ZDomain(props);
    }

    public String getWebClientMaxInputBufferLength() {
        return props.getProperty("webClientMaxInputBufferLength");
    }

    public String getSkinFavicon() {
        return props.getProperty("skinFavicon");
    }
}
