/*
 * Stand-in for the outside library's domain lookup: by virtualHostname, from the stand-in
 * provisioning data. An unknown host leaves var unset.
 */
package com.zimbra.cs.taglib.tag;

import com.zimbra.client.ZDomain;

import javax.servlet.jsp.tagext.SimpleTagSupport;

public class GetDomainInfoTag extends SimpleTagSupport {

    private String var;
    private String by;
    private String value;

    public void setVar(String var) {
        this.var = var;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void doTag() {
        ZDomain domain = "virtualHostname".equals(by) ? ZDomain.byVirtualHostname(value) : null;
        if (domain != null) getJspContext().setAttribute(var, domain);
    }
}
