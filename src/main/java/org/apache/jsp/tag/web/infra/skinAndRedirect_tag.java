/*
 * Runs skin_tag as its one piece of work, wrapped in the same context steps the other handlers
 * use. doTag takes the instance manager from the servlet config and makes its own wrapper the
 * JspContext that EL sees. It then creates skin_tag, injects it, runs it with this handler as
 * parent and destroys it. Last, it puts the caller's context back and syncs variables back.
 */
package org.apache.jsp.tag.web.infra;

import java.util.LinkedHashSet;

import javax.servlet.ServletConfig;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.tomcat.InstanceManager;

/**
 * Tag handler that sets up the skin through skin.tag. Nothing names a target to redirect to, so it
 * redirects nowhere.
 */
public final class skinAndRedirect_tag
    extends SimpleTagSupport
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Lists skin.tag as this handler's one dependency, and getDependants hands this map to the
   * container.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> dependants;
  static {
    dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    dependants.put("/WEB-INF/tags/infra/skin.tag", Long.valueOf(1777295799863L));
  }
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

  private volatile InstanceManager instanceManager;

  public void setJspContext(JspContext ctx) {
    super.setJspContext(ctx);
    java.util.ArrayList nested = null;
    java.util.ArrayList atBegin = null;
    java.util.ArrayList atEnd = null;
    // No nested, at-begin or at-end variables and no alias map, so the wrapper has nothing to copy
    // back to the caller.
    this.jspContext = new JspContextWrapper(this, ctx, nested, atBegin, atEnd, null);
  }

  public JspContext getJspContext() {
    return this.jspContext;
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return skinAndRedirect_tag.dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return skinAndRedirect_tag.packageImports;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return skinAndRedirect_tag.classImports;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    return this.instanceManager;
  }

  private void init(final ServletConfig config) {
    instanceManager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(config);
  }

  public void doTag() throws JspException, java.io.IOException {
    PageContext _jspx_page_context = (PageContext)this.jspContext;
    _jspx_page_context.getServletContext();
    ServletConfig config = _jspx_page_context.getServletConfig();

    init(config);

    // EL inside this tag resolves against the wrapper until the finally block puts the caller's
    // context back.
    jspContext.getELContext().putContext(JspContext.class, jspContext);
    try {
      //  app:skin
      skin_tag skinTag = new skin_tag();
      instanceManager.newInstance(skinTag);
      try {
        skinTag.setJspContext(_jspx_page_context);
        skinTag.setParent(this);
        skinTag.doTag();
      } finally {
        // Destroyed in finally, so the instance manager's cleanup runs even when skin_tag throws.
        instanceManager.destroyInstance(skinTag);
      }
    } catch( Throwable t ) {
      // Skip-page, I/O, illegal-state and JSP exceptions pass through unchanged, and anything else
      // is wrapped in a JspException to fit doTag's throws clause.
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
      // Restores the caller's EL context and syncs variables, whether the body succeeded or threw.
      jspContext.getELContext().putContext(JspContext.class,super.getJspContext());
      ((JspContextWrapper) jspContext).syncEndTagFile();
    }
  }

}
