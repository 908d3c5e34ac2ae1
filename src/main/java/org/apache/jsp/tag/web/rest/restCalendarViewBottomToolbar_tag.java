/*
 * Writes a one-row, full-width presentation table whose only cell holds the XML-escaped ID of the
 * time zone it is given. The container must call setJspContext before setTimezone, because the
 * setter stores the value in the wrapper that setJspContext builds. doTag then copies the value
 * into the page context view and points EL at the wrapper. It evaluates
 * ${fn:escapeXml(timezone.ID)}, writes the markup, and restores the caller's EL context on success
 * and failure alike.
 */
package org.apache.jsp.tag.web.rest;

import java.util.LinkedHashSet;
import java.util.TimeZone;

import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.ProtectedFunctionMapper;

/**
 * Tag handler that writes the calendar's bottom toolbar, which names the time zone.
 */
public final class restCalendarViewBottomToolbar_tag
    extends SimpleTagSupport
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Resolves the fn:escapeXml call in doTag to the standard escapeXml(String), which turns
   * characters such as < and & into entities.
   */
  private static ProtectedFunctionMapper escapeXmlFunctionMapper = ProtectedFunctionMapper.getMapForFunction("fn:escapeXml", org.apache.taglibs.standard.functions.Functions.class, "escapeXml", new Class[] {String.class});

  /**
   * Never assigned in this class, so getDependants returns null.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> dependants;
  private static final java.util.Set<java.lang.String> packageImports;
  private static final java.util.Set<java.lang.String> classImports;
  static {
    packageImports = new LinkedHashSet<>(3);
    packageImports.add("javax.servlet");
    packageImports.add("javax.servlet.http");
    packageImports.add("javax.servlet.jsp");
    classImports = null;
  }

  private JspContext jspContext;

  private TimeZone timezone;

  /**
   * Wraps the caller's context so attributes set by this tag live in its own scope; with no
   * nested, at-begin or at-end variables, nothing is copied back to the caller.
   */
  public void setJspContext(JspContext ctx) {
    super.setJspContext(ctx);
    java.util.ArrayList nested = null;
    java.util.ArrayList atBegin = null;
    java.util.ArrayList atEnd = null;
    this.jspContext = new JspContextWrapper(this, ctx, nested, atBegin, atEnd, null);
  }

  public JspContext getJspContext() {
    return this.jspContext;
  }

  public TimeZone getTimezone() {
    return this.timezone;
  }
  public void setTimezone(TimeZone timezone) {
    this.timezone = timezone;
    jspContext.setAttribute("timezone", timezone);
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return restCalendarViewBottomToolbar_tag.dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return restCalendarViewBottomToolbar_tag.packageImports;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return restCalendarViewBottomToolbar_tag.classImports;
  }

  public void doTag() throws JspException, java.io.IOException {
    PageContext _jspx_page_context = (PageContext)this.jspContext;
    _jspx_page_context.getServletContext();
    JspWriter out = jspContext.getOut();

    jspContext.getELContext().putContext(JspContext.class, jspContext);
    if (getTimezone() != null) {
      _jspx_page_context.setAttribute("timezone", getTimezone());
    }
    try {
      out.write("<table role=\"presentation\" width=\"100%\" cellspacing=\"0\" class='Tb'>\n    <tr>\n        <td class='TbTimeZone'>");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(timezone.ID)}", java.lang.String.class, (PageContext)getJspContext(), restCalendarViewBottomToolbar_tag.escapeXmlFunctionMapper));
      out.write("</td>\n    </tr>\n</table>\n");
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
      // Runs on success and failure alike: EL is pointed back at the caller's context and the
      // wrapper's end-of-tag sync runs.
      jspContext.getELContext().putContext(JspContext.class,super.getJspContext());
      ((JspContextWrapper) jspContext).syncEndTagFile();
    }
  }

}
