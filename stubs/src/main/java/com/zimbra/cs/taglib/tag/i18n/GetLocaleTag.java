/*
 * Stand-in for the outside library's fmt:getLocale: stores the locale in effect (JSTL's locale
 * config, else the request's locale) under var.
 */
package com.zimbra.cs.taglib.tag.i18n;

import java.util.Locale;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.jstl.core.Config;
import javax.servlet.jsp.tagext.SimpleTagSupport;

public class GetLocaleTag extends SimpleTagSupport {

    private String var;

    public void setVar(String var) {
        this.var = var;
    }

    @Override
    public void doTag() {
        getJspContext().setAttribute(var, locale((PageContext) getJspContext()));
    }

    static Locale locale(PageContext pc) {
        Object locale = Config.find(pc, Config.FMT_LOCALE);
        if (locale instanceof Locale) return (Locale) locale;
        if (locale instanceof String) return SetLocaleTag.parse((String) locale);
        return pc.getRequest().getLocale();
    }
}
