/*
 * doTag reads the request from its page context, builds the URL in a StringBuilder and stores it
 * as urlVar in the wrapper's page scope. setJspContext registers urlVar as an at-end variable, so
 * syncEndTagFile in the finally block publishes it to the caller. The setters mirror each value
 * into the wrapper's page scope, so setJspContext has to run before them.
 */
package org.apache.jsp.tag.web.rest;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;

/**
 * Tag handler that builds the REST URL the request came in on for a view and a date (rawdate as
 * YYYYMMDD in the time zone), carrying over the request's tz, notoolbar, color, folderIds and skin.
 * The URL is urlVar inside the tag and reaches the caller under the name the var attribute gives.
 */
public final class restCalendarUrl_tag
    extends SimpleTagSupport
    implements JspSourceDependent,
                 JspSourceImports {

  private static java.util.Map<java.lang.String,java.lang.Long> dependants;
  private static final java.util.Set<java.lang.String> packageImports;
  private static final java.util.Set<java.lang.String> classImports;
  static {
    packageImports = new LinkedHashSet<>(3);
    packageImports.add("javax.servlet");
    packageImports.add("javax.servlet.http");
    packageImports.add("javax.servlet.jsp");
    classImports = new LinkedHashSet<>(2);
    classImports.add("java.net.URLEncoder");
    classImports.add("java.text.SimpleDateFormat");
  }

  private JspContext jspContext;

  private java.lang.String var;
  private java.lang.String view;
  private TimeZone timezone;
  private Calendar rawdate;

  /**
   * urlVar is copied to the caller when the tag ends, under the name the alias map gives it.
   */
  public void setJspContext(JspContext ctx, java.util.Map aliasMap) {
    super.setJspContext(ctx);
    java.util.ArrayList nested = null;
    java.util.ArrayList atBegin = null;
    // Only urlVar is copied out, and only when the tag ends, not while it runs.
    java.util.ArrayList atEnd = new java.util.ArrayList();
    atEnd.add("urlVar");
    this.jspContext = new JspContextWrapper(this, ctx, nested, atBegin, atEnd, aliasMap);
  }

  public JspContext getJspContext() {
    return this.jspContext;
  }

  public java.lang.String getVar() {
    return this.var;
  }
  public void setVar(java.lang.String var) {
    this.var = var;
    jspContext.setAttribute("var", var);
  }
  public java.lang.String getView() {
    return this.view;
  }
  public void setView(java.lang.String view) {
    this.view = view;
    jspContext.setAttribute("view", view);
  }
  public TimeZone getTimezone() {
    return this.timezone;
  }
  public void setTimezone(TimeZone timezone) {
    this.timezone = timezone;
    jspContext.setAttribute("timezone", timezone);
  }
  public Calendar getRawdate() {
    return this.rawdate;
  }
  public void setRawdate(Calendar rawdate) {
    this.rawdate = rawdate;
    jspContext.setAttribute("rawdate", rawdate);
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return restCalendarUrl_tag.dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return restCalendarUrl_tag.packageImports;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return restCalendarUrl_tag.classImports;
  }

  public void doTag() throws JspException, java.io.IOException {
    PageContext _jspx_page_context = (PageContext)this.jspContext;
    _jspx_page_context.getServletContext();
    HttpServletRequest request = (HttpServletRequest) _jspx_page_context.getRequest();

    jspContext.getELContext().putContext(JspContext.class, jspContext);
    try {

      java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("yyyyMMdd");
      // The date is formatted in the given zone, so the same instant can give different days in
      // different zones.
      dateFormat.setTimeZone(timezone);
      // When the request was forwarded, the original URI from the forward attribute is used rather
      // than the forward target.
      Object restUrl = request.getAttribute("javax.servlet.forward.request_uri");
      StringBuilder url = new StringBuilder(restUrl != null ? (String) restUrl : request.getRequestURI());
      // view is URL-encoded as UTF-8; a null view or rawdate throws, and that exception is wrapped
      // in a JspException below.
      url.append("?view=").append(java.net.URLEncoder.encode(view, "UTF-8"));
      url.append("&date=").append(dateFormat.format(rawdate.getTime()));
      // Empty or absent parameters are skipped, and the rest are appended in this array's order;
      // for example tz=Europe/Berlin with an empty color adds only &tz=Europe%2FBerlin.
      for (String name : new String[] {"tz", "notoolbar", "color", "folderIds", "skin"}) {
        String value = request.getParameter(name);
        if (value != null && !value.isEmpty())
          url.append('&').append(name).append('=').append(java.net.URLEncoder.encode(value, "UTF-8"));
      }
      // Stored in the wrapper's page scope, and syncEndTagFile in finally copies it to the caller
      // under the aliased name.
      jspContext.setAttribute("urlVar", url.toString());

    } catch( Throwable t ) {
      if (t instanceof SkipPageException)
          throw (SkipPageException) t;
      if (t instanceof java.io.IOException)
          throw (java.io.IOException) t;
      if (t instanceof IllegalStateException)
          throw (IllegalStateException) t;
      if (t instanceof JspException)
          throw (JspException) t;
      throw new JspException(t);
    } finally {
      jspContext.getELContext().putContext(JspContext.class,super.getJspContext());
      ((JspContextWrapper) jspContext).syncEndTagFile();
    }
  }

}
