/*
 * Stand-in for the outside library's fmt:setTimeZone: the value is a TimeZone or a zone id. With
 * var the TimeZone is stored at the tag's scope, else it becomes JSTL's time-zone config there.
 */
package com.zimbra.cs.taglib.tag.i18n;

import java.util.TimeZone;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.jstl.core.Config;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.taglibs.standard.tag.common.core.Util;

public class SetTimeZoneTag extends SimpleTagSupport {

    private Object value;
    private String var;
    private String scope;

    public void setValue(Object value) {
        this.value = value;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public void doTag() {
        TimeZone tz = value instanceof TimeZone ? (TimeZone) value : TimeZone.getTimeZone(String.valueOf(value));
        if (var != null) {
            getJspContext().setAttribute(var, tz, Util.getScope(scope));
        } else {
            Config.set((PageContext) getJspContext(), Config.FMT_TIME_ZONE, tz, Util.getScope(scope));
        }
    }
}
