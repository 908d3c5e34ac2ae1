/*
 * Renders a div whose class is Status followed by the style attribute, with the tag body written
 * inside it. The style setter mirrors its value into the wrapped JspContext, so setJspContext must
 * be called first. doTag copies a non-null style into page scope, writes the opening div, and
 * invokes the body into the current output. It then closes the div. Unlike the other tags, it uses
 * no pool or instance manager, so it has no init step.
 */
package org.apache.jsp.tag.web.rest;

import java.util.LinkedHashSet;

import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;

/**
 * Tag handler that writes a status box, classed by style (for example StatusCritical), around
 * its body.
 */
public final class restStatus_tag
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
    classImports = null;
  }

  private JspContext jspContext;
  /**
   * Left null, so the body fragment writes to the JspContext's current out, inside the div.
   */
  private java.io.Writer sout;

  private java.lang.String style;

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

  public java.lang.String getStyle() {
    return this.style;
  }
  /**
   * Requires setJspContext to have run, since it writes into the wrapper; a null style removes the
   * attribute.
   */
  public void setStyle(java.lang.String style) {
    this.style = style;
    jspContext.setAttribute("style", style);
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return restStatus_tag.dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return restStatus_tag.packageImports;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return restStatus_tag.classImports;
  }

  public void doTag() throws JspException, java.io.IOException {
    PageContext _jspx_page_context = (PageContext)this.jspContext;
    _jspx_page_context.getServletContext();
    JspWriter out = jspContext.getOut();

    // EL expressions, including ${style}, resolve against this tag's wrapper until the finally
    // block restores the parent context.
    jspContext.getELContext().putContext(JspContext.class, jspContext);
    if (getStyle() != null) {
      _jspx_page_context.setAttribute("style", getStyle());
    }
    try {
      // The style is appended with no separator, so "Critical" gives class 'StatusCritical', and a
      // missing style gives just 'Status'.
      out.write("<div class='Status");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${style}", java.lang.String.class, (PageContext)getJspContext(), null));
      out.write("'>");
      ((org.apache.jasper.runtime.JspContextWrapper) this.jspContext).syncBeforeInvoke();
      // sout is null here, so invoke sends the body to the JspContext's current writer.
      sout = null;
      if (getJspBody() != null)
        getJspBody().invoke(sout);
      // Re-installs this tag's wrapper as the EL JspContext after the body has run, before the
      // closing div is written.
      jspContext.getELContext().putContext(JspContext.class,getJspContext());
      out.write("</div>\n");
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
      // Always hands the EL context back to the caller's context, even after a failure, then syncs
      // the wrapper.
      jspContext.getELContext().putContext(JspContext.class,super.getJspContext());
      ((JspContextWrapper) jspContext).syncEndTagFile();
    }
  }

}
