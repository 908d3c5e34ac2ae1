/*
 * Stand-in for the outside library's fmt:setLocale: parses en_US, en-US or ja and sets it as
 * JSTL's locale config at the tag's scope.
 */
package com.zimbra.cs.taglib.tag.i18n;

import java.util.Locale;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.jstl.core.Config;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.taglibs.standard.tag.common.core.Util;

public class SetLocaleTag extends SimpleTagSupport {

    private String value;
    private String scope;

    public void setValue(String value) {
        this.value = value;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public void doTag() {
        Config.set((PageContext) getJspContext(), Config.FMT_LOCALE, parse(value), Util.getScope(scope));
    }

    static Locale parse(String value) {
        return Locale.forLanguageTag(value == null ? "" : value.trim().replace('_', '-'));
    }
}
