/*
 * Stand-in for the outside library's fmt:formatDate: formats with the pattern, the locale in effect
 * and the time zone in effect (JSTL's config, else the server's); var or written out.
 */
package com.zimbra.cs.taglib.tag.i18n;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.jstl.core.Config;
import javax.servlet.jsp.tagext.SimpleTagSupport;

public class FormatDateTag extends SimpleTagSupport {

    private String var;
    private Date value;
    private String pattern;

    public void setVar(String var) {
        this.var = var;
    }

    public void setValue(Date value) {
        this.value = value;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public void doTag() throws IOException {
        if (value == null) return;
        PageContext pc = (PageContext) getJspContext();
        SimpleDateFormat format = new SimpleDateFormat(pattern, GetLocaleTag.locale(pc));
        Object tz = Config.find(pc, Config.FMT_TIME_ZONE);
        format.setTimeZone(tz instanceof TimeZone ? (TimeZone) tz : tz instanceof String ? TimeZone.getTimeZone((String) tz) : TimeZone.getDefault());
        String text = format.format(value);
        if (var != null) pc.setAttribute(var, text);
        else pc.getOut().write(text);
    }
}
