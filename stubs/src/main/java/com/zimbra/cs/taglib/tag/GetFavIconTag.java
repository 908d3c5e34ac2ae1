/*
 * Stand-in for the outside library's favicon lookup: the skinFavicon of the request's domain in
 * the stand-in provisioning data; var stays unset when there is none.
 */
package com.zimbra.cs.taglib.tag;

import com.zimbra.client.ZDomain;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.SimpleTagSupport;

public class GetFavIconTag extends SimpleTagSupport {

    private String var;
    private HttpServletRequest request;

    public void setVar(String var) {
        this.var = var;
    }

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    @Override
    public void doTag() {
        ZDomain domain = ZDomain.byVirtualHostname(request.getServerName());
        String icon = domain == null ? null : domain.getSkinFavicon();
        if (icon != null && !icon.isEmpty()) getJspContext().setAttribute(var, icon);
    }
}
